/*
 * Shows a landscape YouTube player without an action bar and loads the video named by the
 * companion fields once the player is ready. Callers set videoId and startSeconds before starting
 * the activity. Every reported second overwrites startSeconds, so after the activity closes it
 * holds the last position played.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays videoId full screen from startSeconds; startSeconds follows playback so the inline player
 * resumes where this one stopped.
 */
class FullScreenPlayerActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var videoId: String = ""

        @JvmField
        var startSeconds: Float = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar?.hide()
        val playerView = YouTubePlayerView(this)
        // As a lifecycle observer, the view follows the activity's lifecycle and releases the
        // player when the activity is destroyed.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The fields are read only when the player is ready, so whatever was set before
                // the activity started is used.
                youTubePlayer.loadVideo(videoId, startSeconds)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Runs for each playback second reported, so the shared field always holds the
                // latest position.
                startSeconds = second
            }
        })
        setContentView(playerView)
    }
}
