package com.google.android.exoplayer.util;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for ExoPlayer r1's Util (see com.google.android.exoplayer2.SimpleExoPlayer): the user
 * agent a player names itself by.
 */
public class Util {
    public static String getUserAgent(Context context, String applicationName) {
        // Omits the app version and the library version that ExoPlayer's own agent carries.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
