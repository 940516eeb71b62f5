package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * Stand-in for ExoPlayer's player (com.google.android.exoplayer2, of a version with
 * ExoPlayerFactory and ExtractorMediaSource, which no registry here serves). A video player is
 * a renderer, not rebuilt here: this one keeps the player's state (prepared, play when ready,
 * position) and decodes and shows nothing.
 */
public class SimpleExoPlayer {
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;

    private ExtractorMediaSource source;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long position;

    SimpleExoPlayer() {
    }

    public void prepare(ExtractorMediaSource source, boolean resetPosition, boolean resetState) {
        this.source = source;
        if (resetPosition) {
            position = 0;
        }
        // Ready at once, with no buffering state between, and resetState is ignored.
        playbackState = STATE_READY;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        // Stays where seekTo or prepare left it, while ExoPlayer's position moves on during
        // playback.
        return position;
    }

    public void release() {
        source = null;
        playbackState = STATE_IDLE;
    }
}
