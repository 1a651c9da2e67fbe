/*
 * Converts longitude/latitude pairs between the WGS84, GCJ-02 and BD-09 datums, always taking and
 * returning longitude first. WGS84 and GCJ-02 are linked by an offset that
 * transformLat/transformLon compute and the ellipsoid constants scale into degrees; that offset is
 * skipped for points outside the bounding box or inside the listed rectangles. BD-09 is linked to
 * GCJ-02 by a small polar-coordinate tweak, and the BD-09↔WGS84 methods chain through GCJ-02. The
 * constants are public static mutable fields that every method reads.
 */
package com.valrevan.gps.util;

public class CoordinateTransform {
    // 百度坐标系常量
    public static double xPi = Math.PI * 3000.0 / 180.0;

    // 椭球体参数
    public static double pi = Math.PI;
    /**
     * Semi-major axis in metres and first eccentricity squared; both GCJ-02 conversions use them
     * to turn the offset into degrees, so changing either shifts every result.
     */
    public static double semiMajorAxis = 6378245.0;
    public static double eccentricitySq = 0.00669342162296594323;

    /**
     * 百度BD-09转换为国测局GCJ-02
     */
    public static double[] bd09ToGcj02(double longitude, double latitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;

        // Nudges the point's polar radius and angle by tiny position-dependent terms and then
        // converts back; gcj02ToBd09 applies the same terms with the opposite sign, so a round
        // trip lands close to the input but not exactly on it.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);

        double gcjLongitude = z * Math.cos(theta);
        double gcjLatitude = z * Math.sin(theta);

        return new double[]{gcjLongitude, gcjLatitude};
    }

    /**
     * 百度BD-09转换为WGS84
     */
    public static double[] bd09ToWgs84(double longitude, double latitude) {
        // 先转换为GCJ-02，再转换为WGS84
        double[] gcj02 = bd09ToGcj02(longitude, latitude);
        return gcj02ToWgs84(gcj02[0], gcj02[1]);
    }

    /**
     * 国测局GCJ-02转换为百度BD-09
     */
    public static double[] gcj02ToBd09(double longitude, double latitude) {
        double x = longitude;
        double y = latitude;

        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);

        double bdLongitude = z * Math.cos(theta) + 0.0065;
        double bdLatitude = z * Math.sin(theta) + 0.006;

        return new double[]{bdLongitude, bdLatitude};
    }

    /**
     * GCJ-02（火星坐标系）转 WGS84（GPS标准坐标系）
     */
    public static double[] gcj02ToWgs84(double longitude, double latitude) {
        // Points outside the box or inside a listed rectangle are returned unchanged, as
        // wgs84ToGcj02 also does, so such coordinates pass through both directions untouched.
        if (isOutOfChina(longitude, latitude) || isInSpecialRegion(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }

        // The offset is evaluated at the GCJ-02 point itself and then subtracted, since the return
        // expression reduces to longitude − dLon and latitude − dLat; the forward offset was taken
        // at the WGS84 point, so this is a one-step approximation.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);

        double radLat = latitude / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic = 1 − e²·sin²φ; its square root is the W term used in both radii of curvature
        // below.
        magic = 1 - eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // Divides by the meridian radius a(1−e²)/W³ and by the prime-vertical radius a/W times cos
        // φ, each scaled by π/180, to turn the offsets into degrees; at φ = 35° the cos φ ≈ 0.819
        // factor makes an equal longitude offset about 22% larger in degrees.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);

        return new double[]{longitude * 2 - (longitude + dLon), latitude * 2 - (latitude + dLat)};
    }

    /**
     * WGS84（GPS标准坐标系）转 百度BD-09
     */
    public static double[] wgs84ToBd09(double longitude, double latitude) {
        // 先转换为GCJ-02，再转换为BD-09
        double[] gcj02 = wgs84ToGcj02(longitude, latitude);
        return gcj02ToBd09(gcj02[0], gcj02[1]);
    }

    /**
     * WGS84（GPS标准坐标系）转 GCJ-02（火星坐标系）
     */
    public static double[] wgs84ToGcj02(double longitude, double latitude) {
        if (isOutOfChina(longitude, latitude) || isInSpecialRegion(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }

        // x and y are offsets from 105°E, 35°N, the origin that the polynomials in
        // transformLat/transformLon are written around.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);

        double radLat = latitude / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);

        return new double[]{longitude + dLon, latitude + dLat};
    }

    /**
     * 纬度转换
     */
    public static double transformLat(double x, double y) {
        // A polynomial in the shifted coordinates plus sine pairs, each pair scaled by 2/3;
        // sqrt(|x|) keeps the term defined west of 105°E, where x is negative.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度转换
     */
    public static double transformLon(double x, double y) {
        // Same structure as transformLat, but it starts from 300 instead of −100, and its last two
        // sine pairs depend on x instead of y.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断坐标是否在中国境外
     */
    public static boolean isOutOfChina(double lon, double lat) {
        // Axis-aligned box with inclusive edges, so lon exactly 73.66 does not count as outside.
        return lon < 73.66 || lon > 135.05 || lat < 18.15 || lat > 53.55;
    }

    /**
     * 判断坐标是否在不做偏移的特殊区域内
     */
    public static boolean isInSpecialRegion(double lon, double lat) {
        // Three rectangles are checked in order with inclusive bounds; for example (114.0, 22.3)
        // matches the first one and returns true, so both GCJ-02 conversions return it unchanged.
        if (lon >= 113.8 && lon <= 114.5 && lat >= 22.1 && lat <= 22.5) {
            return true;
        }
        if (lon >= 113.52 && lon <= 113.63 && lat >= 22.08 && lat <= 22.23) {
            return true;
        }
        if (lon >= 119.3 && lon <= 122.1 && lat >= 21.8 && lat <= 25.5) {
            return true;
        }
        return false;
    }
}
