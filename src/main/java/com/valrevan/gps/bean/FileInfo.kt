/*
 * Carries metadata for one stored file; every field is nullable and defaults to null.
 */
package com.valrevan.gps.bean

data class FileInfo(
    val contentType: String? = null,
    val objectKey: String? = null,
    val originFilename: String? = null,
    val fileSize: Long? = null
)
