package com.valrevan.gps.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.valrevan.gps.MyApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Saves snapshots to the phone's album and prepares picked photos for upload.
 */
object ImageSaver {
    /** Saves the bitmap as a JPEG in Pictures; false when the album cannot take it. */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val saved = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } ?: false
        return saved
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveToAlbum(context: Context, bitmap: Bitmap?): Boolean = saveBitmap(context, bitmap)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveImage(context: Context, bitmap: Bitmap?): Boolean = saveBitmap(context, bitmap)

    /** The file behind a picked image's path or content uri. */
    @JvmStatic
    fun getFilePath(uri: String): String =
        if (uri.startsWith("content:")) ImageFileHelper.getFileFromUri(MyApplication.instance, Uri.parse(uri)).path else uri

    /** A JPEG copy of the image at path, at most 1280 pixels a side, in the cache; its path. */
    @JvmStatic
    fun compressImage(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return path
        val out = File(MyApplication.instance.cacheDir, "upload_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.path
    }
}
