/*
 * Builds timestamped JPEG file paths under the application's app-specific external files
 * directory. On API 30 and above it also inserts a matching MediaStore image row and publishes
 * that row's URI through the static pendingImageUri. getFileFromUri goes the other way and
 * resolves a content URI to a file path through the MediaStore DATA column.
 */
package com.valrevan.gps.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.valrevan.gps.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileHelper {

    /**
     * Set by createImageFile only on API 30+; it is static, so each such call replaces the
     * previous URI.
     */
    public static Uri pendingImageUri;

    public static File createImageFile(Context context, boolean isCrop) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // Names have second resolution, so two calls within the same second produce the same
            // name.
            String imageFileName = isCrop ? "IMG_" + timeStamp + "_CROP.jpg" : "IMG_" + timeStamp + ".jpg";

            File storageDir = new File(ImageFileHelper.getCaptureDirectory() + File.separator + "capture");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            File imageFile;
            // On API 30+ the returned path sits directly in the capture directory rather than the
            // capture subfolder, and the MediaStore row goes to Pictures/here; neither branch
            // creates the file itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                imageFile = new File(ImageFileHelper.getCaptureDirectory() + File.separator + imageFileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/here");
                pendingImageUri = context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imageFile = new File(storageDir.getAbsolutePath() + File.separator + imageFileName);
            }

            return imageFile;
        } catch (Exception e) {
            // Any failure, including one from the content resolver insert, makes the method return
            // null.
            e.printStackTrace();
            return null;
        }
    }

    public static File getCaptureDirectory() {
        File dir = MyApplication.instance.getExternalFilesDir(null).getAbsoluteFile();
        return dir;
    }

    public static File getFileFromUri(Context context, Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
        // Only the first row is read, and the cursor is closed on both the hit path and the miss
        // path.
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            return new File(imagePath);
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }
}
