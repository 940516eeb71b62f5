package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): why a player could not
 * start.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
