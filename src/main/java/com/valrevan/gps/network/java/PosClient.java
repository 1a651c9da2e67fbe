/*
 * Resolves a latitude/longitude pair into a readable address by chaining remote lookups, and
 * reports each resolved address back to an address cache service. geo first asks the cache
 * service; on a miss, geoMapKey fetches a key list whose first entry picks a provider, and each
 * provider falls back to pickPointLocal, then geoOpenStreetMap, which is the only step that
 * reports onFail. Provider keys, the shared Retrofit API object and a trace string in router are
 * static fields shared by every lookup. GeoTask is passed down the whole chain as the listener, so
 * cancelling it cancels any in-flight calls, destroys the Baidu GeoCoder and silences later
 * callbacks.
 */
package com.valrevan.gps.network.java;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.Gson;
import com.valrevan.gps.bean.CacheAddressBaiduData;
import com.valrevan.gps.bean.CacheGpsData;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.GeoKey;
import com.valrevan.gps.bean.GeoKeyList;
import com.valrevan.gps.bean.GoogleGEO;
import com.valrevan.gps.bean.MapBoxResponse;
import com.valrevan.gps.bean.OpenStreetMapResponse;
import com.valrevan.gps.bean.PickPointResponse;
import com.valrevan.gps.bean.TencentResponse;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.NetworkClientFactory;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.converter.ConverterFactory;
import com.valrevan.gps.network.java.converter.UqConverterBase;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.LocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

public class PosClient {

    /**
     * Evaluated once when the class is initialised, so the locale at that moment picks the URL and
     * later locale changes do not update it.
     */
    public static String CLKLOG_URL = getClkLogUrl();

    /**
     * Created lazily by getGson and shared by the converter built in getPosUrl and setPosUrl.
     */
    private static Gson mGson;
    /**
     * Cached API object; getPosUrl builds it on first use and setPosUrl replaces it, so later
     * lookups use the new base URL.
     */
    private static PosUrl mPosUrl;
    /**
     * Provider keys, each overwritten by geoMapKey with the geoKey of the key list's first entry
     * before that provider is called; googleKeys is also written by geoGoogleDetail and read there
     * as its fallback key.
     */
    private static String pickPoint;
    private static String mapbox;
    private static String baiduKey;
    private static String googleKeys;
    private static String tencentKey;
    private static String pickPointLocal = "YOUR_PICKPOINT_KEY";
    /**
     * Holds the car id passed to the most recent geo call.
     */
    private static String carId;
    public static boolean isShowPermissionDialog;
    /**
     * Trace of the steps taken through the lookup chain, appended to by each step; nothing in this
     * class clears it, so it keeps growing across lookups.
     */
    public static String router = "";

    /**
     * reduceAddress is filled only by the cache and the Baidu path; the other providers pass null.
     */
    public interface OnGEOListener {
        void onSuccess(String address, String reduceAddress);

        void onFail();
    }

    /**
     * Handle returned to callers so they can abandon a lookup that is still in flight.
     */
    public interface Cancelable {
        void cancel();

        boolean isCanceled();
    }

    /**
     * Receives the whole geocoding response instead of a formatted string, so callers can read
     * every result.
     */
    public interface OnGoogleGEOListener {
        void onSuccess(GoogleGEO geo);

        void onFail();
    }

    /**
     * Wraps the caller's listener and is itself passed as the listener through the whole chain, so
     * the instanceof checks in enqueue, isCanceled and baiduReverseGeo can find it. Every method
     * that touches calls, geoCoder or canceled is synchronized on the task, so cancel cannot
     * interleave with addCall or setGeoCoder.
     */
    public static class GeoTask implements Cancelable, OnGEOListener {
        private final OnGEOListener listener;
        /**
         * Every Retrofit call started for this lookup, kept so cancel can abort whichever one is
         * still pending.
         */
        private final List<Call<?>> calls = new ArrayList<>();
        private GeoCoder geoCoder;
        private boolean canceled;

        public GeoTask(OnGEOListener listener) {
            this.listener = listener;
        }

        /**
         * A call added after cancel is cancelled at once instead of being tracked, so nothing
         * started late can outlive the cancellation.
         */
        public synchronized void addCall(@NonNull Call<?> call) {
            if (canceled) {
                call.cancel();
            } else {
                calls.add(call);
            }
        }

        /**
         * A coder handed over after cancel is destroyed straight away, because cancel has already
         * run and would never destroy it.
         */
        public synchronized void setGeoCoder(@NonNull GeoCoder coder) {
            if (canceled) {
                coder.destroy();
            } else {
                geoCoder = coder;
            }
        }

        /**
         * Idempotent: the first call sets the flag, cancels and forgets every tracked call and
         * destroys the coder; later calls return immediately.
         */
        @Override
        public synchronized void cancel() {
            if (canceled) {
                return;
            }
            canceled = true;
            for (Call<?> call : calls) {
                call.cancel();
            }
            calls.clear();
            if (geoCoder != null) {
                geoCoder.destroy();
                geoCoder = null;
            }
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        /**
         * Forwarding only while not cancelled means a response that arrives after cancel is
         * dropped instead of reaching the caller.
         */
        @Override
        public void onSuccess(String address, String reduceAddress) {
            if (!isCanceled()) {
                listener.onSuccess(address, reduceAddress);
            }
        }

        @Override
        public void onFail() {
            if (!isCanceled()) {
                listener.onFail();
            }
        }
    }

    /**
     * Same cancellation scheme as GeoTask, but for geoGoogleDetail, which has no GeoCoder and
     * passes the raw response through.
     */
    public static class GoogleGeoTask implements Cancelable {
        private final OnGoogleGEOListener listener;
        private final List<Call<?>> calls = new ArrayList<>();
        private boolean canceled;

        public GoogleGeoTask(OnGoogleGEOListener listener) {
            this.listener = listener;
        }

        /**
         * As in GeoTask, a call added after cancel is aborted right away.
         */
        public synchronized void addCall(@NonNull Call<?> call) {
            if (canceled) {
                call.cancel();
            } else {
                calls.add(call);
            }
        }

        /**
         * Cancels both the key-list call and the geocode call if they have been added; a second
         * cancel does nothing.
         */
        @Override
        public synchronized void cancel() {
            if (canceled) {
                return;
            }
            canceled = true;
            for (Call<?> call : calls) {
                call.cancel();
            }
            calls.clear();
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        /**
         * Suppresses delivery once cancelled so a late response never reaches the caller.
         */
        public void onSuccess(GoogleGEO geo) {
            if (!isCanceled()) {
                listener.onSuccess(geo);
            }
        }

        public void onFail() {
            if (!isCanceled()) {
                listener.onFail();
            }
        }
    }

    /**
     * isNotChinese true selects the first project parameter, false the second; the token part is
     * identical in both.
     */
    private static String getClkLogUrl() {
        return LocaleHelper.INSTANCE.isNotChinese()
            ? "https://up.tracker.example/receiver/api/gp?project=iHere-grobal&token=YOUR_CLKLOG_TOKEN"
            : "https://up.tracker.example/receiver/api/gp?project=iHere-union&token=YOUR_CLKLOG_TOKEN";
    }

    //Get a singleton gson object
    public static Gson getGson() {
        // Lazily creates one shared instance; the null check is not synchronized.
        if (mGson == null)
            mGson = new Gson();
        return mGson;
    }

    /***
     * Get retrofit's API object
     */
    public static PosUrl getPosUrl() {
        // Built only on first use against the configured service URL. Retrofit consults converter
        // factories in the order added, so the custom UqConverterBase-based factory gets the first
        // chance to convert and Gson handles what it declines; callbacks are delivered through
        // MainThreadExecutor.
        if (mPosUrl == null) {
            mPosUrl = NetworkClientFactory.retrofitBuilder(ConstantUrl.Companion.getServiceUrl())
                    .addConverterFactory(ConverterFactory.create(new UqConverterBase(getGson())))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(com.valrevan.gps.util.MainThreadExecutor.getInstance())
                    .build()
                    .create(PosUrl.class);
        }
        return mPosUrl;
    }

    /***
     * Switch server request url
     */
    public static PosUrl setPosUrl(String url) {
        // Always builds a new API object with the same converters and executor, replacing the
        // cached one; calls already created keep their old base URL.
        LogUtils.v("服务器：" + url);
        mPosUrl = NetworkClientFactory.retrofitBuilder(url)
                .addConverterFactory(ConverterFactory.create(new UqConverterBase(getGson())))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(com.valrevan.gps.util.MainThreadExecutor.getInstance())
                .build()
                .create(PosUrl.class);
        return mPosUrl;
    }

    /**
     * Reverse address resolution mapping master based on latitude and longitude
     */
    public static Cancelable geo(double lat, double lon, double latc, double lonc, String carID, int type, OnGEOListener listener) {
        // A null listener starts no lookup and returns null, so callers must null-check the
        // handle.
        if (listener == null) {
            return null;
        }
        carId = carID;
        // The map type sent to the cache service depends on locale: non-Chinese locales ask for M2
        // entries, others for M1.
        final String mapType = LocaleHelper.INSTANCE.isNotChinese() ? "M2" : "M1";
        // The returned handle is the same object that travels through the chain as the listener,
        // so cancelling it reaches every later step.
        GeoTask coordinate = new GeoTask(listener);
        getCacheMap(lat, lon, latc, lonc, mapType, type, coordinate);
        return coordinate;
    }

    /***
     * Query the address cache service first; on a miss, fetch the resolution
     * master key from the interface
     */
    private static void getCacheMap(double lat, double lon, double latc, double lonc, String maptype, int type, final OnGEOListener listener) {
        String url = ConstantUrl.Companion.getServiceUrl();
        String path = url.replace("client/", "") + "gpsapi/cache/gps/getAddress";
        enqueue(listener, getPosUrl().getCacheAddress(path, lat + "", lon + "", maptype), new Callback<CacheAddressBaiduData>() {
            @Override
            public void onResponse(@NonNull Call<CacheAddressBaiduData> call, @NonNull Response<CacheAddressBaiduData> response) {
                // Every callback in the chain repeats this check first, so a cancelled lookup
                // neither reports nor starts the next fallback.
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // A hit needs code 200 and a non-empty address; a missing body, another code or an
                // empty address all fall through to geoMapKey.
                if (null != response.body() && response.body().getCode() == 200) {
                    if (!TextUtils.isEmpty(response.body().getData().getAddress())) {
                        // When the cache has a full address but no reduced one, the full address
                        // is copied in, so the listener receives the same string twice.
                        if (TextUtils.isEmpty(response.body().getData().getReduceAddress())) {
                            response.body().getData().setReduceAddress(response.body().getData().getAddress());
                        }
                        listener.onSuccess(response.body().getData().getAddress(), response.body().getData().getReduceAddress());
                    } else {
                        geoMapKey(lat, lon, latc, lonc, type, listener);
                    }
                } else {
                    geoMapKey(lat, lon, latc, lonc, type, listener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CacheAddressBaiduData> call, @NonNull Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // A network failure of the cache call is treated like a miss and continues with
                // the key lookup.
                geoMapKey(lat, lon, latc, lonc, type, listener);
            }
        });
    }

    /***
     * Get the map master key of the current city
     */
    private static void geoMapKey(double lat, double lon, double latc, double lonc, int type, final OnGEOListener listener) {
        // The key request sends the converted latc/lonc, while lat/lon are kept for provider
        // fallbacks and for saveGps.
        router += "0000>";
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        map.put("version", 4);
        map.put("businessType", type);
        map.put("lon", String.valueOf(lonc));
        map.put("lat", String.valueOf(latc));
        enqueue(listener, getPosUrl().getGoogleKeyList(map), new Callback<GeoKeyList>() {
            @Override
            public void onResponse(@NonNull Call<GeoKeyList> call, @NonNull Response<GeoKeyList> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // Only the first entry of the key list is used; an empty or missing list goes
                // straight to pickPointLocal.
                if (null != response.body() && null != response.body().data && response.body().data.length > 0) {
                    router += "0010>";
                    // Platform codes 1, 2, 5, 6 and 3 pick geoTencent, geoGoogle, pickPoint,
                    // mapBox and geoBaiduZh; any other code falls back to pickPointLocal. The stop
                    // flag only changes the trace in router and does not stop the provider from
                    // being called.
                    if (response.body().data[0].addressParsePlatform == 1) {// tencent
                        router += "0300>";
                        if (response.body().data[0].stop) {
                            router += "0331>";
                        } else {
                            router += "0330>";
                        }
                        // Each branch stores the entry's key in the provider's static field before
                        // calling it, because the provider method reads the key from that field.
                        tencentKey = response.body().data[0].geoKey;
                        geoTencent(lat, lon, latc, lonc, listener);
                    } else if (response.body().data[0].addressParsePlatform == 2) {// google
                        router += "0200>";
                        if (response.body().data[0].stop) {
                            router += "0231>";
                        } else {
                            router += "0230>";
                        }
                        googleKeys = response.body().data[0].geoKey;
                        geoGoogle(lat, lon, latc, lonc, listener);
                    } else if (response.body().data[0].addressParsePlatform == 5) {// pp
                        router += "0100>";
                        if (response.body().data[0].stop) {
                            router += "0131>";
                        } else {
                            router += "0130>";
                        }
                        pickPoint = response.body().data[0].geoKey;
                        pickPoint(lat, lon, latc, lonc, listener);
                    } else if (response.body().data[0].addressParsePlatform == 6) { //MapBox
                        router += "0600>";
                        if (response.body().data[0].stop) {
                            router += "0631>";
                        } else {
                            router += "0630>";
                        }
                        mapbox = response.body().data[0].geoKey;
                        mapBox(lat, lon, latc, lonc, listener);
                    } else if (response.body().data[0].addressParsePlatform == 3) {//Baidu
                        router += "0400>";
                        if (response.body().data[0].stop) {
                            router += "0431>";
                        } else {
                            router += "0430>";
                        }
                        baiduKey = response.body().data[0].geoKey;
                        geoBaiduZh(lat, lon, latc, lonc, listener);
                    } else {
                        pickPointLocal(lat, lon, listener);
                    }
                } else {
                    router += "0011>";
                    pickPointLocal(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeoKeyList> call, @NonNull Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // A failed key request skips the providers and goes directly to pickPointLocal.
                router += "0020>";
                pickPointLocal(lat, lon, listener);
            }
        });
    }

    /***
     * MAPBOX
     */
    private static void mapBox(double lat, double lon, double latc, double lonc, final OnGEOListener listener) {
        // The path puts longitude before latitude, e.g. lat 31.2, lon 121.5 gives
        // .../mapbox.places/121.5,31.2.json.
        String url = "https://api.mapbox.com/geocoding/v5/mapbox.places/" + lon + "," + lat + ".json";
        enqueue(listener, getPosUrl().getMapbox(url, mapbox, "1544719038438", "false"), new Callback<MapBoxResponse>() {
            @Override
            public void onResponse(Call<MapBoxResponse> call, Response<MapBoxResponse> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // Success needs at least one feature; the first feature's place_name is reported
                // and saved with the M6 label.
                if (null != response && null != response.body() && response.body().features.length > 0) {
                    router += "0610";
                    listener.onSuccess(response.body().features[0].place_name, null);
                    saveGps(response.body().features[0].place_name, "", "", "", String.valueOf(lat), String.valueOf(lon), "M6", "", "");
                } else {
                    router += "0611>";
                    pickPointLocal(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(Call<MapBoxResponse> call, Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                router += "0620>";
                pickPointLocal(lat, lon, listener);
            }
        });
    }

    /***
     *
     * 本地资源
     *
     */
    private static void pickPointLocal(double lat, double lon, final OnGEOListener listener) {
        // Shared fallback for every provider path, querying with the raw lat/lon and the
        // pickPointLocal key; its own failure moves on to geoOpenStreetMap.
        router += "0500>";
        enqueue(listener, getPosUrl().getAddressPickPoint(lat, lon, pickPointLocal), new Callback<PickPointResponse<String>>() {
            @Override
            public void onResponse(Call<PickPointResponse<String>> call, Response<PickPointResponse<String>> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // An empty display_name counts as no result and continues to geoOpenStreetMap
                // rather than failing.
                if (null != response && null != response.body() && !TextUtils.isEmpty(response.body().getdisplay_name())) {
                    router += "0510";
                    listener.onSuccess(response.body().getdisplay_name(), null);
                    saveGps(response.body().getdisplay_name(), "", "", "", String.valueOf(lat), String.valueOf(lon), "M3", "", "");
                } else {
                    router += "0511";
                    geoOpenStreetMap(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(Call<PickPointResponse<String>> call, Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                router += "0520";
                geoOpenStreetMap(lat, lon, listener);
            }
        });
    }

    /**
     * PickPoint
     */
    private static void pickPoint(double lat, double lon, double latc, double lonc, final OnGEOListener listener) {
        // Queries with the converted latc/lonc and the key from geoMapKey; a miss or failure falls
        // back to pickPointLocal with the raw coordinates.
        enqueue(listener, getPosUrl().getAddressPickPoint(latc, lonc, pickPoint), new Callback<PickPointResponse<String>>() {
            @Override
            public void onResponse(Call<PickPointResponse<String>> call, Response<PickPointResponse<String>> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                if (null != response && null != response.body() && !TextUtils.isEmpty(response.body().getdisplay_name())) {
                    router += "0110";
                    listener.onSuccess(response.body().getdisplay_name(), null);
                    // Saved under the M3 label, the same label pickPointLocal uses.
                    saveGps(response.body().getdisplay_name(), "", "", "", String.valueOf(lat), String.valueOf(lon), "M3", "", "");
                } else {
                    router += "0111>";
                    pickPointLocal(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(Call<PickPointResponse<String>> call, Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                router += "0120>";
                pickPointLocal(lat, lon, listener);
            }
        });
    }

    /***
     * OpenStreetMap
     */
    private static void geoOpenStreetMap(double lat, double lon, final OnGEOListener listener) {
        // Last step of the chain: it has no further fallback, so an empty result or a network
        // failure ends the lookup with onFail.
        String url = "https://nominatim.openstreetmap.org/reverse?format=jsonv2&lat=" + lat + "&lon=" + lon;
        enqueue(listener, getPosUrl().getOpenStreetMap(url), new Callback<OpenStreetMapResponse>() {
            @Override
            public void onResponse(Call<OpenStreetMapResponse> call, Response<OpenStreetMapResponse> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                if (null != response && null != response.body() && !TextUtils.isEmpty(response.body().getDisplay_name())) {
                    listener.onSuccess(response.body().getDisplay_name(), null);
                    // The saved record carries the raw lat/lon and the M4 label; area, city,
                    // country and province are sent empty.
                    saveGps(response.body().getDisplay_name(), "", "", "", String.valueOf(lat), String.valueOf(lon), "M4", "", "");
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<OpenStreetMapResponse> call, Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                listener.onFail();
            }
        });
    }

    /***
     *
     * Tencent
     */
    private static void geoTencent(double lat, double lon, double latc, double lonc, final OnGEOListener listener) {
        // The location is sent as one lat,lon string, e.g. lat 31.2, lon 121.5 gives 31.2,121.5.
        enqueue(listener, getPosUrl().getAddressTencent(lat + "," + lon, tencentKey), new Callback<TencentResponse>() {
            @Override
            public void onResponse(@NonNull Call<TencentResponse> call, @NonNull Response<TencentResponse> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // Requires a non-null result with a non-empty address; otherwise the chain
                // continues with pickPointLocal.
                if (null != response.body() && null != response.body().result && !TextUtils.isEmpty(response.body().result.address)) {
                    router += "0310";
                    listener.onSuccess(response.body().result.address, null);
                    saveGps(response.body().result.address, "", "", "", String.valueOf(lat), String.valueOf(lon), "M5", "", "");
                } else {
                    router += "0311>";
                    pickPointLocal(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TencentResponse> call, @NonNull Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                router += "0320>";
                pickPointLocal(lat, lon, listener);
            }
        });
    }

    /***
     * 百度逆地址解析
     */
    private static void geoBaiduZh(double lat, double lon, double latc, double lonc, final OnGEOListener listener) {
        router += "0400>";
        // When resolveMapType returns 1 the given latc/lonc are used unchanged; otherwise the raw
        // lat/lon are converted from GPS coordinates with the Baidu SDK converter and the result
        // is used for the query.
        if (AccountManager.INSTANCE.resolveMapType() == 1) {
            router += "0410>";
            baiduReverseGeo(lat, lon, latc, lonc, listener);
        } else {
            router += "0420>";
            LatLng sourceLatLng = new LatLng(lat, lon);
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS).coord(sourceLatLng);
            LatLng desLatLng = converter.convert();
            // The raw lat/lon still go along so the saved record and the pickPointLocal fallback
            // use uncorrected coordinates.
            baiduReverseGeo(lat, lon, desLatLng.latitude, desLatLng.longitude, listener);
        }
    }

    /**
     * GOOGLE
     */
    private static void geoGoogle(double lat, double lon, double latc, double lonc, final OnGEOListener listener) {
        // The language is fixed to zh_CN here, unlike geoGoogleDetail, which takes it from the
        // caller.
        enqueue(listener, getPosUrl().getAddressGoogle(lat + "," + lon, googleKeys, "zh_CN"), new Callback<GoogleGEO>() {
            @Override
            public void onResponse(@NonNull Call<GoogleGEO> call, @NonNull Response<GoogleGEO> response) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                // Takes formatted_address from the first result only; an empty result array falls
                // back to pickPointLocal.
                if (null != response.body() && null != response.body().results && response.body().results.length > 0) {
                    String address = response.body().results[0].formatted_address;
                    router += "0210";
                    listener.onSuccess(address, null);
                    saveGps(address, "", "", "", String.valueOf(lat), String.valueOf(lon), "M2", "", "");
                } else {
                    router += "0211>";
                    pickPointLocal(lat, lon, listener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GoogleGEO> call, @NonNull Throwable t) {
                if (isCanceled(listener) || call.isCanceled()) {
                    return;
                }
                router += "0220>";
                pickPointLocal(lat, lon, listener);
            }
        });
    }

    /***
     * Google reverse geocoding with a key fetched for the given business type
     */
    public static Cancelable geoGoogleDetail(double lat, double lon, String language, int businessType,
                                             final OnGoogleGEOListener listener) {
        // A null listener starts nothing and returns null; otherwise the task is returned at once
        // while the two requests run asynchronously.
        if (listener == null) {
            return null;
        }
        GoogleGeoTask task = new GoogleGeoTask(listener);
        // Same key request as geoMapKey, except the caller's coordinates are sent unchanged as
        // lon/lat.
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        map.put("version", 4);
        map.put("businessType", businessType);
        map.put("lon", String.valueOf(lon));
        map.put("lat", String.valueOf(lat));
        Call<GeoKeyList> keyCall = getPosUrl().getGoogleKeyList(map);
        // Registered before enqueueing so a cancel that arrives while the request is in flight
        // aborts it.
        task.addCall(keyCall);
        keyCall.enqueue(new Callback<GeoKeyList>() {
            @Override
            public void onResponse(@NonNull Call<GeoKeyList> call, @NonNull Response<GeoKeyList> response) {
                if (task.isCanceled() || call.isCanceled()) {
                    return;
                }
                GeoKeyList body = response.body();
                String key = null;
                // Unlike geoMapKey, the whole list is scanned for the first non-null entry with
                // platform 2, stop false and a non-empty key, e.g. entries (1), (2, stop), (2, key
                // k) pick k.
                if (body != null && body.data != null) {
                    for (GeoKey item : body.data) {
                        if (item != null && item.addressParsePlatform == 2 && !item.stop
                                && !TextUtils.isEmpty(item.geoKey)) {
                            key = item.geoKey;
                            break;
                        }
                    }
                }
                // Without a usable entry the key stored by an earlier lookup is reused; if none
                // was ever stored the task fails.
                if (TextUtils.isEmpty(key)) {
                    key = googleKeys;
                }
                if (TextUtils.isEmpty(key)) {
                    LogUtils.w("Google geocode key unavailable, businessType=" + businessType);
                    task.onFail();
                    return;
                }
                // Stores the chosen key so a later call whose key list has no usable entry can
                // still use it.
                googleKeys = key;
                // A null or empty language falls back to en.
                String languageCode = TextUtils.isEmpty(language) ? "en" : language;
                Call<GoogleGEO> geoCall = getPosUrl()
                        .getAddressGoogle(lat + "," + lon, key, languageCode);
                task.addCall(geoCall);
                // addCall cancels the call if the task was cancelled meanwhile, so this check
                // avoids enqueueing a call that is already cancelled.
                if (task.isCanceled()) {
                    return;
                }
                geoCall.enqueue(new Callback<GoogleGEO>() {
                    @Override
                    public void onResponse(@NonNull Call<GoogleGEO> call, @NonNull Response<GoogleGEO> response) {
                        GoogleGEO geo = response.body();
                        if (task.isCanceled() || call.isCanceled()) {
                            return;
                        }
                        // Any non-empty result array counts as success; the whole response object
                        // goes to the listener.
                        if (geo != null && geo.results != null && geo.results.length > 0) {
                            task.onSuccess(geo);
                        } else {
                            LogUtils.w("Google geocode returned no address, HTTP="
                                    + response.code());
                            task.onFail();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GoogleGEO> call, @NonNull Throwable t) {
                        if (task.isCanceled() || call.isCanceled()) {
                            return;
                        }
                        LogUtils.w("Google geocode request failed: "
                                + t.getClass().getSimpleName());
                        task.onFail();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<GeoKeyList> call, @NonNull Throwable t) {
                if (task.isCanceled() || call.isCanceled()) {
                    return;
                }
                LogUtils.w("Geo key request failed: " + t.getClass().getSimpleName());
                task.onFail();
            }
        });
        // The task is returned before either request completes, so the caller can cancel at any
        // point.
        return task;
    }

    private static void baiduReverseGeo(final double lat, final double lon, final double latc, final double lonc, final OnGEOListener listener) {
        // A lookup cancelled before this step neither creates a GeoCoder nor queries.
        if (isCanceled(listener)) {
            return;
        }
        router += "0800>";
        GeoCoder mSearch = GeoCoder.newInstance();
        // Handing the coder to the task lets cancel destroy it; if the task is already cancelled,
        // setGeoCoder destroys it immediately.
        if (listener instanceof GeoTask) {
            ((GeoTask) listener).setGeoCoder(mSearch);
        }
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (isCanceled(listener)) {
                    return;
                }
                router += "0810>";
                // The forward-geocode callback is not expected from a reverse query; it only
                // records the trace and destroys the coder.
                mSearch.destroy();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (isCanceled(listener)) {
                    return;
                }
                if (null != reverseGeoCodeResult && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    router += "0830>";
                    // The full address is the formatted address with the semantic description
                    // appended directly, with no separator.
                    String address = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                    String reduceAddress = "";
                    if (reverseGeoCodeResult.getAddressDetail() != null) {
                        // The reduced address joins province, city and district without
                        // separators; it stays empty if the result has no address detail.
                        reduceAddress = reverseGeoCodeResult.getAddressDetail().province + reverseGeoCodeResult.getAddressDetail().city + reverseGeoCodeResult.getAddressDetail().district;
                    }
                    listener.onSuccess(address, reduceAddress);
                    saveGps(address, "", "", "", lat + "", lon + "", "M1", "", reduceAddress);
                } else {
                    router += "0820>";
                    pickPointLocal(lat, lon, listener);
                }
                // Destroyed after both success and fallback, so every reverse result releases the
                // coder.
                mSearch.destroy();
            }
        });
        // Rechecked after registering the coder, because a cancel in between has already destroyed
        // it and querying it would be pointless.
        if (!isCanceled(listener)) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latc, lonc)).newVersion(1));
        }
    }

    /**
     * Registers the call with the task before checking the flag, so a cancel racing with this
     * method either sees the call in the task's list or is seen here; either way the call does not
     * run.
     */
    private static <T> void enqueue(OnGEOListener listener, Call<T> call, Callback<T> callback) {
        if (listener instanceof GeoTask) {
            ((GeoTask) listener).addCall(call);
        }
        if (isCanceled(listener)) {
            call.cancel();
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * A listener that is not a GeoTask can never be cancelled, so lookups given a plain listener
     * run to completion.
     */
    private static boolean isCanceled(OnGEOListener listener) {
        return listener instanceof GeoTask && ((GeoTask) listener).isCanceled();
    }

    /***
     * Report a resolved address to the address cache service
     */
    private static void saveGps(String address, String area, String city, String country, String lat, String lon, String maptype, String province, String reduceAddress) {
        // Area, city, country and province arrive as empty strings from every caller here; only
        // address, coordinates, map-type label and, on the Baidu path, reduceAddress carry data.
        CacheGpsData params = new CacheGpsData();
        params.setAddress(address);
        params.setArea(area);
        params.setCity(city);
        params.setCountry(country);
        params.setLat(lat);
        params.setLon(lon);
        params.setMapType(maptype);
        params.setProvince(province);
        params.setSigleAddress("");
        params.setReduceAddress(reduceAddress);
        // Client type 2 is sent here, while the key-list requests send clientType 1.
        params.setClientType(2);
        String url = ConstantUrl.Companion.getServiceUrl();
        // Built the same way as the cache lookup path in getCacheMap, with client/ stripped from
        // the service URL.
        String path = url.replace("client/", "") + "gpsapi/cache/gps/save";
        getPosUrl().savaGps(path, params).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataBean>> call, Response<BaseResponse<DataBean>> response) {
                // The save is fire-and-forget: the response is read and discarded, failures are
                // ignored, and the call is not registered with any task, so cancelling does not
                // stop it.
                response.body();
            }

            @Override
            public void onFailure(Call<BaseResponse<DataBean>> call, Throwable t) {

            }
        });
    }

}
