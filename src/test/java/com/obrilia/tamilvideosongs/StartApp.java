package com.obrilia.tamilvideosongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host, as README says: Robolectric launches SplashActivity, lets it hand on,
 * and prints each screen that it reaches and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("Screen: SplashActivity, waiting for the interstitial");
        Intent next = null;
        for (int i = 0; i < 120 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        System.out.println("Screen: FirstActivity");
        ViewPager pager = home.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            System.out.println("  Grid " + fragment.getClass().getSimpleName() + ":");
            RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view_home);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View card = grid.getChildAt(i);
                System.out.println("    " + ((TextView) card.findViewById(R.id.video_title)).getText());
            }
        }
    }
}
