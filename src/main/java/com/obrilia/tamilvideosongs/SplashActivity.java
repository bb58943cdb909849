/*
 * Runs the launch screen and then opens FirstActivity. When online, it requests an interstitial
 * and polls once a second on the main thread. Once the ad has loaded, it starts FirstActivity,
 * finishes, and shows the ad over the new screen. Otherwise it moves on when the load fails or
 * after about 7 seconds. When offline, a separate tick moves on after about 2 seconds. timer,
 * handler and elapsedTicks are shared by both tick methods, and a null timer marks the wait as
 * over.
 */
package com.obrilia.tamilvideosongs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    InterstitialAd interstitialAd;
    ConnectionDetector connectionDetector;
    Timer timer;
    boolean adLoaded;
    Handler handler;
    /**
     * Ticks fire at 0, 1000, 2000 ms and so on, so the Nth tick comes about (N-1) seconds after
     * the timer starts.
     */
    private int elapsedTicks = 0;

    private void startTimer() {
        // The TimerTask runs off the main thread, so each tick posts its work to a handler created
        // here on the main thread.
        timer = new Timer();
        elapsedTicks = 0;
        handler = new Handler();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        elapsedTicks++;
                        // FirstActivity is started and this screen finished before show(), so the
                        // ad appears over FirstActivity. onAdClosed then has nothing left to do
                        // but stop the timer.
                        if (adLoaded) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            Intent ii = new Intent(SplashActivity.this, FirstActivity.class);
                            ii.putExtra("none", "none");
                            startActivity(ii);
                            finish();
                            interstitialAd.show();
                        } else if (elapsedTicks > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            Intent ii = new Intent(SplashActivity.this, FirstActivity.class);
                            ii.putExtra("none", "none");
                            startActivity(ii);
                            overridePendingTransition(R.anim.start, R.anim.end);
                            finish();
                        }
                    }
                });
            }
        }, 0L, 1000L);
    }

    /**
     * Offline path with no ad. It only sets the splash delay.
     */
    private void startOfflineTimer() {
        timer = new Timer();
        elapsedTicks = 0;
        handler = new Handler();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        elapsedTicks++;
                        // Tick 3 fires about 2000 ms after start and cancels the timer, so this is
                        // the step that opens FirstActivity when offline.
                        if (elapsedTicks == 3) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            Intent ii = new Intent(SplashActivity.this, FirstActivity.class);
                            ii.putExtra("none", "none");
                            startActivity(ii);
                            finish();
                        }
                        if (elapsedTicks > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            Intent ii = new Intent(SplashActivity.this, FirstActivity.class);
                            ii.putExtra("none", "none");
                            startActivity(ii);
                            overridePendingTransition(R.anim.start, R.anim.end);
                            finish();
                        }
                    }
                });
            }
        }, 0L, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Hides the status bar so the splash fills the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        connectionDetector = new ConnectionDetector(SplashActivity.this);
        if (connectionDetector.isConnectingToInternet()) {
            MobileAds.initialize(this, getString(R.string.AdmobAppID));
            interstitialAd = new InterstitialAd(this);
            // set the ad unit ID
            interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Load ads into Interstitial Ads
            interstitialAd.loadAd(adRequest);
            // The tick only reads adLoaded, so it may start before the listener is attached.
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
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                // A failed load continues at once rather than after the timeout. A null timer means
                // the wait already ended, by the timeout or by leaving the screen.
                public void onAdFailedToLoad(int errorCode) {
                    // Returning here keeps a late failure from opening FirstActivity again after
                    // the timeout has already done so.
                    if (timer == null) {
                        return;
                    }
                    timer.cancel();
                    timer = null;
                    Intent ii = new Intent(SplashActivity.this, FirstActivity.class);
                    ii.putExtra("none", "none");
                    startActivity(ii);
                    overridePendingTransition(R.anim.start, R.anim.end);
                    finish();
                }
            });
        } else {

            startOfflineTimer();

        }

    }

    /** Ends the wait when the screen closes, so no tick starts FirstActivity afterwards. */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Both branches of onCreate call a method that creates handler. Clearing it drops a tick
        // that was posted but has not run, so it cannot open FirstActivity after this screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
