/*
 * Reads the videourl extra, takes the video id from it, then initializes the player view with the
 * API key. Once initialization succeeds the player loads that id; if it fails, a toast shows the
 * result.
 */
package com.ixtetix.ixtetix.Youtube;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.ixtetix.ixtetix.R;

/**
 * Plays the YouTube video that "videourl" links to.
 */
public class YoutubePlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    YouTubePlayerView playerView;
    String videoid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtubeplay);
        // Needs a videourl extra; Uri.parse does no checking, so a link of another form yields a
        // wrong id.
        Uri url = Uri.parse(getIntent().getExtras().getString("videourl"));
        // watch?v=ID links name the video in the query; youtu.be/ID and embed/ID links in the path.
        videoid = url.getQueryParameter("v") != null ? url.getQueryParameter("v") : url.getLastPathSegment();
        playerView = findViewById(R.id.youtube_view);
        playerView.initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player has restored its own state, loading again would restart the video.
        if (!wasRestored) {
            player.loadVideo(videoid);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The toast shows the result's enum name.
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
    }
}
