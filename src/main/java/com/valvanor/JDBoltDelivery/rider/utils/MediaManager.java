/*
 * Keeps at most one static MediaPlayer: each playSound frees the previous player first, and the
 * caller's listeners decide when to call release.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 播放提示音（新订单推送）
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放 uri 指向的声音，播完或出错时回调（调用方在回调里 release）
     */
    public static void playSound(Context context, Uri uri, MediaPlayer.OnCompletionListener onCompletionListener,
                                 MediaPlayer.OnErrorListener onErrorListener) {
        release();
        mMediaPlayer = new MediaPlayer();
        // Set before setDataSource, so the sound plays on the notification stream.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        try {
            mMediaPlayer.setDataSource(context, uri);
            // prepare is synchronous, so start runs only once the data is ready; a failure in any
            // of these three calls frees the player and leaves it null.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            Logger.e("MediaManager", e.toString());
            release();
        }
    }

    /**
     * 释放播放器
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
