/*
 * Carries parameters for an STS-related request: only bizType is required, and every other field
 * is nullable and defaults to null, so a caller sets only the fields its request uses.
 */
package com.valrevan.gps.bean

data class GetSTSBean(
    val bizType: String,
    val contentType: String? = null,
    val ext: String? = null,
    val provider: String? = null,
    val user: StsUser? = null,
    val sizeBytes: Int? = null,

    val instanceName: String? = null,
    val appId: Int? = null,
    val bizId: String? = null,

    val petId: String? = null,
    val file: List<FileInfo>? = null,
    // The file-id request (ossFile/save.do) numbers its batch.
    val batchSize: Int? = null,
    val createBatchNo: String? = null
)
