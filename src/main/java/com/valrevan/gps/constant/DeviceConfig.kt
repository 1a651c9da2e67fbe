/*
 * Maps numeric device-type codes to model names and decides, for a given code, which family it
 * belongs to and which services it supports. The service checks build on the family checks:
 * supportTrackService combines the S16L, G510, G511 and S18L family tests with a few single codes,
 * while the voice checks depend on whether CommandConfig returns a command set. The only state is
 * the mutable name map; every check depends only on the arguments passed in.
 */
package com.valrevan.gps.constant

import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.command.CommandConfig

object DeviceConfig {
    /**
     * Codes are neither contiguous nor grouped by family; the S16L variants, for example, sit at
     * 96–98 and again at 143–148.
     */
    const val S16L = 96
    const val S16LA = 97
    const val S16LB = 98
    const val S16LD = 143
    const val S16LX = 144
    const val S16LZ = 145
    const val S16LQ = 147
    const val S16LP = 148
    const val R12L = 101
    const val S17L = 205
    const val S17LA = 206
    const val S18L = 210
    const val S18LX = 211
    const val S18LZ = 212
    const val S18LQ = 213
    const val S18LP = 214
    const val G510 = 140
    const val G511 = 192
    const val G610 = 141
    const val G611 = 191
    const val G612 = 182
    const val G612A = 204
    const val G710 = 188
    const val G412 = 142
    const val S21L = 137
    const val R16L = 133
    const val C8 = 246
    const val C7 = 245
    const val G417 = 227
    const val G416 = 226
    const val G430 = 190
    const val G431 = 183
    const val G432 = 187
    const val G440 = 189
    const val G480X = 168
    const val G480Z = 169
    const val G480D = 170
    const val G480Q = 171
    const val G480P = 172
    const val G481X = 184
    const val G481Z = 185
    const val G481D = 186
    const val PD11 = 263
    const val CD11 = 257
    const val CD12 = 258
    const val CD15 = 259
    const val CD17 = 260
    const val CD18 = 261
    const val CD71 = 262
    const val F16L = 233
    const val F16LA = 234
    const val F16LB = 235
    const val F16LD = 236
    const val F16LX = 237
    const val F16LZ = 238
    const val F16LQ = 239
    const val F16LP = 240
    const val CH11 = 254
    const val iH11 = 255
    const val i1 = 247

    /**
     * Keyed by the Int codes above; every constant except R12L has an entry, so looking up 101
     * yields null.
     */
    var deviceName = mutableMapOf(
        S16L to "S16L",
        S16LA to "S16LA",
        S16LB to "S16LB",
        S16LD to "S16LD",
        S16LX to "S16LX",
        S16LZ to "S16LZ",
        S16LQ to "S16LQ",
        S16LP to "S16LP",
        G480X to "G480X",
        G480Z to "G480Z",
        G480D to "G480D",
        G480Q to "G480Q",
        G480P to "G480P",
        R16L to "R16L",
        G510 to "G510",
        G610 to "G610",
        G412 to "G412",
        G431 to "G431",
        G481X to "G481X",
        G481Z to "G481Z",
        G481D to "G481D",
        G432 to "G432",
        G430 to "G430",
        G440 to "G440",
        G710 to "G710",
        G511 to "G511",
        G611 to "G611",
        G612 to "G612",
        G612A to "G612A",
        S17L to "S17L",
        S17LA to "S17LA",
        S18L to "S18L",
        S18LX to "S18LX",
        S18LZ to "S18LZ",
        S18LQ to "S18LQ",
        S18LP to "S18LP",
        G416 to "G416",
        G417 to "G417",
        F16L to "F16L",
        F16LA to "F16LA",
        F16LB to "F16LB",
        F16LD to "F16LD",
        F16LX to "F16LX",
        F16LZ to "F16LZ",
        F16LQ to "F16LQ",
        F16LP to "F16LP",
        S21L to "S21L",
        i1 to "i1",
        C7 to "C7",
        C8 to "C8",
        CH11 to "CH11",
        iH11 to "iH11",
        CD11 to "CD11",
        CD12 to "CD12",
        CD15 to "CD15",
        CD17 to "CD17",
        CD18 to "CD18",
        CD71 to "CD71",
        PD11 to "PD11"
    )

    /**
     * @return 是否支持服务追踪
     */
    fun supportTrackService(deviceType: Int): Boolean {
        // Family tests run first, so a code such as 97 (S16LA) returns true here through
        // belongS16LDevice.
        if (belongS16LDevice(deviceType) ||
            belongG510Device(deviceType) ||
            belongG511Device(deviceType) ||
            belongS18LDevice(deviceType) ||
            deviceType == R16L ||
            deviceType == CD71 ||
            deviceType == CH11 ||
            deviceType == iH11
        ) {
            return true
        }

        // Only these three codes are accepted beyond the earlier tests; G612 (182) falls to false
        // while G612A (204) returns true.
        return when (deviceType) {
            G612A,
            S17L,
            S17LA -> true

            else -> false
        }
    }

    /**
     * @return 是否支持语音功能
     */
    fun supportVoiceService(device: Device?): Boolean {
        // A null device returns false before CommandConfig is consulted.
        if (device == null) {
            return false
        }
        // Both conditions must hold: a voice command set must exist for machineType, and
        // isNewDevice must be exactly 0, so a value of 1 disables voice even when commands exist.
        return CommandConfig.voiceCommands(device.machineType) != null && device.isNewDevice == 0
    }

    /**
     * @return 是否支持高频语音
     */
    fun supportHighVoiceService(deviceType: Int): Boolean {
        // Unlike supportVoiceService, this takes a raw code and does not check isNewDevice; only
        // the presence of a high-frequency command set decides.
        return CommandConfig.voiceHighCommands(deviceType) != null
    }

    /**
     * @return S16L类型设备
     */
    fun belongS16LDevice(deviceType: Int): Boolean {
        return when (deviceType) {
            // The S16L family also covers the F16L variants, CD11 to CD18 and G416/G417, but not
            // CD71, which supportTrackService tests on its own.
            S16L, S16LA, S16LB, S16LD, S16LQ, S16LP, S16LX, S16LZ,
            F16L, F16LA, F16LB, F16LD, F16LX, F16LZ, F16LQ, F16LP,
            CD11, CD12, CD15, CD17, CD18, G416, G417 -> true

            else -> false
        }
    }

    /**
     * @return G510类型设备
     */
    fun belongG510Device(deviceType: Int): Boolean {
        // The G510 family is exactly two codes: 140 and 141.
        return deviceType == G510 || deviceType == G610
    }

    /**
     * @return G511类型设备
     */
    fun belongG511Device(deviceType: Int): Boolean {
        return deviceType == G611 || deviceType == G511
    }

    /**
     * @return S18L类型设备
     */
    fun belongS18LDevice(deviceType: Int): Boolean {
        return when (deviceType) {
            S18L, S18LX, S18LZ, S18LQ, S18LP -> true

            else -> false
        }
    }

    /**
     * @return G431类型设备
     */
    fun belongG431Device(deviceType: Int): Boolean {
        return when (deviceType) {
            // Groups G431 with the three G481 variants and G432, but leaves out G430 and G440.
            G431, G481X, G481Z, G481D, G432 -> true

            else -> false
        }
    }

    /**
     * True only for the five G480 variants, 168 to 172.
     */
    fun belongG480Device(deviceType: Int): Boolean {
        return when (deviceType) {
            G480X, G480Z, G480D, G480Q, G480P -> true

            else -> false
        }
    }

    /**
     * Only R12L and R16L qualify.
     */
    fun supportIntervalService(deviceType: Int): Boolean {
        return deviceType == R12L || deviceType == R16L
    }
}
