// Stand-in for uCrop's crop screen (see UCrop), on AndroidX: it shows the picked image cropped around its centre to the
// asked aspect ratio and scaled down to fit the asked maximum size (Android's Bitmap); its OK button writes that crop
// as a JPEG to the asked output Uri and answers RESULT_OK with it. An image that can't be read or written answers
// UCrop.RESULT_ERROR with the error; back leaves it cancelled. The crop frame can't be moved or zoomed.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bitmap crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            crop = crop(getIntent());
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(crop);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> save());
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(screen);
    }

    /** The largest part around the image's centre with the asked aspect ratio, scaled down to the asked maximum size. */
    private Bitmap crop(Intent options) throws IOException {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(options.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) throw new IOException("Not an image: " + options.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        int width = image.getWidth(), height = image.getHeight();
        float ratioX = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ratioY = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) width = Math.round(height * ratioX / ratioY);
            else height = Math.round(width * ratioY / ratioX);
        }
        int maxWidth = options.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), maxHeight = options.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
        float scale = 1;
        if (maxWidth > 0 && maxHeight > 0) scale = Math.min(1, Math.min((float) maxWidth / width, (float) maxHeight / height));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height, matrix, true);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
