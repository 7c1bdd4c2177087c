/*
 * Checks both directions of the weekday packing in AlarmSettingDb: a seven-flag array becomes a
 * decimal number, the number becomes flags again, and getRepeatList turns the flags into weekday
 * indexes.
 */
package com.valrolin.clock.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Repeat days are kept as one decimal digit per weekday, Monday first. */
public class AlarmSettingDbTest {

    @Test public void dayValuesPackOneDigitPerWeekday() {
        boolean[] monSun = {true, false, false, false, false, false, true};
        boolean[] weekend = {false, false, false, false, false, true, true};
        // Monday takes the millions digit and Sunday the units digit, so Monday plus Sunday gives
        // 1000001. Saturday plus Sunday gives 0000011, which is the int 11 once the leading zeros
        // drop.
        assertEquals(1000001, AlarmSettingDb.getDayValue(monSun));
        assertEquals(11, AlarmSettingDb.getDayValue(weekend));
        assertEquals(1111111, AlarmSettingDb.getDayValue(new boolean[]{true, true, true, true, true, true, true}));
        assertArrayEquals(monSun, AlarmSettingDb.getDayValue(1000001));
        assertArrayEquals(weekend, AlarmSettingDb.getDayValue(11));
        // getRepeatList returns the index of each set flag, counting from 0 for Monday. So 1000001
        // gives indexes 0 and 6.
        assertEquals(Arrays.asList(0, 6), AlarmSettingDb.getRepeatList(AlarmSettingDb.getDayValue(1000001)));
        // 10000 padded to seven digits is 0010000, so only index 2 is set.
        assertEquals(Arrays.asList(2), AlarmSettingDb.getRepeatList(AlarmSettingDb.getDayValue(10000)));
        assertEquals(Collections.emptyList(), AlarmSettingDb.getRepeatList(AlarmSettingDb.getDayValue(0)));
    }
}
