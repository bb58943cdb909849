/*
 * Stand-in for the YouTube Android Player API's initialization result; no registry here serves
 * that API. The stand-in player never fails to initialize, so it names no result.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
