/*
 * Uploads local files to OSS with temporary STS credentials. init must run first: it sets up the
 * single client and the bucket, endpoint and region that later requests and logs use. uploadBatch
 * uploads its tasks one at a time on an IO coroutine through uploadSync. It then reports once on
 * the main thread, with every URL or with the first error.
 */
package com.valrevan.gps.util

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.signer.SignVersion
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OssManager {
    /**
     * Stays null until init runs; uploadBatch fails at once while it is null.
     */
    private var ossClient: OSS? = null
    private var bucket: String = ""
    private var endpoint: String = ""
    private var region: String = ""

    interface UploadCallback {
        fun onSuccess(urls: List<String>)
        fun onFailure(exception: Exception)
    }

    fun init(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        bucket: String,
        endpoint: String,
        region: String,
        context: Context
    ) {
        // Turns "oss-abc" into "abc"; strings without the prefix are left as they are.
        val ossRegion = stripOssPrefix(region)
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val conf = ClientConfiguration()
        // V4 signing needs a region, which is why setRegion follows once the client is built.
        conf.signVersion = SignVersion.V4
        // Sets 15,000 ms connect and socket timeouts, at most 5 requests at once, and 2 retries.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        this.bucket = bucket
        this.endpoint = endpoint
        this.region = ossRegion
        // Uses the application context so this singleton doesn't hold on to an Activity.
        val client = OSSClient(context.applicationContext, endpoint, credentialProvider, conf)
        client.setRegion(ossRegion)
        ossClient = client
    }

    fun stripOssPrefix(region: String): String {
        return region.removePrefix("oss-")
    }

    /**
     * Each pair is (local file path, object key). The callback fires once, and an empty list gives
     * onSuccess with no URLs.
     */
    fun uploadBatch(tasks: List<Pair<String, String>>, callback: UploadCallback) {
        // This failure is reported on the caller's thread, not on Main.
        if (ossClient == null) {
            callback.onFailure(IllegalStateException("OSS client not initialized."))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val urls = mutableListOf<String>()
            val errors = mutableListOf<Throwable>()

            // One failed item doesn't stop the rest, so urls holds only the successes.
            tasks.forEach { (imagePath, objectKey) ->
                try {
                    val url = uploadSync(imagePath, objectKey)
                    urls.add(url)
                } catch (e: Exception) {
                    Log.e("OssManager", "OSS batch upload item failed. objectKey=$objectKey", e)
                    errors.add(e)
                }
            }

            withContext(Dispatchers.Main) {
                // Any error discards the URLs. With 3 tasks and 1 failure, onFailure gets "1
                // errors" with that error as the cause, and the 2 uploaded objects stay in the
                // bucket.
                if (errors.isEmpty()) {
                    callback.onSuccess(urls)
                } else {
                    callback.onFailure(
                        Exception("Upload failed: ${errors.size} errors, first: ${errors.first().message}", errors.first())
                    )
                }
            }
        }
    }

    /**
     * Synchronously uploads a file to OSS and returns its public URL.
     * Must be called from an IO-safe coroutine or executor.
     */
    @Throws(Exception::class)
    private fun uploadSync(imagePath: String, objectKey: String): String {
        Log.d("OssManager", "Sync uploading to: $objectKey")

        val file = File(imagePath)
        // A missing or empty file is rejected before any network call.
        if (!file.exists() || file.length() == 0L) {
            throw Exception("Invalid file: $imagePath")
        }

        val put = PutObjectRequest(bucket, objectKey, imagePath)

        try {
            ossClient!!.putObject(put)
            return ossClient!!.presignPublicObjectURL(bucket, objectKey)
        } catch (e: Exception) {
            Log.e(
                "OssManager",
                "OSS sync upload failed. bucket=$bucket, endpoint=$endpoint, region=$region, objectKey=$objectKey",
                e
            )
            // Rethrows so uploadBatch counts the item as failed.
            throw e
        }
    }
}
