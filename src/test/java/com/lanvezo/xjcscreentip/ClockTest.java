/*
 * Drives the LED clock through its three screens: the clock tab of MainActivity,
 * ClockMainActivity's full screen, and ClockEditActivity for a stored record. Time moves by tick,
 * which advances the main looper's clock one second so each per-second update runs. The tones that
 * ShadowToneGenerator records show when the tick sound plays. Records come from AppBase's saved,
 * whose flag turns every display option on or off. A tap on an editor's preview saves a record and
 * starts the full screen for it.
 */
package com.lanvezo.xjcscreentip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Activity.ClockEditActivity;
import com.lanvezo.xjcscreentip.Activity.ClockMainActivity;
import com.lanvezo.xjcscreentip.Activity.Fragment_Clock;
import com.lanvezo.xjcscreentip.Activity.MainActivity;
import com.lanvezo.xjcscreentip.Activity.jcscreentipBaseSetActivity001;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.DpUtil;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LED clock: its editor, its full screen and the editing of a saved clock.
 */
public class ClockTest extends AppBase {
    /**
     * matches must cover the whole text, so this holds only when hours, minutes and seconds are
     * each shown as two digits.
     */
    private static final String WITH_SECONDS = "\\d\\d:\\d\\d:\\d\\d";

    private static void tick() {
        // Moves the paused main looper one second ahead and runs what falls due, which is one
        // update of each clock screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void editorPreviewFollowsTheTicksAndCheckBoxesAndSavesItsSettings() {
        // A debug build, which AdsTest shows never starts an ad screen.
        debugBuild();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The clock editor is the view of the Clock fragment inside MainActivity.
        View editor = fragment(main.get(), Fragment_Clock.class).getView();
        tick();
        assertTrue(text(editor, R.id.tv_time).matches(WITH_SECONDS));
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        // These three taps turn seconds off, date off and the tick sound on, as the asserts below
        // and the saved record show.
        click(editor, R.id.id_check_second);
        click(editor, R.id.id_check_date);
        click(editor, R.id.id_check_dida);
        ((MyEditView) editor.findViewById(R.id.id_edit_view)).setText("早睡早起");
        tick();
        assertTrue(text(editor, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, visibility(editor, R.id.tv_date));
        assertEquals(View.VISIBLE, visibility(editor, R.id.tv_day));
        assertEquals("早睡早起", text(editor, R.id.tv_descript));
        assertEquals("早睡早起", DataUtil.getTanTextVluae(mApp, ScreenEnum.Clock));
        // the tick plays only while the clock tab is in front
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        ((ViewPager) main.get().findViewById(R.id.id_view_pager)).setCurrentItem(1, false);
        // With false the tab switches without a scroll animation, so the next tick already finds
        // the clock tab in front.
        tick();
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        ((SeekBar) editor.findViewById(R.id.seekbar_text)).setProgress(50);
        // The seekbar's progress is stored as the Clock size percent.
        assertEquals(50, DataUtil.getTanSize(mApp, ScreenEnum.Clock));
        // Text size is 200dp in pixels times progress over 100: at density 1 that is 200 × 50 /
        // 100 = 100 px; the 0.5 allows for float rounding.
        assertEquals(DpUtil.dip2px(mApp, 200) * 50 / 100, ((TextView) editor.findViewById(R.id.tv_time)).getTextSize(), 0.5f);
        editor.findViewById(R.id.id_bg_color).performClick();
        // clickOnItem(4) picks the fifth entry of the colour list, which is stored as #0000FF and
        // shown as the background.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("#0000FF", DataUtil.getTanBgColor(mApp, ScreenEnum.Clock));
        assertEquals(Color.BLUE, ((ColorDrawable) editor.findViewById(R.id.rel_main).getBackground()).getColor());

        click(editor, R.id.rel_main);
        // get(0) is the record just saved, since this test's store holds no other.
        TipBean clock = TipBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals("Clock", clock.getTipType());
        // The saved flags follow the checkboxes: seconds off, tick on.
        assertFalse(clock.getShowSecond());
        assertTrue(clock.getShowTiTa());
        assertEquals(clock.getTipID(), assertStarted(ClockMainActivity.class).getStringExtra("tipID"));
        // under the full screen the editor is silent: the full screen plays its own tick
        int played = ShadowToneGenerator.getPlayedTones().size();
        // pause puts MainActivity in the state it has while another screen covers it; a tick after
        // that adds no tone.
        main.pause();
        tick();
        assertEquals(played, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void fullScreenShowsTheRecordEachTickAndClosesOnADoubleTap() throws InterruptedException {
        // With the flag true every option is on, with red text on blue and text size 50.
        ClockMainActivity clock = start(ClockMainActivity.class, saved("c1", "Clock", "签名", 1, 1, true));
        View root = clock.getWindow().getDecorView();
        assertEquals(Color.BLUE, ((ColorDrawable) root.findViewById(R.id.rel_main).getBackground()).getColor());
        assertEquals(Color.RED, ((TextView) root.findViewById(R.id.tv_time)).getCurrentTextColor());
        // The full screen sizes its text from half the screen height: with mHeight 800, 400 × 50 /
        // 100 = 200 px.
        assertEquals(MyApp.mHeight / 2 * 50 / 100, ((TextView) root.findViewById(R.id.tv_time)).getTextSize(), 0.5f);
        assertTrue(text(root, R.id.tv_time).matches(WITH_SECONDS));
        assertEquals("签名", text(root, R.id.tv_descript));
        tick();
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        // Outside a debug build a long press starts nothing.
        root.findViewById(R.id.rel_main).performLongClick();
        assertNull(nextStarted());
        root.findViewById(R.id.rel_main).performClick();
        // The first tap only warns with a toast; a second tap finishes the screen.
        assertToast("再点击一次即可退出！");
        assertFalse(clock.isFinishing());
        root.findViewById(R.id.rel_main).performClick();
        // waitFor runs the looper for up to 3 s until the screen is finishing; the assert after it
        // fails on timeout.
        waitFor(clock::isFinishing);
        assertTrue(clock.isFinishing());

        // With the flag false there are no seconds, no date and no text line.
        View plain = start(ClockMainActivity.class, saved("c2", "Clock", "签名", 1, 1, false)).getWindow().getDecorView();
        assertTrue(text(plain, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, visibility(plain, R.id.tv_date));
        assertEquals(View.GONE, visibility(plain, R.id.tv_descript));

        // Without a tipID the screen finishes during setup.
        assertTrue(start(ClockMainActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void debugBuildOpensTheBaseSettingsByALongPress() {
        debugBuild();
        ClockMainActivity clock = start(ClockMainActivity.class, saved("c3", "Clock", "签名", 1, 1, true));
        // In a debug build the same long press opens the base settings screen.
        clock.findViewById(R.id.rel_main).performLongClick();
        assertStarted(jcscreentipBaseSetActivity001.class);
    }

    @Test
    public void editingASavedClockChangesTheRecordAndATapShowsANewOne() {
        TipBean bean = saved("c4", "Clock", "旧签名", 1, 1, true);
        // The editor opens with the record's values, so the date box is checked because its flag
        // was true.
        ClockEditActivity edit = start(ClockEditActivity.class, bean);
        assertTrue(((CheckBox) edit.findViewById(R.id.id_check_date)).isChecked());
        ((MyEditView) edit.findViewById(R.id.id_edit_view)).setText("新签名");
        // Unchecking the date hides the preview's date at once, without a tick.
        click(edit, R.id.id_check_date);
        assertEquals(View.GONE, edit.findViewById(R.id.tv_date).getVisibility());
        ((SeekBar) edit.findViewById(R.id.seekbar_text)).setProgress(20);
        edit.findViewById(R.id.id_text_color).performClick();
        // Item 0 of the colour list is stored as #FFFFFF.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // A preview tap saves the edits as a second record and shows that record.
        click(edit, R.id.rel_main);
        Intent shown = assertStarted(ClockMainActivity.class);
        TipBean copy = TipBeanSqlUtil.getInstance().searchByID(shown.getStringExtra("tipID"));
        assertEquals("新签名", copy.getTipName());
        assertFalse(copy.getShowDate());
        // c4 plus the new record.
        assertEquals(2, TipBeanSqlUtil.getInstance().searchAll().size());

        // The title-bar menu writes the edits into c4 itself and closes the editor.
        menu(edit);
        assertTrue(edit.isFinishing());
        TipBean stored = TipBeanSqlUtil.getInstance().searchByID("c4");
        assertEquals("新签名", stored.getTipName());
        assertFalse(stored.getShowDate());
        // Week was not touched, so it keeps the true it was saved with.
        assertTrue(stored.getShowWeek());
        assertEquals(20, stored.getTextSize());
        assertEquals("#FFFFFF", stored.getTextColor());
        // Still two records: the menu changed c4 in place instead of adding one.
        assertEquals(2, TipBeanSqlUtil.getInstance().searchAll().size());

        // Android skips the rest of the start of a screen that finishes in onCreate
        assertTrue(Robolectric.buildActivity(ClockEditActivity.class, new Intent().putExtra("tipID", "none"))
                .create().get().isFinishing());
    }
}
