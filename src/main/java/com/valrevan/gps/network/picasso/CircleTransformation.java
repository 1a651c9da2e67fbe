/*
 * Picasso passes each loaded bitmap to transform and caches the result under key, so instances
 * with the same border width share cached images.
 */
package com.valrevan.gps.network.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops a loaded image to the circle inside its centred square, with a white ring of the given
 * width in pixels (none by default).
 */
public class CircleTransformation implements Transformation {
    private final int borderWidth;

    public CircleTransformation() {
        this(0);
    }

    public CircleTransformation(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Takes the centred square: for a 300x200 source, size is 200 and the crop starts at x 50,
        // y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap may hand back the source itself when it is already square, so the source is
        // recycled only when a new bitmap was made.
        if (squared != source) source.recycle();
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // whole ring inside the bitmap.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        // squared is either the source or its crop, and its pixels have now been drawn into
        // result, so it can be freed.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle(" + borderWidth + ")";
    }
}
