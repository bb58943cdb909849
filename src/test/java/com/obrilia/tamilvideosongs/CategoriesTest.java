/*
 * Robolectric tests for the category path: the home button to SecondActivity, its tiles to
 * Screenaddtwo, then to VideoThumbnails, plus the names list whose intent is fed to
 * VideoThumbnails. Screens pass the category as the String extra "one", which assertOpens checks
 * alongside the target class; Host.next with 0 reads the next started activity without waiting.
 * Robolectric sets up a new application for each test, so Host.offline in one test does not carry
 * into the next.
 */
package com.obrilia.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Category keys in tile order: row k of SecondActivity maps to CATEGORIES[k - 1], so k = 3
     * gives "three".
     */
    private static final String[] CATEGORIES = {"one", "two", "three", "four", "five", "six", "seven"};

    private static Intent category(String one) {
        return new Intent().putExtra("one", one);
    }

    private static void assertOpens(Class<?> screen, String one, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(one, intent.getStringExtra("one"));
    }

    @Test
    public void homeOpensSecondActivityWhoseTilesButtonsBannerAndBackWork() throws Exception {
        FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
        home.findViewById(R.id.categories_button).performClick();
        Intent intent = Host.next(home, 0);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());

        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        // Each of the 7 rows has two image views and a button, looked up by resource name: k = 2
        // gives video3, video4 and button2, and all three must open Screenaddtwo with "two", 21
        // clicks in all.
        for (int k = 1; k <= 7; k++) {
            for (String view : new String[] {"video" + (2 * k - 1), "video" + 2 * k, "button" + k}) {
                second.findViewById(second.getResources().getIdentifier(view, "id", second.getPackageName())).performClick();
                assertOpens(Screenaddtwo.class, CATEGORIES[k - 1], Host.next(second, 0));
            }
        }
        ViewGroup adContainer = second.findViewById(R.id.ad_view_container);
        // Only the first child of the container is checked, and it must be an AdView.
        assertTrue(adContainer.getChildAt(0) instanceof AdView);

        // Back must start FirstActivity and also finish this screen.
        second.onBackPressed();
        assertEquals(FirstActivity.class.getName(), Host.next(second, 0).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void screenaddtwoOfflineForwardsAtOnce() throws Exception {
        Host.offline();
        // Offline, Screenaddtwo must hand on at once, since Host.next waits no time here.
        Screenaddtwo screen = Robolectric.buildActivity(Screenaddtwo.class, category("three")).setup().get();
        assertOpens(VideoThumbnails.class, "three", Host.next(screen, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenaddtwoOnlineWaitsThenForwardsWhenTheAdFails() throws Exception {
        Screenaddtwo screen = Robolectric.buildActivity(Screenaddtwo.class, category("five")).setup().get();
        // The wait dialog is the latest one Robolectric recorded; the test then calls the
        // interstitial listener's onAdFailedToLoad with code 2 and expects the dialog closed and
        // VideoThumbnails opened for "five".
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screen.interstitialAd.getAdListener().onAdFailedToLoad(2);
        assertFalse(dialog.isShowing());
        assertOpens(VideoThumbnails.class, "five", Host.next(screen, 0));

        // A fresh screen for the same category: back during the wait must return to
        // SecondActivity.
        Screenaddtwo again = Robolectric.buildActivity(Screenaddtwo.class, category("five")).setup().get();
        again.onBackPressed();
        assertEquals(SecondActivity.class.getName(), Host.next(again, 0).getComponent().getClassName());
    }

    @Test
    public void videoThumbnailsListsTheFileOfItsCategory() {
        String[] prefixes = {"Superstar Hit ", "Kamal Hassan Hit ", "Thala Ajith Hit ", "Thalapathy Vijay Hit ",
                "Dhanush Hit ", "Suriya Hit ", "Tamil Hit "};
        // Eight passes, i = 0 to 7: i < 7 sends CATEGORIES[i], and i = 7 sends the unknown key
        // "eight", which must show the same list as "one" because prefixes[7 % 7] is "Superstar
        // Hit ".
        for (int i = 0; i <= 7; i++) {
            String p = prefixes[i % 7];
            VideoThumbnails screen = Robolectric.buildActivity(VideoThumbnails.class,
                    category(i < 7 ? CATEGORIES[i] : "eight")).setup().get();
            RecyclerView grid = screen.findViewById(R.id.recycler_view_home);
            // Host.titles reads only the laid-out cards, so each category must show exactly three,
            // titled prefix 1 to 3 in order.
            assertEquals(Arrays.asList(p + 1, p + 2, p + 3), Host.titles(grid));
        }
    }

    @Test
    public void videoThumbnailsOfflineShowsTheToastAndNoEntries() {
        Host.offline();
        VideoThumbnails screen = Robolectric.buildActivity(VideoThumbnails.class, category("two")).setup().get();
        assertEquals("No network Connection Please Try Again Later", ShadowToast.getTextOfLatestToast());
        // Offline the grid must lay out no card at all.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view_home)).getChildCount());
    }

    @Test
    public void nameClickOnlineOpensTheSevenGridOnceTheAdFails() throws Exception {
        SecondActivity second = Robolectric.setupActivity(SecondActivity.class);
        RecyclerView names = second.findViewById(R.id.names_recycler_view);
        // The list must show one row per entry of SecondActivity.names.
        assertEquals(SecondActivity.names.length, names.getAdapter().getItemCount());
        // Clicking row 4 and failing the adapter's interstitial must send "poss" 4, and that
        // intent must make VideoThumbnails show the "Tamil Hit" list.
        names.getChildAt(4).performClick();
        ((SecondMyadapter) names.getAdapter()).interstitialAd.getAdListener().onAdFailedToLoad(2);
        Intent intent = Host.next(second, 0);
        assertEquals(4, intent.getIntExtra("poss", -1));

        VideoThumbnails screen = Robolectric.buildActivity(VideoThumbnails.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_home);
        assertEquals(Arrays.asList("Tamil Hit 1", "Tamil Hit 2", "Tamil Hit 3"), Host.titles(grid));
    }
}
