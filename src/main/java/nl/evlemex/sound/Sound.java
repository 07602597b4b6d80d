/*
 * Wraps one SoundPool on the music stream: add loads a raw resource and returns a sound id, play
 * starts it and returns a stream id, and stop and release act on that pool.
 */
package nl.evlemex.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** Plays short raw sounds through a SoundPool */
public class Sound {

  SoundPool mPool;

  public Sound(Context context, int maxStreams) {
    mPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
  }

  public int add(Context context, int resId) {
    return mPool.load(context, resId, 1);
  }

  public int play(int soundId) {
    return play(soundId, 0, 1f);
  }

  public int play(int soundId, int loop, float rate) {
    // Both channels play at full volume with priority 1. A loop of 0 plays once and -1 repeats
    // until stopped.
    return mPool.play(soundId, 1f, 1f, 1, loop, rate);
  }

  public void stop(int streamId) {
    mPool.stop(streamId);
  }

  public void release() {
    mPool.release();
  }
}
