/*
 * Plays YouTube videos from a list handed over in the launching intent and lets the user move
 * through that list. onCreate reads the list and start position, binds the views, creates the
 * shared handler and starts player initialization. On success, PlayerInitListener stores the
 * player, loads the video at position, fills the titles and the two "up next" thumbnails, and
 * wires the buttons. Playback events start and stop ProgressRunnable on the handler to refresh the
 * time label and seek bar. Next (when online), previous and thumbnail clicks reload in place and
 * then relaunch through Showaddd with pos, id, title and arr extras before finishing this screen.
 */
package com.obrilia.tamilvideosongs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Locale;

public class VideoShowDetail extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    String videoTitle;
    ConnectionDetector connectionDetector;
    String videoDescription;
    private Handler handler = null;
    private String selectedVideoId;
    RelativeLayout controlsLayout;
    int position;
    int loadPosition, followingPosition;
    ImageView previousButton, nextButton, thumbnailTwo,thumbnailOne,nextSeekButton,backSeekButton,fullscreenButton;
    LinearLayout nextThumbLayout;
    TextView topTitle,descriptionView,nextTitleOne,nextTitleTwo,playTime;
    String videoId;
    private int switchCount = 0;
    YouTubePlayer youTubePlayer;
    ArrayList<AppModelicon> videoList;
    SeekBar seekBar;
    int nextIndex,nextNextIndex;

    private String restartVideoId;
    private YouTubePlayerView youTubePlayerView;
    private View adOverlay;
    private Runnable runnable;
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekListener(this);

    /**
     * Builds an h:mm:ss label, dropping the hour part when it is zero. For example, 3725000 ms
     * gives 3725 s, 62 min and 1 h, so "1:02:05"; 65000 ms gives "01:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "" : hours + ":") + String.format(Locale.US, "%02d:%02d", minutes % 60, seconds % 60);
    }

    private void initPlayer() {
        youTubePlayerView.initialize(ConstantsVal.getApiKey(), new PlayerInitListener(this));
    }

    /**
     * Shows remaining time rather than elapsed time. It then sets the seek bar to the percentage
     * played, on a 0–100 scale. For example, 30000 ms into a 120000 ms video gives 25. It does
     * nothing until the init callback has stored the player.
     */
    private void updateProgress() {
        if (youTubePlayer != null) {
            playTime.setText(formatTime(youTubePlayer.getDurationMillis() - youTubePlayer.getCurrentTimeMillis()));

            // The float cast keeps the fraction before scaling; integer division would give 0 for
            // everything short of the end.
            int progress = (int) ((float) youTubePlayer.getCurrentTimeMillis() / youTubePlayer.getDurationMillis() * 100);
            seekBar.setProgress(progress);
        }
    }

    /**
     * Picks the two list entries after position, wrapping to the start, and shows their titles and
     * thumbnails. The chosen indices stay in nextIndex and nextNextIndex for the thumbnail click
     * handlers. With 5 items: position 3 gives 4 and 5→0; position 4 gives 5→0 and 1. With a
     * single item, both become 0. The list must not be empty, since index 0 is always read.
     */
    private void updateNextThumbnails()
    {
        nextIndex = position + 1;
        nextNextIndex = position + 2;

        if (nextIndex < videoList.size())
        {
            String imageUrl = videoList.get(nextIndex).getThumbnail();
            nextTitleOne.setText(videoList.get(nextIndex).getTitle());
            Glide.with(VideoShowDetail.this).load(imageUrl).into(thumbnailOne);
        } else
        {
            nextIndex =0;
            String imageUrl = videoList.get(nextIndex).getThumbnail();
            nextTitleOne.setText(videoList.get(nextIndex).getTitle());
            Glide.with(VideoShowDetail.this).load(imageUrl).into(thumbnailOne);
            nextNextIndex =1;
        }

        if (nextNextIndex >= videoList.size())
        {
            nextNextIndex =0;
        }

        String imageUrltwo = videoList.get(nextNextIndex).getThumbnail();
        nextTitleTwo.setText(videoList.get(nextNextIndex).getTitle());
        Glide.with(VideoShowDetail.this).load(imageUrltwo).into(thumbnailTwo);
    }

    /**
     * Receives the player from YouTubePlayerView.initialize and owns the playback and state
     * listeners attached to it. It also holds the click handlers, which act on the enclosing
     * activity's fields.
     */
    class PlayerInitListener implements YouTubePlayer.OnInitializedListener {

        final YouTubePlayer.PlaybackEventListener playbackListener = new PlaybackListener(this);
        final YouTubePlayer.PlayerStateChangeListener stateListener = new PlayerStateListener(this);
        final VideoShowDetail owner;

        public PlayerInitListener(VideoShowDetail owner) {
            this.owner = owner;
        }

        /**
         * When restored is true, only the listeners are reattached; the video load, titles and
         * button wiring are skipped. The progress label is refreshed at once so it is not blank
         * before playback starts.
         */
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
            if (player != null) {

                owner.youTubePlayer = player;
                owner.updateProgress();

                owner.youTubePlayer.setPlayerStateChangeListener(stateListener);
                owner.youTubePlayer.setPlaybackEventListener(playbackListener);

                if (!restored) {
                    owner.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    videoId = videoList.get(position).getId();
                    owner.youTubePlayer.loadVideo(videoId);

                    descriptionView.setText(videoDescription);
                    topTitle.setText(videoTitle);

                    updateNextThumbnails();

                    nextButton.setOnClickListener(new nextvideo());
                    previousButton.setOnClickListener(new previousvideos());
                    // The thumbnail views are looked up again by the same ids used in onCreate
                    // before their click handlers are set.
                    thumbnailOne = findViewById(R.id.video_thumbnail_image_view1);
                    thumbnailTwo = findViewById(R.id.video_thumbnail_image_view2);
                    thumbnailOne.setOnClickListener(new thumboneclick());
                    thumbnailTwo.setOnClickListener(new thumbtwoclick());
                    nextSeekButton.setOnClickListener(new nextseek());
                    backSeekButton.setOnClickListener(new previousseek());
                    fullscreenButton.setOnClickListener(new fullscrn());

                }
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult youTubeInitializationResult) {
        }

        /**
         * Keeps the once-a-second progress refresh running only while video plays. The first
         * refresh is posted 100 ms after play or seek, and ProgressRunnable then reposts itself.
         */
        private class PlaybackListener implements YouTubePlayer.PlaybackEventListener {
            PlayerInitListener owner;

            PlaybackListener(PlayerInitListener holder) {
                this.owner = holder;
            }

            @Override
            public void onPlaying() {
                owner.owner.handler.postDelayed(progressRunnable, 100);
                owner.owner.updateProgress();
            }

            @Override
            public void onPaused() {
                owner.owner.handler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onStopped() {
                owner.owner.handler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onBuffering(boolean b) {
            }

            @Override
            public void onSeekTo(int i) {
                owner.owner.handler.postDelayed(progressRunnable, 100);
            }
        }

        /**
         * Shows the ad overlay when an ad starts and moves to the next video when one ends.
         */
        private class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
            PlayerInitListener owner;

            public PlayerStateListener(PlayerInitListener holder) {
                this.owner = holder;
            }

            @Override
            public void onAdStarted() {
                owner.owner.adOverlay.setVisibility(View.VISIBLE);
                owner.owner.updateProgress();
            }

            @Override
            public void onLoaded(String s) {
            }

            @Override
            public void onLoading() {
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
            }

            /**
             * Autoplays the following entry, wrapping from the last back to 0. It then updates
             * both text views and the next thumbnails for the new position. For example, with 5
             * items, ending at position 4 loads position 0.
             */
            @Override
            public void onVideoEnded() {


                if (owner.owner.position < videoList.size() -1) {
                    owner.owner.position++;
                    selectedVideoId = videoList.get(owner.owner.position).getId();
                    owner.owner.youTubePlayer.loadVideo(selectedVideoId);
                }
                else {
                    owner.owner.position = 0;
                    restartVideoId = videoList.get(owner.owner.position).getId();
                    owner.owner.youTubePlayer.loadVideo(restartVideoId);
                }

                videoTitle = videoList.get(owner.owner.position).getTitle();
                owner.owner.descriptionView.setText(videoTitle);
                owner.owner.topTitle.setText(videoTitle);

                owner.owner.updateNextThumbnails();
            }
        }

        /**
         * Advances one entry with wraparound. When a connection is detected, it also starts
         * Showaddd with the new position, id, title and full list, then finishes this activity.
         * When offline, it only switches the video in place.
         */
        private class nextvideo implements View.OnClickListener
        {

            @Override
            public void onClick(View view)
            {
                if (connectionDetector.isConnectingToInternet())
                {
                    position = (position < videoList.size() -1) ? position + 1 : 0;
                    selectedVideoId = videoList.get(position).getId();
                    youTubePlayer.loadVideo(selectedVideoId);
                    videoTitle = videoList.get(position).getTitle();
                    topTitle.setText(videoTitle);

                        updateNextThumbnails();

                    switchCount=switchCount+1;
                        Intent intenta = new Intent(VideoShowDetail.this, Showaddd.class);
                        intenta.putExtra("pos", position);
                        intenta.putExtra("id", selectedVideoId);
                        intenta.putExtra("title", videoTitle);
                        intenta.putExtra("arr", videoList);
                        startActivity(intenta);
                        finish();

                        // Called after startActivity and finish so the given enter and exit
                        // animations replace the default transition.
                        overridePendingTransition(R.anim.start, R.anim.end);


                }
                else
                {
                    position = (position < videoList.size() -1) ? position + 1 : 0;
                    selectedVideoId = videoList.get(position).getId();
                    youTubePlayer.loadVideo(selectedVideoId);
                    videoTitle = videoList.get(position).getTitle();
                    topTitle.setText(videoTitle);


                        updateNextThumbnails();

                    switchCount=switchCount+1;
                }
            }
        }

        /**
         * Steps back one entry, wrapping from 0 to the last. With 5 items: 0→4, 4→3, 2→1. It
         * always ends by launching Showaddd with the new position and finishing, whether or not a
         * connection is available.
         */
        private class previousvideos implements View.OnClickListener
        {

            @Override
            public void onClick(View view)
            {
                if (position == 0)
                {
                    position = videoList.size() - 1;
                    selectedVideoId = videoList.get(position).getId();
                    youTubePlayer.loadVideo(selectedVideoId);
                    videoTitle = videoList.get(position).getTitle();
                    topTitle.setText(videoTitle);

                    updateNextThumbnails();
                }
                else if (position == videoList.size() - 1)
                {
                    position = videoList.size() - 2;
                    selectedVideoId = videoList.get(position).getId();
                    youTubePlayer.loadVideo(selectedVideoId);
                    videoTitle = videoList.get(position).getTitle();
                    topTitle.setText(videoTitle);

                    updateNextThumbnails();
                }
                else if (position < videoList.size() - 1)
                {
                    position --;
                    videoId = videoList.get(position).getId();
                    youTubePlayer.loadVideo(videoId);
                    videoTitle = videoList.get(position).getTitle();
                    topTitle.setText(videoTitle);

                       updateNextThumbnails();
                }
                switchCount=switchCount+1;
                    Intent intenta = new Intent(VideoShowDetail.this, Showaddd.class);
                    intenta.putExtra("pos", position);
                    intenta.putExtra("id", selectedVideoId);
                    intenta.putExtra("title", videoTitle);
                    intenta.putExtra("arr", videoList);
                    startActivity(intenta);
                    finish();

                    overridePendingTransition(R.anim.start, R.anim.end);


            }
        }
        /**
         * Jumps to the entry shown in the first thumbnail, using the nextIndex computed by the
         * last updateNextThumbnails call. It then relaunches through Showaddd like the other
         * navigation handlers.
         */
        private class thumboneclick implements View.OnClickListener
        {

            @Override
            public void onClick(View view)
            {
                position = nextIndex;

                videoId = videoList.get(position).getId();
                youTubePlayer.loadVideo(videoId);
                videoTitle = videoList.get(position).getTitle();
                topTitle.setText(videoTitle);

                updateNextThumbnails();


                switchCount=switchCount+1;
                    Intent intenta = new Intent(VideoShowDetail.this, Showaddd.class);
                    intenta.putExtra("pos", position);
                    intenta.putExtra("id", selectedVideoId);
                    intenta.putExtra("title", videoTitle);
                    intenta.putExtra("arr", videoList);
                    startActivity(intenta);
                    finish();

                    overridePendingTransition(R.anim.start, R.anim.end);

            }
        }

        /**
         * Same as the first thumbnail handler but uses nextNextIndex, the second upcoming entry.
         */
        private class thumbtwoclick implements View.OnClickListener
        {
            @Override
            public void onClick(View view)
            {
                position = nextNextIndex;

                videoId = videoList.get(position).getId();
                youTubePlayer.loadVideo(videoId);
                videoTitle = videoList.get(position).getTitle();
                topTitle.setText(videoTitle);

                updateNextThumbnails();


                        switchCount=switchCount+1;
                        Intent intenta = new Intent(VideoShowDetail.this, Showaddd.class);
                        intenta.putExtra("pos", position);
                        intenta.putExtra("id", selectedVideoId);
                       intenta.putExtra("title", videoTitle);
                        intenta.putExtra("arr", videoList);
                        startActivity(intenta);
                       finish();

                        overridePendingTransition(R.anim.start, R.anim.end);
            }
        }
        /**
         * Skips forward 10 s relative to the current playback time.
         */
        private class nextseek implements View.OnClickListener
        {
            @Override
            public void onClick(View view)
            {
                youTubePlayer.seekRelativeMillis(10000);
            }
        }

        /**
         * Jumps back 10 s from the current time by an absolute seek.
         */
        private class previousseek implements View.OnClickListener
        {
            @Override
            public void onClick(View view)
            {
                int currentPosition = youTubePlayer.getCurrentTimeMillis();
                if (youTubePlayer != null)
                {
                    youTubePlayer.seekToMillis(currentPosition - 10000);
                }
            }
        }
        /**
         * Forces sensor-driven landscape and hides every control, so only the player stays
         * visible. onBackPressed and onConfigurationChanged show the controls again.
         */
        private class fullscrn implements View.OnClickListener
        {
            @Override
            public void onClick(View view)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                topTitle.setVisibility(view.GONE);
                nextTitleOne.setVisibility(view.GONE);
                nextTitleTwo.setVisibility(view.GONE);
                previousButton.setVisibility(view.GONE);
                nextButton.setVisibility(view.GONE);
                thumbnailOne.setVisibility(view.GONE);
                thumbnailTwo.setVisibility(view.GONE);
                nextThumbLayout.setVisibility(view.GONE);
                controlsLayout.setVisibility(view.GONE);
            }
        }
    }

    /**
     * In landscape, back returns to portrait and restores the hidden controls instead of leaving
     * the screen. Only in portrait does it close the activity. Any other orientation value makes
     * back do nothing.
     */
    @Override
    public void onBackPressed()
    {
        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            topTitle.setVisibility(View.VISIBLE);
            nextTitleOne.setVisibility(View.VISIBLE);
            nextTitleTwo.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            thumbnailOne.setVisibility(View.VISIBLE);
            thumbnailTwo.setVisibility(View.VISIBLE);
            nextThumbLayout.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);
        }
        else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            super.onBackPressed();
        }
    }

    /**
     * Only runs when the activity handles configuration changes itself. It hides the controls in
     * landscape and shows them in portrait, matching what fullscrn and onBackPressed do.
     */
    @Override
    public void onConfigurationChanged(Configuration con)
    {
        super.onConfigurationChanged(con);
        switch (con.orientation)
        {
            case Configuration.ORIENTATION_PORTRAIT:
                topTitle.setVisibility(View.VISIBLE);
                nextTitleOne.setVisibility(View.VISIBLE);
                nextTitleTwo.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                thumbnailOne.setVisibility(View.VISIBLE);
                thumbnailTwo.setVisibility(View.VISIBLE);
                nextThumbLayout.setVisibility(View.VISIBLE);
                controlsLayout.setVisibility(View.VISIBLE);
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                topTitle.setVisibility(View.GONE);
                nextTitleOne.setVisibility(View.GONE);
                nextTitleTwo.setVisibility(View.GONE);
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                thumbnailOne.setVisibility(View.GONE);
                thumbnailTwo.setVisibility(View.GONE);
                nextThumbLayout.setVisibility(View.GONE);
                controlsLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Turns user drags on the 0–100 bar into seeks. For example, progress 40 on a 200000 ms video
     * seeks to 80000 ms. Changes made by updateProgress arrive with fromUser false and are
     * ignored, so refreshing the bar does not trigger a seek.
     */
    private class SeekListener implements SeekBar.OnSeekBarChangeListener {
        VideoShowDetail owner;

        public SeekListener(VideoShowDetail owner) {
            this.owner = owner;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (owner.youTubePlayer != null) {
                if (fromUser) {
                    int seekMillis = youTubePlayer.getDurationMillis() * progress / 100;
                    youTubePlayer.seekToMillis(seekMillis);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
    /**
     * Initialized when the activity object is constructed, before onCreate, so it exists by the
     * time any listener posts it.
     */
    private final Runnable progressRunnable = new ProgressRunnable(this);

    /**
     * Refreshes the time label and the bar, then posts itself on handler again once a second
     * until removed.
     */
    private class ProgressRunnable implements Runnable {
        VideoShowDetail owner;

        public ProgressRunnable(VideoShowDetail owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.updateProgress();
            owner.handler.postDelayed(this, 1000);
        }
    }

    /**
     * Reads the playlist from the "arr" extra, which replaces the empty list created earlier. That
     * extra must be present and non-empty for the updateNextThumbnails call at the end. The
     * handler is created before player initialization because the playback listeners post to it.
     * Thumbnails are filled here immediately and again after initialization succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_control);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoList = new ArrayList<>();
        connectionDetector = new ConnectionDetector(this);
        topTitle = findViewById(R.id.toptitle);
        descriptionView = findViewById(R.id.EnterDescription);
        nextTitleOne = findViewById(R.id.next_title_label1);
        nextTitleTwo = findViewById(R.id.next_title_label2);
        fullscreenButton = findViewById(R.id.fullscreen);
        previousButton = findViewById(R.id.previousvideo);
        nextButton = findViewById(R.id.nextVideo);
        thumbnailOne = findViewById(R.id.video_thumbnail_image_view1);
        thumbnailTwo = findViewById(R.id.video_thumbnail_image_view2);
        nextThumbLayout = findViewById(R.id.nextthumblayout);
        controlsLayout = findViewById(R.id.L2);
        nextSeekButton = findViewById(R.id.next_seek_bar);
        backSeekButton = findViewById(R.id.back_seek_bar);
        adOverlay = findViewById(R.id.ad_overlay);

        playTime = findViewById(R.id.play_time);
        seekBar = findViewById(R.id.video_seekbar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        handler = new Handler();

        Intent intent = getIntent();
        videoId = intent.getStringExtra("id");
        videoTitle = intent.getStringExtra("title");
        videoDescription = intent.getStringExtra("desc");
        videoList = intent.getParcelableArrayListExtra("arr");
        // The position defaults to 1 when no "pos" extra is present.
        position = intent.getIntExtra("pos",1);

        runnable = new Runnable()
        {
            @Override
            public void run() {
                updateProgress();
                handler.postDelayed(this, 1000);
            }
        };

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        initPlayer();
        updateNextThumbnails();
    }

    /**
     * The activity's own initialization callbacks are empty; player setup goes through
     * PlayerInitListener, which is passed to initialize instead.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
    }

    /**
     * The pre-increment changes loadPosition too, so both fields end up at position + 1. For
     * example, position 3 gives 4 and 4.
     */
    public void videoload()
    {
        loadPosition = position;
        followingPosition = ++loadPosition;
    }

    /** Ends the progress refresh, which would keep posting itself after the screen closes. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
