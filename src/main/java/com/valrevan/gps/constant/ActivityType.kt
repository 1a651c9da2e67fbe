package com.valrevan.gps.constant

/** The pet health chart's kinds of time. */
enum class ActivityType { ACTIVE, SLEEP, CALM }
