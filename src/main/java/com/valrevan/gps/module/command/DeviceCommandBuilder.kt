/*
 * Turns a numeric device type into the command strings the app sends to that device: interval,
 * switch, buzzer/recording, GQ and power-cut commands, plus labelled duration choices. Every
 * function first tests SceneTypes family predicates in a fixed order, then falls back to matching
 * single type numbers, and returns null, or an empty list, when neither matches. getCommandCode
 * reverses the interval lookup and getCommandMode reads the buzzer map's keys, so both rely on
 * those tables. Nothing is cached; each call builds fresh collections, and strings still holding
 * %s come back unformatted for the caller to fill.
 */
package com.valrevan.gps.module.command

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.OilCommand
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.util.booleanToInt

/**
 * 设备指令构建工具类（不持有任何状态）
 *
 * 使用方式：
 *   val intervals = DeviceCommandBuilder.getIntervalCommands(deviceType)
 */
object DeviceCommandBuilder {

    /**
     * Returns the object itself, so callers going through instance and callers using the object
     * directly reach the same stateless singleton.
     */
    val instance get() = this

    /**
     * 按设备类型返回间隔指令 Map<指令代码, 指令>，无间隔指令返回 null
     */
    fun getIntervalCommands(deviceType: Int): Map<Int, String>? = when {
        // Branches are tested top to bottom and the first predicate that matches wins, so a type
        // satisfying two families gets the earlier table. Types matching no predicate reach the
        // per-number when at the bottom. Keys are the command codes that getCommandCode maps back
        // from a command string.
        SceneTypes.isOfflineModeType(deviceType) -> mapOf(
            3 to "MODE,2,30,1,1,1,1#",
            1 to "MODE,2,300,1,1,1,1#",
            2 to "MODE,2,120,1,1,1,1#",
            4 to "MODE,2,3,1,1,1,1#",
            0 to "MODE,1,86400,1,1,1#"
        )

        // nmset commands carry no trailing #, unlike the MODE tables; the exact text matters
        // because getCommandCode compares whole strings.
        SceneTypes.isNmsetSoundType(deviceType) -> mapOf(
            3 to "nmset,0,30",
            1 to "nmset,0,300",
            2 to "nmset,0,120",
            0 to "nmset,1,86400"
        )

        SceneTypes.isDefModeType(deviceType) -> mapOf(
            3 to "MODE,2,30,1,1,1,1#",
            1 to "MODE,2,300,1,1,1,1#",
            2 to "MODE,2,120,1,1,1,1#",
            4 to "MODE,2,3,1,1,1,1#"
        )

        // SZCS commands put the value after FREQ= instead of in a comma-separated list, which is
        // why getCommandPrefix returns SZCS#FREQ= for this family.
        SceneTypes.isSzcsType(deviceType) -> mapOf(
            3 to "SZCS#FREQ=30",
            1 to "SZCS#FREQ=120",
            2 to "SZCS#FREQ=60",
            4 to "SZCS#FREQ=5"
        )

        // Same as the offline-mode table except that code 4 uses 86400 in place of 3 and there is
        // no code 0.
        SceneTypes.isDailyModeType(deviceType) -> mapOf(
            3 to "MODE,2,30,1,1,1,1#",
            1 to "MODE,2,300,1,1,1,1#",
            2 to "MODE,2,120,1,1,1,1#",
            4 to "MODE,2,86400,1,1,1,1#"
        )

        SceneTypes.isMicThresholdType(deviceType) -> mapOf(
            3 to "MODE,2,30,1,0,0,1#",
            1 to "MODE,2,300,1,0,0,1#",
            2 to "MODE,2,120,1,0,0,1#",
            4 to "MODE,2,3,1,0,0,1#",
            0 to "MODE,1,86400,1,0,0#"
        )

        SceneTypes.isNmsetHashType(deviceType) -> mapOf(
            3 to "nmset,0,10",
            1 to "nmset,0,60",
            2 to "nmset,0,30"
        )

        SceneTypes.isNmsetPlainType(deviceType) -> mapOf(
            3 to "nmset,0,10",
            1 to "nmset,0,60",
            2 to "nmset,0,30"
        )

        SceneTypes.isTimerType(deviceType) -> mapOf(
            3 to "TIMER,10#",
            4 to "TIMER,5#",
            2 to "TIMER,30#"
        )

        SceneTypes.isWakeType(deviceType) -> mapOf(
            2 to "nmset,0,30",
            3 to "nmset,0,10",
            1 to "nmset,0,60"
        )

        // Code 10 is used here and in the SDMS tables for 419 to 421, and nowhere else in this
        // function.
        SceneTypes.isNpModeType(deviceType) -> when (deviceType) {
            417 -> mapOf(
                3 to "NPMODE,10,15,0#",
                1 to "NPMODE,180,0,0#",
                2 to "NPMODE,30,0,0#",
                10 to "NPMODE,0,0,0#"
            )

            else -> mapOf(
                3 to "NPMODE,10,15,0#",
                1 to "NPMODE,180,0,0#",
                2 to "NPMODE,30,0,0#",
                10 to "NPMODE,0,0,0#"
            )
        }

        else -> when (deviceType) {
            // Reached only when no family predicate matched; each arm lists the exact type numbers
            // it serves, and any other number yields null.
            133 -> mapOf(
                3 to "<SPBY*P:BYGPS*C:60,180>",
                2 to "<SPBY*P:BYGPS*C:180,180>",
                4 to "<SPBY*P:BYGPS*C:3,180>"
            )

            // The three 247 commands start with different words, which is why getCommandPrefix
            // lists three prefixes for 247.
            247 -> mapOf(
                3 to "NMOD,123456",
                1 to "tmod,123456,1",
                2 to "SMOD,123456"
            )

            // 194 and 340 use codes 7, 1 and 6 instead of 1 to 3, and their prefix in
            // getCommandPrefix includes the fixed 123456 field.
            194, 340 -> mapOf(
                7 to "FREQ,123456,600",
                1 to "FREQ,123456,3600",
                6 to "FREQ,123456,10"
            )

            // 188 to 190 share this table with 263, and getCommandCode returns code 5 for all four
            // types when it is given no order value.
            188, 189, 190 -> mapOf(
                5 to "MODE,4,0,1,1,1,1#",
                1 to "MODE,2,1800,1,1,1,1#",
                2 to "MODE,2,600,1,1,1,1#",
                3 to "MODE,2,30,1,1,1,1#"
            )

            182 -> mapOf(
                3 to "nmset,0,30",
                1 to "nmset,0,300",
                2 to "nmset,0,120",
                0 to "nmset,1,86400"
            )

            262, 204 -> mapOf(
                3 to "FREQ,30,180#",
                1 to "FREQ,300,180#",
                2 to "FREQ,120,180#",
                4 to "FREQ,3,180#"
            )

            263 -> mapOf(
                5 to "MODE,4,0,1,1,1,1#",
                1 to "MODE,2,1800,1,1,1,1#",
                2 to "MODE,2,600,1,1,1,1#",
                3 to "MODE,2,30,1,1,1,1#"
            )

            205, 206 -> mapOf(
                3 to "TIMER,30",
                1 to "TIMER,300",
                2 to "TIMER,120",
                4 to "TIMER,5"
            )

            // 371 has a numbered arm here although getSwitchCommands handles it inside its
            // instant-locate branch, because this function tests no instant-locate predicate and
            // such types fall through to the numbers.
            371 -> mapOf(
                2 to "MODE,2,600,1,1,1,1#",
                8 to "MODE,2,30,1,1,1,1#",
                9 to "MODE,23,3600,1,0,1#",
            )

            372, 373, 374, 375 -> mapOf(
                2 to "MODE,2,600,1,1,1,1#",
                8 to "MODE,2,30,1,1,1,1#",
                9 to "MODE,3,60,1,1,1#",
            )

            // Code 6 is a template with a %s slot that the caller fills before sending.
            378 -> mapOf(
                7 to "MODE,5,600,1,0,1,1#",
                1 to "MODE,5,3600,1,0,1,1#",
                3 to "MODE,5,180,1,0,1,1#",
                6 to "MODE,2,3,1,0,1,1,%s#",
            )

            341 -> mapOf(
                7 to "MODE,5,600,1,0,1,1#",
                1 to "MODE,5,3600,1,0,1,1#",
                6 to "MODE,2,5,1,0,1,1,%s#",
            )

            425 -> mapOf(
                1 to "MODE,5,3600,1,2,1,1#",
                7 to "MODE,5,600,1,2,1,1#",
                6 to "MODE,2,5,1,2,1,1,%s#",
            )

            // 255 mixes an M1 command with UPLOAD commands; getCommandPrefix therefore returns
            // both M1 and UPLOAD, for this type.
            255 -> mapOf(
                2 to "UPLOAD,3600",
                5 to "M1",
                3 to "UPLOAD,60",
                1 to "UPLOAD,36000"
            )

            254 -> mapOf(
                3 to "UPLOAD,10",
                4 to "UPLOAD,1",
                2 to "UPLOAD,180",
                1 to "UPLOAD,3600"
            )

            422 -> mapOf(
                1 to "TIMER,1800,1800#",
                2 to "TIMER,300,300#",
                3 to "TIMER,30,30#"
            )

            428 -> mapOf(
                1 to "TIMER,1800,1800#",
                2 to "TIMER,300,300#",
                3 to "TIMER,30,30#"
            )

            410 -> mapOf(
                2 to "TIMER,30#",
                1 to "TIMER,60#",
                3 to "TIMER,10#"
            )

            // SDMS values keep leading zeros (0030, 0600), and getCommandCode matches exact text,
            // so SDMS,30# would not be found as code 3.
            419, 420 -> mapOf(
                3 to "SDMS,0030#",
                1 to "SDMS,0600#",
                2 to "SDMS,0300#",
                10 to "SDMS,43200#"
            )

            421 -> mapOf(
                3 to "SDMS,0010#",
                1 to "SDMS,0300#",
                2 to "SDMS,0030#",
                10 to "SDMS,43200#"
            )

            else -> null
        }
    }

    /**
     * 按设备类型返回开关相关指令 Map<info, message>
     *
     * @param deviceType 设备类型
     * @param onState 开关状态（1=打开）
     */
    fun getSwitchCommands(deviceType: Int, onState: Int? = 0): Map<Int, String>? = when {
        // onState is nullable and defaults to 0; only exactly 1 takes the first string, so null
        // and every other number take the second. In this family onState 1 produces the OFF
        // argument.
        SceneTypes.isOfflineModeType(deviceType) -> mapOf(
            40 to if (onState == 1) "OFFLINE,%s#".format("OFF") else "OFFLINE,%s#".format("ON")
        )

        SceneTypes.isNmsetSoundType(deviceType) -> mapOf(
            40 to if (onState == 1) "offline,%s".format("0") else "offline,%s".format("1")
        )

        SceneTypes.isDefModeType(deviceType) -> mapOf(
            41 to if (onState == 1) "DEFMODE,%s#".format("0") else "DEFMODE,%s#".format("2")
        )

        SceneTypes.isSzcsType(deviceType) -> mapOf(
            41 to if (onState == 1) "%sF".format("S") else "%sF".format("C")
        )

        SceneTypes.isDailyModeType(deviceType) -> mapOf(
            40 to if (onState == 1) "OFFLINE,%s#".format("OFF") else "OFFLINE,%s#".format("ON")
        )

        SceneTypes.isMicThresholdType(deviceType) -> mapOf(
            40 to if (onState == 1) "OFFLINE,%s#".format("OFF") else "OFFLINE,%s#".format("ON")
        )

        // Inside the instant-locate family 371 gets a DEFENSE/DSRESET pair while every other
        // member uses the SF/CF pair; all members also return code 6. Calling format() on text
        // with no % specifier returns it unchanged.
        SceneTypes.isInstantLocateType(deviceType) -> when (deviceType) {
            371 -> mapOf(
                41 to if (onState == 1) "DEFENSE,%s#".format("10") else "DSRESET#",
                6 to "LJDW#".format()
            )

            else -> mapOf(
                41 to if (onState == 1) "%sF".format("S") else "%sF".format("C"),
                6 to "LJDW#".format()
            )
        }

        // The hash and plain nmset variants differ only in the trailing # on the offline command;
        // both also return the fixed codes 5 and 50 regardless of onState.
        SceneTypes.isNmsetHashType(deviceType) -> mapOf(
            5 to "C",
            40 to if (onState == 1) "offline,%s#".format("0") else "offline,%s#".format("1"),
            50 to "nmset,0,30"
        )

        SceneTypes.isNmsetPlainType(deviceType) -> mapOf(
            5 to "C",
            50 to "nmset,0,30",
            40 to if (onState == 1) "offline,%s".format("0") else "offline,%s".format("1")
        )

        SceneTypes.isTimerType(deviceType) -> mapOf(
            41 to if (onState == 1) "DEFENSE,10#" else "DSRESET#"
        )

        SceneTypes.isWakeType(deviceType) -> mapOf(
            5 to "wake"
        )

        // onState 1 sends YCKJ; any other value sends an NPMODE command that does not appear in
        // the NP-mode interval table.
        SceneTypes.isNpModeType(deviceType) -> mapOf(
            5 to "LJDW#",
            40 to if (onState == 1) "YCKJ" else "NPMODE,57600,0,0#",
        )

        SceneTypes.isYckgjType(deviceType) -> mapOf(
            40 to if (onState == 1) "YCKGJ,%s#".format("1") else "YCKGJ,%s#".format("0"),
            5 to "LJDW#",
        )

        else -> when (deviceType) {
            133 -> mapOf(
                41 to if (onState == 1) "DEFMODE,%s#".format("0") else "DEFMODE,%s#".format("2")
            )

            182 -> mapOf(
                41 to if (onState == 1) "%s".format("111") else "%s".format("000")
            )

            254 -> mapOf(
                40 to if (onState == 1) "CLOSEMODE,%s".format("1") else "CLOSEMODE,%s".format("0")
            )

            255 -> mapOf(
                29 to "FIND",
                40 to if (onState == 1) "CLOSEMODE,%s".format("1") else "CLOSEMODE,%s".format("0"),
                5 to "CR"
            )

            247 -> mapOf(
                5 to "G1234"
            )

            // Codes 45 and 46 are %s templates returned unformatted; none of the entries for 194,
            // 340, 341, 425 or 378 depends on onState. The word soudswitch is sent exactly as
            // written.
            194, 340 -> mapOf(
                6 to "G1234",
                51 to "FREQ,123456,10",
                3 to "CQ",
                46 to "soudswitch,123456,%s",
                45 to "ledswitch,123456,%s"
            )

            341 -> mapOf(
                6 to "G1234",
                51 to "MODE,2,5,1,0,1,1,%s#",
                3 to "CQ",
                45 to "ledswitch,123456,%s",
                46 to "soudswitch,123456,%s"
            )

            // 425 sends RESET# for code 3 where 194, 340 and 341 send CQ, and it has no code 46.
            425 -> mapOf(
                6 to "G1234",
                51 to "MODE,2,5,1,2,1,1,%s#",
                3 to "RESET#",
                45 to "Ledswitch,%s"
            )

            378 -> mapOf(
                6 to "G1234",
                51 to "MODE,2,3,1,0,1,1,%s#",
                3 to "RESET#",
                45 to "Ledswitch,%s",
                46 to "soudswitch,%s"
            )

            422 -> mapOf(
                5 to "LJDW#"
            )

            428 -> mapOf(
                5 to "LJDW#"
            )

            410 -> mapOf(
                40 to if (onState == 1) "offline,%s".format("0") else "offline,%s".format("1")
            )

            // For 262 and 204, onState 1 sends DEFMODE,1#, whereas 133 sends DEFMODE,0# for the
            // same state.
            262, 204 -> mapOf(
                41 to if (onState == 1) "DEFMODE,%s#".format("1") else "DEFMODE,%s#".format("0")
            )

            205, 206 -> mapOf(
                41 to if (onState == 1) "DDC,%s".format("2") else "DDC,%s".format("0")
            )

            else -> null
        }
    }

    /**
     * 按设备类型返回时长选项 List<Map<显示文字, 时长>>，无对应选项返回空列表
     */
    fun getDurationOptions(deviceType: Int): List<Map<String, Int>> = when {
        // Each option is a one-entry map from a localized string, looked up by resource id, to a
        // duration value. Where getBuzzerCommands has a branch for the same type, the values
        // offered here are exactly the durations that branch accepts, so a picked option passes
        // its whitelist unchanged.
        SceneTypes.isNmsetSoundType(deviceType) -> listOf(
            mapOf(StringUtils.getString(2131887341) to 30),
            mapOf(StringUtils.getString(2131887342) to 60),
            mapOf(StringUtils.getString(2131887343) to 120),
            mapOf(StringUtils.getString(2131887344) to 180)
        )

        SceneTypes.isDefModeType(deviceType) -> listOf(
            mapOf(StringUtils.getString(2131887341) to 30),
            mapOf(StringUtils.getString(2131887342) to 60),
            mapOf(StringUtils.getString(2131887344) to 180),
            mapOf(StringUtils.getString(2131887917) to 300),
            mapOf(StringUtils.getString(2131887345) to 600),
            mapOf(StringUtils.getString(2131887346) to 1200),
            mapOf(StringUtils.getString(2131887916) to 1800)
        )

        // These values become REC_TIMING codes in getBuzzerCommands; for example 1200 becomes
        // 10020.
        SceneTypes.isSzcsType(deviceType) -> listOf(
            mapOf(StringUtils.getString(2131887345) to 600),
            mapOf(StringUtils.getString(2131887346) to 1200),
            mapOf(StringUtils.getString(2131887916) to 1800),
            mapOf(StringUtils.getString(2131887918) to 3600)
        )

        SceneTypes.isDailyModeType(deviceType) -> listOf(
            mapOf(StringUtils.getString(2131887341) to 30),
            mapOf(StringUtils.getString(2131887342) to 60),
            mapOf(StringUtils.getString(2131887344) to 180),
            mapOf(StringUtils.getString(2131887917) to 300),
            mapOf(StringUtils.getString(2131887345) to 600),
            mapOf(StringUtils.getString(2131887346) to 1200),
            mapOf(StringUtils.getString(2131887916) to 1800)
        )

        SceneTypes.isMicThresholdType(deviceType) -> listOf(
            mapOf(StringUtils.getString(2131887341) to 30),
            mapOf(StringUtils.getString(2131887342) to 60),
            mapOf(StringUtils.getString(2131887344) to 180),
            mapOf(StringUtils.getString(2131887917) to 300)
        )

        else -> when (deviceType) {
            182 -> listOf(
                mapOf(StringUtils.getString(2131887341) to 30),
                mapOf(StringUtils.getString(2131887342) to 60),
                mapOf(StringUtils.getString(2131887343) to 120),
                mapOf(StringUtils.getString(2131887344) to 180)
            )

            255 -> listOf(
                mapOf(StringUtils.getString(2131887917) to 300)
            )

            // The listed types all get the same seven-step list; a type number not listed here
            // gets an empty ArrayList, not null.
            96, 97, 98, 143, 144, 145, 147, 148, 189, 190, 204, 226, 227,
            257, 258, 259, 260, 261, 262, 263 -> listOf(
                mapOf(StringUtils.getString(2131887341) to 30),
                mapOf(StringUtils.getString(2131887342) to 60),
                mapOf(StringUtils.getString(2131887344) to 180),
                mapOf(StringUtils.getString(2131887917) to 300),
                mapOf(StringUtils.getString(2131887345) to 600),
                mapOf(StringUtils.getString(2131887346) to 1200),
                mapOf(StringUtils.getString(2131887916) to 1800)
            )

            else -> ArrayList()
        }
    }

    /**
     * 按设备类型返回蜂鸣器/声音指令 Map<info, message>
     */
    fun getBuzzerCommands(deviceType: Int, onState: Boolean = true, duration: Int = 0): Map<Int, String>? = when {
        // Key 1 is the on/off command and key 3 the timed command. When onState is false the timed
        // command carries 0. When it is true, any duration outside the accepted set, including the
        // default 0, becomes 30: duration 90 gives SOUND,30#.
        SceneTypes.isNmsetSoundType(deviceType) -> mapOf(
            1 to "DB,%s".format(onState.booleanToInt()),
            3 to "SOUND,%s#".format(
                if (onState) {
                    when (duration) {
                        30, 60, 120, 180 -> duration
                        else -> 30
                    }
                } else 0
            )
        )

        // Keys -1 and -2 hold %s templates left unformatted for the caller; onState and duration
        // have no effect on them.
        SceneTypes.isDefModeType(deviceType) -> mapOf(
            1 to "SODALM,%s#".format(if (onState) "ON,0,3,0,120" else "OFF"),
            3 to "LY,%s#".format(
                if (onState) {
                    when (duration) {
                        30, 60, 180, 300, 600, 1200, 1800 -> duration
                        else -> 30
                    }
                } else 0
            ),
            -1 to "RECORDM,5,%s#",
            -2 to "SALMSENS,%s#"
        )

        SceneTypes.isSzcsType(deviceType) -> mapOf(
            1 to "SZCS#VOICE_CTRL_EN=%s".format(onState.booleanToInt()),
            3 to "SZCS#REC_TIMING=%s".format(
                if (onState) {
                    // Accepted durations are divided by 60 and appended to 100. For example, 1800
                    // gives 1800/60 = 30 and REC_TIMING=10030, and 3600 gives 10060. Any other
                    // duration gives 10010, the same as 600, and onState false gives 10000.
                    when (duration) {
                        600, 1200, 1800, 3600 -> "100${duration / 60}"
                        else -> "10010"
                    }
                } else "10000"
            )
        )

        // Unlike the def-mode family, SODALM here takes plain ON with no extra fields, and there
        // are no negative-key templates.
        SceneTypes.isDailyModeType(deviceType) -> mapOf(
            1 to "SODALM,%s#".format(if (onState) "ON" else "OFF"),
            3 to "LY,%s#".format(
                if (onState) {
                    when (duration) {
                        30, 60, 180, 300, 600, 1200, 1800 -> duration
                        else -> 30
                    }
                } else 0
            )
        )

        // The accepted durations stop at 300, matching the four options getDurationOptions offers
        // this family; -2 is an unformatted MICTHRESHOLD template.
        SceneTypes.isMicThresholdType(deviceType) -> mapOf(
            1 to "SODALM,%s#".format(if (onState) "ON,0,3,2,120" else "OFF"),
            3 to "LY,%s#".format(
                if (onState) {
                    when (duration) {
                        30, 60, 180, 300 -> duration
                        else -> 30
                    }
                } else 0
            ),
            -2 to "MICTHRESHOLD,%s#"
        )

        else -> when (deviceType) {
            // For these types onState false sends LY,15# instead of LY,0#.
            147, 148, 226, 227 -> mapOf(
                1 to "SODALM,%s#".format(if (onState) "ON,0,3,0,120" else "OFF"),
                3 to "LY,%s#".format(
                    if (onState) {
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else 15
                ),
                -1 to "RECORDM,5,%s#",
                -2 to "SALMSENS,%s#"
            )

            // 189 and 190 carry the RECORDM template but no SALMSENS template, and they send LY,0#
            // when off.
            189, 190 -> mapOf(
                1 to "SODALM,%s#".format(if (onState) "ON,0,3,0,120" else "OFF"),
                3 to "LY,%s#".format(
                    if (onState) {
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else 0
                ),
                -1 to "RECORDM,5,%s#"
            )

            // Same content as the 147, 148, 226, 227 arm, including LY,15# when off.
            96, 97, 98, 143, 144, 145 -> mapOf(
                1 to "SODALM,%s#".format(if (onState) "ON,0,3,0,120" else "OFF"),
                3 to "LY,%s#".format(
                    if (onState) {
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else 15
                ),
                -1 to "RECORDM,5,%s#",
                -2 to "SALMSENS,%s#"
            )

            182 -> mapOf(
                1 to "DB,%s".format(onState.booleanToInt()),
                3 to "SOUND,%s#".format(
                    if (onState) {
                        when (duration) {
                            30, 60, 120, 180 -> duration
                            else -> 30
                        }
                    } else 0
                )
            )

            // 204 uses the ON,0,3,2,120 SODALM argument that the mic-threshold family also uses,
            // and it has no negative-key templates.
            204 -> mapOf(
                1 to "SODALM,%s#".format(if (onState) "ON,0,3,2,120" else "OFF"),
                3 to "LY,%s#".format(
                    if (onState) {
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else 0
                )
            )

            else -> null
        }
    }

    /**
     * 按设备类型返回 GQ 系列指令 Map<info, message>
     */
    fun getGqCommands(deviceType: Int?): Map<Int, String>? {
        return when (deviceType) {
            // A null deviceType matches no arm and yields null; the three templates come back with
            // %s unfilled.
            143, 145, 144 -> mapOf(
                1 to "GQSKLY,%s#",
                2 to "GQCXLY,%s#",
                3 to "GQLY,%s#"
            )

            else -> null
        }
    }

    /**
     * 根据蜂鸣器指令包含的指令代码获取命令模式
     * @return 1、2 或 3；无蜂鸣器指令返回 null
     */
    fun getCommandMode(deviceType: Int): Int? {
        // Calls getBuzzerCommands with its defaults (onState true, duration 0) only to read the
        // key set; the command strings are discarded.
        val commands = getBuzzerCommands(deviceType)
        if (commands != null) {
            val keys = commands.keys
            // Mode 3 needs key 3 without keys 1 and 2, and mode 2 needs key 2 without keys 1 and
            // 3. Any other mix gives 1, so a map keyed 1, 3, -1 and -2 gives 1.
            return when {
                keys.contains(3) && !keys.contains(1) && !keys.contains(2) -> 3
                keys.contains(2) && !keys.contains(1) && !keys.contains(3) -> 2
                else -> 1
            }
        }
        return null
    }

    /**
     * 按设备类型返回命令前缀列表的 JSON 字符串
     */
    fun getCommandPrefix(deviceType: Int): String? = when {
        // Returns a JSON array string such as ["MODE,"]. The predicates are checked in a different
        // order from getIntervalCommands and include isInstantLocateType, so for a type satisfying
        // several, the first predicate in this list decides.
        SceneTypes.isOfflineModeType(deviceType) -> JSON.toJSONString(listOf("MODE,"))
        SceneTypes.isDefModeType(deviceType) -> JSON.toJSONString(listOf("MODE,"))
        SceneTypes.isInstantLocateType(deviceType) -> JSON.toJSONString(listOf("MODE,"))
        SceneTypes.isDailyModeType(deviceType) -> JSON.toJSONString(listOf("MODE,"))
        SceneTypes.isMicThresholdType(deviceType) -> JSON.toJSONString(listOf("MODE,"))
        SceneTypes.isNmsetSoundType(deviceType) -> JSON.toJSONString(listOf("nmset,"))
        SceneTypes.isNmsetHashType(deviceType) -> JSON.toJSONString(listOf("nmset,"))
        SceneTypes.isNmsetPlainType(deviceType) -> JSON.toJSONString(listOf("nmset,"))
        SceneTypes.isWakeType(deviceType) -> JSON.toJSONString(listOf("nmset,"))
        SceneTypes.isSzcsType(deviceType) -> JSON.toJSONString(listOf("SZCS#FREQ="))
        SceneTypes.isTimerType(deviceType) -> JSON.toJSONString(listOf("TIMER,"))
        SceneTypes.isNpModeType(deviceType) -> JSON.toJSONString(listOf("NPMODE"))

        else -> when (deviceType) {
            // 419 to 421 are checked before the other numbers, but each number appears in only one
            // arm, so the order of the arms does not change the result.
            419, 420, 421 -> JSON.toJSONString(listOf("SDMS,"))
            133 -> JSON.toJSONString(listOf("<SPBY*P:BYGPS*C:"))
            // 247 lists three prefixes, spelled as its interval commands begin (tmod in lower
            // case, SMOD and NMOD in upper case).
            247 -> JSON.toJSONString(listOf("tmod", "SMOD", "NMOD"))
            194, 340 -> JSON.toJSONString(listOf("FREQ,123456,"))
            188, 189, 190 -> JSON.toJSONString(listOf("MODE,"))
            182 -> JSON.toJSONString(listOf("nmset,"))
            262, 204 -> JSON.toJSONString(listOf("FREQ,"))
            263 -> JSON.toJSONString(listOf("MODE,"))
            205, 206 -> JSON.toJSONString(listOf("TIMER,"))
            378 -> JSON.toJSONString(listOf("MODE,5,"))
            341 -> JSON.toJSONString(listOf("MODE,5,"))
            425 -> JSON.toJSONString(listOf("MODE,5,"))
            254 -> JSON.toJSONString(listOf("UPLOAD,"))
            // 255 gets a two-element array, ["M1","UPLOAD,"], covering both kinds of command in
            // its interval table.
            255 -> JSON.toJSONString(listOf("M1", "UPLOAD,"))
            422 -> JSON.toJSONString(listOf("TIMER,"))
            428 -> JSON.toJSONString(listOf("TIMER,"))
            410 -> JSON.toJSONString(listOf("TIMER,"))
            else -> null
        }
    }

    /**
     * 根据间隔指令找出对应的指令代码
     */
    fun getCommandCode(deviceType: Int, orderValue: String?): Int? {
        // With no order value, the function picks a default code per type instead of searching.
        // The default is 3 unless one of the listed families or numbers applies. The -2 defaults
        // equal the value returned below when a string is not found.
        if (orderValue == null) {
            return when {
                SceneTypes.isInstantLocateType(deviceType) -> 2
                SceneTypes.isWakeType(deviceType) -> 2
                SceneTypes.isNmsetHashType(deviceType) -> -2
                SceneTypes.isNmsetPlainType(deviceType) -> -2
                SceneTypes.isNpModeType(deviceType) -> -2
                deviceType == 188 || deviceType == 189 || deviceType == 190 -> 5
                deviceType == 255 -> 2
                deviceType == 410 -> 2
                deviceType == 263 -> 5
                else -> 3
            }
        }

        // A non-null value for a type with no interval table gives null, whereas the null-value
        // path above always yields a number.
        val intervals = getIntervalCommands(deviceType) ?: return null
        // Walks the keys in the map's insertion order and compares whole strings. For a
        // SZCS-family type, SZCS#FREQ=60 gives 2, while SZCS#FREQ=90 matches nothing and gives -2.
        return intervals.keys.firstOrNull { orderValue == intervals[it] } ?: -2
    }

    // ===== 供电相关指令 =====

    /**
     * 获取供电指令相关数据（文字、图片、指令）
     *
     * @param deviceType 设备类型
     * @param onState 当前供电状态
     * @return OilCommand，若无对应指令返回 null
     */
    fun getOilCommand(deviceType: Int, onState: Int): OilCommand? = when (deviceType) {
        // onState 1 selects the open texts, the unlock drawable and RELAY,1#; any other value
        // selects the close texts, the lock drawable and RELAY,0#. 101 and 133 share this branch.
        101, 133 -> if (onState == 1) {
            OilCommand(
                StringUtils.getString(R.string.ckyj_open_oil),
                StringUtils.getString(R.string.ckyj_open_oil_tip),
                R.drawable.ckyj_unlock_engine,
                String.format("RELAY,%s#", "1")
            )
        } else {
            OilCommand(
                StringUtils.getString(R.string.ckyj_close_oil),
                StringUtils.getString(R.string.ckyj_close_oil_tip),
                R.drawable.ckyj_lock_engine,
                String.format("RELAY,%s#", "0")
            )
        }

        // 206 uses the same text and drawable pairs but sends CLOSEOIL with no trailing #; every
        // other type returns null.
        206 -> {
            if (onState == 1) {
                OilCommand(
                    StringUtils.getString(R.string.ckyj_open_oil),
                    StringUtils.getString(R.string.ckyj_open_oil_tip),
                    R.drawable.ckyj_unlock_engine,
                    String.format("CLOSEOIL,%s", "1")
                )
            } else {
                OilCommand(
                    StringUtils.getString(R.string.ckyj_close_oil),
                    StringUtils.getString(R.string.ckyj_close_oil_tip),
                    R.drawable.ckyj_lock_engine,
                    String.format("CLOSEOIL,%s", "0")
                )
            }
        }

        else -> null
    }
}
