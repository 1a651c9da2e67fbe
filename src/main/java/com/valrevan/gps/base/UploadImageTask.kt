/*
 * Uploads a file as multipart form data and publishes the result to uploadRes.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 上传图片
 */
internal suspend fun AppViewModel.uploadImageTask(file: File) {
    // The part is always labelled image/png, whatever the file's actual format.
    val rb: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
    val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, rb)
    // type is sent as a fixed text part with no media type.
    val result = NetworkApi.upload(
        part, hashMapOf(
            "type" to RequestBody.create(null, "4")
        )
    )
    uploadRes.value = result
}
