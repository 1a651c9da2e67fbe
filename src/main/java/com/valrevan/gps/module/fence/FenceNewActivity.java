/*
 * Screen for creating a geofence or editing an existing one, in one of three shapes: a circle
 * around the map centre, a polygon shown read-only, or an area drawn from boundary polygons
 * fetched by area code. An existing fence arrives as JSON in the intent, and once the map is
 * ready, listeners are attached and applyFenceData restores its shape, radius, switches and
 * location. In parallel, loadDevices fetches the current group's devices, draws list-type-0
 * devices as markers and fills DeviceAdapter, whose switches record devices to link
 * (relateDeviceIds) or unlink (cancelDeviceIds). saveFence checks the form, builds one request map
 * from this shared state and sends it to the add or update endpoint, closing the screen on
 * success. While editing, finish is guarded by an unsaved-changes dialog.
 */
package com.valrevan.gps.module.fence;

import android.annotation.SuppressLint;
import com.valrevan.gps.util.DecimalUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.base.BaseMapActivity;
import com.valrevan.gps.bean.AreaLatLngBean;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.bean.GroupResp;
import com.valrevan.gps.constant.SceneTypes;
import com.valrevan.gps.databinding.ActivityFenceNewBinding;
import com.valrevan.gps.eventbus.EventMessage;
import com.valrevan.gps.listener.OnRetryListener;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.home.FenceTypeDialog;
import com.valrevan.gps.module.home.LocationSearchActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.AnalyticsEvents;
import com.valrevan.gps.util.CoordinateTransform;
import com.valrevan.gps.util.DeviceActionUtils;
import com.valrevan.gps.util.ExtensionsKt;
import com.valrevan.gps.util.FormatUtils;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.util.MapUtils;
import com.stripe.android.payments.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenceNewActivity extends BaseMapActivity<ActivityFenceNewBinding> implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, NestedScrollView.OnScrollChangeListener, CompoundButton.OnCheckedChangeListener, OnRetryListener {

    /**
     * Set from fenceManager.type in applyFenceData or from the dialog type in onRetry; saveFence,
     * onMapClick and getCenterPoint all branch on it.
     */
    public int shapeType = 0; // 0:圆形 1:线/多边形 2:区域
    public FenceManager fenceManager;
    /**
     * Recomputed by onCheckedChanged from the two switches and passed to every draw call, so the
     * fence and radius label are styled by direction.
     */
    public int inOutType = 0; // inType 0 进出 1 出 2 入
    /**
     * Radius in metres; values set by the slider are always multiples of 200 (see
     * progressToRadius).
     */
    public int radius = 200;
    public int sceneType;
    /**
     * Filled by loadDevices, which removes devices from it before handing it to deviceAdapter, so
     * it holds only the rows shown.
     */
    public DeviceAdapter deviceAdapter;
    public List<Device> devices;
    public String adcode, areaName;

    // fence location
    public final List<List<LatLng>> areaPolygons = new ArrayList<>();
    /**
     * Every boundary point of all loaded area polygons, flattened; used only to compute the centre
     * and zoom for an area fence.
     */
    public final List<LatLng> areaPoints = new ArrayList<>();

    // scroll view
    public final int maxHeight = SizeUtils.dp2px(300.0F);
    /**
     * Scroll distance over which the back bar fades from transparent to opaque white once
     * maxHeight is reached.
     */
    public final int maxPadding = SizeUtils.dp2px(26.0F);

    /**
     * While editing a fence that already has linked devices, this holds only newly added devices,
     * because originally linked ones are never added here; for a new fence it starts as all listed
     * devices.
     */
    public final List<String> relateDeviceIds = new ArrayList<>(); //关联的设备id
    /**
     * Originally linked devices the user switched off; sent as cancelRelateDeviceIds only when
     * editing.
     */
    public final List<String> cancelDeviceIds = new ArrayList<>();
    /**
     * Flipped to true by the first setHintVisible call of any kind, after which the hint can only
     * be hidden.
     */
    public boolean hintShown = false;

    /**
     * Must run before loadIntentData, because loadDevices' response calls deviceAdapter.setList
     * and the adapter is created here.
     */
    private void initView() {
        viewBinding.seekBar.setProgress(0);
        // radiusToProgress(10000) = 10000 / 200 - 1 = 49, so progress 0..49 covers 200..10000 m in
        // 200 m steps.
        viewBinding.seekBar.setMax(radiusToProgress(10000));

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new DeviceAdapter();
        viewBinding.recyclerView.setAdapter(deviceAdapter);

        viewBinding.scrollView.setMapView(viewBinding.frameMap);
        // First call, so the hint is shown; any later call hides it.
        setHintVisible(true);
    }


    private void loadIntentData() {
        // Registered before any request so onReceive can get area choices; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String value = bundle.getString("json");
            if (!StringUtils.isEmpty(value)) {
                // The "json" extra is present only when an existing fence is opened; without it
                // fenceManager stays null and the screen works as a new fence.
                fenceManager = GsonUtils.fromJson(value, FenceManager.class);
            }
        }

        if (fenceManager != null) {
            viewBinding.etName.setText(fenceManager.name);
            sceneType = fenceManager.sceneType;
            // Scene types 1, 2 and 3 each get their own image; any other value, including the
            // default 0, falls to the last one.
            if (1 == sceneType) {
                viewBinding.ivStart.setImageResource(2131232442);
            } else if (2 == sceneType) {
                viewBinding.ivStart.setImageResource(2131232443);
            } else if (3 == sceneType) {
                viewBinding.ivStart.setImageResource(2131232444);
            } else {
                viewBinding.ivStart.setImageResource(2131232445);
            }
        }
        // Called after fenceManager is parsed because the response handler calls isEditing and
        // reads fenceManager.associatedCarIds.
        loadDevices();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadIntentData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each progress step is 200 m, so progress 4 redraws a 1000 m circle at the map centre and
        // zooms to it.
        setRadius(progressToRadius(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // do nothing
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both on gives 0, only out gives 1, only in gives 2; both off leaves inOutType at its
        // previous value, and saveFence refuses to save in that state.
        if (viewBinding.inSwitch.isChecked() && viewBinding.outSwitch.isChecked()) {
            inOutType = 0;
        } else if (viewBinding.outSwitch.isChecked()) {
            inOutType = 1;
        } else if (viewBinding.inSwitch.isChecked()) {
            inOutType = 2;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Views are matched by raw resource id; the 1001 request code must match the one checked
        // in onActivityResult.
        switch (v.getId()) {
            case 2131362813:
                finish();
                break;
            case 2131362989:
                // Steps the slider down one notch (200 m); the floor check stops progress going
                // below 0, and setProgress triggers onProgressChanged to redraw.
                if (viewBinding.seekBar.getProgress() > 0)
                    viewBinding.seekBar.setProgress(viewBinding.seekBar.getProgress() - 1);
                break;
            case 2131362946:
                // Steps up one notch, capped at the slider max of 49 (10000 m).
                if (viewBinding.seekBar.getProgress() < viewBinding.seekBar.getMax())
                    viewBinding.seekBar.setProgress(viewBinding.seekBar.getProgress() + 1);
                break;
            case 2131364348:
                saveFence();
                break;
            case 2131364351:
                Intent intent = new Intent(this, LocationSearchActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case 2131364085:
                FenceTypeDialog.newInstance(this).showNow(getSupportFragmentManager(), "DialogFenceType");
                break;
            case 2131363500:
                Intent intent2 = new Intent(this, AreaListActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            default:
        }
    }


    /**
     * Listeners are attached only after the map is ready, and before applyFenceData, so its
     * setProgress and setChecked calls pass through onProgressChanged and onCheckedChanged.
     */
    @Override
    public void onMapRefreshedHook() {
        super.onMapRefreshedHook();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSave.setOnClickListener(this);
        viewBinding.ivSub.setOnClickListener(this);
        viewBinding.ivPlus.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.tvFenceType.setOnClickListener(this);
        viewBinding.seekBar.setOnSeekBarChangeListener(this);
        viewBinding.inSwitch.setOnCheckedChangeListener(this);
        viewBinding.outSwitch.setOnCheckedChangeListener(this);
        viewBinding.scrollView.setOnScrollChangeListener(this);
        onMapRefreshedHookFence();
    }

    /**
     * A new fence has nothing to restore; its circle is drawn once loadDevices supplies a device
     * position.
     */
    public void onMapRefreshedHookFence() {
        if (isEditing()) {
            applyFenceData();
        }
    }


    /**
     * 设置hint是否可见，hint只显示一次
     *
     * @param visible 是否可见
     */
    public final void setHintVisible(boolean visible) {
        // Shows the hint only on a visible request made before any other call; every later call
        // hides it.
        if (!hintShown && visible) {
            viewBinding.flag.flHint.setVisibility(View.VISIBLE);
        } else {
            viewBinding.flag.flHint.setVisibility(View.GONE);
        }
        hintShown = true;
    }

    @Override
    public void onMapStatusChange(LatLng centerLatLng, boolean isMapCenterChangedByUser) {
        // Only movement made by the user dismisses the hint, so programmatic recentering leaves it
        // shown.
        if (isMapCenterChangedByUser) {
            setHintVisible(false);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Taps move the centre only for a circle fence; polygon and area fences ignore map taps.
        if (shapeType != 0) {
            return;
        }
        updateCenter(latLng);
    }

    @NonNull
    @Override
    public ViewGroup getMapContainer() {
        return viewBinding.frameMap;
    }

    @Nullable
    @Override
    public ViewGroup getSketchContainer() {
        return null;
    }


    /**
     * Fetches boundary geometry for an area code and rebuilds areaPolygons and areaPoints from it,
     * then draws and zooms; every failure path shows the same toast.
     */
    public final void loadAreaBoundary(String adcode) {

        PosClient.getPosUrl().getAreaLatLngBean(adcode).enqueue(new Callback<AreaLatLngBean>() {
            @Override
            public void onResponse(@NonNull Call<AreaLatLngBean> call, @NonNull Response<AreaLatLngBean> response) {
                AreaLatLngBean area = response.body();
                if (area != null) {
                    // Cleared before validation, so an empty or malformed reply also drops the
                    // previous area and saveFence then rejects the save.
                    areaPolygons.clear();
                    areaPoints.clear();
                    if (CollectionUtils.isEmpty(area.getFeatures())) {
                        ToastUtils.showShort(2131888171);
                        return;
                    }

                    // Only the first feature is read; any others in the reply are ignored.
                    AreaLatLngBean.FeaturesBean features = area.getFeatures().get(0);
                    if (getMapView() == null) {
                        return;
                    }
                    AreaLatLngBean.FeaturesBean.GeometryBean geometry = features.getGeometry();
                    AreaLatLngBean.FeaturesBean.PropertiesBean properties = features.getProperties();
                    if (geometry == null || properties == null || CollectionUtils.isEmpty(geometry.getCoordinates())) {
                        ToastUtils.showShort(2131888171);
                        return;
                    }

                    // The stored code is replaced by the one the server returns, which is what
                    // saveFence sends.
                    FenceNewActivity.this.adcode = String.valueOf(properties.getAdcode());

                    List<List<List<List<Double>>>> coordinates = geometry.getCoordinates();
                    // Nesting is polygon, then rings, then points, each point being [longitude,
                    // latitude]; only ring 0 of each polygon is read.
                    for (List<List<List<Double>>> coordinateDataList : coordinates) {
                        if (CollectionUtils.isEmpty(coordinateDataList)) {
                            continue;
                        }
                        List<com.valrevan.gps.map.base.LatLng> latLngs = new ArrayList<>();
                        for (List<Double> coordinateData : coordinateDataList.get(0)) {
                            // Points with fewer than two values or a null value are skipped rather
                            // than failing the whole polygon.
                            if (coordinateData == null || coordinateData.size() < 2)
                                continue;
                            if (coordinateData.get(0) == null || coordinateData.get(1) == null)
                                continue;

                            // Converts the server's GCJ-02 coordinate to BD-09; the result holds
                            // longitude at index 0 and latitude at index 1, hence the swapped
                            // order in the LatLng constructor.
                            double[] coordinate = CoordinateTransform.gcj02ToBd09(coordinateData.get(0), coordinateData.get(1));
                            com.valrevan.gps.map.base.LatLng latLng = new com.valrevan.gps.map.base.LatLng(coordinate[1], coordinate[0]);
                            latLngs.add(latLng);
                            areaPoints.add(latLng);
                        }
                        // A polygon whose points were all skipped is dropped, so areaPolygons
                        // never holds an empty list.
                        if (CollectionUtils.isNotEmpty(latLngs)) {
                            areaPolygons.add(latLngs);
                        }
                    }

                    if (CollectionUtils.isEmpty(areaPolygons)) {
                        ToastUtils.showShort(2131888171);
                        return;
                    }
                    zoomToArea();
                } else {
                    ToastUtils.showShort(2131888171);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AreaLatLngBean> call, @NonNull Throwable t) {
                ToastUtils.showShort(2131888171);
            }
        });
    }

    /**
     * Draws only the first polygon but centres and zooms on the points of all polygons, so a
     * multi-part area is framed whole.
     */
    public final void zoomToArea() {
        if (CollectionUtils.isEmpty(areaPolygons)) {
            return;
        }
        drawFence(areaPolygons.get(0), inOutType);
        com.valrevan.gps.map.base.LatLng latLng = MapUtils.getCenter2(areaPoints);
        if (latLng != null) {
            setMapCenter(latLng, MapUtils.getZoomLevel(areaPoints, latLng));
        }
    }


    /**
     * The label uses the CHINA locale, so the number is formatted without locale-specific digits,
     * e.g. "1000m".
     */
    public final void setRadius(int radius) {
        this.radius = radius;
        viewBinding.flag.textRaduis.setText(String.format(Locale.CHINA, "%dm", radius));
        drawFenceCircle(this.radius, getCenterLatLng(), inOutType);
        zoomToCircle(getCenterLatLng(), this.radius);
    }

    /**
     * Unlike updateCenter, this also zooms to fit the circle; for non-circle shapes the centre may
     * be a device position (see getCenterPoint).
     */
    public final void updateCircleFence() {
        LatLng latLng = getCenterPoint();
        if (latLng == null) {
            return;
        }
        viewBinding.flag.textRaduis.setBackgroundResource(LocationUtils.getFenceRadiusBackground(inOutType));
        drawFenceCircle(radius, latLng, inOutType);
        zoomToCircle(latLng, radius);
        // The address is looked up for the same centre passed as both coordinate pairs.
        viewBinding.tvAddress.loadAddress(latLng.getLat(), latLng.getLon(),
                latLng.getLat(), latLng.getLon(), 105, null);
    }

    /**
     * Used for map taps: redraws and reloads the address at the tapped point without changing
     * zoom.
     */
    public final void updateCenter(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        viewBinding.flag.textRaduis.setBackgroundResource(LocationUtils.getFenceRadiusBackground(inOutType));
        drawFenceCircle(radius, latLng, inOutType);
        viewBinding.tvAddress.loadAddress(latLng.getLat(), latLng.getLon(),
                latLng.getLat(), latLng.getLon(), 105, null);
    }

    /**
     * Integer division truncates, so a radius that is not a multiple of 200 rounds down: 500 gives
     * 500 / 200 - 1 = 1, which maps back to 400.
     */
    public final int radiusToProgress(int value) {
        return value / 200 - 1;
    }

    /**
     * Inverse of radiusToProgress for multiples of 200: progress 0 gives 200 m, progress 49 gives
     * 10000 m.
     */
    public final int progressToRadius(int value) {
        return (value + 1) * 200;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Search results are applied only while the fence is a circle.
        if (shapeType != 0) {
            return;
        }

        if (1001 == requestCode && resultCode == RESULT_OK && data != null) {
            PoiInfo poiInfo = data.getParcelableExtra("data");
            if (poiInfo == null) {
                return;
            }
            String address = poiInfo.getAddress();
            if (!StringUtils.isEmpty(address)) {
                viewBinding.tvAreaAddress.setText(address);
            }

            String name = poiInfo.getName();
            if (!StringUtils.isEmpty(name)) {
                viewBinding.etName.setText(name);
            }

            com.baidu.mapapi.model.LatLng latLng = poiInfo.getLocation();
            if (latLng == null) {
                return;
            }
            // The centre must move first, because updateCircleFence reads the map centre to draw
            // the circle and look up the address.
            moveCenterTo(new LatLng(latLng.latitude, latLng.longitude));
            updateCircleFence();

        }
    }

    /**
     * For non-circle shapes, the position stored in the map frame's tag by loadDevices is used
     * when present; otherwise, and always for circles, the map centre is returned.
     */
    public final LatLng getCenterPoint() {
        LatLng result;
        if (shapeType != 0) {
            if (viewBinding.frameMap.getTag() instanceof LatLng) {
                result = (LatLng) viewBinding.frameMap.getTag();
            } else {
                result = getCenterLatLng();
            }
        } else {
            result = getCenterLatLng();
        }
        return result;
    }

    /**
     * A fence counts as edited only if it came from the intent and has a non-empty carFenceId.
     */
    public final boolean isEditing() {
        return fenceManager != null && !StringUtils.isEmpty(fenceManager.carFenceId);
    }


    /**
     * Without a current group, an empty circle id is sent.
     */
    public final void loadDevices() {
        GroupResp group = AppStore.Companion.getCurrentGroup();
        String circleId = "";
        if (group != null) {
            circleId = group.getCircleId();
        }
        PosClient.getPosUrl().getAll(AccountManager.INSTANCE.resolveMapType(), circleId)
                .enqueue(new Callback<BaseResponse<List<GroupResp>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<List<GroupResp>>> call,
                                           @NonNull Response<BaseResponse<List<GroupResp>>> response) {
                        if (response.body() != null && response.body().getRet() == 1) {
                            List<GroupResp> groups = response.body().getData();
                            if (CollectionUtils.isEmpty(groups)) {
                                return;
                            }
                            // Only the first returned group is used.
                            GroupResp groupResp = groups.get(0);
                            if (groupResp == null) {
                                return;
                            }
                            devices = groupResp.getDeviceAndStatusVOS();
                            if (CollectionUtils.isNotEmpty(devices)) {
                                Iterator<Device> iterator = devices.iterator();
                                while (iterator.hasNext()) {
                                    Device device = iterator.next();
                                    // List-type-0 devices are drawn as markers, store their
                                    // position in the map frame tag for getCenterPoint, and are
                                    // removed from the list so they get no switch row.
                                    if (device.getListType() == 0) {
                                        createDeviceMarker(device, 99f, false, !isEditing(), false);
                                        if (device.getCarStatusVo() != null)
                                            viewBinding.frameMap.setTag(device.getCarStatusVo().getLatLng());

                                        if (!isEditing()) {
                                            // For a new fence, the circle is drawn around that
                                            // device's position as soon as it is known.
                                            updateCircleFence();
                                        }

                                        iterator.remove();
                                        continue;
                                    }

                                    // Devices shared by others, list type 3, excluded scene types
                                    // and scene type 14 are also removed.
                                    if (device.isOtherShareDevice() || 3 == device.getListType() ||
                                            SceneTypes.INSTANCE.isExcluded(device.getSceneType())
                                            || 14 == device.getSceneType()) {
                                        iterator.remove();
                                    }
                                }
                            }

                            // 默认全部选中
                            if (!isEditing()) {
                                // For a new fence, every remaining device starts selected, so
                                // saving without touching the switches links all of them.
                                relateDeviceIds.clear();
                                if (CollectionUtils.isNotEmpty(devices)) {
                                    for (Device device : devices) {
                                        relateDeviceIds.add(device.getDeviceId());
                                    }
                                }
                            }

                            // 已关联设备
                            List<String> associatedCarIds = new ArrayList<>();
                            if (fenceManager != null) {
                                associatedCarIds = fenceManager.associatedCarIds;
                            }

                            // shapeType is read when the response arrives; it only holds the
                            // edited fence's type once applyFenceData has run. For a polygon fence
                            // the list is cut to the devices already linked, and those rows are
                            // shown without switches.
                            if (1 == shapeType && CollectionUtils.isNotEmpty(associatedCarIds)) {
                                if (CollectionUtils.isNotEmpty(devices)) {
                                    Iterator<Device> iterator = devices.iterator();
                                    while (iterator.hasNext()) {
                                        Device device = iterator.next();
                                        if (!associatedCarIds.contains(device.getDeviceId())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }

                            deviceAdapter.setList(devices);

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<List<GroupResp>>> call, @NonNull Throwable t) {

                    }
                });
    }


    /**
     * Renders one row per device with a switch bound to relateDeviceIds and cancelDeviceIds; reads
     * the enclosing activity's fields directly.
     */
    public class DeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

        public DeviceAdapter() {
            super(2131558892);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Device device) {
            holder.setText(2131364222, device.getNickName());
            ImageView imageHead = holder.getView(2131362882);
            ExtensionsKt.loadDeviceImage(imageHead, device, null);

            SwitchCompat fence = holder.getView(2131363725);
            // The old listener is removed before setChecked, so the programmatic state of a
            // recycled row does not fire the previous device's handler and change the id lists.
            fence.setOnCheckedChangeListener(null);
            if (isEditing()) {
                if (1 == shapeType) {
                    fence.setVisibility(View.GONE);
                } else {
                    fence.setVisibility(View.VISIBLE);
                    // 是否还选中
                    List<String> associatedCarIds = fenceManager.associatedCarIds;
                    if (CollectionUtils.isNotEmpty(associatedCarIds)) {
                        // A row is on if the device was originally linked and not cancelled, or if
                        // it was newly added.
                        fence.setChecked((associatedCarIds.contains(device.getDeviceId())
                                && !cancelDeviceIds.contains(device.getDeviceId()))
                                || relateDeviceIds.contains(device.getDeviceId()));
                    } else {
                        fence.setChecked(relateDeviceIds.contains(device.getDeviceId()));
                    }
                }
            } else {
                fence.setChecked(relateDeviceIds.contains(device.getDeviceId()));
            }

            fence.setOnCheckedChangeListener((buttonView, isChecked) -> {
                String deviceId = device.getDeviceId();
                if (isChecked) {
                    if (isEditing()) {
                        List<String> associatedCarIds = fenceManager.associatedCarIds;
                        if (CollectionUtils.isNotEmpty(associatedCarIds)) {
                            // Originally linked devices are not re-added when switched back on;
                            // removing them from cancelDeviceIds below is enough to keep them
                            // linked.
                            if (!associatedCarIds.contains(deviceId) && !relateDeviceIds.contains(deviceId)) {
                                relateDeviceIds.add(deviceId);
                            }
                        } else {
                            if (!relateDeviceIds.contains(deviceId))
                                relateDeviceIds.add(deviceId);
                        }
                    } else {
                        if (!relateDeviceIds.contains(deviceId))
                            relateDeviceIds.add(deviceId);
                    }
                    cancelDeviceIds.remove(deviceId);
                } else {
                    if (isEditing()) {
                        List<String> associatedCarIds = fenceManager.associatedCarIds;
                        // Only devices that were linked before editing are recorded for unlinking;
                        // a newly added one is just dropped from relateDeviceIds.
                        if (CollectionUtils.isNotEmpty(associatedCarIds) && associatedCarIds.contains(deviceId)
                                && !cancelDeviceIds.contains(deviceId)) {
                            cancelDeviceIds.add(deviceId);
                        }
                    }
                    relateDeviceIds.remove(deviceId);
                }
            });
        }
    }


    /**
     * Sends the map built by saveFence to the create endpoint; the spinner is hidden in both
     * callbacks.
     */
    public final void addFence(Map<String, Object> map) {
        showProgress("", true);
        if (CollectionUtils.isNotEmpty(relateDeviceIds)) {
            map.put("relateDeviceIds", relateDeviceIds);
        }
        PosClient.getPosUrl().addSettingFenceByUser(map).enqueue(new Callback<BaseResponse<CreateFence>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Response<BaseResponse<CreateFence>> response) {
                try {
                    hideProgress();
                    if (response.body() != null) {
                        // A ret of 1 means success; any other value shows the server message and
                        // keeps the screen open.
                        if (1 == response.body().getRet()) {
                            // 创建成功提醒
                            MobclickAgent.onEvent(FenceNewActivity.this, "Home_Add_Location_Reminder_Success");

                            ToastUtils.showLong(StringUtils.getString(2131886177));
                            setResult(RESULT_OK);
                            // super.finish bypasses this class's finish override, so the
                            // unsaved-changes dialog is not shown after a successful save.
                            FenceNewActivity.super.finish();
                        } else {
                            LocationUtils.showToast(response.body().getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is only logged, so the screen stays
                    // open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Throwable t) {
                hideProgress();
                ToastUtils.showLong(getString(2131886994));
            }
        });
    }

    /**
     * Same flow as addFence for an existing fence; the map already carries carFenceId and the
     * device id lists.
     */
    public final void updateFence(Map<String, Object> map) {
        showProgress("", true);
        PosClient.getPosUrl().updateSettingFenceByUser(map).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
                hideProgress();
                if (response.body() != null) {
                    if (1 == response.body().getRet()) {
                        ToastUtils.showLong(StringUtils.getString(2131888666));
                        setResult(RESULT_OK);
                        FenceNewActivity.super.finish();
                    } else {
                        ToastUtils.showShort(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {
                hideProgress();
                ToastUtils.showLong(StringUtils.getString(2131886995));
            }
        });
    }


    /**
     * Unlike zoomToArea, one zoom level is added to the computed fit; nothing is drawn if the
     * stored points give an empty or null list.
     */
    public final void drawPolygonFence() {
        List<LatLng> latLngList = parsePointList(fenceManager.points);
        if (CollectionUtils.isEmpty(latLngList)) {
            return;
        }
        drawFence(latLngList, inOutType);
        LatLng latLng = MapUtils.getCenter2(latLngList);
        if (latLng != null) {
            setMapCenter(latLng, MapUtils.getZoomLevel(latLngList, latLng) + 1.0F);
        }
    }


    /**
     * Restores the edited fence; polygon fences get a read-only screen, area fences load their
     * boundary, circle fences restore radius and centre.
     */
    public final void applyFenceData() {
        if (fenceManager == null) {
            return;
        }
        inOutType = fenceManager.getFenceType();
        shapeType = fenceManager.type;
        if (shapeType == 1) {
            viewBinding.tvFenceType.setVisibility(View.GONE);
            viewBinding.tvSave.setVisibility(View.GONE);
            viewBinding.tvSearch.setVisibility(View.GONE);
            viewBinding.llCircleOperate.setVisibility(View.GONE);
            viewBinding.tvAddress.setVisibility(View.GONE);
            viewBinding.rlAddress.setVisibility(View.GONE);
            viewBinding.flag.getRoot().setVisibility(View.GONE);
            viewBinding.etName.setEnabled(false);
            viewBinding.inSwitch.setEnabled(false);
            viewBinding.outSwitch.setEnabled(false);
            // Shows a toast for the read-only polygon mode; the same view is rendered whether the
            // fence is loaded or not.
            ToastUtils.showShort(StringUtils.getString(2131887448));
            drawPolygonFence();
        } else if (shapeType == 2) {
            viewBinding.flag.textRaduis.setVisibility(View.GONE);
            viewBinding.llCircleOperate.setVisibility(View.GONE);
            viewBinding.tvSearch.setVisibility(View.GONE);
            viewBinding.tvFenceType.setText(StringUtils.getString(2131887447));
            areaName = fenceManager.areaName;
            viewBinding.tvAreaAddress.setText(areaName);
            viewBinding.ivArrow.setVisibility(View.VISIBLE);
            viewBinding.rlAddress.setOnClickListener(this);
            viewBinding.rlAddress.setVisibility(View.VISIBLE);
            viewBinding.tvAddress.setVisibility(View.GONE);
            // The boundary loads asynchronously; areaPolygons stays empty until the reply arrives,
            // so saving before then is rejected.
            loadAreaBoundary(fenceManager.adcode);
        } else {
            radius = fenceManager.radius;
            viewBinding.flag.textRaduis.setBackgroundResource(LocationUtils.getFenceRadiusBackground(inOutType));
            viewBinding.llCircleOperate.setVisibility(View.VISIBLE);
            // setProgress fires onProgressChanged only when the value changes; then setRadius
            // redraws with progressToRadius of the new progress.
            viewBinding.seekBar.setProgress(radiusToProgress(radius));
            viewBinding.flag.getRoot().setVisibility(View.VISIBLE);
            viewBinding.tvAddress.setVisibility(View.VISIBLE);
            viewBinding.rlAddress.setVisibility(View.GONE);
            viewBinding.rlAddress.setOnClickListener(null);
            // Circle points hold one "lon,lat" pair; if it does not parse, moveCenterTo receives
            // null.
            moveCenterTo(parsePoint(fenceManager.points));
            updateCircleFence();
        }
        // These setChecked calls fire onCheckedChanged, so inOutType ends up derived from the
        // switches, not from getFenceType.
        viewBinding.inSwitch.setChecked(fenceManager.inSwitch);
        viewBinding.outSwitch.setChecked(fenceManager.outSwitch);
    }


    /**
     * Parses "lon,lat;lon,lat;..." into LatLng objects in (lat, lon) order, e.g.
     * "116.4,39.9;116.5,39.8" gives LatLng(39.9, 116.4) and LatLng(39.8, 116.5).
     */
    public List<LatLng> parsePointList(String points) {
        if (TextUtils.isEmpty(points)) {
            return null;
        }
        String[] split = points.split(";");
        // Fewer than two pairs return null rather than a one-point list.
        if (split.length < 2) {
            return null;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (String pts : split) {
            String[] location = pts.split(",");
            // Pairs that do not have exactly two parts, or whose numbers fail to parse, are
            // skipped, so the result may be shorter than the input or empty.
            if (location.length == 2) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
                    latLngList.add(latLng);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return latLngList;
    }

    /**
     * Parses a single "lon,lat" pair; returns null for empty input, any part count other than two,
     * or unparseable numbers.
     */
    public LatLng parsePoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return null;
        }
        String[] split = point.split(",");
        if (split.length != 2) {
            return null;
        }

        try {
            return new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks the name and switches, then builds the request from the current shape and device
     * selections and sends it to updateFence when editing or to addFence otherwise.
     */
    public final void saveFence() {
        String name = viewBinding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            LocationUtils.showToast(getString(2131888160));
            return;
        }
        if (!viewBinding.inSwitch.isChecked() && !viewBinding.outSwitch.isChecked()) {
            LocationUtils.showToast(StringUtils.getString(2131887444));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());
        map.put("type", shapeType);
        map.put("sceneType", sceneType);
        map.put("inSwitch", viewBinding.inSwitch.isChecked());
        map.put("outSwitch", viewBinding.outSwitch.isChecked());
        GroupResp group = AppStore.Companion.getCurrentGroup();
        if (group != null) {
            map.put("circleId", group.getCircleId());
        }

        if (shapeType == 1) {
            // Polygon points are re-sent from the stored fence, since this screen cannot change
            // them; the radius is sent as the fixed string "200".
            List<LatLng> fenceArea = parsePointList(fenceManager.points);
            if (CollectionUtils.isEmpty(fenceArea)) {
                LocationUtils.showToast(StringUtils.getString(2131887446));
                return;
            }
            String points = FormatUtils.formatLatLngList(fenceArea);
            map.put("radius", "200");
            map.put("points", points);
        } else if (shapeType == 2) {
            if (CollectionUtils.isEmpty(areaPolygons)) {
                LocationUtils.showToast(StringUtils.getString(2131887445));
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Each polygon is formatted on its own and joined with "_", e.g. two polygons give
            // "<first>_<second>".
            for (int i = 0; i < areaPolygons.size(); i++) {
                if (i != 0) {
                    sb.append("_");
                }
                sb.append(FormatUtils.formatLatLngList(areaPolygons.get(i)));
            }
            map.put("points", sb.toString());
            map.put("adcode", adcode);
            map.put("areaName", areaName);
        } else {
            // A circle is saved at the current map centre as "lon,lat"; if the centre is null, no
            // points key is sent.
            LatLng latLng = getCenterLatLng();
            if (latLng != null) {
                String points = DecimalUtils.format(latLng.getLon()) + "," + DecimalUtils.format(latLng.getLat());
                map.put("points", points);
            }
            map.put("radius", radius);

        }

        if (CollectionUtils.isNotEmpty(relateDeviceIds)) {
            map.put("relateDeviceIds", relateDeviceIds);
        }

        if (isEditing()) {
            map.put("carFenceId", fenceManager.carFenceId);
            if (CollectionUtils.isNotEmpty(cancelDeviceIds)) {
                map.put("cancelRelateDeviceIds", cancelDeviceIds);
            }
            updateFence(map);
        } else {
            addFence(map);
        }

        // The click event is sent as soon as the request is queued, whatever its outcome.
        AnalyticsEvents.instance.sendSensorsEvent("LocationReminder_Save_Click", "Click");

    }


    /**
     * Switches the form between area mode (type 2) and circle mode (any other type); on return the
     * new type is stored in shapeType.
     */
    @Override
    public void onRetry(int type) {
        if (type == 2) {
            clearFenceCircle();
            viewBinding.tvFenceType.setText(StringUtils.getString(2131887447));
            viewBinding.flag.getRoot().setVisibility(View.GONE);
            viewBinding.tvAddress.setVisibility(View.GONE);
            viewBinding.tvSearch.setVisibility(View.GONE);
            viewBinding.tvAreaAddress.setText(StringUtils.getString(2131887449));
            viewBinding.ivArrow.setVisibility(View.VISIBLE);
            viewBinding.rlAddress.setVisibility(View.VISIBLE);
            viewBinding.rlAddress.setOnClickListener(this);
            viewBinding.llCircleOperate.setVisibility(View.GONE);
            // Area mode opens the area list at once; the choice comes back through onReceive.
            Intent intent1 = new Intent(FenceNewActivity.this, AreaListActivity.class);
            intent1.putExtra("type", 2);
            startActivity(intent1);
        } else {
            viewBinding.etName.setText("");
            viewBinding.tvFenceType.setText(StringUtils.getString(2131888701));
            viewBinding.flag.getRoot().setVisibility(View.VISIBLE);
            viewBinding.flag.textRaduis.setVisibility(View.VISIBLE);
            viewBinding.ivArrow.setVisibility(View.GONE);
            viewBinding.tvSearch.setVisibility(View.VISIBLE);
            viewBinding.rlAddress.setVisibility(View.GONE);
            viewBinding.rlAddress.setOnClickListener(null);
            viewBinding.tvAddress.setVisibility(View.VISIBLE);
            viewBinding.llCircleOperate.setVisibility(View.VISIBLE);
            // Runs before shapeType is assigned below, so getCenterPoint still sees the previous
            // shape.
            updateCircleFence();
        }
        shapeType = type;
    }


    /**
     * Receives the chosen area: the value carries the area code and the key carries the display
     * name; an empty code leaves the UI untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMessage eventMessage) {
        adcode = eventMessage.getValue();
        areaName = eventMessage.getKey();
        if (!TextUtils.isEmpty(adcode)) {
            viewBinding.tvAreaAddress.setText(areaName);
            loadAreaBoundary(adcode);
        }
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int alpha = 0;
        if (scrollY >= maxHeight) {
            // Alpha stays 0 until scrollY reaches maxHeight, then rises linearly to 255 over
            // maxPadding pixels; e.g. with 1 px per dp, scrollY 313 gives (13 / 26) * 255 = 127.
            alpha = (int) Math.min(255f, (255f * ((scrollY - maxHeight) / (float) maxPadding)));
        }
        int color = Color.argb(alpha, 255, 255, 255);
        viewBinding.llBack.setBackgroundColor(color);
    }

    @Override
    public void finish() {
        // Every close path that goes through this override, including the back button, asks for
        // confirmation when there are unsaved edits; onExitConfirmed then closes without asking
        // again.
        if (hasUnsavedChanges()) {
            DeviceActionUtils.INSTANCE.showMessageDialog(
                    this,
                    StringUtils.getString(2131889370),
                    StringUtils.getString(2131886692),
                    StringUtils.getString(R.string.cancel),
                    StringUtils.getString(2131888579),
                    true,
                    null,
                    this::onExitConfirmed
            );
            return;
        }
        super.finish();
    }

    /**
     * New fences never count as changed. For an existing fence, the trimmed name, shape, both
     * switches, and the radius (circle) or area code (area) are compared; device selections are
     * not.
     */
    public final boolean hasUnsavedChanges() {
        if (!isEditing()) {
            return false;
        }
        String name = viewBinding.etName.getText().toString().trim();
        if (!fenceManager.name.equals(name)) {
            return true;
        }
        if (fenceManager.type != shapeType) {
            return true;
        }
        if (fenceManager.inSwitch != viewBinding.inSwitch.isChecked()) {
            return true;
        }
        if (fenceManager.outSwitch != viewBinding.outSwitch.isChecked()) {
            return true;
        }
        if (shapeType == 0) {
            return fenceManager.radius != radius;
        }
        if (2 == shapeType) {
            return !fenceManager.adcode.equals(adcode);
        }
        return false;
    }

    /**
     * Calls super.finish directly, so finish's own check is not repeated.
     */
    public final void onExitConfirmed(Object unused) {
        super.finish();
    }
}
