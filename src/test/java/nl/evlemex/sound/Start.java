/*
 * Starts SoundActivity and presses, in order, the buttons named in the comma-separated "taps"
 * system property. It prints the button labels before and after each press, plus the impact, flute
 * and anvil playbacks each press caused.
 */
package nl.evlemex.sound;

import android.view.View;
import android.widget.Button;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Starts SoundActivity on Robolectric and presses the buttons in -Dtaps */
@RunWith(RobolectricTestRunner.class)
public class Start {

  /**
   * Every touchable view is cast to Button, so any other touchable view throws ClassCastException.
   */
  static List<String> words(View root) {
    return root.getTouchables().stream().map(v -> ((Button) v).getText().toString()).toList();
  }

  @Test
  public void run() {
    SoundActivity a = Robolectric.setupActivity(SoundActivity.class);
    var pool = Shadows.shadowOf(a.mSound.mPool);
    View root = a.getWindow().getDecorView();
    System.out.println("Screen: " + words(root));
    // Without the property the split gives one empty string, which the next check skips.
    for (String tap : System.getProperty("taps", "").split(",")) {
      String word = tap.trim();
      if (word.isEmpty()) continue;
      // Labels must match exactly, and the first match wins. The index is then reused on a new
      // getTouchables list, which has to keep the same order.
      int i = words(root).indexOf(word);
      if (i < 0) {
        System.out.println("No button \"" + word + "\"");
        continue;
      }
      root.getTouchables().get(i).performClick();
      System.out.println("Pressed " + word);
      for (int id : new int[] {R.raw.impact, R.raw.flute, R.raw.anvil})
        for (var p : pool.getResourcePlaybacks(id))
          System.out.println("  played " + a.getResources().getResourceEntryName(id) + ", loop " + p.loop + ", rate " + p.rate);
      // Clearing the records means the next press prints only its own playbacks.
      pool.clearPlayed();
      System.out.println("Screen: " + words(root));
    }
  }
}
