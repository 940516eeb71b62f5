package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): the player, its provider
 * and the listener told how its start went.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
