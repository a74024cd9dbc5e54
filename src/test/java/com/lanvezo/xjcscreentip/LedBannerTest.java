/*
 * Drives the LED banner screens through Robolectric and checks where each choice ends up: in the
 * DataUtil settings, in the TipBeanSqlUtil store or in the activity that gets started. Each test
 * builds a fresh screen through editor() or start(), acts on its views by id, and then reads the
 * values back from storage. The editor's own settings and a saved record are kept apart, so
 * editing a record in MarqueeEditActivity changes that record and leaves the settings alone. Tests
 * whose effect comes after background work poll with waitFor before they assert.
 */
package com.lanvezo.xjcscreentip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.lanvezo.xjcscreentip.Activity.Fragment_LED;
import com.lanvezo.xjcscreentip.Activity.MainActivity;
import com.lanvezo.xjcscreentip.Activity.MarqueeEditActivity;
import com.lanvezo.xjcscreentip.Activity.MarqueeShowActivity;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LED banner: its editor, its full screen and the editing of a saved banner.
 */
public class LedBannerTest extends AppBase {

    /**
     * Builds a new MainActivity on each call and returns the view of its Fragment_LED tab.
     * debugBuild() must come first, because a non-debug start finishes at once, as MainScreensTest
     * shows. A second call therefore gives an independent editor that can only know earlier
     * choices through storage.
     */
    private View editor() {
        debugBuild();
        return fragment(start(MainActivity.class, new Intent()), Fragment_LED.class).getView();
    }

    /**
     * Opens the swatch's colour dialog, clicks the item at index and then calls idle() before the
     * caller asserts. The item is taken from the latest dialog shown, so colours must be chosen
     * one at a time.
     */
    private static void chooseColor(View swatch, int index) {
        swatch.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /**
     * The cast throws ClassCastException if the background is not a ColorDrawable, so this suits
     * only views painted with a plain colour.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Sets every control once and checks each value in DataUtil and on the views. It then opens a
     * second editor to check that the same values are loaded back.
     */
    @Test
    public void editorSavesEachChoiceShowsItAndGetsItBack() {
        View editor = editor();
        ((MyEditView) editor.findViewById(R.id.id_edit_view)).setText("你好LED");
        click(editor, R.id.bt_fill_squal);
        click(editor, R.id.an_up);
        ((SeekBar) editor.findViewById(R.id.seekbar_text)).setProgress(80);
        ((SeekBar) editor.findViewById(R.id.seekbar_seed)).setProgress(9);
        ((SeekBar) editor.findViewById(R.id.seekbar_radio)).setProgress(4);
        ((SeekBar) editor.findViewById(R.id.seekbar_space)).setProgress(3);
        // Background item 4 is stored as "#0000FF" and paints the preview blue. Text item 2 is
        // stored as "#FF0000" and colours its own swatch red.
        chooseColor(editor.findViewById(R.id.id_bg_color), 4);
        chooseColor(editor.findViewById(R.id.id_text_color), 2);

        assertEquals("你好LED", DataUtil.getTanTextVluae(mApp, ScreenEnum.LEDText));
        // bt_fill_squal is stored as fill type 2, and an_up as move type 3.
        assertEquals(2, DataUtil.getFillType(mApp));
        assertEquals(3, DataUtil.getMoveType(mApp));
        assertEquals(80, DataUtil.getTanSize(mApp, ScreenEnum.LEDText));
        assertEquals(9, DataUtil.getTanSeed(mApp));
        assertEquals(4, DataUtil.getTanRadio(mApp));
        assertEquals(3, DataUtil.getTanSpace(mApp));
        assertEquals("#0000FF", DataUtil.getTanBgColor(mApp, ScreenEnum.LEDText));
        assertEquals("#FF0000", DataUtil.getTanTextColor(mApp, ScreenEnum.LEDText));
        assertEquals(Color.BLUE, background(editor.findViewById(R.id.id_super_view)));
        assertEquals(Color.RED, background(editor.findViewById(R.id.id_text_color)));

        // The new activity shares only the stored settings with the first one. These checks
        // therefore show that the editor restores its buttons, bars, text and colour from
        // DataUtil.
        View again = editor();
        assertTrue(((RadioButton) again.findViewById(R.id.bt_fill_squal)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.an_up)).isChecked());
        assertEquals(80, ((SeekBar) again.findViewById(R.id.seekbar_text)).getProgress());
        assertEquals(4, ((SeekBar) again.findViewById(R.id.seekbar_radio)).getProgress());
        assertEquals("你好LED", ((MyEditView) again.findViewById(R.id.id_edit_view)).getText());
        assertEquals(Color.BLUE, background(again.findViewById(R.id.id_super_view)));
    }

    /**
     * One tap on the preview both writes a single record and opens the full screen, passing the
     * record's id as the "tipID" extra. The size is 60 rather than 40 because starting
     * MainActivity stored the first-run defaults.
     */
    @Test
    public void tapOnThePreviewSavesAndShowsTheBanner() {
        View editor = editor();
        click(editor, R.id.id_led_view);
        List<TipBean> all = TipBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("LEDText", all.get(0).getTipType());
        assertEquals("LED", all.get(0).getTipName());
        assertEquals(60, all.get(0).getTextSize());
        Intent show = assertStarted(MarqueeShowActivity.class);
        assertEquals(all.get(0).getTipID(), show.getStringExtra("tipID"));
    }

    @Test
    public void addSavesOnlyWithANetwork() throws InterruptedException {
        View editor = editor();
        ConnectivityManager connectivity = mApp.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The real network info is kept so that it can be restored below. Setting it to null sends
        // bt_add down its offline branch, which shows a toast and neither saves nor starts
        // anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(editor, R.id.bt_add);
        assertToast("请先打开网络");
        assertTrue(TipBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertNull(nextStarted());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(editor, R.id.bt_add);
        // one time in six an ad comes first; the config server can't be reached, so the banner follows
        waitFor(() -> !TipBeanSqlUtil.getInstance().searchAll().isEmpty());
        // waitFor only proves that at least one record exists; this checks that exactly one was
        // saved.
        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
        assertStarted(MarqueeShowActivity.class);
    }

    @Test
    public void fullScreenShowsTheRecordAndClosesOnADoubleTap() throws InterruptedException {
        // The record's background is expected to be blue, the same "#0000FF" that PartsTest reads
        // back from a record made by these helpers.
        TipBean bean = saved("7", "LEDText", "全屏", 1, 1, false);
        MarqueeShowActivity show = start(MarqueeShowActivity.class, bean);
        View preview = show.findViewById(R.id.id_super_view);
        assertEquals(Color.BLUE, background(preview));
        // 200 ms of main-looper time lets the marquee move the text, so a non-zero translation
        // shows that scrolling has begun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(show.findViewById(R.id.id_led_view).getTranslationX() != 0);

        // The first tap only warns, so the activity must still be running in between. The second
        // tap, here on the LED view, finishes it.
        preview.performClick();
        assertToast("再点击一次即可退出！");
        assertFalse(show.isFinishing());
        show.findViewById(R.id.id_led_view).performClick();
        waitFor(show::isFinishing);
        assertTrue(show.isFinishing());

        // A tipID that has no record makes the activity finish while it starts.
        assertTrue(start(MarqueeShowActivity.class, new Intent().putExtra("tipID", "none")).isFinishing());
    }

    @Test
    public void editingASavedBannerChangesTheRecordAndSavesItOnce() {
        TipBean bean = saved("8", "LEDText", "旧文字", 1, 0, false);
        MarqueeEditActivity edit = start(MarqueeEditActivity.class, bean);
        // The record's direction, 0, is the fifth argument, as PartsTest reads it back. The edit
        // screen shows it as an_stop.
        assertTrue(((RadioButton) edit.findViewById(R.id.an_stop)).isChecked());
        ((MyEditView) edit.findViewById(R.id.id_edit_view)).setText("新文字");
        // bt_fill_img and an_right are stored below as fill type 3 and direction 2.
        click(edit, R.id.bt_fill_img);
        click(edit, R.id.an_right);
        ((SeekBar) edit.findViewById(R.id.seekbar_text)).setProgress(33);
        // Text colour item 3 is stored as "#00FF00".
        chooseColor(edit.findViewById(R.id.id_text_color), 3);
        // The menu action saves the record and closes the screen, so the activity is finishing and
        // the save toast shows.
        menu(edit);
        assertTrue(edit.isFinishing());
        assertToast("保存成功！");

        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
        TipBean stored = TipBeanSqlUtil.getInstance().searchByID("8");
        assertEquals("新文字", stored.getTipName());
        assertEquals(3, stored.getFillType());
        assertEquals(2, stored.getDirecet());
        assertEquals(33, stored.getTextSize());
        assertEquals("#00FF00", stored.getTextColor());
        // the editor's own settings are not the record's
        assertEquals(1, DataUtil.getFillType(mApp));

        // The stored record is reopened and its preview is tapped. This saves again under id "8"
        // and starts the full screen with that id, so the count stays at one.
        MarqueeEditActivity again = start(MarqueeEditActivity.class, stored);
        ((MyEditView) again.findViewById(R.id.id_edit_view)).setText("再改");
        click(again, R.id.id_led_view);
        assertEquals("8", assertStarted(MarqueeShowActivity.class).getStringExtra("tipID"));
        assertEquals("再改", TipBeanSqlUtil.getInstance().searchByID("8").getTipName());
        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
    }
}
