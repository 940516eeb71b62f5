/*
 * Builds a YouTubePlayerView in code and starts its initialization with this activity as the
 * listener. On success it loads the video once, and the base class receives the same view as its
 * player provider.
 */
package co.raldeza.raldeza.activity.reviews

import android.os.Bundle

import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

/**
 * Plays the YouTube video whose id NewsDetailsActivity passes in the "videoId" extra, full screen
 * (the manifest gives it a full-screen theme).
 */
class FullscreenActivity : YouTubeFailureRecoveryActivity() {
    /**
     * This is set in onCreate before initialize and is returned by getYouTubePlayerProvider, so
     * that provider must not be asked for before onCreate.
     */
    lateinit var playerView: YouTubePlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerView = YouTubePlayerView(this)
        setContentView(playerView)
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player goes on with the video it had.
        if (!wasRestored) {
            player.loadVideo(intent.getStringExtra("videoId"))
        }
    }

    override fun getYouTubePlayerProvider(): YouTubePlayer.Provider {
        return playerView
    }
}
