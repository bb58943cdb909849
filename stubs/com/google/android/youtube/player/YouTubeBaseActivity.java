/*
 * Stand-in for the YouTube Android Player API's base activity; no registry here serves that API.
 * The player it hosts is a plain stand-in too (see YouTubePlayerView).
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
