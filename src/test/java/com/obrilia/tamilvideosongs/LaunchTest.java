package com.obrilia.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
