// Stand-in for Android-BLE's ByteUtils (cn.com.heaton.blelibrary, not served here): bytes as upper-case hex text.
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
