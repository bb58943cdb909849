package com.obrilia.tamilvideosongs;

/**
 * Extends PlayerConfig, so ConstantsVal.videoList and PlayerConfig.videoList are the same list.
 */
public class ConstantsVal extends PlayerConfig {

    /** The YouTube developer key that VideoShowDetail hands to the player. */
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String getApiKey() {
        return API_KEY;
    }
}
