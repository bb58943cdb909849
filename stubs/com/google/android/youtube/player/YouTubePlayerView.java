/*
 * Stand-in for the YouTube Android Player API's player view; no registry here serves that API, and
 * the real player is a renderer backed by the YouTube service. This one plays nothing: it keeps the
 * loaded video's id and a play-head within a nominal length, moved only by seeks. Reaching the end
 * calls the state listener's onVideoEnded.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /** The length that the stand-in gives every video. */
    static final int VIDEO_LENGTH_MILLIS = 240000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {
        private String videoId;
        private int playHead;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playHead = 0;
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        @Override
        public void seekToMillis(int millis) {
            if (videoId == null) {
                return;
            }
            playHead = Math.max(0, Math.min(millis, VIDEO_LENGTH_MILLIS));
            if (playbackListener != null) {
                playbackListener.onSeekTo(playHead);
            }
            if (playHead == VIDEO_LENGTH_MILLIS && stateListener != null) {
                stateListener.onVideoEnded();
            }
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(playHead + millis);
        }

        @Override
        public int getCurrentTimeMillis() {
            return playHead;
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : VIDEO_LENGTH_MILLIS;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
