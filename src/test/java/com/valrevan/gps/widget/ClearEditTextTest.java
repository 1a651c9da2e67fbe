/*
 * Robolectric test that puts a ClearEditText with focus and text into a bare activity and lays it
 * out at 600 by 120 pixels. It then sends an ACTION_UP on its right compound drawable and expects
 * the text to be emptied and the clear listener to be called.
 */
package com.valrevan.gps.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearEditTextTest {

    @Test
    public void tappingTheClearButtonEmptiesTheFieldAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        boolean[] cleared = {false};
        edit.setClearClickListener(() -> cleared[0] = true);
        edit.requestFocus();
        edit.setText("13800000000");
        edit.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 600, 120);

        // Index 2 is the right-hand drawable, as getCompoundDrawables gives left, top, right,
        // bottom.
        Drawable clearButton = edit.getCompoundDrawables()[2];
        assertNotNull(clearButton);
        // The drawable's middle, measured in from the right edge: with a 48-pixel drawable and no
        // right padding, x = 600 - 0 - 24 = 576; y = 60 is half the height.
        float x = edit.getWidth() - edit.getPaddingRight() - clearButton.getBounds().width() / 2f;
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 60, 0));

        assertEquals("", edit.getText().toString());
        assertTrue(cleared[0]);
    }
}
