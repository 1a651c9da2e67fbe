/*
 * Checks that the shared CommandJsonUtil.INSTANCE gathers key-value pairs into JSON and that
 * getJsonString empties it: a second call with nothing added yields an empty object, so pairs from
 * one command do not reach the next.
 */
package com.valrevan.gps.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandJsonUtilTest {

    @Test
    public void handingOutParametersStartsAfresh() {
        CommandJsonUtil json = CommandJsonUtil.INSTANCE;
        json.addKeyValue("Sel_type", 2);
        assertEquals("{\"Sel_type\":2}", json.getJsonString());
        assertEquals("{}", json.getJsonString());
    }
}
