/*
 * Base for YouTube player activities. When an activity result with request code 1 arrives, it
 * re-initializes the player from the provider the subclass supplies, with this activity as the
 * initialization listener.
 */
package co.raldeza.raldeza.activity.reviews;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * Subclasses return the player view or fragment that hosts the player.
     */
    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
