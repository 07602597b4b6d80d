/*
 * Drives SoundActivity under Robolectric and checks which sounds each button starts, reading the
 * playbacks recorded by the shadow SoundPool.
 */
package nl.evlemex.sound;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {
  /**
   * JUnit builds a new instance for each test, so every test starts on a fresh activity with no
   * playbacks.
   */
  SoundActivity a = Robolectric.setupActivity(SoundActivity.class);

  List<Playback> played(int resId) {
    // Only playbacks of sounds loaded from this raw resource are returned, so the sound types can
    // be checked apart.
    return Shadows.shadowOf(a.mSound.mPool).getResourcePlaybacks(resId);
  }

  @Test
  public void opensScreen() {
    assertEquals("Anvil start", a.mButAnvilStart.getText().toString());
  }

  @Test
  public void eachButtonPlaysItsOwnSoundOnce() {
    a.mButImpactOnce.performClick();
    // The arguments are sound id, left volume, right volume, priority, loop and rate, which are
    // the defaults play(soundId) passes.
    assertEquals(List.of(new Playback(a.mSoundImpact, 1, 1, 1, 0, 1)), played(R.raw.impact));
    a.mButFluteOnce.performClick();
    assertEquals(1, played(R.raw.flute).size());
  }

  @Test
  public void anvilStartLoopsAndAddsNumberedStopButtons() {
    a.mButAnvilStart.performClick();
    a.mButAnvilStart.performClick();
    // The anvil must loop forever (-1) at half speed, once per press.
    Playback loop = new Playback(a.mSoundAnvil, 1, 1, 1, -1, 0.5f);
    assertEquals(List.of(loop, loop), played(R.raw.anvil));
    assertEquals(List.of("Stop anvil 1", "Stop anvil 2"), Start.words(a.mLinearLayout));
    a.recreate();
    Shadows.shadowOf(a.getMainLooper()).idle();
    assertEquals(0, (int) org.robolectric.util.ReflectionHelpers.getField(a.mSound.mPool, "mState"));
  }

  @Test
  public void stopButtonRemovesOnlyItself() {
    a.mButAnvilStart.performClick();
    a.mButAnvilStart.performClick();
    // Child 0 is "Stop anvil 1". The remaining button keeps its number 2 rather than being
    // renumbered.
    a.mLinearLayout.getChildAt(0).performClick();
    assertEquals(List.of("Stop anvil 2"), Start.words(a.mLinearLayout));
  }
}
