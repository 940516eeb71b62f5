package com.google.android.youtube.player;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): the view that holds the
 * player. It starts at once, plays nothing and shows the id of the video it was given.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored here.
        listener.onInitializationSuccess(this, this::setText, false);
    }
}
