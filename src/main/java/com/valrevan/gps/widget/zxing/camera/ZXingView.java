/*
 * Decodes each preview frame that QRCodeView hands over, using one ZXing MultiFormatReader set up
 * once for QR codes and Code 128. A null result tells QRCodeView to ask for the next frame.
 */
package com.valrevan.gps.widget.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scanner that reads QR codes and bar codes (Code 128) with ZXing.
 */
public class ZXingView extends QRCodeView {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected String processData(byte[] data, int width, int height, Rect area) {
        // With the scan box on, a 1280×720 frame is cropped to a 480-pixel square at left 400, top
        // 120. Otherwise the whole frame is read.
        Rect box = area != null ? area : new Rect(0, 0, width, height);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                box.left, box.top, box.width(), box.height(), false);
        try {
            // decodeWithState keeps the hints set in the constructor, which plain decode would
            // clear.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset after every attempt, whether a code was found or not, so no state carries into
            // the next frame.
            reader.reset();
        }
    }
}
