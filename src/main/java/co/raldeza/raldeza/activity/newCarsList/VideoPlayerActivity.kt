/*
 * Plays one video from a URL passed in the launching intent in an ExoPlayer view, and logs the
 * view to Firebase Analytics and to the app's media tracker. onCreate reads the intent extras and
 * builds the player through startPlayer. onPause releases the player and saves its position.
 * onResume then rebuilds the player and seeks back to that position. mReleased tells onResume
 * whether a rebuild is needed. The player is prepared with playWhenReady false, so playback waits
 * until it is started from the view.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ToolsStats
import com.google.android.exoplayer.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.firebase.analytics.FirebaseAnalytics

class VideoPlayerActivity : AppCompatActivity() {
    lateinit var mPlayerView:PlayerView
    private var videoURL = ""
    /**
     * Position saved by release(). Zero means there is no saved position; for example, pausing at
     * 12500 ms makes the rebuilt player seek to 12500.
     */
    private var mCurrentMillis: Long=0
    /**
     * Set only by release() and cleared by onResume. On the first onResume it is false, so the
     * player built in onCreate is kept.
     */
    private var mReleased = false
    private var evox:String=""
    private var carID:String=""
    private var dID:String=""
    lateinit var mPlayer:SimpleExoPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_cars_items)
        mPlayerView=findViewById(R.id.customVideoPlayer)

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Editorial","Editorial")
       // All four extras must be present, because !! throws NullPointerException if one is
       // missing.
       videoURL=intent.getStringExtra("videoURL")!!
        evox=intent.getStringExtra("evox")!!
        carID=intent.getStringExtra("carID")!!
        dID=intent.getStringExtra("dID")!!
        ToolsStats.trackMedia(this,"Editorial",evox,carID,dID)
        startPlayer()


    }
    private fun startPlayer() {
        // 1. Create a default TrackSelector
        val trackSelector = DefaultTrackSelector()


        // 2. Create the player
        mPlayer= com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        mPlayerView.setPlayer(mPlayer)


        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultDataSourceFactory(
            this, Util.getUserAgent(this, "player")
        )
        // This is the MediaSource representing the media to be played.
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoURL))

        // A saved position of exactly 0 is treated the same as no saved position.
        val haveResumePosition = mCurrentMillis != 0L
        // Prepare the player with the source.
        mPlayer.prepare(videoSource, haveResumePosition, false)
        mPlayer.setPlayWhenReady(false);
        // The seek comes after prepare, so playback is placed at the position saved before
        // onPause.
        if (haveResumePosition) {
            mPlayer.seekTo(mCurrentMillis)
        }
    }
    private fun release() {
        // The position is read before release() so that the next startPlayer can seek to it.
        mCurrentMillis = mPlayer.currentPosition

        mPlayer.release()
        mReleased = true

    }

    override fun onResume() {
        super.onResume()
        if (mReleased) {
            mReleased = false
            startPlayer()
        }

    }

    override fun onPause() {
        release()
        super.onPause()
    }
}
