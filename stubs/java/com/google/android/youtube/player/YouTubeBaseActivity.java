package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API, which is on no registry: the base activity of a
 * screen that hosts a player.
 */
public class YouTubeBaseActivity extends Activity {
}
