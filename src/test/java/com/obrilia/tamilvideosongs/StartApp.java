package com.obrilia.tamilvideosongs;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as README says: Robolectric launches SplashActivity, lets it hand on,
 * and prints each screen that it reaches and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("Screen: SplashActivity, waiting for the interstitial");
        Intent next = Host.next(splash, 12000);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        System.out.println("Screen: FirstActivity");
        String[] grids = {"FirstFragment", "SecondFragment", "ThirdFragment"};
        for (int page = 0; page < 3; page++) {
            System.out.println("  Grid " + grids[page] + ": " + Host.titles(Host.homeGrid(home, page)));
        }
    }
}
