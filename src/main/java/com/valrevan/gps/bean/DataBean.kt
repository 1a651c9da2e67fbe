package com.valrevan.gps.bean

/** The reply of a request whose data carries nothing the app reads; only its result counts. */
class DataBean
