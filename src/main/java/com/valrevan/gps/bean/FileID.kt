/*
 * Holds a file identifier and its size; both are nullable and default to null.
 */
package com.valrevan.gps.bean

data class FileID(
    val fileId: String? = null, val fileSize: Long? = null
)
