package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API: why a player could not start. The stand-in player
 * always starts.
 */
public enum YouTubeInitializationResult {
}
