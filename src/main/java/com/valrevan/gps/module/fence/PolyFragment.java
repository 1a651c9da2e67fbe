/*
 * Lets the user draw a polygon fence by tapping the map and then save it, either as a new fence or
 * as an edit of the FenceManager passed in. Each tap adds a vertex to points and redraws the
 * vertex markers and the polygon. On save, 3 to 10 vertices are formatted and sent through the
 * base class's addFence, updateFence or addFenceTest; car ids recorded in GlobalValue are then
 * attached through boundBatch. onMapReady fixes the setup order: views are bound, the mode is
 * chosen, the saved state is drawn, then the Baidu map is configured. A Baidu LocationClient and
 * the orientation callback update the my-location dot.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.AppState;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.MarkerIconFactory;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.base.MarkerIcon;
import com.valrevan.gps.map.overlay.options.MarkerOptions2;
import com.valrevan.gps.map.overlay.options.PolygonOptions2;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.DecimalUtils;
import com.valrevan.gps.util.LocationConverter;
import com.valrevan.gps.util.LocationUtil;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolyFragment extends FenceBaseFragment implements View.OnClickListener, SensorEventListener, PositionItselfView.Listener, PositionCarView.Listener, ZoomView.OnZoomListener {
    /**
     * Coarse and fine location; applyFenceState only asks for the own position when both are
     * already granted.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.mv_bmapView)
    public TextureMapView mv_bmapView;
    @BindView(R.id.ll_personal_association)
    public LinearLayout llPersonalAssociation;
    @BindView(R.id.poly_panel_layout)
    public LinearLayout poly_panel_layout;
    @BindView(R.id.personal_car_fenceLv)
    public LinearLayout personal_car_fenceLv;
    @BindView(R.id.positionItselfView)
    public PositionItselfView positionItselfView;
    @BindView(R.id.positionCarView)
    public PositionCarView positionCarView;
    @BindView(R.id.person_inCB)
    public CheckBox person_inCB;
    @BindView(R.id.person_outCB)
    public CheckBox person_outCB;
    @BindView(R.id.person_nameEt)
    public EditText person_nameEt;
    @BindView(R.id.person_submit_btn)
    public TextView person_submitTv;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.zoomView)
    public ZoomView zoomView;
    public EditText fenceNameEt;
    public CheckBox inSwitchCB, outSwitchCB;
    public TextView carCountTv;
    public CheckBox enableCB;
    public CheckBox pushSubCB;
    public LinearLayout subOptionsLayout;
    public LinearLayout subSwitchLayout;
    public LinearLayout modifyLayout;
    public Unbinder unbinder;
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    /**
     * Read from FenceActivity.isSingleCar in loadActivityFlag. When true, bindViews shows the
     * personal panel, and the submit button takes the addFenceTest path instead of addFence.
     */
    public boolean personalMode;
    //围栏模式：1 新建，2 编辑（显示车辆），3 个人，4 编辑
    public int fenceMode;
    /**
     * Set by applyFenceState in modes 2 and 4, before the points string is checked. fence_save
     * uses it to choose updateFence over addFence.
     */
    public boolean hasLoadedFence;
    //定位相关
    public Double lastSensorValue = 0.0;
    public float accuracy;
    //百度定位的纬度与经度
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Last location data pushed to the map, built by LocationReceiver or by onSensorChanged.
     */
    public MyLocationData myLocationData;
    //方向
    public int direction = 0;
    public Device device;
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Icon used for every vertex marker, built once by createPanelMarker; it must exist before
     * redrawPolygon runs.
     */
    public MarkerIcon panelMarker = null;
    /**
     * Fence vertices in tap or load order; DecimalUtils.formatPoints turns them into the string
     * sent on save.
     */
    public List<LatLng> points = new ArrayList<>();
    public FenceManager fenceManager;

    public PolyFragment() {

    }

    /**
     * Stores the fence under "geo_id" and the device under "device"; onCreate reads both back. A
     * null geoBean makes bindViews choose new-fence mode 1.
     */
    public static PolyFragment newInstance(FenceManager geoBean, Device device) {
        PolyFragment fragment = new PolyFragment();
        Bundle args = new Bundle();
        args.putSerializable("geo_id", geoBean);
        args.putParcelable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After the fence data changes, the drawn vertices are dropped and the host activity is
     * closed.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        points.clear();
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().finish();
        }
    }

    @Override
    public void requestLocationPermission() {
        // When both location permissions are granted, the map animates to the phone's first fix;
        // otherwise a denial dialog is shown that only dismisses itself.
        requestPermissions(
                () -> requestCenterLocation(),
                this::showPermissionRationale,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void showPermissionRationale(List<String> granted, List<String> denied) {
        showPermissionDeniedDialog(
                granted,
                (dialogInterface, i) -> dialogInterface.dismiss());
    }

    /**
     * The fence id is sent as a decimal string, e.g. 42 becomes "42". Only ret == 1 shows success
     * and closes the activity; any other body just hides the progress.
     */
    public final void sendBoundBatch(int code, String carIds) {
        PosClient.getPosUrl().boundBatch(code + "", carIds).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress2();
                showWarning(getString(R.string.request_failed_tips));
            }

            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress2();
                if (response.body() != null && response.body().getRet() == 1) {
                    showWarning(getString(R.string.add_success));
                    finishFromCallback(PolyFragment.this);
                }
            }

        });
    }

    /**
     * Joins the recorded car ids with commas and cuts off the trailing comma, e.g. [7, 9] gives
     * "7,9,", which is sent as "7,9". The submit path calls it only when at least one id is
     * recorded.
     */
    public final void bindCars(int code) {
        StringBuilder carIds = new StringBuilder();
        // Iterates over a copy of the recorded id collection.
        List<String> cids = new ArrayList<>(GlobalValue.Companion.getRecordBindCarIds());
        for (String bean : cids) {
            carIds.append(bean).append(",");
        }
        String list = carIds.toString();
        list = list.substring(0, list.length() - 1);
        sendBoundBatch(code, list);
    }

    /**
     * Static accessors let the anonymous callbacks and LocationReceiver reach the fragment's
     * fields.
     */
    public static BaiduMap getBaiduMap(PolyFragment fragment) {
        return fragment.baiduMap;
    }

    public static void finishFromCallback(PolyFragment fragment) {
        fragment.finishActivity();
    }

    public static void bindCarsAndSubmit(PolyFragment fragment, int code) {
        fragment.bindCars(code);
    }

    public static MyLocationData getMyLocationData(PolyFragment fragment) {
        return fragment.myLocationData;
    }

    public static MyLocationData setMyLocationData2(PolyFragment fragment, MyLocationData myLocationData) {
        return fragment.myLocationData = myLocationData;
    }

    public static int getDirection(PolyFragment fragment) {
        return fragment.direction;
    }

    /**
     * Draws the saved or default state for fenceMode. It reads fenceNameEt, the switches and
     * carCountTv, so bindViews must run first, and it reads panelMarker through redrawPolygon, so
     * createPanelMarker must run first.
     */
    public final void applyFenceState() {
        switch (fenceMode) {
            // New fence: the default name is the account name followed by the current date with
            // every '-' removed, and both switches start checked.
            case 1:
                setCarCount(0);
                drawDeviceMarker(mapController);
                moveToDevice(device);
                setFenceName(AppStore.Companion.getAccountName() + DateUtils.getCurrentDateString().replace("-", ""));
                setSwitches(true, true);
                break;
            case 2:
            case 3:
                // Personal mode: the name is only the date with dashes removed, without the
                // account name.
                if (fenceMode == 3) {
                    poly_panel_layout.setVisibility(View.GONE);
                    personal_car_fenceLv.setVisibility(View.VISIBLE);
                    String format = DateUtils.getCurrentDateString().replace("-", "");
                    person_nameEt.setText(format);
                    if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                        requestZoomLocation();
                    }
                } else {
                    hasLoadedFence = true;
                    // With an empty points string nothing is drawn and the name, switches and car
                    // count keep their current values.
                    if (!TextUtils.isEmpty(fenceManager.points)) {
                        points.addAll(convertPoints(fenceManager.points));
                        redrawPolygon();
                        if (points != null && points.size() > 0) {
                            // The camera first moves to the first vertex at zoom 14, then
                            // moveToDevice moves it again at 16, so the device position is where
                            // the camera ends up.
                            moveToPoint(points.get(0));
                        }
                        moveToDevice(device);
                        setFenceName(fenceManager.name);
                        setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                        drawDeviceMarker(mapController);
                        setCarCount(fenceManager.carNum);
                    }
                }
                break;
            // Like mode 2, but with no device marker and no camera move to the device; the own
            // position is used when no vertex was parsed.
            case 4:
                hasLoadedFence = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(convertPoints(fenceManager.points));
                    redrawPolygon();
                    if (points != null && points.size() > 0) {
                        moveToPoint(points.get(0));
                    } else {
                        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                            requestZoomLocation();
                        }
                    }
                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }
                break;
        }
    }

    public final void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void onPositionCar() {
        // Recenters on the device and keeps the current zoom level.
        mapController.moveTo(getDeviceLocation(device), mapController.getZoomLevel());
    }

    /**
     * take(1) ends the subscription after the first fix. bindToLifecycle ties it to the fragment's
     * lifecycle. The error message is shown only while the fragment is still added.
     */
    @SuppressLint("CheckResult")
    public final void requestCenterLocation() {
        if (((LocationUtil.MyLocationManager) null).needsInit()) {
            ((LocationUtil.MyLocationManager) null).init(getContext());
        }
        ((LocationUtil.MyLocationManager) null)
                .getLocationProvider().observeLocation().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(location -> {
                    centerMapOn(location);
                }, throwable -> {
                    if (isAdded()) showProgress(getString(R.string.unable_to_obtain_location));
                });
    }

    /**
     * Animates the camera to the fix and leaves the zoom as it is, unlike zoomMapTo.
     */
    private void centerMapOn(Location location) throws Exception {
        LatLng latLng = LocationConverter.toLatLng(location);
        mapController.animateTo(latLng);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null for a new fence; this drives the mode choice in bindViews and the null checks in
        // onClick.
        fenceManager = (FenceManager) getArguments().getSerializable("geo_id");
        device = getArguments().getParcelable("device");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no inflater, no view is returned.
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_poly_layout, container, false);
    }

    @Override
    public void onMapReady(MapController mapController, View rootView, @Nullable Bundle savedInstanceState) {
        super.onMapReady(mapController, rootView, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        loadActivityFlag();
        bindViews(rootView);
        createPanelMarker();
        applyFenceState();
        updateFenceSwitches();
        initMap();
        setupListeners(rootView);
        mapController.getListenerManager().addListener(this);
    }

    public final void initMap() {
        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        //百度地图相关
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                getBaiduMap(PolyFragment.this).setMyLocationEnabled(true);
            }
        });
        // NORMAL mode with the direction arrow enabled and the default icon (null).
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        startLocation();
    }

    public final void loadActivityFlag() {
        // With no activity, or one that is finishing, personalMode keeps its previous value.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        personalMode = ((FenceActivity) getLifecycleActivity()).isSingleCar();
    }

    @SuppressLint("CheckResult")
    public final void requestZoomLocation() {
        if (((LocationUtil.MyLocationManager) null).needsInit()) {
            ((LocationUtil.MyLocationManager) null).init(getContext());
        }
        ((LocationUtil.MyLocationManager) null).getLocationProvider().observeLocation().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(location -> {
                    zoomMapTo(location);
                }, throwable -> {
                    if (isAdded()) showProgress(getString(R.string.unable_to_obtain_location));
                });
    }

    /**
     * Zoom level 16 is the same level moveToDevice uses. moveToPoint uses 14, and onPositionCar
     * keeps the current zoom.
     */
    private void zoomMapTo(Location location) throws Exception {
        LatLng latLng = LocationConverter.toLatLng(location);
        mapController.moveTo(latLng, 16f);
    }

    /**
     * Binds the views that ButterKnife does not cover and routes the fence buttons to onClick.
     */
    public final void bindViews(View view) {
        inSwitchCB = (CheckBox) view.findViewById(R.id.cb_fence_type_enter_car);
        outSwitchCB = (CheckBox) view.findViewById(R.id.cb_fence_type_exit_car);
        fenceNameEt = (EditText) view.findViewById(R.id.fence_name);
        carCountTv = (TextView) view.findViewById(R.id.fence_car_count);
        enableCB = (CheckBox) view.findViewById(R.id.in_monitor);
        pushSubCB = (CheckBox) view.findViewById(R.id.cb_submit_enable);
        subOptionsLayout = (LinearLayout) view.findViewById(R.id.sub_options);
        subSwitchLayout = (LinearLayout) view.findViewById(R.id.ll_sub_layout);
        view.findViewById(R.id.fence_restart).setOnClickListener(this);
        view.findViewById(R.id.fence_save).setOnClickListener(this);
        view.findViewById(R.id.fence_delete).setOnClickListener(this);
        view.findViewById(R.id.in_monitor).setOnClickListener(this);
        view.findViewById(R.id.person_submit_btn).setOnClickListener(this);
        modifyLayout = (LinearLayout) view.findViewById(R.id.dn_layout);
        modifyLayout.setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        // Shows the number of recorded bound car ids in brackets, e.g. 3 ids show "[3]".
        tvContactNumber.setText("[" + GlobalValue.Companion.getRecordBindCarIds().size() + "]");
        // The mode is decided here, after loadActivityFlag and before applyFenceState.
        if (fenceManager != null) {
            fenceMode = 2;
        } else {
            fenceMode = 1;
        }
        if (personalMode) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            // The name is prefilled only when a device was passed; setSelection puts the cursor
            // after the prefilled text.
            if (device != null) {
                String format = AppStore.Companion.getAccountName() + DateUtils.getCurrentDateString().replace("-", "");
                person_nameEt.setText(format);
                person_nameEt.setSelection(format.length());
            }
        }
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        positionItselfView.setOnClickListener(view1 -> {
            onPositionItselfClick(view1);
        });
        positionCarView.setOnClickListener(view1 -> {
            onPositionCarClick(view1);
        });
    }

    @Override
    public void onMapClick(@Nullable LatLng point) {
        super.onMapClick(point);
        if (point == null) {
            return;
        }
        points.add(point);
        mapController.getMapCenter();
        redrawPolygon();
    }

    private void onPositionItselfClick(View view) { //开始定位自己
        positionItselfView.prepare();
        positionItselfView.locate();
    }

    private void onPositionCarClick(View view) { //开始定位车辆
        positionCarView.locate();
    }

    /**
     * Parses ';'-separated pairs in which the second number goes first into LatLng. For example,
     * "a,b;c,d" gives LatLng(b,a) and LatLng(d,c). A group that does not split into exactly two
     * fields is skipped, and fewer than two groups returns null.
     */
    public List<LatLng> convertPoints(String format) {
        String[] groups = format.split(";");
        if (groups.length < 2) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (String pointsStr : groups) {
            String[] point = pointsStr.split(",");
            if (point.length == 2) {
                points.add(new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0])));
            }
        }
        return points;
    }

    /**
     * 移动地图到车辆位置
     */
    public final void moveToDevice(Device device) {
        mapController.moveTo(getDeviceLocation(device), 16f);
    }

    public final void moveToPoint(LatLng lng) {
        mapController.moveTo(lng, 14f);
    }

    /**
     * Returns without drawing if there is no map controller. Otherwise it adds one marker per
     * vertex and one polygon over the whole list, with a 2-pixel primary-colour stroke.
     * mapController.clear is not called here.
     */
    public final void redrawPolygon() {
        if (mapController == null) return;
        for (LatLng point : points) {
            addMarker(point, panelMarker);
        }
        PolygonOptions2 options = mapController.getOptionsFactory().createPolygonOptions();
        options.fillColor(ContextCompat.getColor(getContext(), R.color.map_fence_fill_bg));
        options.points(points);
        options.stroke(2, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mapController.addPolygon(options);
    }

    public final void drawDeviceMarker(MapController mapController) {
        MarkerOptions2 deviceMarkerOptions = mapController.getOptionsFactory().createMarkerOptions();
        deviceMarkerOptions.icon(buildDeviceOverlay(device));
        // Anchored at the horizontal centre and the bottom edge, so the icon's bottom sits on the
        // device position.
        deviceMarkerOptions.anchor(0.5f, 1.0f);
        deviceMarkerOptions.position(getDeviceLocation(device));
        mapController.addMarker(deviceMarkerOptions);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the fragment is paused.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    //继续位置服务
    @Override
    public void onResume() {
        super.onResume();
        if (null != locationClient) {
            // The listener is registered again before restart, so fixes reach LocationReceiver
            // after resume.
            locationClient.registerLocationListener(locationListener);
            locationClient.restart();//重新开始
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dn_layout:
                // While monitoring is checked, the modify row does nothing.
                if (enableCB.isChecked()) {
                    return;
                }
                if (fenceManager != null) {
                    AppState.fenceModifyRequested = true;
                } else {
                    showProgress(getString(R.string.pls_to_set_alarm));
                }
                break;
            case R.id.fence_restart:
                // For an existing fence, the map is cleared and the saved state is redrawn. points
                // is emptied first so the reload does not append to the old vertices.
                if (fenceManager != null) {
                    points.clear();
                    mapController.clear();
                    applyFenceState();
                } else {
                    points.clear();
                    mapController.clear();
                    drawDeviceMarker(mapController);
                    createPanelMarker();
                    setFenceName("");
                    // A new fence resets to both switches unchecked, whereas applyFenceState mode
                    // 1 starts with both checked.
                    setSwitches(false, false);
                }
                break;
            case R.id.person_submit_btn:
                if (personalMode) {
                    // Fewer than 3 or more than 10 vertices are rejected with a warning before any
                    // request, e.g. 2 or 11 taps.
                    if (points.size() < 3) {
                        showWarning(getString(R.string.at_least_three_points));
                        return;
                    } else if (points.size() > 10) {
                        showWarning(getString(R.string.exceeding_vertex_count));
                        return;
                    }
                    String name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showToast(getString(R.string.pls_input_fence_name));
                        return;
                    }
                    String formatted = DecimalUtils.formatPoints(points);
                    if (fenceManager != null) {
                        fenceManager.inSwitch = inSwitchCB.isChecked();
                        fenceManager.outSwitch = outSwitchCB.isChecked();
                    }
                    // The personal path reads the person_* name and checkboxes. On success, the
                    // returned fence id is bound to the recorded car ids in one boundBatch call.
                    addFenceTest(1, 200, formatted,
                            name, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushSubCB.isChecked(), null, null, new TestFenceCallback() {
                                @Override
                                public void onSuccess(int fenceId) {
                                    dismissDialog();
                                    PosClient.getPosUrl().boundBatch(fenceId + "", String.join(",", GlobalValue.Companion.getRecordBindCarIds())).enqueue(new Callback<BaseResponse<String>>() {
                                        @Override
                                        public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                                            hideProgress2();
                                            showWarning(getString(R.string.request_failed_tips));
                                        }

                                        @Override
                                        public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                            hideProgress2();
                                            if (response.body() != null && response.body().getRet() == 1) {
                                                showWarning(getString(R.string.add_success));
                                                finishFromCallback(PolyFragment.this);
                                            }
                                        }

                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                } else {
                    if (points.size() < 3) {
                        showWarning(getString(R.string.at_least_three_points));
                        return;
                    } else if (points.size() > 10) {
                        showWarning(getString(R.string.exceeding_vertex_count));
                        return;
                    }
                    String name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showToast(getString(R.string.pls_input_fence_name));
                        return;
                    }
                    String formatted = DecimalUtils.formatPoints(points);
                    // The non-personal submit also reads the person_* fields. Cars are bound only
                    // if ids are recorded; otherwise the activity closes directly.
                    addFence(1, 200, formatted,
                            name, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushSubCB.isChecked(), null, null, new FenceCallback() {
                                @Override
                                public void onSuccess(int code, int fenceId) {
                                    // The callback may arrive after the activity has gone, so it
                                    // checks that the activity is still present before acting.
                                    if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                                        if (GlobalValue.Companion.getRecordBindCarIds().size() > 0) {
                                            bindCarsAndSubmit(PolyFragment.this, fenceId);
                                        } else {
                                            finishFromCallback(PolyFragment.this);
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                }
                break;
            case R.id.ll_personal_association:
                enableCB.isChecked();
                return;
            case R.id.in_monitor:
                // Turning monitoring off clears the push option and hides its switch; turning it
                // on checks the push option and shows the switch.
                if (!enableCB.isChecked()) {
                    pushSubCB.setChecked(false);
                    subSwitchLayout.setVisibility(View.INVISIBLE);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.car_selector_bg));
                } else {
                    pushSubCB.setChecked(true);
                    subSwitchLayout.setVisibility(View.VISIBLE);
                    carCountTv.setBackgroundResource(R.color.selected);
                }
                break;
            case R.id.fence_delete:
                if (fenceManager != null) {
                    confirmDelete(fenceManager);
                }
                break;
            case R.id.fence_save:
                // Same 3 to 10 vertex rule as the submit button, but this path reads fenceNameEt
                // and the in/out switch checkboxes.
                if (points.size() < 3) {
                    showWarning(getString(R.string.at_least_three_points));
                    return;
                } else if (points.size() > 10) {
                    showWarning(getString(R.string.exceeding_vertex_count));
                    return;
                }
                String name = fenceNameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.pls_input_fence_name));
                    return;
                }
                String formatted = DecimalUtils.formatPoints(points);
                // The edited switch values are also written into the FenceManager object itself.
                if (fenceManager != null) {
                    fenceManager.inSwitch = inSwitchCB.isChecked();
                    fenceManager.outSwitch = outSwitchCB.isChecked();
                }
                // With no fence loaded, a new fence is added; otherwise the loaded fence is
                // updated by its carFenceId.
                if (!hasLoadedFence) {
                    addFence(1, 200, formatted, name,
                            inSwitchCB.isChecked(), outSwitchCB.isChecked(), enableCB.isChecked(), pushSubCB.isChecked(), null, null, new FenceCallback() {
                                @Override
                                public void onSuccess(int code, int fenceId) {
                                    if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                                        getLifecycleActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                } else {
                    // The update callback only goes back while the activity is still present.
                    updateFence(fenceManager.carFenceId, 1, 200, formatted, name, inSwitchCB.isChecked(),
                            outSwitchCB.isChecked(), enableCB.isChecked(), pushSubCB.isChecked(), new FenceCallback() {
                                @Override
                                public void onSuccess(int code, int fenceId) {
                                    if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                                        getLifecycleActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                }
                break;
        }
    }

    public final void setupListeners(View view) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Uses the event's first value as the heading.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // The map is updated only when the heading moves by more than 1. lastSensorValue is still
        // overwritten on every event, so steps of 0.5 (from 10.0 to 10.5, then to 11.0) never
        // trigger an update.
        if (Math.abs(x - lastSensorValue) > 1.0) {
            direction = (int) x;
            // Built from the stored accuracy, latitude and longitude fields plus the new heading.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction).latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(myLocationData);
        }
        lastSensorValue = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        // The client is stopped and set to null before super.onDestroy.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Called from initMap. It needs a live activity; otherwise a failure toast is shown and
     * locationClient stays null, which onPause and onResume tolerate.
     */
    public final void startLocation() {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            locationClient = new LocationClient(getLifecycleActivity());
            locationClient.registerLocationListener(locationListener);//注册监听
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            // Requests GPS, coordinates of type "bd09ll", and a fix every 3000 ms.
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(3000);
            locationClient.setLocOption(option);
            locationClient.start();
        } else {
            Toast.makeText(getLifecycleActivity(), getString(R.string.failed_to_start_location_service), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the monitoring options from AppState and the fence. Type 0 hides the options and
     * unchecks both boxes. Type 1 shows them, checks monitoring, and sets push from pushSubFlag.
     * Any other type changes nothing. With no fence, both are checked while monitoring is enabled.
     */
    public final void updateFenceSwitches() {
        if (AppState.fenceMonitorEnabled) {
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {
                    subOptionsLayout.setVisibility(View.GONE);
                    enableCB.setChecked(false);
                    pushSubCB.setChecked(false);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.car_selector_bg));
                } else if (fenceManager.fenceType == 1) {
                    subOptionsLayout.setVisibility(View.VISIBLE);
                    enableCB.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushSubCB.setChecked(true);
                    } else {
                        pushSubCB.setChecked(false);
                    }
                    carCountTv.setBackgroundResource(R.color.selected);
                }
            } else {
                subOptionsLayout.setVisibility(View.VISIBLE);
                enableCB.setChecked(true);
                pushSubCB.setChecked(true);
            }
        } else {
            enableCB.setChecked(false);
            pushSubCB.setChecked(false);
            subOptionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the count in brackets, e.g. 5 gives "[5]". The background changes only while fence
     * monitoring is enabled, and then follows AppState.carSelected.
     */
    public void setCarCount(int carNum) {
        carCountTv.setText("[" + carNum + "]");
        if (AppState.fenceMonitorEnabled) {
            if (AppState.carSelected) {
                carCountTv.setBackgroundResource(R.color.selected);
            } else {
                carCountTv.setBackground(getResources().getDrawable(R.drawable.car_selector_bg));
            }
        }
    }

    public final void setFenceName(String name) {
        fenceNameEt.setText(name);
    }

    public final void setSwitches(boolean inSwitch, boolean outSwitch) {
        inSwitchCB.setChecked(inSwitch);
        outSwitchCB.setChecked(outSwitch);
    }

    public final void createPanelMarker() {
        // Inflates the custom marker layout with no parent and converts the view into an icon.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_marker, null, false);
        ImageView ivIcon = view.findViewById(R.id.icon);
        ivIcon.setImageResource(R.drawable.drawable_poly_panel);
        panelMarker = MarkerIconFactory.INSTANCE.createIconFromView(view);
    }

    /**
     * 重新设置地图的状态
     */
    public void resetToPoint(LatLng latLng) {
        mapController.clear();
        setFenceName("");
        mapController.moveTo(latLng, mapController.getZoomLevel());
    }

    @Override
    public void onZoomIn() {
        zoomIn();
    }

    @Override
    public void onZoomOut() {
        zoomOut();
    }

    public void zoomIn() {
        mapController.zoomIn();
    }

    public void zoomOut() {
        mapController.zoomOut();
    }

    /**
     * Receives fixes from the Baidu LocationClient and moves the my-location dot to them.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes are ignored when null, or when the map view binding is not set.
            if (bdLocation == null || mv_bmapView == null) {
                return;
            }
            // Uses the fix radius as the accuracy and the latest sensor heading as the direction.
            myLocationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(getDirection(PolyFragment.this)).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            getBaiduMap(PolyFragment.this).setMyLocationData(getMyLocationData(PolyFragment.this));
        }
    }
}
