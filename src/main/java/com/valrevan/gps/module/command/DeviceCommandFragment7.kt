package com.valrevan.gps.module.command

/**
 * Command page of model 371: DeviceCommandFragment5's rows, whose switch table holds 371's arm,
 * disarm and locate commands.
 */
class DeviceCommandFragment7 : DeviceCommandFragment5()
