/*
 * Plays sounds from three buttons, using one Sound object built in onCreate with three raw
 * resources added to it and released in onDestroy. Impact and flute are played by their stored
 * ids. Each anvil press starts a new stream and adds a button bound to that stream's id, which
 * stops the stream and then removes itself.
 */
package nl.evlemex.sound;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * An almost totally useless example of sound play using the Sound class
 * 
 */
public class SoundActivity extends Activity {

  /**
   * Ids returned by mSound.add in onCreate and passed back to play; they are set only once
   * onCreate has run.
   */
  int           mSoundImpact;
  int           mSoundFlute;
  int           mSoundAnvil;
  Sound         mSound;
  Button        mButImpactOnce;
  Button        mButFluteOnce;
  Button        mButAnvilStart;
  LinearLayout  mLinearLayout;
  /**
   * Numbers the stop buttons and is never decremented, so the third anvil press shows "Stop anvil
   * 3" even if earlier ones were removed.
   */
  int           mStopCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    mLinearLayout = findViewById(R.id.linearlayout);

    mButImpactOnce = findViewById(R.id.butimpactonce);
    mButFluteOnce = findViewById(R.id.butfluteonce);
    mButAnvilStart = findViewById(R.id.butanvilstart);

    // add button listener
    mButImpactOnce.setOnClickListener(mButImpactOnce_OnClickListener);
    mButFluteOnce.setOnClickListener(mButFluteOnce_OnClickListener);
    mButAnvilStart.setOnClickListener(mButAnvilStart_OnClickListener);

    // initialize sounds
    mSound = new Sound(this, 5);
    mSoundImpact = mSound.add(this, R.raw.impact);
    mSoundFlute = mSound.add(this, R.raw.flute);
    mSoundAnvil = mSound.add(this, R.raw.anvil);
  }

  @Override
  protected void onDestroy() {
    mSound.release();
    super.onDestroy();
  }

  View.OnClickListener mButImpactOnce_OnClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      // play sound
      mSound.play(mSoundImpact);
    }
  };

  View.OnClickListener mButFluteOnce_OnClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      // play sound
      mSound.play(mSoundFlute);
    }
  };

  View.OnClickListener mButAnvilStart_OnClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      // start sound and add a button that stops this stream
      final int streamId = mSound.play(mSoundAnvil, -1, 0.5f);
      final Button b = new Button(SoundActivity.this);
      b.setText("Stop anvil " + (++mStopCount));
      b.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          mSound.stop(streamId);
          mLinearLayout.removeView(b);
        }
      });
      mLinearLayout.addView(b);
    }
  };
}
