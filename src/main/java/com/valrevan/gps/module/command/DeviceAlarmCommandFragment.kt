package com.valrevan.gps.module.command

/**
 * Command page of model 254 (CH11): DeviceCommandFragment5's rows.
 */
class DeviceAlarmCommandFragment : DeviceCommandFragment5()
