package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stand-in for ExoPlayer's player factory (see SimpleExoPlayer).
 */
public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        // The context and track selector are ignored; ExoPlayer builds its renderers from them.
        return new SimpleExoPlayer();
    }
}
