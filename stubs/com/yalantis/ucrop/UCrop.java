// Stand-in for uCrop's UCrop (the only served uCrop, 2.2.0, builds its crop screen on the old support library, which
// no AndroidX build holds): the builder the app calls (of, withAspectRatio, withMaxResultSize, start) opens the
// stand-in's crop screen, UCropActivity, for a result; getOutput and getError read what that screen answers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 1003;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1003;

    static final String EXTRA_INPUT_URI = "input";
    static final String EXTRA_OUTPUT_URI = "output";
    static final String EXTRA_ASPECT_RATIO_X = "ratioX";
    static final String EXTRA_ASPECT_RATIO_Y = "ratioY";
    static final String EXTRA_MAX_WIDTH = "maxWidth";
    static final String EXTRA_MAX_HEIGHT = "maxHeight";
    static final String EXTRA_ERROR = "error";

    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** A crop of the image at source, to be written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x);
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /** The crop is scaled down to fit within this size; a smaller one stays as it is. */
    public UCrop withMaxResultSize(int width, int height) {
        options.putInt(EXTRA_MAX_WIDTH, width);
        options.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    /** Opens the crop screen; its answer comes to activity.onActivityResult under REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(options), REQUEST_CROP);
    }

    /** The Uri the crop was written to (a RESULT_OK answer). */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Why the crop failed (a RESULT_ERROR answer). */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
