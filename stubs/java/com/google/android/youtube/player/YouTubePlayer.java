package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): the player's provider
 * and the listener told how its start went.
 */
public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
