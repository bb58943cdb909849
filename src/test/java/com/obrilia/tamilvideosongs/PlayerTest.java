/*
 * Builds the player screen from an Intent shaped like the one VideoshowAdapter sends, then checks
 * titles, up-next wrapping, seeking, end of video, progress refresh, full screen, time formatting
 * and the Showaddd screen that sits between videos online. Moves that go through Showaddd are
 * checked only by the extras of the next intent. Offline, next switches the video in place and
 * starts nothing.
 */
package com.obrilia.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Entry i gets id "id" + i, title "t" + i, a localhost thumbnail URL and desc "d" + i; the
     * top-level extras repeat entry pos, so entry(2, 3) sends pos 2, id "id2", title "t2" and all
     * three entries as "arr".
     */
    private static Intent entry(int pos, int size) {
        ArrayList<AppModelicon> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new AppModelicon("id" + i, "t" + i, "http://localhost/" + i + ".jpg", "d" + i));
        }
        return new Intent().putExtra("pos", pos).putExtra("id", "id" + pos).putExtra("title", "t" + pos)
                .putExtra("desc", "d" + pos).putExtra("arr", list);
    }

    private static ActivityController<VideoShowDetail> player(int pos, int size) {
        return Robolectric.buildActivity(VideoShowDetail.class, entry(pos, size)).setup();
    }

    private static String text(VideoShowDetail player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /** Title on top, then the two up-next titles. */
    private static void assertShows(VideoShowDetail player, String title, String next1, String next2) {
        assertEquals(title, text(player, R.id.toptitle));
        assertEquals(next1, text(player, R.id.next_title_label1));
        assertEquals(next2, text(player, R.id.next_title_label2));
    }

    /**
     * Each list in these tests has 3 entries, so the size check shows the whole list is passed on,
     * not just the target entry.
     */
    private static void assertOpens(int pos, String title, Intent intent) {
        assertEquals(pos, intent.getIntExtra("pos", -1));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(3, intent.getParcelableArrayListExtra("arr").size());
    }

    @Test
    public void cardClickOpensThePlayerOnThatEntry() throws Exception {
        VideoThumbnails grid = Robolectric.buildActivity(VideoThumbnails.class, new Intent().putExtra("one", "one")).setup().get();
        ((RecyclerView) grid.findViewById(R.id.recycler_view_home)).getChildAt(1).performClick();
        Intent intent = Host.next(grid, 0);
        assertEquals(VideoShowDetail.class.getName(), intent.getComponent().getClassName());
        // The second card of category "one" must carry that entry's video id.
        assertEquals("88iypMO9H7g", intent.getStringExtra("id"));

        VideoShowDetail player = Robolectric.buildActivity(VideoShowDetail.class, intent).setup().get();
        // Up-next shows the entries after the current one, wrapping: at index 1 of 3 that is index
        // 2, then index 0.
        assertShows(player, "Superstar Hit 2", "Superstar Hit 3", "Superstar Hit 1");
        assertEquals("Superstar Hit 2, a Tamil video song.", text(player, R.id.EnterDescription));
        // 240000 ms is the 4-minute duration that the seek and label numbers below are based on.
        assertEquals(240000, player.youTubePlayer.getDurationMillis());
    }

    @Test
    public void nextSwitchesInPlaceOfflineAndGoesThroughShowadddOnline() throws Exception {
        VideoShowDetail online = player(2, 3).get();
        // At index 2 of 3, next wraps to index 0, goes through Showaddd, and the player finishes.
        online.findViewById(R.id.nextVideo).performClick();
        Intent intent = Host.next(online, 0);
        assertEquals(Showaddd.class.getName(), intent.getComponent().getClassName());
        assertOpens(0, "t0", intent);
        assertTrue(online.isFinishing());

        Host.offline();
        VideoShowDetail offline = player(0, 3).get();
        // Offline at index 0, next must show t1 with up-next t2 and t0 in place, start nothing and
        // keep the screen open.
        offline.findViewById(R.id.nextVideo).performClick();
        assertShows(offline, "t1", "t2", "t0");
        assertNull(Host.next(offline, 0));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void previousAndUpNextClicksGoThroughShowadddWrapping() throws Exception {
        VideoShowDetail player = player(0, 3).get();
        // Previous at index 0 wraps back to the last entry, index 2.
        player.findViewById(R.id.previousvideo).performClick();
        assertOpens(2, "t2", Host.next(player, 0));

        player = player(2, 3).get();
        // At index 2, the first up-next thumbnail opens (2 + 1) % 3 = 0.
        player.findViewById(R.id.video_thumbnail_image_view1).performClick();
        assertOpens(0, "t0", Host.next(player, 0));

        player = player(2, 3).get();
        // The second up-next thumbnail opens (2 + 2) % 3 = 1.
        player.findViewById(R.id.video_thumbnail_image_view2).performClick();
        assertOpens(1, "t1", Host.next(player, 0));
    }

    @Test
    public void seekButtonsAndSeekBarMoveThePlayHeadAndTheLabelFollows() {
        VideoShowDetail player = player(0, 3).get();
        SeekBar bar = player.findViewById(R.id.video_seekbar);
        // Two forward clicks move the play head from 0 to 20000 ms, so each click jumps 10
        // seconds.
        player.findViewById(R.id.next_seek_bar).performClick();
        player.findViewById(R.id.next_seek_bar).performClick();
        // The label and bar update only after the main looper runs its pending work, hence idleFor
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(20000, player.youTubePlayer.getCurrentTimeMillis());
        // The label shows time left: 240 s minus 20 s is 220 s, written "03:40".
        assertEquals("03:40", text(player, R.id.play_time));
        // Progress is percent of duration: 20000 / 240000 is 8.33 percent, shown as 8.
        assertEquals(8, bar.getProgress());

        player.findViewById(R.id.back_seek_bar).performClick();
        // One back click undoes one forward jump: 20000 minus 10000.
        assertEquals(10000, player.youTubePlayer.getCurrentTimeMillis());

        // A user move to 50 of 100 seeks to half of 240000 ms, 120000 ms, and leaves 120 s,
        // "02:00".
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(120000, player.youTubePlayer.getCurrentTimeMillis());
        assertEquals("02:00", text(player, R.id.play_time));
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void adStartShowsTheOverlayAndTheLabelAndBarStillFollow() throws Exception {
        VideoShowDetail player = player(0, 3).get();
        assertEquals(View.GONE, player.findViewById(R.id.ad_overlay).getVisibility());
        // The test reads the listener that the screen registered from the player's private
        // stateListener field and fires onAdStarted on it directly.
        Field registered = player.youTubePlayer.getClass().getDeclaredField("stateListener");
        registered.setAccessible(true);
        // Seeking to 60000 ms first means the label must still show 180 s left, "03:00", and the
        // bar 60000 / 240000, 25 percent, while the ad overlay is up.
        player.youTubePlayer.seekToMillis(60000);
        ((YouTubePlayer.PlayerStateChangeListener) registered.get(player.youTubePlayer)).onAdStarted();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ad_overlay).getVisibility());
        assertEquals("03:00", text(player, R.id.play_time));
        assertEquals(25, ((SeekBar) player.findViewById(R.id.video_seekbar)).getProgress());
    }

    @Test
    public void endOfVideoMovesOnAndWrapsAfterTheLast() {
        VideoShowDetail player = player(1, 3).get();
        SeekBar bar = player.findViewById(R.id.video_seekbar);
        // Moving the bar to 100 counts as the end of the video: from index 1 the player must show
        // t2, up-next t0 and t1, with the play head back at 0.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, true);
        assertShows(player, "t2", "t0", "t1");
        assertEquals(0, player.youTubePlayer.getCurrentTimeMillis());

        // A second end at the last index wraps to index 0.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, true);
        assertShows(player, "t0", "t1", "t2");
    }

    @Test
    public void progressRefreshStopsWhenThePlayerScreenIsDestroyed() {
        ActivityController<VideoShowDetail> controller = player(0, 3);
        TextView time = controller.get().findViewById(R.id.play_time);
        // After destroy the label is cleared, and 2 seconds of looper time must not write it
        // again, which shows the periodic refresh stopped.
        controller.pause().stop().destroy();
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", time.getText().toString());
    }

    @Test
    public void fullScreenHidesAllButThePlayerAndBackUndoesIt() {
        ActivityController<VideoShowDetail> controller = player(0, 3);
        VideoShowDetail player = controller.get();
        player.findViewById(R.id.fullscreen).performClick();
        // Full screen must request sensor landscape, hide L2 and the up-next layout and keep only
        // the player view visible.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.L2).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.nextthumblayout).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.youtube_player_view).getVisibility());

        // In landscape the first back only leaves full screen: portrait requested, L2 and the
        // title visible again, and the screen stays open.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.L2).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.toptitle).getVisibility());
        assertFalse(player.isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // Back in portrait, with full screen already left, finishes the screen.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void showadddWaitsThenGoesOnWhenTheAdFails() throws Exception {
        // Showaddd for index 1 of 3 shows a wait dialog; a failed ad must close it and open
        // VideoShowDetail with the same pos, title, id and list.
        Showaddd screen = Robolectric.buildActivity(Showaddd.class, entry(1, 3)).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screen.interstitialAd.getAdListener().onAdFailedToLoad(2);
        assertFalse(dialog.isShowing());
        Intent intent = Host.next(screen, 0);
        assertEquals(VideoShowDetail.class.getName(), intent.getComponent().getClassName());
        assertOpens(1, "t1", intent);
        assertEquals("id1", intent.getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showadddTimesOutOnceAndALateFailureOpensNoSecondPlayer() throws Exception {
        Showaddd screen = Robolectric.buildActivity(Showaddd.class, entry(1, 3)).setup().get();
        // From 7 ticks the timer must open the player within 2 seconds of polling; a failure
        // arriving afterwards must not start a second player.
        Host.ticked(screen, 7);
        assertOpens(1, "t1", Host.next(screen, 2000));
        screen.interstitialAd.getAdListener().onAdFailedToLoad(2);
        assertNull(Host.next(screen, 0));
    }

    @Test
    public void showadddOfflineGoesOnAtOnce() throws Exception {
        Host.offline();
        Showaddd screen = Robolectric.buildActivity(Showaddd.class, entry(2, 3)).setup().get();
        Intent intent = Host.next(screen, 0);
        assertEquals(VideoShowDetail.class.getName(), intent.getComponent().getClassName());
        assertOpens(2, "t2", intent);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void formatTimeShowsHoursOnlyWhenNonzero() throws Exception {
        Method formatTime = VideoShowDetail.class.getDeclaredMethod("formatTime", int.class);
        formatTime.setAccessible(true);
        VideoShowDetail player = player(0, 1).get();
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, so the hour shows unpadded; 65000 ms has no
        // hours and gives zero-padded minutes and seconds, "01:05".
        assertEquals("1:02:05", formatTime.invoke(player, 3725000));
        assertEquals("01:05", formatTime.invoke(player, 65000));
    }

    @Test
    public void upNextWrapsWithOneAndWithTwoEntries() {
        // Up-next indexes wrap modulo the list size: with one entry every label shows t0; with
        // two, index 0 gives t1 then t0 and index 1 gives t0 then t1.
        assertShows(player(0, 1).get(), "t0", "t0", "t0");
        assertShows(player(0, 2).get(), "t0", "t1", "t0");
        assertShows(player(1, 2).get(), "t1", "t0", "t1");
    }

    @Test
    public void entryListSurvivesAParcelAsTheArrExtra() {
        // Writes the whole Intent to a Parcel and reads it back, so the list passes through
        // writeToParcel and the AppModelicon CREATOR.
        Parcel parcel = Parcel.obtain();
        entry(0, 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // Set before the extras are read, so the Bundle can resolve AppModelicon when it unpacks
        // "arr".
        read.setExtrasClassLoader(AppModelicon.class.getClassLoader());
        ArrayList<AppModelicon> list = read.getParcelableArrayListExtra("arr");
        assertEquals(2, list.size());
        AppModelicon second = list.get(1);
        // All four fields must come back in order and unchanged.
        assertEquals("id1 t1 http://localhost/1.jpg d1",
                second.getId() + " " + second.getTitle() + " " + second.getThumbnail() + " " + second.getDesc());
        parcel.recycle();
    }
}
