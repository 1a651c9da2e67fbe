package com.valrevan.gps.bean

/** One trip of the distance report; the trip list reads no field of it yet. */
class TripRecordBean
