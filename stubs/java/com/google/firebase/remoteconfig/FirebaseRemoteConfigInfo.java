package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's info (see FirebaseRemoteConfig).
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
