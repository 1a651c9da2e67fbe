// Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map, not served here). Nothing is rendered: the map keeps
// the overlays added to it, its camera (changed at once, also when animated; the status listener hears of it on the
// next main-thread turn), its settings and listeners, and tells the loaded callback once its view is laid out.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private Point targetScreen;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled, indoorEnabled, myLocationEnabled, loaded;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMyLocationClickListener myLocationClickListener;
    private OnMapTouchListener touchListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    public final void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
        infoWindow = null;
    }

    public final MapStatus getMapStatus() {
        Point screen = targetScreen != null ? targetScreen : new Point(view.getWidth() / 2, view.getHeight() / 2);
        return new MapStatus(target, zoom, screen);
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.change.apply(getMapStatus(), view.getWidth(), view.getHeight());
        target = next.target;
        zoom = next.zoom;
        targetScreen = next.targetScreen;
        final MapStatus status = getMapStatus();
        view.post(() -> {
            if (statusChangeListener == null) return;
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        });
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public final Projection getProjection() {
        return new Projection(getMapStatus());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isIndoorEnable() {
        return indoorEnabled;
    }

    public final void setIndoorEnable(boolean enabled) {
        indoorEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /**
     * The window is only stored. It is not drawn and its click listener is never called, whereas
     * the SDK shows the bubble over its point and reports taps on it.
     */
    public final void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public final void hideInfoWindow() {
        infoWindow = null;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /**
     * The listener is kept but never called here, whereas the SDK calls it when the user taps the
     * my-location icon.
     */
    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Called by the map view once it has a size: the map counts as loaded then, once. */
    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** A tap on the map view: the topmost marker within 24 px of it, else the map point under it. */
    void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return;
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker) || markerClickListener == null) continue;
            Point p = projection.toScreenLocation(((Marker) overlay).position);
            // A hit is a 24 px circle around the marker's point, whatever its icon or anchor,
            // whereas the SDK tests the area where the icon is drawn.
            if (p != null && Math.hypot(p.x - event.getX(), p.y - event.getY()) < 24) {
                if (markerClickListener.onMarkerClick((Marker) overlay)) return;
                break;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
    }

    private LatLng fromScreen(float x, float y) {
        MapStatus status = getMapStatus();
        double scale = Projection.TILE * Math.pow(2, status.zoom);
        double wx = Projection.worldX(target.longitude) + (x - status.targetScreen.x) / scale;
        double wy = Projection.worldY(target.latitude) + (y - status.targetScreen.y) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }
}
