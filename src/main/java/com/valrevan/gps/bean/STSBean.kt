/*
 * Groups bucket, endpoint, region, provider, object key and an expiry time with an StsToken.
 */
package com.valrevan.gps.bean

data class STSBean(
    val bucket: String,
    val endpoint: String,
    val expireAt: Long,
    val instanceName: String? = null,
    val objectKey: String,
    val provider: String,
    val region: String,
    val sts: StsToken
)
