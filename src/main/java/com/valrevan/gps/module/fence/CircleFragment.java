/*
 * Lets the user place a circular geofence on a Baidu-backed map, set its radius and alarm
 * switches, and save it as a new fence or as an update to a passed-in one, optionally binding
 * devices to it afterwards. newInstance stores the arguments and onCreate reads them back.
 * onMapReady then runs a fixed chain (bind views, read the host flag, create the circle overlay,
 * fill the form for the chosen mode, set switch states, start location tracking) in which later
 * steps use the views and overlay made by earlier ones. Map taps, the slider and the plus/minus
 * buttons write the shared selectedPoint and radius fields and move or resize circleOverlay. The
 * submit handlers send those two fields through addFence/updateFence and, on success, bind devices
 * with boundBatch or finish the host activity.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.AppState;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.base.MapPoint;
import com.valrevan.gps.map.callback.OnMapTapListener;
import com.valrevan.gps.map.overlay.CircleOverlay;
import com.valrevan.gps.map.overlay.options.CircleOptions2;
import com.valrevan.gps.map.overlay.options.MarkerOptions2;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.DecimalUtils;
import com.valrevan.gps.util.LatLngUtils;
import com.valrevan.gps.util.LocationHelper;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces itself, so the slider, map taps, view clicks, a sensor and
 * the custom locate and zoom widgets all call back into this one object and share its fields.
 */
public class CircleFragment extends FenceBaseFragment implements SeekBar.OnSeekBarChangeListener, OnMapTapListener, View.OnClickListener, SensorEventListener, PositionItselfView.Listener, PositionCarView.Listener, ZoomView.OnZoomListener {

    @BindView(R.id.ll_personal_association)
    public LinearLayout llPersonalAssociation;
    @BindView(R.id.mv_bmapView)
    public TextureMapView mv_bmapView;
    /**
     * Raw Baidu map taken from mv_bmapView in initMap; used only for the my-location layer, while
     * the fence circle and device marker go through mapController.
     */
    public BaiduMap baiduMap;
    /**
     * Position, accuracy and last heading that onSensorChanged feeds to the my-location layer;
     * LocationReceiver builds its data from each fix instead.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public float accuracy;
    public Double lastDirection = 0.0;
    /**
     * Heading in whole degrees, written by onSensorChanged and reused by LocationReceiver, so each
     * new fix keeps the last sensor direction.
     */
    public int direction = 0;
    public MyLocationData myLocationData;
    @BindView(R.id.tv_contact_number)
    public TextView tvContactNumber;
    public Unbinder unbinder;
    public LocationClient locationClient;

    // UI components
    public TextView radiusText; // 半径
    public TextView carNumText; // 车辆数
    public EditText fenceNameEt; // 围栏名称
    @BindView(R.id.person_nameEt)
    public EditText person_nameEt;
    public CheckBox inCB; // 进入触发
    public CheckBox outCB; // 离开触发
    @BindView(R.id.person_inCB)
    public CheckBox person_inCB;
    @BindView(R.id.person_outCB)
    public CheckBox person_outCB;
    public CheckBox pushCB; // 推送
    public CheckBox enableCB; // 启用
    public SeekBar zoomSeekBar; // 调整半径
    @BindView(R.id.personal_car_fenceLv)
    public LinearLayout personal_car_fenceLv;
    @BindView(R.id.person_submitTv)
    public TextView person_submitTv;
    public LinearLayout switchLayout;
    public LinearLayout subSwitchLayout;
    @BindView(R.id.poly_panel_layout)
    public LinearLayout poly_panel_layout;
    // parameters and data
    public FenceManager fenceData; // 围栏数据
    public Device device; // 车辆数据
    public int fenceMode; // 围栏模式
    /**
     * One listener instance, registered on the LocationClient in startLocationClient and
     * registered again in onResume.
     */
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Fence center that the submit handlers save; written by map taps, initOverlay, the centering
     * methods and locateAndCenter.
     */
    public LatLng selectedPoint = null; // 当前选中的中心点
    /**
     * Created in initOverlay; setRadius, setCenterAndOverlay, onScaleChanged and onMapTap all
     * dereference it, so they must run after it exists.
     */
    public CircleOverlay circleOverlay = null; // 圆形覆盖物
    /**
     * Radius in meters that gets saved; setRadius keeps any value within 200..10000, while slider
     * changes set it to a multiple of 200.
     */
    public int radius = 500; // 默认500m
    /**
     * True for modes 1 and 3; the text_fix_geo_point handler uses it to choose creating a fence
     * over updating fenceData.
     */
    public boolean personalMode;   //个人(手机)围栏
    public boolean fromAssociation;    //来自关联手机的围栏页
    /**
     * Swallows the first onScaleChanged call, which comes from the setProgress inside
     * initFenceView.
     */
    public boolean scaleInit = true;
    @BindView(R.id.zoomView)
    public ZoomView zoomView;
    @BindView(R.id.positionCarView)
    public PositionCarView positionCarView;
    @BindView(R.id.positionItselfView)
    public PositionItselfView positionItselfView;
    /**
     * Checked in mode 3 so the map only auto-locates when both location permissions are already
     * granted.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onDataChanged() {
        // Any data change reported by the base class drops the chosen center and closes the host
        // screen.
        super.onDataChanged();
        selectedPoint = null;
        if (getLifecycleActivity() != null) getLifecycleActivity().finish();
    }

    @Override
    public void requestLocationPermission() {
        // On grant, pans the map to the first location fix; on denial, shows the base class's
        // permission dialog, whose buttons just dismiss it.
        requestPermissions(() -> locateMap(), (list, list1) -> showPermissionRationale(list, list1), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void dismissDialog(QMUIDialog qmuiDialog, int index) {
        qmuiDialog.dismiss();
    }

    /**
     * The keys written here are read back in onCreate; fence may be null, which makes bindViews
     * pick create mode.
     */
    public static CircleFragment newInstance(FenceManager fence, Device device) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("geo_id", fence);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void bindDevices(int newId, String cars) {
        // The fence ID is sent as a string together with the comma-joined device IDs. A response
        // without ret == 1 only hides progress and leaves the screen open; the null-activity check
        // skips UI work once the fragment is detached.
        PosClient.getPosUrl().boundBatch(newId + "", cars).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress2();
                if (getLifecycleActivity() == null) return;
                BaseResponse<String> body = response.body();
                if (body != null && body.getRet() == 1) {
                    showWarning(getString(R.string.bind_device_success));
                    finishHostActivity();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress2();
                showWarning(getString(R.string.operation_failed_please_try_again));
            }
        });
    }

    /**
     * 选择车辆: the fence editor lists the devices with a switch each, to link them to the fence.
     */
    public final void selectCars(FenceManager fence) {
        // Passes the whole fence, serialized to JSON, through the "json" extra.
        Intent intent = new Intent(getContext(), FenceNewActivity.class);
        intent.putExtra("json", com.blankj.utilcode.util.GsonUtils.toJson(fence));
        startActivity(intent);
    }

    /**
     * 批量设置围栏
     */
    public final void bindAllDevices(int geoId) {
        // Joins the recorded IDs and cuts the trailing comma, e.g. [A, B] gives "A,B," and then
        // "A,B". Needs at least one ID; the only caller checks size() > 0 first.
        StringBuilder cars = new StringBuilder();
        for (String carNum : GlobalValue.Companion.getRecordBindCarIds())
            cars.append(carNum).append(",");
        String carsString = cars.toString();
        carsString = carsString.substring(0, carsString.length() - 1);
        bindDevices(geoId, carsString);
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Without an inflater no view is created.
        if (inflater == null) return null;
        return inflater.inflate(R.layout.fragment_fence_circle, container, false);
    }

    /**
     * 初始化围栏视图模式
     */
    public final void initFenceView() {
        // Must run before the setRadius calls below so the listener is attached; each setRadius
        // then reaches onScaleChanged through setProgress, and that first call is dropped because
        // scaleInit is still true.
        initSeekBar();
        // bindViews sets fenceMode to 2 when a fence was passed in and to 1 otherwise. Mode 1
        // builds a new fence around the device, mode 2 loads fenceData, mode 3 fills the personal
        // panel and centers on the phone, and mode 4 loads like mode 2 but draws no device marker.
        switch (fenceMode) {
            case 1:
                // 创建
                personalMode = true;
                // The default name is the account name followed by the current date string with
                // its hyphens removed.
                setFenceName(AppStore.Companion.getAccountName() + DateUtils.getCurrentDateString().replace("-", ""));
                setSwitches(true, true);
                setCarNumText(0);
                // The 500 m default is kept as 500 even though the slider is moved to step 1,
                // which maps back to 400 m.
                setRadius(radius);
                drawDeviceMarker(mapController);
                centerOnDevice(device);//设置中心点
                break;
            case 2:
                //行车查看
                personalMode = false;
                // An empty points string leaves the overlay at the map center with the radius from
                // initOverlay.
                if (!TextUtils.isEmpty(fenceData.points)) {
                    // The stored center is "longitude,latitude"; parsePoint swaps it into a
                    // LatLng.
                    LatLng latLng = parsePoint(fenceData.points);
                    setCenterAndOverlay(latLng);
                    // The stored radius is clamped to 200..10000; for 1000 the slider goes to 1000
                    // / 200 - 1 = 4.
                    setRadius(fenceData.radius);
                    setFenceName(fenceData.name);
                    setSwitches(fenceData.inSwitch, fenceData.outSwitch);
                    drawDeviceMarker(mapController);
                    setCarNumText(fenceData.carNum);
                }
                break;
            case 3:
                //手机查看
                personalMode = true;
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                String noticeName = DateUtils.getCurrentDateString().replace("-", "");
                person_nameEt.setText(noticeName);
                setRadius(radius);
                // Without both permissions the map is not moved and selectedPoint keeps the map
                // center set by initOverlay.
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    locateAndCenter();
                }

                break;
            case 4:
                //行车查看
                personalMode = false;
                if (!TextUtils.isEmpty(fenceData.points)) {
                    LatLng latLng = parsePoint(fenceData.points);
                    setCenterAndOverlay(latLng);
                    setRadius(fenceData.radius);
                    setFenceName(fenceData.name);
                    setSwitches(fenceData.inSwitch, fenceData.outSwitch);
                    setCarNumText(fenceData.carNum);
                }
                break;
        }
        // Also cleared here in case setProgress did not change the progress (for example when it
        // already matched) and so never reached onScaleChanged; later slider moves then apply.
        scaleInit = false;
    }

    /**
     * 恢复围栏设置
     */
    public final void applyDeviceFence() {
        // Recenters the circle on the device's location at the current zoom and reapplies radius;
        // after initialization that setRadius can go on through the slider listener.
        LatLng latLng = getDeviceLocation(device);
        setCenterAndOverlay(latLng);
        setRadius(radius);
    }

    @Override
    public void refreshFence() {
        applyDeviceFence();
    }

    public final void finishHostActivity() {
        // requireActivity throws once the fragment is detached, so each caller checks the activity
        // first.
        requireActivity().finish();
    }

    /**
     * Calls are ignored until initFenceView has run. This covers the one fired by setRadius during
     * initFenceView, so the clamped radius passed there is kept instead of being replaced by its
     * 200 m rounded value. Every later call applies. Needs circleOverlay to be non-null.
     */
    public final void onScaleChanged(int value) {
        if (!scaleInit) {
            // Slider values are multiples of 200 from 200 to 10000, e.g. progress 5 gives 1200.
            radius = value;
            com.apkfuns.logutils.LogUtils.v("scaled:" + value);
            radiusText.setText(value + "m");
            circleOverlay.setRadius(value);
        }
        // Runs on every call but only has an effect on the first one.
        scaleInit = false;
    }

    @SuppressLint("CheckResult")
    public final void locateMap() {
        LocationHelper.Companion inst = LocationHelper.Companion;
        // The helper is initialized lazily with this context before its instance is used.
        if (inst.needInit()) inst.init(getContext());
        // Takes only the first fix and ends with the fragment's lifecycle; an error shows the
        // locating-failed message only while the fragment is still added.
        inst.getInstance().observeLocation().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(
                        location -> centerOnLocation(location),
                        throwable -> {
                            if (isAdded()) {
                                showProgress(getString(R.string.locating_failed));
                            }
                        }
                );
    }

    private void centerOnLocation(Location location) throws Exception {
        // Animates the map to the fix; neither the fence circle nor selectedPoint changes.
        mapController.animateTo(LatLngUtils.toLatLng(location));
    }

    @SuppressLint("CheckResult")
    public final void locateAndCenter() {
        LocationHelper.Companion inst = LocationHelper.Companion;
        if (inst.needInit()) inst.init(getContext());
        // Same single-fix subscription as locateMap, but the fix also becomes the saved fence
        // center.
        inst.getInstance().observeLocation().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(
                        this::centerOnLocationAndZoom,
                        throwable -> {
                            if (isAdded()) {
                                showProgress(getString(R.string.locating_failed));
                            }
                        }
                );
    }

    private void centerOnLocationAndZoom(Location location) throws Exception {
        // Sets the saved center to the fix and jumps to zoom 16.
        selectedPoint = LatLngUtils.toLatLng(location);
        mapController.moveTo(LatLngUtils.toLatLng(location), 16);
    }

    public final void initMap() {
        //隐藏百度地图的缩放按钮
        mv_bmapView.showZoomControls(false);

        baiduMap = mv_bmapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        //设置是否允许定位图层
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The my-location layer is switched on only after the map has finished loading.
                baiduMap.setMyLocationEnabled(true);
            }
        });

        // NORMAL mode leaves the map where it is on each fix; true turns on the direction arrow
        // and null keeps the SDK's default marker.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(config);

        //定位初始化
        startLocationClient();
    }

    /**
     * 初始化图层
     */
    public final void initOverlay() {
        // Without a controller or circle options no overlay is made, and circleOverlay stays null.
        if (mapController == null) {
            return;
        }
        CircleOptions2 circleOptions = mapController.getOptionsFactory().createCircleOptions();
        if (circleOptions == null) return;
        // An existing fence's radius replaces the 500 m default before drawing; the circle starts
        // at whatever the map currently shows and is moved later by initFenceView.
        if (fenceData != null) radius = fenceData.radius;
        circleOptions.radius(radius);
        circleOptions.stroke(2, ContextCompat.getColor(getContext(), R.color.blueFence));
        circleOptions.fillColor(ContextCompat.getColor(getContext(), R.color.blueFenceTrans));
        circleOptions.center(mapController.getMapCenter());
        circleOverlay = mapController.addCircle(circleOptions);
        // The map center becomes the provisional fence center, so a submit without any tap still
        // has a point.
        selectedPoint = mapController.getMapCenter();
    }

    /**
     * 从activity中读取标志位
     */
    public final void readActivityFlag() {
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) return;
        // The host must be a FenceActivity; its isSingleCar flag switches bindViews and the person
        // submit path to the association flow, so this must run before bindViews.
        fromAssociation = ((FenceActivity) getLifecycleActivity()).isSingleCar();
    }

    public final void setRadius(int newRadius) {
        // 限制区间
        if (newRadius < 200) newRadius = 200;
        // e.g. 150 becomes 200 and 12000 becomes 10000; between the bounds the value is kept as
        // given, not rounded.
        if (newRadius > 10000) newRadius = 10000;

        radius = newRadius;
        com.apkfuns.logutils.LogUtils.v("scaled:" + newRadius);
        radiusText.setText(newRadius + "m");
        circleOverlay.setRadius(newRadius);
        // Moves the slider to the matching 200 m step. After initialization, a progress change
        // here calls onScaleChanged, which replaces radius with that step's value (500 gives
        // progress 1, then 400).
        zoomSeekBar.setProgress(radiusToProgress(newRadius));
    }

    public final void setCenterAndOverlay(LatLng point) {
        selectedPoint = point;
        // Moves at the current zoom level, so the viewport only pans.
        mapController.moveTo(point, mapController.getZoomLevel());
        circleOverlay.setCenter(point);
    }

    public void setCenterPoint(LatLng point) {
        selectedPoint = point;
        mapController.moveTo(point, mapController.getZoomLevel());
        circleOverlay.setCenter(point);
    }

    public final void startLocationClient() {
        // Without a live host activity no client is created, and onPause, onResume and onDestroy
        // then skip their client work because locationClient stays null.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            Toast.makeText(getLifecycleActivity(), getString(R.string.not_permiss_to_location), Toast.LENGTH_LONG).show();
            return;
        }
        //定位初始化
        locationClient = new LocationClient(getLifecycleActivity());

        //设置定位回调
        locationClient.registerLocationListener(locationListener);

        //创建LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();

        locationOption.setOpenGps(true);
        // bd09ll gives Baidu latitude/longitude coordinates, the system the map uses.
        locationOption.setCoorType("bd09ll");

        //设置发起定位触发时间间隔（3秒）
        locationOption.setScanSpan(3 * 1000);
        // With a 3000 ms span the client keeps delivering fixes to LocationReceiver every 3
        // seconds until it is stopped.
        locationClient.setLocOption(locationOption);
        //开启
        locationClient.start();
    }

    public final void initSeekBar() {
        zoomSeekBar.setMax(49); // progress从0-49，对应半径200-10000
        // From here on, every progress change, by the user or by code, reaches onProgressChanged.
        zoomSeekBar.setOnSeekBarChangeListener(this);
    }

    public final void setSwitches(boolean in, boolean out) {
        inCB.setChecked(in);
        outCB.setChecked(out);
    }

    public void setCarNumText(int num) {
        // The count is shown in brackets, e.g. 3 as "[3]".
        carNumText.setText("[" + num + "]");
        if (AppState.smartFenceEnabled) { //开通了智能围栏
            // carSelectionChanged is a one-shot flag: the first call after it is set highlights
            // the count and clears it, so later calls show the off background.
            if (AppState.carSelectionChanged) {
                carNumText.setBackgroundResource(R.color.blueFenceBg);
                AppState.carSelectionChanged = false;
            } else {
                carNumText.setBackground(getResources().getDrawable(R.drawable.switch_off_bg));
            }
        }
    }

    public final void setFenceName(String name) {
        fenceNameEt.setText(name);
    }

    public final void centerOnDevice(Device device) {
        // Looks the device location up twice, once to move the map at zoom 16 and once for
        // selectedPoint.
        mapController.moveTo(getDeviceLocation(device), 16);
        selectedPoint = getDeviceLocation(device);
    }

    public final void drawDeviceMarker(MapController mapView) {
        MarkerOptions2 markerOptions = mapView.getOptionsFactory().createMarkerOptions();
        markerOptions.icon(buildDeviceOverlay(device));
        // Anchor (0.5, 1.0) puts the bottom middle of the icon on the device position.
        markerOptions.anchor(0.5f, 1.0f);
        markerOptions.position(getDeviceLocation(device));
        mapView.addMarker(markerOptions);
    }

    public final void updateSwitchState() {
        // With smart fences on, a new fence shows the switches with both checked, type 0 hides
        // them and unchecks both, type 1 shows them with push taken from pushSubFlag, and any
        // other type leaves them as they were.
        if (AppState.smartFenceEnabled) {
            if (fenceData != null) {
                if (fenceData.fenceType == 0) {
                    switchLayout.setVisibility(View.GONE);
                    enableCB.setChecked(false);
                    pushCB.setChecked(false);
                    carNumText.setBackground(getResources().getDrawable(R.drawable.switch_off_bg));
                } else if (fenceData.fenceType == 1) {
                    switchLayout.setVisibility(View.VISIBLE);
                    enableCB.setChecked(true);
                    pushCB.setChecked(fenceData.pushSubFlag);
                    carNumText.setBackgroundResource(R.color.blueFenceBg);
                }
            } else {
                switchLayout.setVisibility(View.VISIBLE);
                enableCB.setChecked(true);
                pushCB.setChecked(true);
            }
        } else {
            // Without smart fences both flags are unchecked and hidden, so submissions send false
            // for enable and push.
            enableCB.setChecked(false);
            pushCB.setChecked(false);
            switchLayout.setVisibility(View.GONE);
        }
    }

    /*将progress值转换为半径*/
    public final int progressToRadius(int progress) {
        // Progress 0 gives 200 m and progress 49 gives 10000 m.
        return 200 * (progress + 1);
    }

    /*将半径值转换为progress*/
    public final int radiusToProgress(int radius) {
        // Inverse of progressToRadius after rounding down, e.g. 999 rounds to 800 and gives
        // progress 3, and 10000 gives 49.
        return roundRadius(radius) / 200 - 1;
    }

    public final int roundRadius(int radius) {
        if (radius < 200) return 200;
        if (radius > 10000) return 10000;
        // Integer division floors to the 200 m step below, e.g. 1399 becomes 1200.
        return (radius / 200) * 200;
    }

    public final void bindViews(View view) {
        // Views that ButterKnife does not bind are looked up here; ButterKnife.bind must already
        // have run, because llPersonalAssociation and tvContactNumber are used below.
        radiusText = view.findViewById(R.id.text_current_radius);
        inCB = view.findViewById(R.id.cb_enter_alarm);
        outCB = view.findViewById(R.id.cb_exit_alarm);
        carNumText = view.findViewById(R.id.text_select_car_num);
        zoomSeekBar = view.findViewById(R.id.seek_scale);
        fenceNameEt = view.findViewById(R.id.edit_geo_name);
        enableCB = view.findViewById(R.id.cb_switch);
        pushCB = view.findViewById(R.id.push_cb);
        switchLayout = view.findViewById(R.id.sw_layout);
        subSwitchLayout = view.findViewById(R.id.sub_sw_layout);
        view.findViewById(R.id.btn_cut_scale_size).setOnClickListener(this);
        view.findViewById(R.id.btn_add_scale_size).setOnClickListener(this);
        view.findViewById(R.id.text_fix_geo_point).setOnClickListener(this);
        view.findViewById(R.id.btn_select_car).setOnClickListener(this);
        view.findViewById(R.id.btn_add_geo).setOnClickListener(this);
        view.findViewById(R.id.cb_switch).setOnClickListener(this);
        view.findViewById(R.id.person_submitTv).setOnClickListener(this);
        view.findViewById(R.id.push_cb).setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        // Shows how many device IDs are recorded for binding, e.g. "[2]".
        tvContactNumber.setText("[" + GlobalValue.Companion.getRecordBindCarIds().size() + "]");

        // Only modes 1 and 2 are chosen here.
        if (fenceData != null)
            fenceMode = 2;
        else
            fenceMode = 1;

        // The association flow swaps the polygon panel for the personal panel, hides the
        // association row and, when a device is present, prefills the name (account name plus
        // hyphen-free date) with the cursor at the end.
        if (fromAssociation) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (device != null) {
                String noticeName = AppStore.Companion.getAccountName() + DateUtils.getCurrentDateString().replace("-", "");
                person_nameEt.setText(noticeName);
                person_nameEt.setSelection(noticeName.length());
            }
        }

        //自定义
        positionCarView.setMListener(this);
        // The custom locate and zoom widgets report back through this fragment's listener
        // callbacks.
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);

        positionCarView.setOnClickListener(view1 -> onPositionCarClick(view1));

        positionItselfView.setOnClickListener(view1 -> onPositionItselfClick(view1));
    }

    private void onPositionCarClick(View v) {
        positionCarView.locate();
    }

    private void onPositionItselfClick(View v) {
        // Refreshes the widget's state before asking it to locate.
        positionItselfView.refreshState();
        positionItselfView.locate();
    }


    @Override
    public void onMapReady(MapController mapView, View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onMapReady(mapView, view, savedInstanceState);
        // Order matters: views are bound and the host flag is read before bindViews, the overlay
        // exists before initFenceView calls setRadius, and the tap listener is added last, so taps
        // only arrive once circleOverlay exists.
        unbinder = ButterKnife.bind(this, view);
        readActivityFlag();
        bindViews(view);
        initOverlay();
        initFenceView();
        updateSwitchState();
        initMap();
        mapView.getListenerManager().addMapTapListener(this);
    }

    @Override
    public void onMapTap(MapPoint point) {
        // A tap moves the fence center to the tapped point and keeps the radius; the map itself
        // does not pan.
        selectedPoint = point.latLng;
        circleOverlay.setCenter(selectedPoint);
    }

    @Override
    public void onDestroy() {
        // Nulled so that later lifecycle callbacks skip the stopped client.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enable://启用围栏
                // Nothing happens when the fence is already enabled; otherwise an existing fence
                // only flags a switch change in AppState, and a new one prompts the user to save
                // first.
                if (enableCB.isChecked()) {
                    return;
                }
                if (fenceData != null) {
                    AppState.fenceSwitchChanged = true;
                    break;
                }
                showProgress(getString(R.string.please_save_fence_first));
                break;
            // Unchecking hides the sub switches but keeps their space (INVISIBLE); checking turns
            // push back on.
            case R.id.cb_switch:
                // 启用、停用
                if (!enableCB.isChecked()) {
                    subSwitchLayout.setVisibility(View.INVISIBLE);
                    carNumText.setBackground(getResources().getDrawable(R.drawable.switch_off_bg));
                } else {
                    pushCB.setChecked(true);
                    subSwitchLayout.setVisibility(View.VISIBLE);
                    carNumText.setBackgroundResource(R.color.blueFenceBg);
                }
                break;
            // Each button press is one 200 m step; setProgress reaches onProgressChanged, which
            // resizes the circle.
            case R.id.btn_add_scale_size:
                // 增大半径，滑动条
                if (zoomSeekBar.getProgress() < zoomSeekBar.getMax()) {
                    zoomSeekBar.setProgress(zoomSeekBar.getProgress() + 1);
                }
                break;
            case R.id.btn_cut_scale_size:
                // 减少半径，滑动条
                if (zoomSeekBar.getProgress() > 0) {
                    zoomSeekBar.setProgress(zoomSeekBar.getProgress() - 1);
                }
                break;
            case R.id.ll_personal_association: {
                //管理关联手机
                enableCB.isChecked();
                return;
            }
            case R.id.person_submitTv: {
                // 确认
                if (fromAssociation) {
                    // Association flow: creates the fence through addFenceTest, binds it to the
                    // single car ID from GlobalValue, and closes the host when the server answers
                    // ret == 1.
                    String person_name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(person_name)) {
                        showToast(getString(R.string.please_input_fence_name));
                        return;
                    }
                    // Rejects a center whose latitude and longitude are both below 0.15, such as
                    // 0,0.
                    if (selectedPoint.getLatitude() < 0.15 && selectedPoint.getLongitude() < 0.15) {
                        Toast.makeText(getLifecycleActivity(), getString(R.string.coordinates_is_invalid), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Sent as "latitude,longitude", with each value formatted by DecimalUtils.
                    String latlng = DecimalUtils.format(selectedPoint.getLatitude()) + "," + DecimalUtils.format(selectedPoint.getLongitude());
                    addFenceTest(0, radius, latlng, person_name, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(),
                            null, null, new TestFenceCallback() {
                                @Override
                                public void onSuccess(int newFenceId) {
                                    // The dialog is dismissed before binding; progress is hidden
                                    // when the bind call returns.
                                    dismissDialog();
                                    PosClient.getPosUrl().boundBatch(newFenceId + "", GlobalValue.Companion.getCarId()).enqueue(new Callback<BaseResponse<String>>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                            hideProgress2();
                                            if (getLifecycleActivity() == null) return;
                                            BaseResponse<String> body = response.body();
                                            if (body == null || body.getRet() != 1) return;

                                            showWarning(getString(R.string.bind_device_success));
                                            getLifecycleActivity().finish();
                                        }

                                        @Override
                                        public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                                            hideProgress2();
                                            showWarning(getString(R.string.operation_failed_please_try_again));
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });

                } else {
                    // Regular personal flow: after addFence succeeds, the new geoId is bound to
                    // every recorded device, or the host just closes if none were recorded.
                    String person_name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(person_name)) {
                        showToast(getString(R.string.please_input_fence_name));
                        return;
                    }
                    // With no center chosen the click does nothing.
                    if (selectedPoint != null) {
                        if (selectedPoint.getLatitude() < 0.15 && selectedPoint.getLongitude() < 0.15) {
                            Toast.makeText(getLifecycleActivity(), getString(R.string.coordinates_is_invalid), Toast.LENGTH_LONG).show();
                            return;
                        }

                        String latlng = DecimalUtils.format(selectedPoint.getLatitude()) + "," + DecimalUtils.format(selectedPoint.getLongitude());
                        addFence(0, radius, latlng, person_name, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(),
                                null, null, new FenceCallback() {
                                    @Override
                                    public void onSuccess(int newFenceId, int geoId) {
                                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                                            return;
                                        // size() > 0 is what bindAllDevices needs to build a
                                        // non-empty list.
                                        if (GlobalValue.Companion.getRecordBindCarIds().size() > 0)
                                            bindAllDevices(geoId);
                                        else {
                                            finishHostActivity();
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                    }
                }
                break;
            }
            // Only an existing fence can pick devices; for a new fence the click does nothing.
            case R.id.btn_select_car: {
                // 跳转选择车辆
                if (fenceData != null) selectCars(fenceData);
                break;
            }
            case R.id.btn_add_geo:
                // Refills the form for the current mode; because scaleInit is already false, its
                // setRadius may end on the slider step's value (500 can become 400).
                initFenceView();
                break;
            case R.id.text_fix_geo_point: {
                // 确认
                String name = fenceNameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.please_input_fence_name));
                    return;
                }
                if (selectedPoint != null) {
                    if (selectedPoint.getLatitude() < 0.15 && selectedPoint.getLongitude() < 0.15) {
                        Toast.makeText(getLifecycleActivity(), getString(R.string.coordinates_is_invalid), Toast.LENGTH_LONG).show();
                        return;
                    }
                    String latlng = DecimalUtils.format(selectedPoint.getLatitude()) + "," + DecimalUtils.format(selectedPoint.getLongitude());
                    // Copies the alarm switches into fenceData before saving, so the in-memory
                    // fence matches what is sent.
                    if (fenceData != null) {
                        fenceData.inSwitch = inCB.isChecked();
                        fenceData.outSwitch = outCB.isChecked();
                    }
                    // personalMode is true for modes 1 and 3, so a fresh fence is created;
                    // otherwise the fenceData loaded in modes 2 and 4 is updated by its
                    // carFenceId.
                    if (personalMode) {
                        addFence(0, radius, latlng, name, inCB.isChecked(), outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(),
                                null, null, new FenceCallback() {
                                    @Override
                                    public void onSuccess(int newFenceId, int geoId) {
                                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                                            return;
                                        finishHostActivity();
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                    } else
                        updateFence(fenceData.carFenceId, 0, radius, latlng, name, inCB.isChecked(), outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(),
                                new FenceCallback() {
                                    @Override
                                    public void onSuccess(int newFenceId, int geoId) {
                                        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                                            finishHostActivity();
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance; a missing key leaves fenceData or device null.
        Bundle arg = getArguments();
        if (arg != null) {
            fenceData = (FenceManager) arg.getSerializable("geo_id");
            device = arg.getParcelable("device");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first sensor value is used as the heading in degrees.
        double x = event.values[0];
        // Only a change of more than 1 degree from the previous event refreshes the layer.
        // lastDirection is updated on every event, so slow drift such as 10.0, 10.8, 11.6 never
        // triggers.
        if (Math.abs(x - lastDirection) > 1) {
            direction = (int) x;
            // Uses the latitude, longitude and accuracy fields, not the latest fix.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(direction).latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(myLocationData);
        }
        lastDirection = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops fix updates while paused; onResume restarts them.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationClient != null) {
            //设置定位回调
            locationClient.registerLocationListener(locationListener);
            // The listener is registered again first, then restart resumes delivery after the stop
            // in onPause.
            locationClient.restart();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and programmatic setProgress alike, so the buttons and setRadius
        // also go through onScaleChanged, e.g. progress 4 gives 1000 m.
        onScaleChanged(progressToRadius(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void showPermissionRationale(List<String> permissions, List<String> deniedPermissions) {
        // Denied permissions only lead to a dialog that dismisses itself; no location is
        // requested.
        showPermissionDeniedDialog(permissions, (qmuiDialog, index) -> dismissDialog(qmuiDialog, index));
    }

    @Override
    public void onZoomIn() {
        // Only zooms the map; the fence and its center are untouched.
        switchToCarView();
    }

    @Override
    public void onZoomOut() {
        switchToItselfView();
    }

    public void switchToCarView() {
        mapController.zoomIn();
    }

    public void switchToItselfView() {
        mapController.zoomOut();
    }

    public LatLng parsePoint(String point) {
        // Expects "longitude,latitude", e.g. "106.943774,29.763230" becomes latitude 29.763230,
        // longitude 106.943774. Empty input returns null, input that does not split into exactly
        // two parts throws IllegalArgumentException, and non-numeric parts throw
        // NumberFormatException from parseDouble.
        if (TextUtils.isEmpty(point)) return null;
        String[] split = point.split(",");
        if (split == null || split.length != 2)
            throw new IllegalArgumentException("wrong format, must be \"106.943774,29.763230\" like string");
        return new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
    }

    /**
     * 地图定位回执接口
     */
    public class LocationReceiver implements BDLocationListener {
        /**
         * Called for each fix from the client started in startLocationClient, every 3 seconds
         * while it runs.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null)
                return;

            if (mv_bmapView == null)
                return;

            // Accuracy comes from the fix's radius, and the heading from the last sensor reading
            // held in direction.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(direction).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
        }
    }
}
