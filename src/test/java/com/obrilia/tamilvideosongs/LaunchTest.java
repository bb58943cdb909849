/*
 * Covers SplashActivity's hand-off to FirstActivity: offline it must move on within 5 seconds of
 * real-time polling, online once the interstitial fails or loads, and never after the user backs
 * out. Host.ticked writes the private elapsedTicks field, so the wait starts with 7 ticks already
 * counted and the timeout is near.
 */
package com.obrilia.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void offlineLaunchReachesFirstActivity() throws Exception {
        Host.offline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = Host.next(splash, 5000);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineLaunchReachesFirstActivityWhenTheInterstitialFails() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.interstitialAd.getAdListener().onAdFailedToLoad(2);
        Intent next = Host.next(splash, 0);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAdLoadedJustBeforeTheTimeoutStartsFirstActivityOnce() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // With 7 ticks counted, both onAdLoaded and the timer can end the wait; exactly one
        // FirstActivity start is allowed, so a second getNextStartedActivity must return null.
        Host.ticked(splash, 7);
        splash.interstitialAd.getAdListener().onAdLoaded();
        assertEquals(FirstActivity.class.getName(), Host.next(splash, 2000).getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backEndsTheWaitSoNeitherTheTimerNorALateFailureStartsFirstActivity() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Back first, then pause, stop and destroy, then a late failure callback: none of these
        // may start FirstActivity.
        Host.ticked(splash, 7);
        splash.onBackPressed();
        controller.pause().stop().destroy();
        // Host.next polls for 2 seconds of real time, enough for the timer to reach its limit from
        // 7 ticks, so a null result shows the timer and the listener were both stopped.
        splash.interstitialAd.getAdListener().onAdFailedToLoad(2);
        assertNull(Host.next(splash, 2000));
    }
}
