/*
 * Holds the YouTube API key as a shared constant in a class that cannot be instantiated.
 */
package com.ixtetix.ixtetix.Youtube;

public final class Config {

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";


    private Config() {}

}
