package com.valrevan.gps.bean

/** A message from the server's web socket: its type and its payload as JSON text. */
data class WebSocketBean(
    var type: String? = null,
    var data: String? = null
)
