/*
 * Sits between a video list and VideoShowDetail, holding the chosen video's position, id, title
 * and list, and showing an interstitial ad on the way. When online, it requests an ad and starts a
 * once-a-second tick on the main thread behind a non-cancelable "please wait" dialog. The tick
 * shows the ad once onAdLoaded has set adLoaded, or moves on after a timeout. Closing the ad or a
 * failed load also moves on. Each of these paths forwards the same four extras and finishes this
 * screen. When offline, it forwards the incoming intent at once.
 */
package com.obrilia.tamilvideosongs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Showaddd extends AppCompatActivity {
    InterstitialAd interstitialAd;
    ConnectionDetector connectionDetector;
    int position;
    /**
     * Passed on as the "arr" extra to VideoShowDetail.
     */
    ArrayList<AppModelicon> items;
    String videoTitle,videoId;
        Timer timer;
        ProgressDialog progressDialog;
        /**
         * Set only by onAdLoaded and read by the tick, which then shows the ad.
         */
        boolean adLoaded;
        /**
         * Created on the main thread in startTimer, so the runnables posted to it run on the main
         * thread.
         */
        Handler handler;
        /**
         * Counts ticks. Ticks run at 0, 1000, 2000 ms and so on, so tick 8 (elapsedTicks 8 > 7)
         * comes about 7 seconds after startTimer.
         */
        private int elapsedTicks = 0;
        /**
         * The dialog's last argument is false, so the user cannot dismiss it and must wait for the
         * ad or the timeout.
         */
        private void startTimer() {
            progressDialog = ProgressDialog.show(Showaddd.this, null, "please wait...", false, false);
            timer = new Timer();
            elapsedTicks = 0;
            handler = new Handler();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the work is posted to the main
                    // thread, where dialogs, activities and the ad may be touched.
                    handler.post(new Runnable() {
                        public void run() {
                            elapsedTicks++;
                            // Stops the timer and the dialog before showing the ad, so no later
                            // tick can also navigate. Navigation is left to onAdClosed.
                            if (adLoaded) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }

                                interstitialAd.show();
                            } else if(elapsedTicks > 7) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                Intent ii = new Intent(Showaddd.this, VideoShowDetail.class);
                                ii.putExtra("pos", position);
                                ii.putExtra("id", videoId);
                                ii.putExtra("title",videoTitle);
                                ii.putExtra("arr",items);
                                startActivity(ii);
                                finish();
                                overridePendingTransition(R.anim.start, R.anim.end);
                            }
                        }
                    });
                }
            }, 0L, 1000L);
        }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showaddd);
        connectionDetector = new ConnectionDetector(Showaddd.this);
        items = new ArrayList<>();

        // Defaults to 1 if the caller sent no "pos" extra.
        position = getIntent().getIntExtra("pos",1);
        videoId = getIntent().getStringExtra("id");
        videoTitle = getIntent().getStringExtra("title");
        // Replaces the empty list created just above. getParcelableArrayListExtra returns null
        // when there is no "arr" extra.
        items = getIntent().getParcelableArrayListExtra("arr");

        if (connectionDetector.isConnectingToInternet()){
            MobileAds.initialize(this, getString(R.string.AdmobAppID));
            interstitialAd = new InterstitialAd(this);
            // set the ad unit ID
            interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Load ads into Interstitial Ads
            interstitialAd.loadAd(adRequest);
            startTimer();
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {

                   adLoaded = true;
                }
                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClosed() {
                    // The tick normally nulls the timer before it shows the ad, so this check
                    // guards against cancelling twice.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    Intent ii = new Intent(Showaddd.this, VideoShowDetail.class);
                    ii.putExtra("pos", position);
                    ii.putExtra("id", videoId);
                    ii.putExtra("title",videoTitle);
                    ii.putExtra("arr",items);
                    startActivity(ii);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                // Moves on immediately instead of waiting for the timeout, and clears the dialog
                // and timer first. A null timer means the wait already ended, by the timeout or by
                // leaving the screen.
                public void onAdFailedToLoad(int errorCode) {
                    // Returning here keeps a late failure from starting VideoShowDetail a second
                    // time.
                    if (timer == null) {
                        return;
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    timer.cancel();
                    timer = null;
                    Intent ii = new Intent(Showaddd.this, VideoShowDetail.class);
                    ii.putExtra("pos", position);
                    ii.putExtra("id", videoId);
                    ii.putExtra("title",videoTitle);
                    ii.putExtra("arr",items);
                    startActivity(ii);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                }
            });
        } else {
            // Copies the incoming intent and only changes its target, so every extra the caller
            // sent passes through unchanged.
            startActivity(new Intent(getIntent()).setClass(this, VideoShowDetail.class));
            overridePendingTransition(R.anim.start, R.anim.end);
            finish();
        }
    }

    /** Ends the wait when the screen closes, so no tick or dialog outlives it. */
    @Override
    protected void onDestroy() {
        // handler is only set when startTimer ran, so it is cleared inside this check. Clearing it
        // drops ticks already posted but not yet run.
        if (timer != null) {
            timer.cancel();
            timer = null;
            handler.removeCallbacksAndMessages(null);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
