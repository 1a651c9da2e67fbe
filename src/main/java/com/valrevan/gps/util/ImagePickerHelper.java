/*
 * Drives a pick-then-crop flow for one Activity. openCamera or openGallery starts an external
 * activity, and the host forwards its onActivityResult here. A camera or gallery result then goes
 * through startCrop to a square crop, and the cropped file's path reaches the PickCallback. The
 * camera output URI is kept in cameraImageUri between the launch and the result, so the same
 * helper instance must receive that result.
 */
package com.valrevan.gps.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePickerHelper {
    public Activity activity;
    /**
     * Set by openCamera; if it is still null when the camera result arrives, that result is
     * ignored.
     */
    public Uri cameraImageUri;
    public PickCallback callback;

    public ImagePickerHelper(Activity activity, PickCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void openCamera() {
        try {
            File photoFile = createImageFile();
            // Turns the app-private file into a content URI under this authority so the camera app
            // can write to it; the authority must match a FileProvider declared for the app.
            cameraImageUri = FileProvider.getUriForFile(
                    activity,
                    "com.valrevan.gps.fileProvider",
                    photoFile
            );

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            activity.startActivityForResult(intent, 1001);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while creating the file or the URI is reported through the callback, and
            // the camera is not started.
            callback.onError(StringUtils.getString(2131888249));
        }
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1002);
    }


    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Checked before the RESULT_OK filter because a crop error arrives with a result code
        // other than RESULT_OK and would otherwise be dropped silently.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            callback.onError(StringUtils.getString(R.string.select_picture_fail));
            return;
        }
        // Cancelled camera and gallery results end here without any callback.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // camera capture
            case 1001:
                if (cameraImageUri != null) {
                    startCrop(cameraImageUri);
                }
                break;

            // gallery pick
            case 1002:
                if (data != null && data.getData() != null) {
                    startCrop(data.getData());
                }
                break;

            case UCrop.REQUEST_CROP:
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // The crop output is a file URI, so its path is the cache file that startCrop
                    // chose.
                    callback.onSuccess(new File(resultUri.getPath()).getAbsolutePath());
                } else {
                    callback.onError(StringUtils.getString(R.string.select_picture_fail));
                }
                break;

            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                callback.onError(StringUtils.getString(R.string.select_picture_fail));
                break;
        }
    }

    public final void startCrop(Uri sourceUri) {
        // Each crop writes a new cache file named by the current millisecond; the output is forced
        // to a 1:1 ratio and at most 640×640 pixels, and its result comes back with
        // UCrop.REQUEST_CROP.
        File cropFile = new File(activity.getCacheDir(),
                "crop_" + System.currentTimeMillis() + ".jpg");
        int cropSize = 640;
        UCrop.of(sourceUri, Uri.fromFile(cropFile))
                .withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(cropSize, cropSize)
                .start(activity);
    }

    public interface PickCallback {
        void onSuccess(String filePath);

        void onError(String errorMsg);
    }

    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // createTempFile adds a unique suffix and creates the empty file, so names do not collide
        // even within the same second.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


}
