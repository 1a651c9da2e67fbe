/*
 * Number and text helpers for display and upload. They copy text to the clipboard with a toast,
 * round doubles to a fixed number of decimals, and turn a list of map points into a
 * "lon,lat;lon,lat" string with up to six decimals each. The rounding methods format through
 * DecimalFormat with '.' forced as the separator and read the text back with BigDecimal, so the
 * result does not depend on the device locale's decimal mark.
 */
package com.valrevan.gps.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.valrevan.gps.R;
import com.valrevan.gps.map.base.LatLng;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void copyToClipboard(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Simple text", data);
            clipboard.setPrimaryClip(clip);
            // The toast shows the copied text after a localized label.
            Toast.makeText(context, context.getString(R.string.share_text_yes) + ":" + data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 格式化小数
     */
    public static String formatDecimal(Double dou) {
        // CHINA symbols give a '.' separator, and "0.##" drops trailing zeros: 3.10 gives "3.1"
        // and 3.0 gives "3".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.CHINA);
        DecimalFormat df = new DecimalFormat("0.##", symbols);
        return df.format(dou);
    }

    /**
     * 格式化小数
     */
    public static String formatOneDecimal(Double dou) {
        // Default-locale symbols are used here, so the separator follows the device; 2.25 gives
        // "2.2" under DecimalFormat's default HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat("0.#");
        return df.format(dou);
    }

    /**
     * 取6位小数
     */
    public static double roundTo6Decimals(Double dou) {
        // toString gives the double's shortest decimal text, so the rounding works on that
        // decimal: 116.3974125 rounds HALF_EVEN to 116.397412.
        BigDecimal bigDecimal = new BigDecimal(dou.toString());
        DecimalFormat df = new DecimalFormat("0.000000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        String s = df.format(bigDecimal);
        return !TextUtils.isEmpty(s) ? new BigDecimal(s).doubleValue() : 0;
    }

    /**
     * 取两位小数
     */
    public static double roundTo2Decimals(double dou) {
        BigDecimal bigDecimal = new BigDecimal(Double.valueOf(dou).toString());
        final DecimalFormat df2 = new DecimalFormat("0.00");
        double result2 = 0;
        // Zero skips the formatting and returns 0 directly.
        if (dou != 0) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df2.setDecimalFormatSymbols(symbols);
            String s2 = df2.format(bigDecimal);
            result2 = !TextUtils.isEmpty(s2) ? new BigDecimal(s2).doubleValue() : 0;
        }
        return result2;
    }

    /**
     * 格式化地图gps
     */
    public static String formatLatLngList(List<LatLng> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        String result = new String();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                result += ";";
            }
            // Longitude comes first in each pair, and values print through double's toString, so
            // trailing zeros go: two points give "116.397412,39.90923;121.47,31.23".
            result += roundTo6Decimals(list.get(i).getLon()) + "," + roundTo6Decimals(list.get(i).getLat());
        }
        return result;
    }
}
