package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's track selector (see SimpleExoPlayer): there are no tracks to pick.
 */
public class DefaultTrackSelector {
}
