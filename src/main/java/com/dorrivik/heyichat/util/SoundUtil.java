package com.dorrivik.heyichat.util;

import android.media.MediaPlayer;

import com.dorrivik.heyichat.MyApplication;

public class SoundUtil {
    /**
     * Plays the raw resource once and releases the player when it ends.
     */
    public static void playSoundByMedia(int rawResId) {
        MediaPlayer player = MediaPlayer.create(MyApplication.getContext(), rawResId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
