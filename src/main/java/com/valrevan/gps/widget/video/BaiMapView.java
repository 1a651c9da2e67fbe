/*
 * Baidu map view that shows a vehicle's position and plays back a recorded track. drawTrack stores
 * the History list, and startPlayback resets the map and places the car marker at the first point.
 * setStart(true) then drives playHandler, which plays one segment per message and reschedules
 * itself after that segment's duration. Each segment runs moveAnimator from one point to the next,
 * moving the marker; at sampled progress values it extends routePoints and trafficIndexes and
 * redraws the coloured route polyline. currentIndex, animStartTime and pauseTime carry the
 * position across pause and resume.
 */
package com.valrevan.gps.widget.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.History;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图的实现类
 */
public class BaiMapView extends FrameLayout implements WrapperMapView.MapListener {
    public final String className = this.getClass().getName();
    public MapView mapView;
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    /**
     * Built once, on the first drawRoute, with width, arrow textures and dotted style. It is then
     * reused with new points and texture indexes on each redraw.
     */
    public PolylineOptions polylineOptions;
    public Polyline routeLine;
    /**
     * Three textures are loaded in order, so trafficIndexes values 0, 1 and 2 pick the first,
     * second and third.
     */
    public List<BitmapDescriptor> arrowTextures;
    /**
     * Holds one texture index per entry of routePoints; both are appended together in
     * updateMarkerPosition.
     */
    public List<Integer> trafficIndexes;
    public Marker carMarker;
    /**
     * Duration in ms of the current segment, recomputed from the two points' timestamps. It is
     * also the handler delay before the next segment.
     */
    public long playInterval = 1000;
    public ValueAnimator moveAnimator; //平滑移动用的valueAnimator
    public List<History> historyList;
    /**
     * Only the first centerMap or centerMapZoom call zooms and centres the camera.
     */
    public boolean firstLocated = false;
    public int currentIndex = 0; //当前已经开始到哪个里程段，主要用在暂停、播放时使用
    public ArrayList<LatLng> routePoints; //回放的点位集合，需要动态增加
    /**
     * Read by playHandler: true plays the next segment, false only checks again after 1000 ms.
     */
    public boolean running = false;
    public Polyline passedLine; //已走过的轨迹
    /**
     * animStartTime is when the current segment began and pauseTime when it was paused. setStart
     * uses their difference to delay the next segment by the time remaining.
     */
    public long animStartTime, pauseTime;

    public BaiMapView(Context context) {
        this(context, null);
    }

    public BaiMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * createMapView must run before initMap, because initMap uses the baiduMap it sets.
     */
    public BaiMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createMapView();
        initMap();
    }

    @Override
    public void onMapCreate() {
    }

    /**
     * An empty or null list is ignored, leaving whatever is already on the map.
     */
    @Override
    public void drawTrack(List<History> tracks, int type) {
        if (CollectionUtils.isEmpty(tracks)) return;
        this.historyList = tracks;
        startPlayback(type);
    }

    /**
     * Clears every overlay, including any playback route and car marker, then draws one marker at
     * the given point.
     */
    @Override
    public void centerMapZoom(double lat, double lng, int radius) {
        LatLng centerLatLng = new LatLng(lat, lng);
        BitmapDescriptor radiusMarker = BitmapDescriptorFactory.fromResource(R.drawable.map_play);
        MarkerOptions radiusMarkerOptions = new MarkerOptions().position(centerLatLng).icon(radiusMarker);
        baiduMap.clear();
        baiduMap.addOverlay(radiusMarkerOptions);
        // Zoom 17 and centring are applied once per view; later updates move only the marker, not
        // the camera.
        if (!firstLocated) {
            setMapZoomAndCenter(17, centerLatLng);
            firstLocated = true;
        }
    }

    @Override
    public void centerMap(double lat, double lng) {
        LatLng centerLatLng = new LatLng(lat, lng);
        BitmapDescriptor centerMarker = BitmapDescriptorFactory.fromResource(R.drawable.gray_online_ic);
        MarkerOptions markerOptions = new MarkerOptions().position(centerLatLng).icon(centerMarker);
        baiduMap.clear();
        baiduMap.addOverlay(markerOptions);
        if (!firstLocated) {
            setMapZoomAndCenter(17, centerLatLng);
            firstLocated = true;
        }
    }

    /**
     * Converts the app's LatLng into a Baidu LatLng. anchorY, zindex and rotation are applied only
     * when greater than 0, so a bearing of 0 or less leaves the icon unrotated.
     */
    public final Marker addMarker(com.valrevan.gps.map.base.LatLng history, int res, float anchorY, int zindex, float rotation) {
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(res);
        MarkerOptions mp = new MarkerOptions().position(new LatLng(history.getLat(), history.getLon()))
                .icon(bd);
        if (anchorY > 0) {
            mp.anchor(0.5f, anchorY);    //设置图片的覆盖位置
        }
        if (zindex > 0) mp.zIndex(zindex);
        if (rotation > 0) mp.rotate(rotation);
        return (Marker) baiduMap.addOverlay(mp);
    }

    /**
     * Returns null for fewer than two points, since a line needs two. Otherwise each call adds a
     * new overlay and leaves removing the previous one to the caller.
     */
    public final Polyline drawRoute(List<LatLng> routeCoords) {
        if (CollectionUtils.isEmpty(routeCoords)) return null;
        if (routeCoords.size() < 2) return null;
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions().width(20)
                    .customTextureList(arrowTextures)
                    .dottedLine(true);
        }

        polylineOptions.textureIndex(trafficIndexes);
        polylineOptions.points(routeCoords);
        return (Polyline) baiduMap.addOverlay(polylineOptions);
    }

    /**
     * 添加速度颜色
     */
    public final void addSpeedColor(int speed) {
        // Traced values: speed 80 adds 0, 110 adds 1 and 130 adds 2. Exactly 100 or 120 fall to
        // the last branch and add 0.
        int index = 0;
        if (speed < 100) { //<100
            trafficIndexes.add(index);
        } else if (speed > 100 && speed < 120) { //>100 && <120
            trafficIndexes.add(1);
        } else if (speed > 120) { //>120
            trafficIndexes.add(2);
        } else {
            trafficIndexes.add(index);
        }
    }

    public final void initMap() {
        UiSettings uiSettings = baiduMap.getUiSettings(); //UI控制类声明
        uiSettings.setRotateGesturesEnabled(false); //取消地图旋转操作
        uiSettings.setOverlookingGesturesEnabled(false);//禁用俯视(3D地图)
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // My-location display is switched on only after the map has finished loading.
        baiduMap.setOnMapLoadedCallback(this::enableMyLocation);

        //初始化定位
        locationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//设置定位结果的坐标类型。
        // Locations come back in bd09ll coordinates, with a request every 3000 ms.
        option.setScanSpan(3000);//设置发起定位请求的时间间隔，单位毫秒
        locationClient.setLocOption(option);
    }

    /**
     * The animator is cancelled before the MapView is destroyed, so no frame touches the marker
     * afterwards. Queued handler messages are dropped so no segment starts on a destroyed map.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        onRelease();
        if (locationClient != null) {
            locationClient = null;
        }

        if (moveAnimator != null) {
            moveAnimator.removeAllUpdateListeners();
            moveAnimator.cancel();
        }

        if (mapView != null) {
            mapView.onDestroy();
            baiduMap.setMyLocationEnabled(false);
            mapView = null;
        }

        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Resets playback to the first point without starting it. Pending segment messages are
     * dropped, the animator is discarded, the map is cleared and currentIndex returns to 0. The
     * car marker faces the bearing toward the second point, or 0 when there is only one point.
     * setStart(true) begins the run.
     */
    public final void startPlayback(int type) {
        if (CollectionUtils.isEmpty(historyList)) {
            baiduMap.clear();
            return;
        }
        playHandler.removeMessages(1);
        running = false;
        if (moveAnimator != null) {
            if (moveAnimator.isRunning()) {
                moveAnimator.cancel();
            }
            moveAnimator = null;
        }
        baiduMap.clear();
        currentIndex = 0;

        if (arrowTextures == null) {
            arrowTextures = new ArrayList<BitmapDescriptor>();
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png"));
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_yellow_arrow.png"));
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png"));
        }

        // Reused lists are emptied so the route is rebuilt from nothing on each playback.
        if (routePoints == null) {
            routePoints = new ArrayList<>();
        } else {
            routePoints.clear();
        }

        if (trafficIndexes == null) {
            trafficIndexes = new ArrayList<>();
        } else {
            trafficIndexes.clear();
        }

        //清除轨迹线和车辆图标
        if (routeLine != null) routeLine.remove();
        if (carMarker != null) carMarker.remove();
        com.valrevan.gps.map.base.LatLng start, end = null;
        if (historyList.size() > 1) {
            start = historyList.get(0).getLatLng();
            end = historyList.get(1).getLatLng();
        } else {
            start = historyList.get(0).getLatLng();
        }

        double degree;

        if (end != null) {
            degree = AppHelper.calculateBearing(start, end);  //初始角度
        } else {
            degree = 0;
        }

        // The camera centres on the first point at zoom 17.5. The car marker is then added there
        // with anchor 0.5, the high z-index 999 and the initial bearing.
        setMapZoomAndCenter(17.5f, new LatLng(start.getLat(), start.getLon()));
        //添加车辆图标
        carMarker = addMarker(start, R.drawable.map_play, 0.5f, 999, (float) degree);
    }

    /**
     * The MapView fills this FrameLayout with Baidu's zoom and scale controls hidden; baiduMap is
     * taken from it for all later calls.
     */
    public final void createMapView() {
        //配置百度地图样式
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.zoomControlsEnabled(false);
        baiduMapOptions.scaleControlEnabled(false);
        //创建地图视图
        mapView = new MapView(getContext(), baiduMapOptions);
        //添加布局
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(mapView, params);
        baiduMap = mapView.getMap();
    }

    /**
     * Progress is a percentage of the current segment, and only frames inside the listed bands are
     * sampled. For example, 12 is sampled while 17 and 90 are not, which limits how often the
     * route is rebuilt.
     */
    public final boolean shouldSample(float progressPercent) {
        // 定义需要采样的进度区间
        return (progressPercent >= 0 && progressPercent < 5) ||
                (progressPercent >= 10 && progressPercent < 15) ||
                (progressPercent >= 20 && progressPercent < 25) ||
                (progressPercent >= 30 && progressPercent < 35) ||
                (progressPercent >= 40 && progressPercent < 45) ||
                (progressPercent >= 50 && progressPercent < 55) ||
                (progressPercent >= 60 && progressPercent < 65) ||
                (progressPercent >= 70 && progressPercent < 75) ||
                (progressPercent >= 80 && progressPercent < 85) ||
                (progressPercent >= 95 && progressPercent <= 100);
    }

    public final void enableMyLocation() {
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 播放暂停按钮
     */
    @Override
    public void setStart(boolean isStart) {
        this.running = isStart;
        if (moveAnimator != null) {
            // Resuming from a pause schedules the next segment for the time left in this one. With
            // playInterval 5000, a segment started at 0 and paused at 2000 gives a 3000 ms delay.
            // animStartTime then shifts forward by the pause length, so a later pause measures
            // from the shifted start.
            if (isStart && moveAnimator.isPaused()) {
                moveAnimator.resume();
                playHandler.sendEmptyMessageDelayed(1, playInterval - (pauseTime - animStartTime));
                animStartTime += System.currentTimeMillis() - pauseTime;
            } else if (isStart) {
                // Starting while the animator is idle triggers the next segment at once. Any
                // queued message is removed first so two ticks are not in flight.
                if (!moveAnimator.isRunning()) {
                    playHandler.removeMessages(1);
                    playHandler.sendEmptyMessage(1);
                }
            } else {
                // This branch handles every stop.
                moveAnimator.pause();
                // The pause moment is recorded so a later resume can compute the remaining delay,
                // and the queued next-segment message is removed.
                pauseTime = System.currentTimeMillis();
                playHandler.removeMessages(1);
            }
        } else {
            // Before any segment has run, starting needs at least two points to form a segment.
            if (isStart && historyList.size() > 1) {
                playHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Called on each animator frame of the segment. It interpolates linearly: fraction 0.25
     * between latitudes 30.0 and 31.0 gives 30.25. On sampled frames, the point and the start
     * point's speed colour are appended and the whole route is redrawn as a new polyline. The
     * previous polyline is then removed, so one route overlay remains.
     */
    public final void updateMarkerPosition(com.valrevan.gps.map.base.LatLng end, com.valrevan.gps.map.base.LatLng start, History history, ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        double lat = end.getLat() * fraction + start.getLat() * (1 - fraction);
        double lng = end.getLon() * fraction + start.getLon() * (1 - fraction);
        LatLng latLngPos = new LatLng(lat, lng);
        carMarker.setPosition(latLngPos);
        float progressPercent = fraction * 100;
        if (shouldSample(progressPercent)) {
            addSpeedColor(history.getSpeed());
            //绘制路线
            routePoints.add(latLngPos);
            routeLine = drawRoute(routePoints);
            if (passedLine != null) {
                passedLine.remove();
            }
            passedLine = routeLine;
        }
    }

    public final void moveCameraTo(com.valrevan.gps.map.base.LatLng latLng) {
        if (baiduMap != null && latLng != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latLng.getLat(), latLng.getLon())));
        }
    }

    /**
     * Treats the visible area as twice the map's target screen point: a target at (540, 960) gives
     * bounds 0 to 1080 by 0 to 1920. A null projection counts as on-screen.
     */
    public final boolean isOffScreen(com.valrevan.gps.map.base.LatLng latLng) {
        Projection projection = baiduMap.getProjection();
        if (projection == null) return false;
        Point markerScreenPosition = projection.toScreenLocation(new LatLng(latLng.getLat(), latLng.getLon()));
        Point center = baiduMap.getMapStatus().targetScreen;
        return markerScreenPosition.x < 0 || markerScreenPosition.x > center.x * 2 ||
                markerScreenPosition.y < 0 || markerScreenPosition.y > center.y * 2;
    }

    /**
     * Animates the car from startHis to endHis, lasting as long as the real time between the two
     * timestamps: points 5 seconds apart play over 5000 ms. The marker is rotated to the bearing
     * first, and the camera pans only if the end point is off screen. Any exception is printed and
     * that segment is skipped.
     */
    public final void animateSegment(History startHis, History endHis) {
        try {
            com.valrevan.gps.map.base.LatLng start = startHis.getLatLng();
            com.valrevan.gps.map.base.LatLng end = endHis.getLatLng();
            double degree = AppHelper.calculateBearing(start, end);
            //计算两点的播放时间间隔
            playInterval = DateUtils.parseDateTimeMillis(endHis.getPointDt()) - DateUtils.parseDateTimeMillis(startHis.getPointDt());

            //根据两点之间的角度，改变车辆图标显示角度  步骤一：更新车辆的角度
            carMarker.setRotate((float) degree);

            //逐步改变坐标的插值器
            if (moveAnimator == null) {
                moveAnimator = ValueAnimator.ofFloat(0, 1);
                moveAnimator.setInterpolator(new LinearInterpolator());
            }
            // Old listeners are removed so the previous segment's endpoints no longer move the
            // marker.
            moveAnimator.removeAllUpdateListeners();
            //步骤二：更新插值器中，车辆的坐标和轨迹线
            moveAnimator.addUpdateListener(animation -> {
                updateMarkerPosition(end, start, startHis, animation);
            });
            moveAnimator.setDuration(playInterval);
            //步骤三：检查新坐标显示的点是否在地图可视区域内，如果不在，则移动到新坐标
            if (isOffScreen(end)) {
                moveCameraTo(end);
            }
            moveAnimator.start();
            // Recorded right after start so setStart can compute the remaining time on pause.
            animStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRelease() {
    }

    public final void playNextSegment() {
        // Does nothing once currentIndex reaches the last point, so at the end the handler keeps
        // ticking without moving the car.
        if (currentIndex > -1 && currentIndex < historyList.size() - 1) {
            animateSegment(historyList.get(currentIndex), historyList.get(currentIndex + 1));
            currentIndex++;
        }
    }

    /**
     * 设置地图的缩放等级和中心点
     */
    public final void setMapZoomAndCenter(float zoom, LatLng center) {
        // Returns without effect when no map exists.
        if (baiduMap == null) {
            return;
        }

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoom);
        builder.target(center);
        MapStatus mapStatus = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Created by the field initialisers before the constructor body runs. Message 1 is the
     * playback tick: while running, it plays the next segment and re-posts itself after
     * playInterval; otherwise it checks again after 1000 ms.
     */
    public final Handler playHandler = new Handler(new Handler.Callback() {  //回放轨迹用的handler
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            //使用 Handler处理回放功能
            if (1 == msg.what) {
                if (!CollectionUtils.isNotEmpty(historyList) || historyList.size() > 1) {
                    if (running) {
                        playNextSegment();
                        playHandler.sendEmptyMessageDelayed(1, playInterval);
                    } else {
                        playHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
            // Returning false lets the Handler also run its own handleMessage.
            return false;
        }
    });

}
