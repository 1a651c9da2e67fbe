/*
 * The slot text has four comma-separated fields: one field left unread here, a status where 1
 * means enabled, then start and end as HHmm, each split into two-digit hour and minute strings, so
 * 0830 gives 08 and 30. An empty end field or a status that is not a number makes parseTimeSlot
 * return null instead of throwing.
 */
package com.valrevan.gps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeSlotParserTest {

    @Test
    public void parsesEnabledSlot() {
        TimeSlotParser.TimeSlot slot = TimeSlotParser.parseTimeSlot("x,1,0830,1730");
        assertTrue(slot.isEnabled());
        assertEquals("08", slot.getStart().getHour());
        assertEquals("30", slot.getStart().getMinute());
        assertEquals("17", slot.getEnd().getHour());
        assertEquals("30", slot.getEnd().getMinute());
    }

    @Test
    public void missingEndTimeGivesNull() {
        assertNull(TimeSlotParser.parseTimeSlot("x,1,0830,"));
    }

    @Test
    public void nonNumericStatusGivesNull() {
        assertNull(TimeSlotParser.parseTimeSlot("x,a,0830,1730"));
    }
}
