package com.obrilia.tamilvideosongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the connection state, the next screen, and what a grid shows. */
final class Host {

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The next activity that the screen starts, waiting real time for timer ticks. */
    static Intent next(Activity activity, int maxMillis) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int waited = 0; next == null && waited < maxMillis; waited += 100) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Stands for the seconds that a screen's wait timer has already counted. */
    static void ticked(Activity screen, int ticks) throws ReflectiveOperationException {
        Field elapsed = screen.getClass().getDeclaredField("elapsedTicks");
        elapsed.setAccessible(true);
        elapsed.setInt(screen, ticks);
    }

    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }

    /** The grid on a home page, once the pager shows that page. */
    static RecyclerView homeGrid(FirstActivity home, int page) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.recycler_view_home);
    }
}
