/*
 * Every field has a default: a null ID, a null content and a zero type.
 */
package com.valrevan.gps.bean

data class TravelLatestMessageBean(
    var messageId: String? = null,
    var messageType: Int = 0,
    var content: String? = null
)
