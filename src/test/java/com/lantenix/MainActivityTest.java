/*
 * Drives MainActivity under Robolectric to check its recitation list, its player panel and its
 * exit dialog. Before each test, launch makes every media source report DURATION and records each
 * MediaPlayer the activity creates, so player() returns the newest one. The helpers act through
 * the UI, by tapping list rows, clicking panel views and pressing back, and each idles the main
 * looper afterwards so posted work runs before the assertions. The tests then check the player's
 * source, state and position, the panel's text and icon, and the toast, dialog and intent that
 * back produces.
 */
package com.lantenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected text of textview1, both in a list row and in the player panel after a tap.
     */
    private static final String SHEIKH = "الشيخ عبد الباسط عبد الصمد";
    /**
     * Length in milliseconds that every faked source reports: 187000 ms is 187 s, or 3 min 7 s, so
     * the total-time label reads "3:7" and the seek bar max equals this value.
     */
    private static final int DURATION = 187000;

    /**
     * Filled by the create listener in creation order, so the last entry is the current player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // The 0 is the preparation delay, so preparation completes without advancing the clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup runs create, start and resume, so the first recitation is already loaded before
        // any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tapRow(int position) {
        ListView list = activity.findViewById(R.id.listview1);
        // Clicks by position with no row view, reusing the position as the id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the player's own linear2; the list rows hold linear2, textview1/2 and imageview1 of their own
    private View playerPanel() {
        // Lookups go through this parent because a search from the activity could match a list
        // row's views that share the same ids.
        return (View) activity.findViewById(R.id.linear4).getParent();
    }

    private void click(int id) {
        playerPanel().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaPlayer player() {
        return players.get(players.size() - 1);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String shown(int id) {
        return text(playerPanel(), id);
    }

    private int icon() {
        // Identifies the play/pause icon by the resource id its drawable was created from.
        return shadowOf(((ImageView) playerPanel().findViewById(R.id.imageview2)).getDrawable()).getCreatedFromResId();
    }

    private AlertDialog pressBack() {
        // Calls the handler directly, and it must raise both the toast and the exit dialog checked
        // below.
        activity.onBackPressed();
        assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("هل تريد الخروج من التطبيق؟", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void answer(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchListsTheRecitationsAndPreparesTheFirst() {
        ListView list = activity.findViewById(R.id.listview1);
        // Row 2 is the third recitation, and both text views of its freshly built row view are
        // checked.
        assertEquals(25, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(SHEIKH, text(row, R.id.textview1));
        assertEquals("تلاوة قمة الروعة لسورة القيامة", text(row, R.id.textview2));
        // Launch creates exactly one player, loaded with the first raw file but not started.
        assertEquals(1, players.size());
        assertEquals(R.raw.mos1, shadowOf(player()).getSourceResId());
        assertFalse(player().isPlaying());
        assertNotNull(FirebaseApp.getInstance());
    }

    @Test
    public void tappedRowPlaysItsRecitationAndMovesTheSeekBar() throws InterruptedException {
        tapRow(3);
        assertEquals(R.raw.mos4, shadowOf(player()).getSourceResId());
        assertTrue(player().isPlaying());
        assertEquals(SHEIKH, shown(R.id.textview1));
        assertEquals("سورة الواقعة كاملة عالية الجودة", shown(R.id.textview2));
        assertEquals(R.drawable.ic_pause_circle_fill_white, icon());
        SeekBar seekbar = activity.findViewById(R.id.seekbar1);
        assertEquals(DURATION, seekbar.getMax());

        // Advances the fake clock five seconds, then polls at most 50 times 100 ms of real time
        // until the seek bar leaves 0.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (int wait = 0; seekbar.getProgress() == 0 && wait < 50; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(player().getCurrentPosition(), seekbar.getProgress(), 100);

        // Destroy must release the player (END), and a progress reset to 0 must survive a real
        // second, so nothing keeps writing into the seek bar.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
        seekbar.setProgress(0);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, seekbar.getProgress());
    }

    @Test
    public void tappingARowReleasesTheOldPlayerPlayingOrPaused() {
        tapRow(0);
        MediaPlayer first = player();
        // Switching rows while playing must release the old player, not merely stop it.
        tapRow(20);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.mos01, shadowOf(player()).getSourceResId());
        assertTrue(player().isPlaying());
        assertEquals("تلاوة من سورة الرعد", shown(R.id.textview2));

        // Pausing first shows that a paused player is released the same way.
        click(R.id.imageview2);
        MediaPlayer paused = player();
        tapRow(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertEquals(R.raw.mos2, shadowOf(player()).getSourceResId());
    }

    @Test
    public void playButtonTogglesPlayAndPause() {
        // At launch the player is prepared but idle, so the first click starts it.
        click(R.id.imageview2);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_pause_circle_fill_white, icon());
        click(R.id.imageview2);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_circle_fill_white, icon());
        click(R.id.imageview2);
        assertTrue(player().isPlaying());
    }

    @Test
    public void skipButtonsMoveTenSecondsOnlyWhilePlaying() {
        tapRow(0);
        // Thirty fake seconds in, imageview1 jumps to 40000 ms and imageview3 back to 30000 ms.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        click(R.id.imageview1);
        assertEquals(40000, player().getCurrentPosition(), 100);
        click(R.id.imageview3);
        assertEquals(30000, player().getCurrentPosition(), 100);

        // Once paused, both skip buttons leave the position exactly where it was.
        click(R.id.imageview2);
        int paused = player().getCurrentPosition();
        click(R.id.imageview1);
        assertEquals(paused, player().getCurrentPosition());
        click(R.id.imageview3);
        assertEquals(paused, player().getCurrentPosition());
    }

    @Test
    public void seekBarShowsTheTimesAndSeeksWhenLetGo() {
        tapRow(0);
        // At 65 s the current-time label reads "1:5", with seconds not zero-padded, and it keeps
        // showing the player's position while progress is dragged to 120000; only
        // onStopTrackingTouch seeks the player there.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        SeekBar seekbar = activity.findViewById(R.id.seekbar1);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekbar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekbar);
        seekbar.setProgress(120000);
        assertEquals("1:5", shown(R.id.textview3));
        assertEquals("3:7", shown(R.id.textview4));
        listener.onStopTrackingTouch(seekbar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120000, player().getCurrentPosition(), 100);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Negative only dismisses, neutral opens a view intent without finishing, and positive
        // finishes the activity.
        AlertDialog dialog = pressBack();
        answer(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        answer(pressBack(), DialogInterface.BUTTON_NEUTRAL);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lantenix"), intent.getData());
        assertFalse(activity.isFinishing());

        answer(pressBack(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yesResetsAPlayingPlayerBeforeLeaving() {
        tapRow(0);
        answer(pressBack(), DialogInterface.BUTTON_POSITIVE);
        // Leaving with yes while playing resets the player to IDLE rather than releasing it to
        // END.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player()).getState());
        assertTrue(activity.isFinishing());
    }
}
