/*
 * Tests the history grid of saved banner and clock records. Cells are built straight from the
 * grid's adapter and tapped to open their menu, whose items 0, 1 and 2 show, edit and delete the
 * record. Deleting and the title-bar clear both ask through a sure dialog, answered with AppBase's
 * answer, and the grid and placeholder follow what remains in the store.
 */
package com.lanvezo.xjcscreentip;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanvezo.xjcscreentip.Activity.ClockEditActivity;
import com.lanvezo.xjcscreentip.Activity.ClockMainActivity;
import com.lanvezo.xjcscreentip.Activity.MarqueeEditActivity;
import com.lanvezo.xjcscreentip.Activity.MarqueeHistoryListActivity;
import com.lanvezo.xjcscreentip.Activity.MarqueeShowActivity;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history of saved banners and clocks.
 */
public class HistoryTest extends AppBase {

    private static GridView grid(MarqueeHistoryListActivity history) {
        // The grid's adapter is null while there are no records, as the empty and cleared cases
        // show.
        return history.findViewById(R.id.id_gridview);
    }

    /** Taps the cell and picks an item of its menu. */
    private static void cellMenu(MarqueeHistoryListActivity history, int position, int item) {
        GridView grid = grid(history);
        // A fresh cell from getView opens the menu when tapped, even though the grid never laid it
        // out.
        grid.getAdapter().getView(position, null, grid).performClick();
        // The latest alert dialog is the menu just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void emptyHistoryShowsThePlaceholder() {
        // With no saved records the placeholder is shown and the grid has no adapter.
        MarqueeHistoryListActivity history = start(MarqueeHistoryListActivity.class, new Intent());
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_empty).getVisibility());
        assertNull(grid(history).getAdapter());
    }

    @Test
    public void cellsShowEachRecordAndTheirMenusShowAndEdit() {
        saved("led", "LEDText", "弹幕", 2, 0, false);
        saved("clock", "Clock", "时钟", 1, 1, true);
        MarqueeHistoryListActivity history = start(MarqueeHistoryListActivity.class, new Intent());
        assertEquals(View.GONE, history.findViewById(R.id.id_empty).getVisibility());
        // One cell per record.
        assertEquals(2, grid(history).getAdapter().getCount());
        // newest first: the clock, then the banner, each in its own preview
        View clockCell = grid(history).getAdapter().getView(0, null, grid(history));
        // A clock cell shows the clock preview and hides the LED one.
        assertEquals(View.VISIBLE, clockCell.findViewById(R.id.id_clock_layout).getVisibility());
        assertEquals(View.GONE, clockCell.findViewById(R.id.id_led_layout).getVisibility());
        View ledCell = grid(history).getAdapter().getView(1, null, grid(history));
        assertEquals(View.VISIBLE, ledCell.findViewById(R.id.id_led_layout).getVisibility());

        // Item 0 shows the record and item 1 edits it, each started with the record's id as tipID;
        // which screen opens depends on the record type.
        cellMenu(history, 0, 0);
        assertEquals("clock", assertStarted(ClockMainActivity.class).getStringExtra("tipID"));
        cellMenu(history, 0, 1);
        assertEquals("clock", assertStarted(ClockEditActivity.class).getStringExtra("tipID"));
        cellMenu(history, 1, 0);
        assertEquals("led", assertStarted(MarqueeShowActivity.class).getStringExtra("tipID"));
        cellMenu(history, 1, 1);
        assertEquals("led", assertStarted(MarqueeEditActivity.class).getStringExtra("tipID"));
    }

    @Test
    public void deleteAndClearAllAskFirst() {
        saved("led", "LEDText", "弹幕", 2, 0, false);
        saved("clock", "Clock", "时钟", 1, 1, true);
        // Newest first, the grid reads led2, clock, led, so position 1 is clock.
        saved("led2", "LEDText", "弹幕2", 1, 1, false);
        MarqueeHistoryListActivity history = start(MarqueeHistoryListActivity.class, new Intent());

        cellMenu(history, 1, 2);
        // Cancel deletes nothing.
        answer(false);
        assertEquals(3, TipBeanSqlUtil.getInstance().searchAll().size());
        cellMenu(history, 1, 2);
        answer(true);
        // With clock gone, led moves up to position 1, and the next delete removes it.
        assertNull(TipBeanSqlUtil.getInstance().searchByID("clock"));
        assertEquals(2, grid(history).getAdapter().getCount());
        cellMenu(history, 1, 2);
        answer(true);
        assertNull(TipBeanSqlUtil.getInstance().searchByID("led"));

        // Clear all also asks first: cancel keeps the one record left, and sure removes it.
        menu(history);
        answer(false);
        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
        menu(history);
        answer(true);
        assertEquals(0, TipBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_empty).getVisibility());
        // the cleared cells are gone from the grid: a tap there opens no menu
        assertNull(grid(history).getAdapter());
        AlertDialog lastMenu = ShadowAlertDialog.getLatestAlertDialog();
        View list = (View) grid(history).getParent();
        // A down and an up at (20, 20) make a tap on the grid's parent.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
        // The latest alert dialog is still the last menu, so the tap opened no new one.
        assertSame(lastMenu, ShadowAlertDialog.getLatestAlertDialog());
    }
}
