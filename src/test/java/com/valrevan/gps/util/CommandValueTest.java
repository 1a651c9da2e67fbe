/*
 * Checks two device switches from flag to command text, JSON parameter and search value, and back
 * from the stored character. ViewUtils and the top-level functions in FunctionsKt must agree: true
 * becomes 1 and false becomes 0.
 */
package com.valrevan.gps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrevan.gps.constant.CommandParamName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandValueTest {
    private final ViewUtils view = ViewUtils.INSTANCE;

    @Test
    public void shockAlarmEncodesAndReadsBack() {
        String template = CommandParamName.ALARM_SHOCK;
        assertEquals("SENALM,1#", String.format(template, view.toFlag(true)));
        assertEquals("{\"on\":\"1\"}", view.buildParam(String.valueOf(view.toFlag(true)), "on"));
        // baseKeyword keeps the template's text up to its value, so SENALM,1# gives SENALM, and
        // the search matches the command with any value.
        assertEquals("[\"SENALM,\"]", view.toSearchValue(view.baseKeyword(template)));
        assertTrue(view.parseOn("1"));
        assertFalse(view.parseOn("0"));
    }

    @Test
    public void ledSwitchEncodesAndReadsBack() {
        String template = CommandParamName.COMMON_LED;
        assertEquals("SZCS#LED_ENABLE=0", String.format(template, FunctionsKt.toValue(false)));
        assertEquals("{\"on\":\"0\"}", FunctionsKt.toJsonString(String.valueOf(FunctionsKt.toValue(false)), "on"));
        assertEquals("[\"SZCS#LED_ENABLE=\"]", FunctionsKt.toJSONArrayString(FunctionsKt.toParamKv(template)));
        assertFalse(FunctionsKt.toSwitch("0"));
    }
}
