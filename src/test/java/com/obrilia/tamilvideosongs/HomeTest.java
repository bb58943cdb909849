/*
 * Checks the three home pages: each grid, reached through Host.homeGrid, must list three entries
 * titled "Popular Song", "New Song" or "Melody Song" 1 to 3 in order, in two columns. Offline, the
 * no-network toast must appear and page 0 must lay out no cards.
 */
package com.obrilia.tamilvideosongs;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeGridsListTheEntriesOfTheirAssetsInTwoColumns() {
        FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
        String[] prefixes = {"Popular Song ", "New Song ", "Melody Song "};
        for (int page = 0; page < 3; page++) {
            RecyclerView grid = Host.homeGrid(home, page);
            String p = prefixes[page];
            assertEquals(Arrays.asList(p + 1, p + 2, p + 3), Host.titles(grid));
            // The cast means a grid with any other layout manager fails with ClassCastException
            // rather than an assertion.
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void offlineHomeGridShowsTheToastAndNoEntries() {
        Host.offline();
        FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
        assertEquals("No network Connection Please Try Again Later", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.homeGrid(home, 0).getChildCount());
    }
}
