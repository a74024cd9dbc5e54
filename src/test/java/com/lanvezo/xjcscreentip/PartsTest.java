/*
 * Checks the helpers the screens rest on: the add, replace, search and delete of TipBeanSqlUtil,
 * the formats and ids of TimeUtils, the range of RandomUtil, and DataUtil's settings per screen.
 * The tests act on the helpers directly and start no activity. settingsAreKeptPerScreen therefore
 * still sees the first-run flag set and the defaults that apply before MainActivity stores its
 * own.
 */
package com.lanvezo.xjcscreentip;

import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.RandomUtil;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The parts the jobs rest on: the store, time and ids, random numbers and the per-screen settings.
 */
public class PartsTest extends AppBase {

    @Test
    public void storeAddsReplacesFindsAndDeletes() {
        TipBeanSqlUtil store = TipBeanSqlUtil.getInstance();
        saved("1", "LEDText", "first", 1, 1, false);
        saved("2", "Clock", "second", 2, 0, true);
        // Adding a bean whose id already exists replaces that record, so two saves and one edit
        // leave two records. The edited record keeps every changed field, such as size 77.
        TipBean edited = bean("1", "LEDText", "edited", 3, 4, true);
        edited.setTextSize(77);
        store.add(edited);

        List<TipBean> all = store.searchAll();
        assertEquals(2, all.size());
        TipBean found = store.searchByID("1");
        assertEquals("edited", found.getTipName());
        assertEquals(3, found.getFillType());
        assertEquals(4, found.getDirecet());
        assertEquals(77, found.getTextSize());
        assertTrue(found.getShowSign());
        assertEquals("#0000FF", found.getBgColor());
        assertTrue(store.searchByID("2").getShowTiTa());
        assertNull(store.searchByID("3"));
        // An unknown id and a null id both find nothing, and neither throws.
        assertNull(store.searchByID(null));

        store.delByID("1");
        assertNull(store.searchByID("1"));
        assertEquals(1, store.searchAll().size());
        store.delAll();
        assertTrue(store.searchAll().isEmpty());
    }

    @Test
    public void timeFormatsAndIdsNeverRepeat() {
        assertTrue(TimeUtils.getClockTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(TimeUtils.getClockTimeNoSecond().matches("\\d\\d:\\d\\d"));
        assertTrue(TimeUtils.getClockDate().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(TimeUtils.getClockWeek().matches("星期[日一二三四五六]"));
        assertTrue(TimeUtils.getCurrentTime().startsWith(TimeUtils.getClockDate()));
        Set<String> ids = new HashSet<>();
        // 1000 ids made in a tight loop must all differ, even when several are created within the
        // same millisecond.
        for (int i = 0; i < 1000; i++) {
            assertTrue(ids.add(TimeUtils.createID()));
        }
    }

    @Test
    public void randomNumbersCoverBothEndsAndNothingElse() {
        Set<Integer> seen = new HashSet<>();
        // Both ends are included. 2000 draws make missing any of the six values very unlikely, so
        // the range check and the count of 6 together pin the result to 1 through 6.
        for (int i = 0; i < 2000; i++) {
            int n = RandomUtil.getRandomNum(1, 6);
            assertTrue(n >= 1 && n <= 6);
            seen.add(n);
        }
        assertEquals(6, seen.size());
    }

    @Test
    public void settingsAreKeptPerScreen() {
        // Before a first run the defaults differ from those MainActivity stores: the LED text size
        // is 40, not 60, and the clock text is "LED".
        assertTrue(DataUtil.getFisrt(mApp));
        DataUtil.setTanTextVluae(mApp, ScreenEnum.LEDText, "banner");
        DataUtil.setTanSize(mApp, ScreenEnum.Clock, 70);
        DataUtil.setTanTextColor(mApp, ScreenEnum.Clock, "#00FF00");
        assertEquals("banner", DataUtil.getTanTextVluae(mApp, ScreenEnum.LEDText));
        assertEquals("LED", DataUtil.getTanTextVluae(mApp, ScreenEnum.Clock));
        assertEquals(70, DataUtil.getTanSize(mApp, ScreenEnum.Clock));
        assertEquals(40, DataUtil.getTanSize(mApp, ScreenEnum.LEDText));
        assertEquals("#00FF00", DataUtil.getTanTextColor(mApp, ScreenEnum.Clock));
        // Setting the clock's colour leaves the LED text colour at "#FFFFFF", so each value is
        // stored under its own screen.
        assertEquals("#FFFFFF", DataUtil.getTanTextColor(mApp, ScreenEnum.LEDText));
    }
}
