/*
 * A single shared player that plays a 30 ms beep on the music stream at volume 60 out of 100. It
 * creates its ToneGenerator on the first call and reuses it on later calls.
 */
package com.lanvezo.xjcscreentip.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the clock's tick.
 */
public class Player {
    private static final Player ourInstance = new Player();
    private ToneGenerator mToneGenerator;

    public static Player getInstance() {
        return ourInstance;
    }

    private Player() {
    }

    public void playTick(Context context) {
        if (mToneGenerator == null) {
            mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        }
        mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 30);
    }
}
