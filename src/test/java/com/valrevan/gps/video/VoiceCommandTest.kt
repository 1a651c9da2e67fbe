package com.valrevan.gps.video

import com.valrevan.gps.module.record.RecordVoiceListFragment
import com.valrevan.gps.persistence.AppStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The command a recording sends: fixed GQ commands for HD voice, the model's own for common voice. */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {
    private val commands = RecordVoiceListFragment()

    @Test
    fun hdVoiceTakesTheGqCommandOfTheMode() {
        assertEquals("GQSKLY,ON#", commands.getVoiceCommand(1, 1, true))
        assertEquals("GQSKLY,OFF#", commands.getVoiceCommand(1, 6, false))
        assertEquals("GQCXLY,ON,60#", commands.getVoiceCommand(1, 7, true))
        assertEquals("GQCXLY,OFF#", commands.getVoiceCommand(1, 2, false))
        assertEquals("GQLY,90#", commands.getVoiceCommand(1, 8, true, 90))
        assertEquals("CXLY,OFF#", commands.getVoiceCommand(1, 3, false))
    }

    @Test
    fun commonVoiceTakesTheModelsCommandAndItsLengths() {
        AppStore.pageSize = 96
        assertEquals("SODALM,ON,0,3,0,120#", commands.getVoiceCommand(0, 1, true))
        assertEquals("LY,60#", commands.getVoiceCommand(0, 3, true, 60))
        // A length the model doesn't take records for 30 s; switching off sends its own value.
        assertEquals("LY,30#", commands.getVoiceCommand(0, 8, true, 45))
        assertEquals("LY,15#", commands.getVoiceCommand(0, 3, false))
        assertNull(commands.getVoiceCommand(0, 2, true))
        AppStore.pageSize = 0
        assertNull(commands.getVoiceCommand(0, 1, true))
    }
}
