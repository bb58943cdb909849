/*
 * Shows a full-screen interstitial ad between picking a category and opening VideoThumbnails,
 * which receives that category under the "one" extra. With no connection, onCreate goes straight
 * to VideoThumbnails. Otherwise loadInterstitial starts the waiting dialog and timer, then
 * requests the ad. The ad is shown either by onAdLoaded or by a timer tick that finds it loaded,
 * and the screen moves on when the ad closes or fails to load. The timer, dialog and handler are
 * shared fields that the listener, the ticks and onDestroy each cancel or dismiss.
 */
package com.obrilia.tamilvideosongs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

public class Screenaddtwo extends Activity {
    InterstitialAd interstitialAd;
    String category;
    int elapsedSeconds = 0;
    ProgressDialog progress;
    ConnectionDetector connectionDetector;
    Timer timer;
    Handler handler;
    private void loadInterstitial() {
        connectionDetector=new ConnectionDetector(Screenaddtwo.this);
        if (connectionDetector.isConnectingToInternet())
        {
            // Starting the timer before interstitialAd is assigned works because each tick is
            // posted to the main-thread handler. It therefore runs only after this onCreate call
            // chain returns, when the ad object exists.
            startTimer();
            MobileAds.initialize(this, getResources().getString(R.string.AdmobAppID));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.AdmobInterstitial));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int reason) {
                    // If the timeout or an earlier loaded check already cleared the timer, the
                    // dialog was dismissed then, so it is only dismissed here when the timer is
                    // still running.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                    Intent intent=new Intent(Screenaddtwo.this, VideoThumbnails.class);
                    intent.putExtra("one", category);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start, R.anim.end);
                    finish();
                }
                @Override
                public void onAdClosed() {
                    Intent  intent = new Intent(Screenaddtwo.this, VideoThumbnails.class);
                    intent.putExtra("one", category);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start, R.anim.end);
                    finish();
                }
                @Override
                public void onAdOpened() {}
                @Override
                public void onAdLeftApplication() {}
            });
        }

    }
    // Polls once a second for the interstitial; gives up waiting after about 8 seconds.
    private void startTimer()
    {
        progress = ProgressDialog.show(this, null, "please wait...", false, false);
        timer = new Timer();
        elapsedSeconds = 0;
        // Created on the main thread, so every posted tick runs on the UI thread, where showing
        // the ad and dismissing the dialog are allowed.
        handler = new Handler();
        // Delay 0 and period 1000 ms mean the first tick runs at once. The check elapsedSeconds >
        // 7 first passes on the eighth tick, about 7 seconds after start.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        elapsedSeconds++;
                        if (interstitialAd.isLoaded())
                        {
                            interstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
                            }
                        }

                        // Timing out only removes the dialog and timer; the screen stays open
                        // until the listener reports the ad closed or failed.
                        if (elapsedSeconds > 7) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                            if (progress != null && progress.isShowing()) {
                                try {
                                    progress.dismiss();
                                } catch (final NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Back returns to SecondActivity with the reverse animations and does not pass the category
     * on.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Screenaddtwo.this,SecondActivity.class));
        overridePendingTransition(R.anim.start1, R.anim.end1);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenadd);

        Intent intent = getIntent();
        category = intent.getStringExtra("one");
        connectionDetector=new ConnectionDetector(Screenaddtwo.this);
        if (connectionDetector.isConnectingToInternet())
        {
            loadInterstitial();
        }
        else {
            Intent intent1 = new Intent(Screenaddtwo.this,VideoThumbnails.class);
            intent1.putExtra("one", category);
            startActivity(intent1);
            overridePendingTransition(R.anim.start, R.anim.end);
            finish();
        }

    }

    /** Ends the wait when the screen closes, so no tick or dialog outlives it. */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // Cancelling the Timer stops future ticks but not runnables already posted to the
            // handler, so those are cleared here as well.
            handler.removeCallbacksAndMessages(null);
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
