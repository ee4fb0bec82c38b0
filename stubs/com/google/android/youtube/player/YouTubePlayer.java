package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API: a player that loads a video by its YouTube id.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    /**
     * Empty here, unlike the library's Provider, which declares initialize.
     */
    interface Provider {
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
