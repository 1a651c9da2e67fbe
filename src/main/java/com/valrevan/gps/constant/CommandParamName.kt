package com.valrevan.gps.constant

/**
 * Command templates the command and alarm dialogs fill with String.format; "%s" takes the value
 * (1 on / 0 off, a level, a number list). Cut at the "%" and wrapped as a JSON array, a template
 * is also the key its last result is queried and matched by.
 */
object CommandParamName {
    const val ALARM_BAT = "BATALM,%s#"
    const val ALARM_SHOCK = "SENALM,%s#"
    const val COMMON_RESET = "RESET#"
    const val COMMON_LBS = "SZCS#808_LBS=%s"
    const val COMMON_LED = "SZCS#LED_ENABLE=%s"
    const val COMMON_SHOCK = "SZCS#VIBL=%s"
    const val COMMON_VOICE_CONTROL = "SZCS#VOICE_DB_VALUE=%s"
    const val COMMON_SOS_ADD = "SOS,A,%s#"
    const val COMMON_SOS_DEL = "SOS,D#"
    const val R16L_LBS = "LBSON,%s#"
    const val R16L_WIFI = "WIFION,%s#"
    const val R16L_SHOCK = "VIBGVALUE,%s#"
    const val R16L_CENTER = "CENTER,A,%s#"
    const val R16L_CENTER_DEL = "CENTER,D#"
    const val R16L_SF = "DEFENSE,1#"
    const val R16L_CF = "DEFENSE,0#"
    const val R16L_POWER_MODE = "<SPBY*P:BYGPS*C:3,180>"
    const val R16L_NORMAL_MODE = "<SPBY*P:BYGPS*C:180,180>"
    const val R16L_CAPABILITY_MODE = "<SPBY*P:BYGPS*C:60,180>"
    const val GX10_SF = "DEFENSE,1#"
    const val GX10_CF = "DEFENSE,0#"
    const val GX10_POWER_MODE = "SZCS#FREQ=120"
    const val GX10_NORMAL_MODE = "SZCS#FREQ=60"
    const val GX10_CAPABILITY_MODE = "SZCS#FREQ=30"
    const val CLOSE_MODE = "MODE,1,86400,1,1,1#"
    const val POWER_MODE = "MODE,2,300,1,1,1,1#"
    const val NORMAL_MODE = "MODE,2,120,1,1,1,1#"
    const val CAPABILITY_MODE = "MODE,2,30,1,1,1,1#"
}
