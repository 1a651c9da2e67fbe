package com.valrevan.gps.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects the key/values of one command's parameters, or the prefixes of one query, and hands
 * them out as JSON text; handing them out starts the next collection afresh.
 */
object CommandJsonUtil {
    private var values = JSONObject()
    private var array = JSONArray()

    fun addKeyValue(key: String, value: Any?) {
        values.put(key, value)
    }

    fun getJsonString(): String = values.toString().also { values = JSONObject() }

    fun addArray(value: String) {
        array.put(value)
    }

    fun getJSONArryString(): String = array.toString().also { array = JSONArray() }
}
