package com.valrevan.gps.bean

/** The reply to starting a free trial; the app reads only whether it succeeded. */
class FreeTrailResp
