/*
 * Turns numeric device-type codes into model names and back, and answers feature questions about a
 * code. A private static HashMap is filled once in the static initializer from the KEY_ constants.
 * getDeviceType, getDeviceTypeName and getKey read that map, and each has its own result for a
 * missing entry: "-", "" and 0. The has/is methods ignore the map and test the code with switch
 * statements, hasACC on numeric literals and the rest on the constants. Every member apart from
 * the object returned by instance() is static, so callers need no object and no call order.
 */
package com.valrevan.gps.constant;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceType {
    /**
     * Static initializers run top to bottom, so this object is built before deviceTypeMap exists;
     * that works because the implicit constructor reads no static state.
     */
    private static final DeviceType mInstance = new DeviceType();
    /**
     * Codes start at 1, so no device has 0, which lets getKey use 0 for "not found". Some numbers,
     * such as 50 and 69, have no constant, so lookups for them fall through to the not-found
     * results.
     */
    public static final int KEY_S15 = 1;
    public static final int KEY_S05 = 2;
    public static final int KEY_S06 = 3;
    public static final int KEY_SW06 = 4;
    public static final int KEY_S001 = 5;
    public static final int KEY_S08 = 6;
    public static final int KEY_S09 = 7;
    public static final int KEY_GT06 = 8;
    public static final int KEY_S08V = 9;
    public static final int KEY_S01 = 10;
    public static final int KEY_S01T = 11;
    public static final int KEY_S116 = 12;
    public static final int KEY_S119 = 13;
    public static final int KEY_TR06 = 14;
    public static final int KEY_GT06N = 15;
    public static final int KEY_S101 = 16;
    public static final int KEY_S101T = 17;
    public static final int KEY_S06U = 18;
    public static final int KEY_S112U = 19;
    public static final int KEY_S112B = 20;
    public static final int KEY_SA4 = 21;
    public static final int KEY_SA5 = 22;
    public static final int KEY_S208 = 23;
    public static final int KEY_S10 = 24;
    public static final int KEY_S101E = 25;
    public static final int KEY_S709 = 26;
    public static final int KEY_S1028 = 27;
    public static final int KEY_S102T1 = 28;
    public static final int KEY_S288 = 29;
    public static final int KEY_S18 = 30;
    public static final int KEY_S03 = 31;
    public static final int KEY_S08S = 32;
    public static final int KEY_S06E = 33;
    public static final int KEY_S20 = 34;
    public static final int KEY_S100 = 35;
    public static final int KEY_S003 = 36;
    public static final int KEY_S003T = 37;
    public static final int KEY_S701 = 38;
    public static final int KEY_S005 = 39;
    public static final int KEY_S11 = 40;
    public static final int KEY_T2A = 41;
    public static final int KEY_S06L = 42;
    public static final int KEY_S13 = 43;
    public static final int KEY_GT800 = 44;
    public static final int KEY_S116M = 45;
    public static final int KEY_S288G = 46;
    public static final int KEY_S09L = 47;
    public static final int KEY_S06A = 48;
    public static final int KEY_S300 = 49;
    /**
     * Constants from here on are not sorted by value (65 comes before 62, 59 and 56), so check the
     * whole list for clashes before adding a new code.
     */
    public static final int KEY_S102A = 65;
    public static final int KEY_TK103 = 62;
    public static final int KEY_TK303 = 63;
    public static final int KEY_ET300 = 64;
    public static final int KEY_S708 = 66;
    public static final int KEY_MT05A = 67;
    public static final int KEY_S5E = 59;
    public static final int KEY_S5L = 60;
    public static final int KEY_AT6 = 56;
    public static final int KEY_GT02A = 57;
    public static final int KEY_S709N = 68;
    public static final int KEY_GS03C = 70;
    public static final int KEY_GS03D = 71;
    public static final int KEY_GS05C = 72;
    public static final int KEY_GS05D = 73;
    public static final int KEY_S116L = 74;
    public static final int KEY_GS03A = 51;
    public static final int KEY_GS03B = 52;
    public static final int KEY_GS05A = 53;
    public static final int KEY_GS05B = 54;
    public static final int KEY_S005T = 55;
    public static final int KEY_S102L = 61;
    public static final int KEY_S102 = 75;
    public static final int KEY_S102T = 76;
    public static final int KEY_GT03C = 58;
    public static final int KEY_S718 = 77;
    public static final int KEY_S19 = 78;
    public static final int KEY_S101A = 79;
    public static final int KEY_VT03D = 80;
    /**
     * The constant uses an underscore while the stored name uses a hyphen ("S5L-C"), as do the
     * other _B, _S, _E and _D variants, so getKey must be given the hyphenated form.
     */
    public static final int KEY_S5L_C = 81;
    public static final int KEY_S710 = 82;
    public static final int KEY_S03A = 83;
    public static final int KEY_C26 = 84;
    public static final int KEY_S105L = 85;
    public static final int KEY_S102M = 87;
    public static final int KEY_S13_B = 86;
    public static final int KEY_S101_B = 88;
    public static final int KEY_S116_B = 89;
    public static final int KEY_X3 = 90;
    public static final int KEY_S102A_D = 91;
    public static final int KEY_LK720 = 92;
    public static final int KEY_S05L = 93;
    public static final int KEY_S309 = 94;
    public static final int KEY_S15L = 95;
    public static final int KEY_S16L = 96;
    public static final int KEY_S16LA = 97;
    public static final int KEY_S16LB = 98;
    public static final int KEY_S709L = 99;
    public static final int KEY_R11 = 100;
    public static final int KEY_R12L = 101;
    public static final int KEY_W15 = 102;
    public static final int KEY_W15L = 103;
    public static final int KEY_S706L = 104;
    public static final int KEY_R11_S = 106;
    public static final int KEY_R12L_S = 105;
    public static final int KEY_TK102 = 107;
    public static final int KEY_S22 = 109;
    public static final int KEY_GT02 = 110;
    public static final int KEY_S309L = 111;
    public static final int KEY_S716L = 112;
    public static final int KEY_R16 = 115;
    public static final int KEY_R31 = 116;
    public static final int KEY_S106 = 117;
    public static final int KEY_R12L_E = 118;
    public static final int KEY_S310L = 113;
    public static final int KEY_S311L = 114;
    public static final int KEY_W15L_E = 119;
    public static final int KEY_NT20 = 108;
    public static final int KEY_R56 = 120;
    public static final int KEY_R56L = 121;
    public static final int KEY_ST310U = 122;
    public static final int KEY_EV02 = 123;
    public static final int KEY_DWS02 = 124;
    public static final int KEY_DWS04M = 125;
    public static final int KEY_DWS04AD = 126;
    public static final int KEY_DWS04SPY = 127;
    public static final int KEY_G18 = 128;
    public static final int KEY_V8 = 129;
    public static final int KEY_S711L = 130;
    public static final int KEY_R31L = 132;
    public static final int KEY_S718L = 131;
    public static final int KEY_R16L = 133;
    public static final int KEY_G510 = 140;
    public static final int KEY_G610 = 141;
    public static final int KEY_G412 = 142;
    public static final int KEY_S16LD = 143;
    public static final int KEY_S16LX = 144;
    public static final int KEY_S16LZ = 145;
    /**
     * The G480 codes jump to 168 through 172, leaving 149 to 167 without a name.
     */
    public static final int KEY_G480X = 168;
    public static final int KEY_G480Z = 169;
    public static final int KEY_G480D = 170;
    public static final int KEY_G480Q = 171;
    public static final int KEY_G480P = 172;
    public static final int KEY_S16LQ = 147;
    /**
     * 147 and 148 sit between S16LZ (145) and the G480 range and are counted in the S16L family
     * checks below.
     */
    public static final int KEY_S16LP = 148;

    //type类型名称表
    private static Map<Integer, String> deviceTypeMap = new HashMap<>();


    /**
     * Status filter codes, ALL through UNUSE as 0 to 3. They are implicitly public static final
     * and form a separate numbering from the KEY_ codes, even though 1 to 3 also appear there.
     */
    public interface Type {
        int ALL = 0;
        int ONLINE = 1;
        int OFFLINE = 2;
        int UNUSE = 3;
    }


    static {
        // Each of the 144 KEY_ constants gets exactly one entry and no two share a code, so the
        // map holds one name per declared device. A new constant is invisible to every map-based
        // lookup until a matching put is added here.
        deviceTypeMap.put(KEY_S15, "S15");
        deviceTypeMap.put(KEY_S05, "S05");
        deviceTypeMap.put(KEY_S06, "S06");
        deviceTypeMap.put(KEY_SW06, "SW06");
        deviceTypeMap.put(KEY_S001, "S001");
        deviceTypeMap.put(KEY_S08, "S08");
        deviceTypeMap.put(KEY_S09, "S09");
        deviceTypeMap.put(KEY_GT06, "GT06");
        deviceTypeMap.put(KEY_S08V, "S08V");
        deviceTypeMap.put(KEY_S01, "S01");
        deviceTypeMap.put(KEY_S01T, "S01T");
        deviceTypeMap.put(KEY_S116, "S116");
        deviceTypeMap.put(KEY_S119, "S119");
        deviceTypeMap.put(KEY_TR06, "TR06");
        deviceTypeMap.put(KEY_GT06N, "GT06N");
        deviceTypeMap.put(KEY_S101, "S101");
        deviceTypeMap.put(KEY_S101T, "S101T");
        deviceTypeMap.put(KEY_S06U, "S06U");
        deviceTypeMap.put(KEY_S112U, "S112U");
        deviceTypeMap.put(KEY_S112B, "S112B");
        deviceTypeMap.put(KEY_SA4, "SA4");
        deviceTypeMap.put(KEY_SA5, "SA5");
        deviceTypeMap.put(KEY_S208, "S208");
        deviceTypeMap.put(KEY_S10, "S10");
        deviceTypeMap.put(KEY_S101E, "S101E");
        deviceTypeMap.put(KEY_S709, "S709");
        deviceTypeMap.put(KEY_S1028, "S1028");
        deviceTypeMap.put(KEY_S102T1, "S102T1");
        deviceTypeMap.put(KEY_S288, "S288");
        deviceTypeMap.put(KEY_S18, "S18");
        deviceTypeMap.put(KEY_S03, "S03");
        deviceTypeMap.put(KEY_S08S, "S08S");
        deviceTypeMap.put(KEY_S06E, "S06E");
        deviceTypeMap.put(KEY_S20, "S20");
        deviceTypeMap.put(KEY_S100, "S100");
        deviceTypeMap.put(KEY_S003, "S003");
        deviceTypeMap.put(KEY_S003T, "S003T");
        deviceTypeMap.put(KEY_S701, "S701");
        deviceTypeMap.put(KEY_S005, "S005");
        deviceTypeMap.put(KEY_S11, "S11");
        deviceTypeMap.put(KEY_T2A, "T2A");
        deviceTypeMap.put(KEY_S06L, "S06L");
        deviceTypeMap.put(KEY_S13, "S13");
        deviceTypeMap.put(KEY_GT800, "GT800");
        deviceTypeMap.put(KEY_S288G, "S288G");
        deviceTypeMap.put(KEY_S09L, "S09L");
        deviceTypeMap.put(KEY_S06A, "S06A");
        deviceTypeMap.put(KEY_S300, "S300");
        deviceTypeMap.put(KEY_S102A, "S102A");
        deviceTypeMap.put(KEY_TK103, "TK103");
        deviceTypeMap.put(KEY_TK303, "TK303");
        deviceTypeMap.put(KEY_ET300, "ET300");
        deviceTypeMap.put(KEY_S708, "S708");
        deviceTypeMap.put(KEY_MT05A, "MT05A");
        deviceTypeMap.put(KEY_S5E, "S5E");
        deviceTypeMap.put(KEY_S5L, "S5L");
        deviceTypeMap.put(KEY_AT6, "AT6");
        deviceTypeMap.put(KEY_GT02A, "GT02A");
        deviceTypeMap.put(KEY_S709N, "S709N");
        deviceTypeMap.put(KEY_S116M, "S116M");
        deviceTypeMap.put(KEY_GS03C, "GS03C");
        deviceTypeMap.put(KEY_GS03D, "GS03D");
        deviceTypeMap.put(KEY_GS05C, "GS05C");
        deviceTypeMap.put(KEY_GS05D, "GS05D");
        deviceTypeMap.put(KEY_S116L, "S116L");
        deviceTypeMap.put(KEY_GS03A, "GS03A");
        deviceTypeMap.put(KEY_GS03B, "GS03B");
        deviceTypeMap.put(KEY_GS05A, "GS05A");
        deviceTypeMap.put(KEY_GS05B, "GS05B");
        deviceTypeMap.put(KEY_S005T, "S005T");
        deviceTypeMap.put(KEY_S102L, "S102L");
        deviceTypeMap.put(KEY_S102, "S102");
        deviceTypeMap.put(KEY_S102T, "S102T");
        deviceTypeMap.put(KEY_GT03C, "GT03C");
        deviceTypeMap.put(KEY_S718, "S718");
        deviceTypeMap.put(KEY_S19, "S19");
        deviceTypeMap.put(KEY_S101A, "S101A");
        deviceTypeMap.put(KEY_VT03D, "VT03D");
        deviceTypeMap.put(KEY_S5L_C, "S5L-C");
        deviceTypeMap.put(KEY_S710, "S710");
        deviceTypeMap.put(KEY_S03A, "S03A");
        deviceTypeMap.put(KEY_C26, "C26");
        deviceTypeMap.put(KEY_S105L, "S105L");
        deviceTypeMap.put(KEY_S102M, "S102M");
        deviceTypeMap.put(KEY_S13_B, "S13-B");
        deviceTypeMap.put(KEY_S101_B, "S101-B");
        deviceTypeMap.put(KEY_S116_B, "S116-B");
        deviceTypeMap.put(KEY_X3, "X3");
        deviceTypeMap.put(KEY_S102A_D, "S102A-D");
        deviceTypeMap.put(KEY_LK720, "LK720");
        deviceTypeMap.put(KEY_S05L, "S05L");
        deviceTypeMap.put(KEY_S309, "S309");
        deviceTypeMap.put(KEY_S15L, "S15L");
        deviceTypeMap.put(KEY_S16L, "S16L");
        deviceTypeMap.put(KEY_S16LA, "S16LA");
        deviceTypeMap.put(KEY_S16LB, "S16LB");
        deviceTypeMap.put(KEY_S709L, "S709L");
        deviceTypeMap.put(KEY_R11, "R11");
        deviceTypeMap.put(KEY_R12L, "R12L");
        deviceTypeMap.put(KEY_W15, "W15");
        deviceTypeMap.put(KEY_W15L, "W15L");
        deviceTypeMap.put(KEY_S706L, "S706L");
        deviceTypeMap.put(KEY_R12L_S, "R12L-S");
        deviceTypeMap.put(KEY_R11_S, "R11-S");
        deviceTypeMap.put(KEY_TK102, "TK102");
        deviceTypeMap.put(KEY_S22, "S22");
        deviceTypeMap.put(KEY_GT02, "GT02");
        deviceTypeMap.put(KEY_S309L, "S309L");
        deviceTypeMap.put(KEY_S716L, "S716L");
        deviceTypeMap.put(KEY_R16, "R16");
        deviceTypeMap.put(KEY_R31, "R31");
        deviceTypeMap.put(KEY_S106, "S106");
        deviceTypeMap.put(KEY_R12L_E, "R12L-E");
        deviceTypeMap.put(KEY_S310L, "S310L");
        deviceTypeMap.put(KEY_S311L, "S311L");
        deviceTypeMap.put(KEY_W15L_E, "W15L-E");
        deviceTypeMap.put(KEY_NT20, "NT20");
        deviceTypeMap.put(KEY_R56, "R56");
        deviceTypeMap.put(KEY_R56L, "R56L");
        deviceTypeMap.put(KEY_ST310U, "ST310U");
        deviceTypeMap.put(KEY_EV02, "EV02");
        deviceTypeMap.put(KEY_DWS02, "DWS02");
        deviceTypeMap.put(KEY_DWS04M, "DWS04M");
        deviceTypeMap.put(KEY_DWS04AD, "DWS04AD");
        deviceTypeMap.put(KEY_DWS04SPY, "DWS04SPY");
        deviceTypeMap.put(KEY_G18, "G18");
        deviceTypeMap.put(KEY_V8, "V8");
        deviceTypeMap.put(KEY_S711L, "S711L");
        deviceTypeMap.put(KEY_R31L, "R31L");
        deviceTypeMap.put(KEY_S718L, "S718L");
        deviceTypeMap.put(KEY_R16L, "R16L");
        deviceTypeMap.put(KEY_G510, "G510");
        deviceTypeMap.put(KEY_G610, "G610");
        deviceTypeMap.put(KEY_G412, "G412");
        deviceTypeMap.put(KEY_S16LD, "S16LD");
        deviceTypeMap.put(KEY_S16LX, "S16LX");
        deviceTypeMap.put(KEY_S16LZ, "S16LZ");
        deviceTypeMap.put(KEY_G480X, "G480X");
        deviceTypeMap.put(KEY_G480Z, "G480Z");
        deviceTypeMap.put(KEY_G480D, "G480D");
        deviceTypeMap.put(KEY_G480Q, "G480Q");
        deviceTypeMap.put(KEY_G480P, "G480P");
        deviceTypeMap.put(KEY_S16LQ, "S16LQ");
        deviceTypeMap.put(KEY_S16LP, "S16LP");
    }

    /**
     * Returns the object created when the class loads; it carries no fields of its own, as
     * everything else in the class is static.
     */
    public static final DeviceType instance() {
        return mInstance;
    }

    //根据DeviceType的Key，获取其Value
    public static String getDeviceType(int deviceTypeKey) {
        //判断Map是否包含deviceTypeKey
        if (deviceTypeMap.containsKey(deviceTypeKey)
        ) {
            //在该Map中获取该Key对应的Value
            return deviceTypeMap.get(deviceTypeKey);
        }
        //没有deviceTypeKey，返回未知
        return "-";
    }

    /**
     * 根据名称获取key
     *
     * @param type 名称
     * @return key====0时，为没有该名称的设备
     */
    public static int getKey(String type) {
        // 0 doubles as the "no such name" result, which cannot collide with a real code since the
        // lowest is 1.
        int key = 0;
        //获取该map的key集合
        Set<Integer> idsSet = deviceTypeMap.keySet();

        // Walks every key rather than stopping at the first hit, so the cost grows with the map
        // size. Should two codes ever share a name, the one reached last in HashMap iteration
        // order would be returned.
        for (int i : idsSet) {
            // The match is exact and case-sensitive: getKey("S5L-C") returns 81, while "s5l-c" or
            // "S5L_C" returns 0. Because equals is called on the stored name, a null type simply
            // fails to match and yields 0.
            if (deviceTypeMap.get(i).equals(type)) {
                key = i;
            }
        }
        return key;
    }


    /**
     * 获取设备类型名称
     *
     * @param type 设备类型
     * @return 设备类型名称 例如（S15等等）
     */
    public static String getDeviceTypeName(int type) {
        // Unlike getDeviceType, which answers "-" for an unknown code, this returns an empty
        // string: getDeviceTypeName(50) gives "" while getDeviceType(50) gives "-".
        String name = "";
        // Every stored name is a non-null literal, so a null from get means the code has no entry;
        // the second get then repeats the lookup for a known key.
        if (deviceTypeMap.get(type) != null) {
            name = deviceTypeMap.get(type);
        }
        return name;
    }


    /**
     * 判断设备类型是否有ACC
     *
     * @param type 设备类型
     * @return true表示有ACC 反之
     */
    public static boolean hasACC(int type) {
        // The case labels are bare numbers with the model name in a trailing comment instead of
        // the KEY_ constants, so renumbering a constant would not update this list. For example,
        // hasACC(3) is true for S06, while hasACC(1) for S15 is false because 1 is not listed.
        boolean hasAcc = false;
        // Every listed case falls through to the single assignment below. Codes with no case,
        // including ones absent from the map, keep the default false.
        switch (type) {
            case 3://S06
            case 16://S101
            case 17://S101T
            case 11://S01T
            case 18://S06U
            case 13://S119
            case 9://S08V
            case 15://GT06N
            case 14://TR06
            case 19://S112U
            case 28://S102T1
            case 29://S288
            case 23://S208
            case 35://S100
            case 37://S003T
            case 8://GT06
            case 42://S06L
            case 44://GT800
            case 33://S06E
            case 12://S116
            case 20://S112B
            case 48://S06A
            case 46://S288G
            case 34://S20
            case 65://S102A
            case 62://TK103
            case 63://TK303
            case 71://GS03D
            case 73://GS05D
            case 74://S116L
            case 59://S5E
            case 60://S5L
            case 51://GS03A
            case 61://S102L
            case 76://S102T
            case 53://GS05A
            case 64://ET300
            case 55://S005T
            case 87://S102M
            case 45://S116M
            case 85://S105L
            case 100://R11
            case 84://C26
            case 88://S101-B
            case 89://S116-B
            case 90://X3
            case 91://S102A-D
            case 82://S710
            case 115://R16
            case 116://R31
            case 118://R12L-E
            case 114://S311L
            case 101://R12L
            // The trailing comment reads Ev02, but the stored name for 123 is "EV02", which is the
            // form getKey matches.
            case 123://Ev02
            case 133://R16L
            case 124://DWS02
            case 125://DWS04M
            case 127://DWS04SPY
            case 126://DWS04AD
            case 108://NT20
                hasAcc = true;
                break;
        }
        return hasAcc;
    }

    /**
     * 判断设备类型是否有间隔
     *
     * @param type 设备类型
     * @return true表示有间隔 反之
     */
    public static boolean hasInterval(int type) {
        // Only R12L (101) and R16L (133) return true, and hasACC also accepts both of them.
        boolean hasInterval = false;
        switch (type) {
            case 101://R12L
            case 133://R16L
                hasInterval = true;
                break;
        }
        return hasInterval;
    }

    /**
     * 判断设备类型是否有高音低音
     *
     * @param type 设备类型
     * @return true表示有高音低音
     */
    public static boolean hasHighVoice(int type) {
        // True only for S16LD, S16LX and S16LZ (143 to 145), a subset of the codes hasS16L and
        // hasVoice accept.
        boolean hasVoice = false;
        switch (type) {
            case 144: //S16LX
            case 145://S16LZ
            case 143://S16LD
                hasVoice = true;
                break;
        }
        return hasVoice;
    }

    /**
     * 判断设备类型是否属于S16L系列
     *
     * @param type 设备类型
     * @return true表示属于S16L系列
     */
    public static boolean hasS16L(int type) {
        // Covers the eight constants whose names begin with S16L. It is narrower than isS16l,
        // which also accepts the G480, G510, G610 and R16L codes.
        boolean hasS16L = false;
        switch (type) {
            case KEY_S16LQ:
            case KEY_S16LP:
            case KEY_S16L:
            case KEY_S16LA:
            case KEY_S16LB:
            case KEY_S16LD:
            case KEY_S16LX:
            case KEY_S16LZ:
                hasS16L = true;
                break;
        }
        return hasS16L;
    }

    /**
     * 判断设备类型是否有对讲
     *
     * @param type 设备类型
     * @return true表示有对讲
     */
    public static boolean hasVoice(int type) {
        // Accepts the same fifteen codes as isS16l except R16L, so isS16l(KEY_R16L) is true while
        // hasVoice(KEY_R16L) is false.
        boolean hasVoice = false;
        switch (type) {
            case KEY_G480X:
            case KEY_G480Z:
            case KEY_G480D:
            case KEY_G480Q:
            case KEY_G480P:
            case KEY_S16LZ:
            case KEY_S16LD:
            case KEY_S16LX:
            case KEY_S16LB:
            case KEY_S16LA:
            case KEY_S16L:
            case KEY_G510:
            case KEY_G610:
            case KEY_S16LQ:
            case KEY_S16LP:
                hasVoice = true;
                break;
        }
        return hasVoice;
    }

    /**
     * Returns true only for G510 and G610, and hasVoice also accepts both, so any code that passes
     * this check passes hasVoice too.
     */
    public static boolean hasVoiceControl(int type) {
        boolean hasVoice = false;
        switch (type) {
            case KEY_G510:
            case KEY_G610:
                hasVoice = true;
                break;
        }
        return hasVoice;
    }

    /**
     * 判断设备类型是否为s16l
     *
     * @param type 设备类型
     * @return true为s16l
     */
    public static boolean isS16l(int type) {
        // Despite its name, this is the widest of the family checks, with sixteen codes in all:
        // the eight S16L codes, the five G480 codes, G510, G610 and R16L. hasS16L is the check
        // limited to S16L models.
        boolean isS16 = false;
        switch (type) {
            case KEY_G480X:
            case KEY_G480Z:
            case KEY_G480D:
            case KEY_G480Q:
            case KEY_G480P:
            case KEY_S16LZ:
            case KEY_S16LD:
            case KEY_S16LX:
            case KEY_S16LB:
            case KEY_S16LA:
            case KEY_S16L:
            case KEY_G510:
            case KEY_G610:
            case KEY_R16L:
            case KEY_S16LQ:
            case KEY_S16LP:
                isS16 = true;
                break;
        }
        return isS16;
    }

}
