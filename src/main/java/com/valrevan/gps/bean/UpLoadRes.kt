package com.valrevan.gps.bean

/** The reply to a file upload; the app reads only whether it succeeded. */
class UpLoadRes
