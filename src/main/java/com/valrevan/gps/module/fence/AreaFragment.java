/*
 * This fragment lets a user view, draw and save a fence area made of one or more map polygons, for
 * a car or for a person. onMapReady runs setup in order: it reads the personal flag from the host,
 * binds views, sets fenceMode from whether a FenceManager argument was passed, and then either
 * draws the stored polygons or centres on the device. The shared lists areaPolygons and allPoints
 * are filled from fenceManager.points or from area geometry fetched when an EventMessage picks a
 * contact. The save buttons join areaPolygons back into a "_"-separated string, hand it to the
 * base add or update calls, and then may bind contacts before finishing the host.
 */
package com.valrevan.gps.module.fence;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.AreaLatLngBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.AppState;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.overlay.options.PolygonOptions2;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.CoordinateUtils;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.DecimalUtils;
import com.valrevan.gps.util.LocationConverter;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.util.MapUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;
import com.valrevan.gps.eventbus.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click, locate and zoom listeners so the map widgets and panel buttons all call
 * back into this fragment, which onClick and the on* overrides then dispatch.
 */
@SuppressLint("NonConstantResourceId")
public class AreaFragment extends FenceBaseFragment implements
        View.OnClickListener, PositionItselfView.Listener, PositionCarView.Listener, ZoomView.OnZoomListener {

    /**
     * Used both by onPositionItself, which asks for these permissions, and by
     * requestLocationPermission, which only checks that they are already held.
     */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    @BindView(R.id.mv_bmapView)
    public TextureMapView mv_bmapView;
    @BindView(R.id.positionCarView)
    public PositionCarView positionCarView;
    @BindView(R.id.positionItselfView)
    public PositionItselfView positionItselfView;
    @BindView(R.id.zoomView)
    public ZoomView zoomView;
    @BindView(R.id.cl_area)
    public LinearLayout cl_area;
    @BindView(R.id.tv_current_area_content)
    public TextView tv_current_area_content;
    @BindView(R.id.ll_personal_association)
    public LinearLayout llPersonalAssociation;
    @BindView(R.id.tv_contact_number)
    public TextView tvContactNumber;
    @BindView(R.id.poly_panel_layout)
    public LinearLayout poly_panel_layout;
    @BindView(R.id.personal_car_fence_lv)
    public LinearLayout personal_car_fenceLv;
    @BindView(R.id.cl_person_area)
    public LinearLayout cl_person_area;
    @BindView(R.id.tv_person_current_area_content)
    public TextView tv_person_current_area_content;
    @BindView(R.id.person_name_et)
    public EditText person_nameEt;
    @BindView(R.id.person_in_cb)
    public CheckBox person_inCB;
    @BindView(R.id.person_out_cb)
    public CheckBox person_outCB;
    @BindView(R.id.person_submit_tv)
    public TextView person_submitTv;

    /**
     * These views are looked up by hand in initViews rather than bound by ButterKnife, so they
     * stay null until onMapReady has run initViews.
     */
    public TextView tvPointCount;
    public CheckBox enableCB, pushCB, inSwitchCB, outSwitchCB;
    public LinearLayout switchLayout, pushLayout;
    public EditText areaNameEt;

    /**
     * Assigned in initMap; the map-loaded callback reads it back through getBaiduMap.
     */
    public BaiduMap baiduMap;

    /**
     * Set in onAttach from the attaching context; loadPersonalFlag and onDataChanged depend on it
     * being there.
     */
    public Activity activity;

    /**
     * Each inner list is one polygon's vertices; the list order is kept when the save paths join
     * the polygons with "_".
     */
    public List<List<LatLng>> areaPolygons = new ArrayList<>();

    /**
     * Empty means no contact has been chosen; onReceive fills this and contactName, and both are
     * sent along by the addFence calls.
     */
    public String contactId = "";
    public String contactName = "";
    /**
     * All vertices of every polygon flattened into one list, used only to work out the camera
     * centre and zoom.
     */
    public List<LatLng> allPoints = new ArrayList<>();
    public Unbinder unbinder;
    /**
     * isPersonal comes from the host in loadPersonalFlag; editable is true only when no
     * FenceManager was passed; hasFence, set in modes 2 and 4, makes a car save go to updateFence
     * instead of addFence.
     */
    public boolean isPersonal, editable = false, hasFence;
    public FenceManager fenceManager;

    /**
     * initViews sets 1 for a new fence and 2 for an existing one; initFenceMode also has branches
     * for 3 and 4.
     */
    public int fenceMode;

    public Device device;

    /**
     * The bundle keys "geo_id" and "device" must match the keys onCreate reads back.
     */
    public static AreaFragment newInstance(FenceManager manager, Device device) {
        AreaFragment areaFragment = new AreaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("geo_id", manager);
        bundle.putParcelable("device", device);
        areaFragment.setArguments(bundle);
        return areaFragment;
    }

    /**
     * Removes all overlays and empties the name field, then moves to the point while keeping the
     * current zoom.
     */
    public void clearAndMoveTo(LatLng latLng) {
        mapController.clear();
        setAreaName("");
        mapController.moveCamera(latLng, mapController.getZoomLevel());
    }

    /**
     * After the base handling it drops the cached polygons and closes the host activity.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        areaPolygons.clear();
        activity.finish();
    }

    /**
     * Shows the count in brackets, so 3 becomes "[3]"; the background changes only when AppState
     * says fence switches are supported.
     */
    public void setCarNumber(int carNumber) {
        tvPointCount.setText("[" + carNumber + "]");
        if (AppState.fenceSwitchSupported) {
            if (AppState.fenceSwitchOn) {
                tvPointCount.setBackgroundResource(2131100109);
            } else {
                tvPointCount.setBackground(getResources().getDrawable(2131231111));
            }
        }
    }

    public final void centerOnDevice(Device device) {
        mapController.moveCamera(getDeviceLocation(device), 16f);
    }

    public final void setAreaName(String areaName) {
        areaNameEt.setText(areaName);
    }

    /**
     * Updates the existing car fence by fenceManager.carFenceId with the current check-box states;
     * on success it backs out of the host activity, and a failure leaves the screen as it is.
     */
    public final void saveCarFence(String areaName, String areaPoints) {
        updateFence(fenceManager.carFenceId, 2, 200, areaPoints, areaName, inSwitchCB.isChecked(), outSwitchCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(), new FenceCallback() {
            @Override
            public void onSuccess(int type, int fenceId) {
                getActivity(AreaFragment.this).onBackPressed();
            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Despite its name this zooms in one step; onZoomIn calls it.
     */
    public void resetMapView() {
        mapController.zoomIn();
    }

    public void zoomOutMap() {
        mapController.zoomOut();
    }

    @Override
    public void onPositionItself() {
        // requestPermissions comes from the base class: when granted it locates the phone and
        // moves in close, and when denied it shows the denial dialog.
        requestPermissions(this::requestLocationAndMove, this::showPermissionDialog, LOCATION_PERMISSIONS);
    }

    /**
     * Sets up the map and form for the current fenceMode; initViews must run first because it sets
     * fenceMode and the views used here.
     */
    public final void initFenceMode() {
        switch (fenceMode) {
            // New fence: adds the device marker, centres on the device, and builds a default name
            // from the account name plus the current date with its "-" removed, so "a-b-c" becomes
            // "abc".
            case 1:
                setCarNumber(0);
                applyCenterMarker(mapController);
                centerOnDevice(device);
                setAreaName(AppStore.Companion.getAccountName() + DateUtils.getCurrentDateString().replace("-", ""));
                setSwitches(true, true);
                break;
            // Existing fence: points holds the polygons separated by "_", so "p1_p2" yields two
            // polygons, each parsed twice (once as its own list and once added to the flattened
            // allPoints); when points is empty, name, switches and count are left unset.
            case 2:
                hasFence = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    areaPolygons.clear();
                    allPoints.clear();
                    String[] strPointsArr = fenceManager.points.split("_");
                    for (String pointsItem : strPointsArr) {
                        areaPolygons.add(DecimalUtils.parsePoints(pointsItem));
                        allPoints.addAll(DecimalUtils.parsePoints(pointsItem));
                    }
                    redrawPolygons();
                    // The centre and zoom are fitted to every vertex; getCenter2 may return null,
                    // in which case the camera stays where it is.
                    if (areaPolygons != null && areaPolygons.size() > 0) {
                        //移动中心点
                        LatLng centerPointCar = MapUtils.getCenter2(allPoints);
                        if (centerPointCar != null) {
                            mapController.moveCamera(centerPointCar, MapUtils.getZoomLevel(allPoints, centerPointCar));
                        }
                    }
                    setAreaName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    applyCenterMarker(mapController);
                    setCarNumber(fenceManager.carNum);
                }
                break;
            // Personal mode: shows the person panel, names the area after the date, and centres on
            // the phone only if the location permission is already held.
            case 3:
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                String date = DateUtils.getCurrentDateString().replace("-", "");
                areaNameEt.setText(date);
                requestLocationPermission();
                break;
            // Like mode 2, but without an extra device marker, and it falls back to the phone's
            // location when the parse yields no polygons.
            case 4:
                hasFence = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    areaPolygons.clear();
                    allPoints.clear();
                    String[] strPointsArr = fenceManager.points.split("_");
                    for (String pointsItem : strPointsArr) {
                        areaPolygons.add(DecimalUtils.parsePoints(pointsItem));
                        allPoints.addAll(DecimalUtils.parsePoints(pointsItem));
                    }
                    redrawPolygons();
                    if (areaPolygons != null && areaPolygons.size() > 0) {
                        //移动中心点
                        LatLng centerPointCar = MapUtils.getCenter2(allPoints);
                        if (centerPointCar != null) {
                            mapController.moveCamera(centerPointCar, MapUtils.getZoomLevel(allPoints, centerPointCar));
                        }
                    } else {
                        requestLocationPermission();
                    }
                    setAreaName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarNumber(fenceManager.carNum);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositionCar() {
        mapController.moveCamera(getDeviceLocation(device), mapController.getZoomLevel());
    }


    /**
     * Without switch support both check boxes are cleared and the row hidden; with support an
     * existing fence follows its fenceType, and a new fence starts with both switches on.
     */
    public final void initSwitchState() {
        if(AppState.fenceSwitchSupported){
            if (fenceManager != null) {
                // A fenceType other than 0 or 1 leaves the switch views as they were.
                switch (fenceManager.fenceType){
                    case 1:
                        switchLayout.setVisibility(View.VISIBLE);
                        enableCB.setChecked(true);
                        if (fenceManager.pushSubFlag) {
                            pushCB.setChecked(true);
                        } else {
                            pushCB.setChecked(false);
                        }
                        tvPointCount.setBackgroundResource(2131100109);
                        break;
                    case 0:
                        switchLayout.setVisibility(View.GONE);
                        enableCB.setChecked(false);
                        pushCB.setChecked(false);
                        tvPointCount.setBackground(getResources().getDrawable(2131231111));
                        break;
                }
            } else {
                switchLayout.setVisibility(View.VISIBLE);
                enableCB.setChecked(true);
                pushCB.setChecked(true);
            }
        } else {
            enableCB.setChecked(false);
            pushCB.setChecked(false);
            switchLayout.setVisibility(View.GONE);
        }

    }

    public final void setSwitches(boolean inSwitch, boolean outSwitch) {
        inSwitchCB.setChecked(inSwitch);
        outSwitchCB.setChecked(outSwitch);
    }

    /**
     * Both lists come from the permission callback; the dialog only lists the denied ones, and its
     * button just dismisses it.
     */
    private void showPermissionDialog(List deniedPerms, List otherPerms) {
        showPermissionDeniedDialog(deniedPerms, (dialog, which) -> dialog.dismiss());
    }


    /**
     * In/out come from the person panel's check boxes, but enable/push come from the car panel's
     * check boxes; on success it stops if the host is gone, binds any recorded car ids, and
     * otherwise finishes.
     */
    public final void saveNewPersonFence(String areaName, StringBuilder areaPoints) {
        addFence(2, 200, areaPoints.toString(), areaName, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(), contactId, contactName, new FenceCallback() {
            @Override
            public void onSuccess(int type, int fenceId) {
                if (getActivity(AreaFragment.this) == null || getActivity(AreaFragment.this).isFinishing()) {
                    return;
                }
                if (GlobalValue.Companion.getRecordBindCarIds().size() > 0) {
                    bindContactsAfterSave(AreaFragment.this, fenceId);
                } else {
                    finishHostAfterSave(AreaFragment.this);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * On success it shows progress and binds the current user to the new fence id; that progress
     * is hidden in bindPersonAndFinish's callbacks.
     */
    public final void updatePersonFence(String areaName, StringBuilder areaPoints) {
        addFenceTest(2, 200, areaPoints.toString(), areaName, person_inCB.isChecked(), person_outCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(), contactId, contactName, new TestFenceCallback() {
            @Override
            public void onSuccess(int fenceId) {
                showProgress();
                bindPersonAfterSave(AreaFragment.this, fenceId);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Car version of saveNewPersonFence, using the car panel's in/out switches and checking
     * getLifecycleActivity before it continues.
     */
    public final void saveNewCarFence(String areaName, String areaPoints) {
        addFence(2, 200, areaPoints, areaName, inSwitchCB.isChecked(), outSwitchCB.isChecked(), enableCB.isChecked(), pushCB.isChecked(), contactId, contactName, new FenceCallback() {
            @Override
            public void onSuccess(int type, int fenceId) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                if (GlobalValue.Companion.getRecordBindCarIds().size() > 0) {
                    bindContactsAfterSave(AreaFragment.this, fenceId);
                } else {
                    finishHostAfterSave(AreaFragment.this);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Sends the fence id as a string with the comma-joined ids and hides progress either way; the
     * host is finished only when ret is 1, while a null body or another ret leaves the screen open
     * with no message.
     */
    public final void bindContactsToFence(int fenceId, String contactIds) {
        PosClient.getPosUrl().boundBatch(fenceId + "", contactIds).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress2();
                showWarning(getString(2131886763));
            }

            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress2();
                if (response.body() != null) {
                    if (response.body().getRet() == 1) {
                        showWarning(getString(2131887820));
                        finishHostAfterSave(AreaFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Same request as bindContactsToFence but binds the logged-in user's id, and it finishes the
     * lifecycle activity directly on ret 1.
     */
    public final void bindPersonAndFinish(int fenceId) {
        PosClient.getPosUrl().boundBatch(fenceId + "", GlobalValue.getUserId()).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress2();
                showWarning(getString(2131886763));
            }

            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress2();
                if (response.body() != null) {
                    if (response.body().getRet() == 1) {
                        showWarning(getString(2131887820));
                        getLifecycleActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Only checks the permission and never asks for it; without it the camera does not move.
     */
    public final void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
            requestLocationFar();
        }
    }

    /**
     * Joins the ids with a trailing comma, then cuts the last character, so {"7","9"} gives "7,9,"
     * and then "7,9"; callers check size() > 0 first, since an empty join would make substring(0,
     * -1) throw.
     */
    public final void bindCurrentContacts(int fenceId) {
        Collection<String> contactBeans = GlobalValue.Companion.getRecordBindCarIds();
        StringBuilder stringBuilder = new StringBuilder();
        for (String contact : contactBeans) {
            stringBuilder.append(contact);
            stringBuilder.append(",");
        }
        String contactIds = stringBuilder.toString();
        contactIds = contactIds.substring(0, contactIds.length() - 1);
        bindContactsToFence(fenceId, contactIds);
    }


    public final void finishHost() {
        requireActivity().finish();
    }

    /**
     * These static accessors let the anonymous callbacks reach fields and methods; all of the
     * getMapFor* variants return the same mapController.
     */
    public static BaiduMap getBaiduMap(AreaFragment areaFragment) {
        return areaFragment.baiduMap;
    }

    public static Activity getActivity(AreaFragment areaFragment) {
        return areaFragment.activity;
    }

    public static List getPolygons(AreaFragment areaFragment) {
        return areaFragment.areaPolygons;
    }

    public static List getAllPoints(AreaFragment areaFragment) {
        return areaFragment.allPoints;
    }

    public static MapController getMapForNullCheck(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static MapController getMapForClear(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static MapController getMapForOptions(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static MapController getMapForOverlay(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static MapController getMapForCenter(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static MapController getMapForApply(AreaFragment areaFragment) {
        return areaFragment.mapController;
    }

    public static void applyMapOptions(AreaFragment areaFragment, MapController mapController) {
        areaFragment.applyCenterMarker(mapController);
    }

    public static void bindContactsAfterSave(AreaFragment areaFragment, int fenceId) {
        areaFragment.bindCurrentContacts(fenceId);
    }

    public static void finishHostAfterSave(AreaFragment areaFragment) {
        areaFragment.finishHost();
    }

    public static void bindPersonAfterSave(AreaFragment areaFragment, int fenceId) {
        areaFragment.bindPersonAndFinish(fenceId);
    }

    /**
     * The context is cast to Activity, so the host must be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * The isRegistered check guards against a second registration, because onCreate has already
     * registered this fragment before the view is created.
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558713, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Reads the FenceManager (null for a new fence) and the device from the arguments before
     * registering for events; onDestroyView removes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fenceManager = (FenceManager) bundle.getSerializable("geo_id");
            device = bundle.getParcelable("device");
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before unbinding, so no event handler runs against views that are being
     * released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Types 2 and 3 both set the chosen contact; any other type keeps the previous values but
     * still refreshes the labels below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMessage msg) {
        if (msg.getType() == 2) {
            contactId = msg.getId();
            contactName = msg.getName();
        } else if (msg.getType() == 3) {
            contactId = msg.getId();
            contactName = msg.getName();
        }

        // A non-empty id also fills both name fields and fetches that area's geometry to draw it.
        if (!TextUtils.isEmpty(contactId)) {
            person_nameEt.setText(contactName);
            areaNameEt.setText(contactName);
            loadAreaBean(contactId);
        }

        if (editable) {
            // The span runs from length-2 to length, so only the last two characters (the edit
            // label) are coloured; the two spaces before them stay uncoloured.
            SpannableString spannableString = new SpannableString(contactName + "  修改");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3884FE")), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_current_area_content.setText(spannableString);
            tv_person_current_area_content.setText(spannableString);
        } else {
            tv_current_area_content.setText(contactName);
            tv_person_current_area_content.setText(contactName);
        }
    }

    /**
     * Loads an area's geometry, replaces the cached polygons with it, and redraws; a failed call
     * or a null body shows the same toast.
     */
    public final void loadAreaBean(String areaId) {
        PosClient.getPosUrl().getAreaLatLngBean(areaId).enqueue(new Callback<AreaLatLngBean>() {
            @Override
            public void onFailure(Call<AreaLatLngBean> call, Throwable t) {
                ToastUtils.showShort(2131887231);
            }

            @Override
            public void onResponse(Call<AreaLatLngBean> call, Response<AreaLatLngBean> response) {
                AreaLatLngBean areaLatLngBean = response.body();
                if (areaLatLngBean != null) {
                    getPolygons(AreaFragment.this).clear();
                    getAllPoints(AreaFragment.this).clear();
                    // Only the first feature is read; the coordinates are nested like a GeoJSON
                    // MultiPolygon (polygon, ring, position, value).
                    AreaLatLngBean.FeaturesBean featuresBean = areaLatLngBean.getFeatures().get(0);
                    // By this point both lists are already cleared, so returning here leaves them
                    // empty and the map untouched.
                    if (getMapForNullCheck(AreaFragment.this) == null || getContext() == null) {
                        return;
                    }
                    getMapForClear(AreaFragment.this).clear();
                    List<List<List<List<Double>>>> coordinates = featuresBean.getGeometry().getCoordinates();
                    for (List<List<List<Double>>> coordinateItem : coordinates) {
                        List<LatLng> latLngList = new ArrayList<>();
                        // Only the first ring of each polygon (the outer boundary) is used; any
                        // holes are ignored.
                        List<List<Double>> mCoordinateItem = coordinateItem.get(0);
                        for (List<Double> longLatOri : mCoordinateItem) {
                            // Each position is read as [x, y]; the converted pair is swapped into
                            // LatLng(y, x), so convert returns longitude first.
                            double desLatLng[] = CoordinateUtils.convert(longLatOri.get(0), longLatOri.get(1));
                            LatLng latLng = new LatLng(desLatLng[1], desLatLng[0]);
                            latLngList.add(latLng);
                            getAllPoints(AreaFragment.this).add(latLng);
                        }
                        getPolygons(AreaFragment.this).add(latLngList);
                        com.valrevan.gps.map.overlay.options.PolygonOptions2 polygonOptions =
                                getMapForOptions(AreaFragment.this).getOptionsFactory().createPolygonOptions();
                        polygonOptions.fillColor(ContextCompat.getColor(getContext(), 2131100333));
                        polygonOptions.points(latLngList);
                        polygonOptions.stroke(2, ContextCompat.getColor(getContext(), 2131100108));
                        getMapForOverlay(AreaFragment.this).addPolygon(polygonOptions);
                        // The camera is refitted after each polygon to the points gathered so far,
                        // so the last move covers every polygon.
                        LatLng centerPointCar = MapUtils.getCenter2(getAllPoints(AreaFragment.this));
                        if (centerPointCar != null) {
                            getMapForCenter(AreaFragment.this).moveCamera(centerPointCar, MapUtils.getZoomLevel(getAllPoints(AreaFragment.this), centerPointCar));
                        }
                    }
                    applyMapOptions(AreaFragment.this, getMapForApply(AreaFragment.this));
                } else {
                    ToastUtils.showShort(2131887231);
                }
            }
        });
    }

    /**
     * Casts the host to FenceActivity; if the host is finishing, isPersonal keeps its false
     * default.
     */
    public final void loadPersonalFlag() {
        if (!activity.isFinishing()) {
            isPersonal = ((FenceActivity) activity).isSingleCar();
        }
    }

    /**
     * Starts the location service if it is stopped, takes only the first fix, and ends the
     * subscription with the lifecycle; success hides progress and moves to zoom 19, while an error
     * replaces the progress text if the fragment is still added.
     */
    @SuppressLint("CheckResult")
    public final void requestLocationAndMove() {
        showProgress();
        if (LocationUtils.Companion.isStopped()) {
            LocationUtils.Companion.start(getContext());
        }
        LocationUtils.Companion.getLocationClient().locationUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(this::moveToLocationClose,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isAdded()) {
                                    showProgress(getString(2131886847));
                                }
                            }
                        });
    }

    /**
     * Same flow as requestLocationAndMove but shows no progress on start and moves to the wider
     * zoom 16.
     */
    @SuppressLint("CheckResult")
    public final void requestLocationFar() {
        if (LocationUtils.Companion.isStopped()) {
            LocationUtils.Companion.start(getContext());
        }
        LocationUtils.Companion.getLocationClient().locationUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(this::moveToLocationFar,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isAdded()) {
                                    showProgress(getString(2131886847));
                                }
                            }
                        });
    }

    private void moveToLocationClose(Location location) throws Exception {
        hideProgress2();
        mapController.moveCamera(LocationConverter.toLatLng(location), 19f);
    }

    private void moveToLocationFar(Location location) throws Exception {
        mapController.moveCamera(LocationConverter.toLatLng(location), 16f);
    }

    /**
     * Starts the view's locating state before performLocate triggers the locate itself.
     */
    private void onItselfViewClick(View view) {
        positionItselfView.startLocating();
        positionItselfView.performLocate();
    }

    private void onCarViewClick(View view) {
        positionCarView.performLocate();
    }

    @Override
    public void onZoomIn() {
        resetMapView();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    /**
     * Handles the panel buttons and check boxes registered in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For this id, nothing more happens while enableCB is checked; without a fenceManager
            // it shows a progress message and returns.
            case 2131361916:
                if (enableCB.isChecked()) {
                    return;
                }
                if (fenceManager == null) {
                    showProgress(getString(2131887251));
                    return;
                }
                break;
            case R.id.ll_personal_association:
                enableCB.isChecked();
                return;
            // Keeps push tied to enable: turning the fence off also clears and hides push, and
            // turning it on checks push again.
            case R.id.cb_switch:
                if (!enableCB.isChecked()) {
                    pushCB.setChecked(false);
                    pushLayout.setVisibility(View.INVISIBLE);
                    tvPointCount.setBackground(getResources().getDrawable(2131231111));
                } else {
                    pushCB.setChecked(true);
                    pushLayout.setVisibility(View.VISIBLE);
                    tvPointCount.setBackgroundResource(2131100109);
                }
                break;
            // For an existing fence this re-runs initFenceMode, which reparses the stored points
            // and so restores the saved shape; for a new fence it empties everything and re-adds
            // only the device marker.
            case R.id.clear_map_tv:
                if (fenceManager != null) {
                    mapController.clear();
                    initFenceMode();
                } else {
                    mapController.clear();
                    areaPolygons.clear();
                    allPoints.clear();
                    applyCenterMarker(mapController);
                    setAreaName("");
                    setSwitches(false, false);
                }
                break;
            // Checks the name first, then that at least one polygon exists, and then joins the
            // polygons with "_", the same format initFenceMode splits on.
            case R.id.save_map_tv:
                String areaName = areaNameEt.getText().toString();
                if (TextUtils.isEmpty(areaName)) {
                    showToast(getString(2131887223));
                    return;
                }
                if(areaPolygons.size()<=0){
                    Toast.makeText(activity,"请选择相应的区域！",Toast.LENGTH_LONG).show();
                    return;
                }
                StringBuilder areaPoints = new StringBuilder();
                for (int i = 0; i < areaPolygons.size(); i++) {
                    if (i != 0) {
                        areaPoints.append("_");
                    }
                    areaPoints.append(DecimalUtils.joinPoints(areaPolygons.get(i)));
                }
                String finalPoints = areaPoints.toString();
                // Writes the switch states into the manager before saving, so re-running
                // initFenceMode later shows the submitted values.
                if (fenceManager != null) {
                    fenceManager.inSwitch = inSwitchCB.isChecked();
                    fenceManager.outSwitch = outSwitchCB.isChecked();
                }
                if (!hasFence) {
                    saveNewCarFence(areaName, finalPoints);
                } else {
                    saveCarFence(areaName, finalPoints);
                }
                break;
            case R.id.del_map_tv:
                if (fenceManager != null) {
                    confirmDelete(fenceManager);
                }
                break;
            // Same checks and serialization as the car save, but reads the person name field;
            // isPersonal chooses between the update-and-bind path and the new-fence path.
            case R.id.person_submit_tv:
                String areaPersonName = person_nameEt.getText().toString();
                if (TextUtils.isEmpty(areaPersonName)) {
                    showToast(getString(2131887223));
                    return;
                }
                if(areaPolygons.size()<=0){
                    Toast.makeText(activity,"请选择相应的区域！",Toast.LENGTH_LONG).show();
                    return;
                }
                StringBuilder areaPersonPoints = new StringBuilder();
                for (int i = 0; i < areaPolygons.size(); i++) {
                    if (i != 0) {
                        areaPersonPoints.append("_");
                    }
                    areaPersonPoints.append(DecimalUtils.joinPoints(areaPolygons.get(i)));
                }
                if (isPersonal) {
                    if (fenceManager != null) {
                        fenceManager.inSwitch = inSwitchCB.isChecked();
                        fenceManager.outSwitch = outSwitchCB.isChecked();
                    }
                    updatePersonFence(areaPersonName, areaPersonPoints);
                } else {
                    saveNewPersonFence(areaPersonName, areaPersonPoints);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Must run before initFenceMode, because it sets fenceMode, editable and the views that method
     * writes to.
     */
    public final void initViews(View fragmentView) {
        inSwitchCB = fragmentView.findViewById(R.id.in_switch_cb);
        outSwitchCB = fragmentView.findViewById(R.id.out_switch_cb);
        areaNameEt = fragmentView.findViewById(R.id.area_name_et);
        tvPointCount = fragmentView.findViewById(R.id.tv_point_count);
        enableCB = fragmentView.findViewById(R.id.cb_switch);
        pushCB = fragmentView.findViewById(R.id.cb_push);
        switchLayout = fragmentView.findViewById(R.id.ll_switch);
        pushLayout = fragmentView.findViewById(R.id.ll_push);
        fragmentView.findViewById(R.id.clear_map_tv).setOnClickListener(this);
        fragmentView.findViewById(R.id.save_map_tv).setOnClickListener(this);
        fragmentView.findViewById(R.id.del_map_tv).setOnClickListener(this);
        enableCB.setOnClickListener(this);
        person_submitTv.setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        tvContactNumber.setText("[" + GlobalValue.Companion.getRecordBindCarIds().size() + "]");

        if (fenceManager != null) {
            fenceMode = 2;
            tv_current_area_content.setText(fenceManager.areaName);
            tv_person_current_area_content.setText(fenceManager.areaName);
            editable = false;
        } else {
            fenceMode = 1;
            editable = true;
        }

        // In personal mode the car panel and association row are hidden, and the name defaults to
        // the date with the cursor placed at its end.
        if (isPersonal) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (device != null) {
                String personName = DateUtils.getCurrentDateString().replace("-", "");
                person_nameEt.setText(personName);
                person_nameEt.setSelection(personName.length());
            }
        }
        cl_area.setVisibility(View.VISIBLE);
        cl_person_area.setVisibility(View.VISIBLE);
        // The current-area labels take clicks only for a new fence.
        if (editable) {
            tv_current_area_content.setOnClickListener(this);
            tv_person_current_area_content.setOnClickListener(this);
        }
        //定位中心点
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        positionItselfView.setOnClickListener(this::onItselfViewClick);
        positionCarView.setOnClickListener(this::onCarViewClick);
    }

    /**
     * The order matters: loadPersonalFlag feeds isPersonal to initViews, initViews sets fenceMode
     * for initFenceMode, and initSwitchState then sets the final check-box states.
     */
    @Override
    public void onMapReady(MapController mapController, View view, @Nullable Bundle bundle) {
        super.onMapReady(mapController, view, bundle);
        loadPersonalFlag();
        initViews(view);
        initFenceMode();
        initSwitchState();
        initMap();
        initExtraViews(view);
    }

    /**
     * The map is cleared only when there are polygons to draw, but the device marker is added in
     * both cases; a null controller returns before anything is drawn.
     */
    public final void redrawPolygons() {
        if (areaPolygons.size() > 0) {
            if (mapController == null) {
                return;
            }
            mapController.clear();
            for (List<LatLng> polygonItem : areaPolygons) {
                PolygonOptions2 polygonOptions =
                        mapController.getOptionsFactory().createPolygonOptions();
                polygonOptions.fillColor(ContextCompat.getColor(activity, 2131100333));
                polygonOptions.points(polygonItem);
                polygonOptions.stroke(2, ContextCompat.getColor(activity, 2131100108));
                mapController.addPolygon(polygonOptions);
            }
        }
        applyCenterMarker(mapController);
    }

    /**
     * Anchor (0.5, 1.0) is the bottom centre of the icon, so the icon's bottom edge sits on the
     * device's location.
     */
    public final void applyCenterMarker(MapController mapController) {
        com.valrevan.gps.map.overlay.options.MarkerOptions2 centerPointOption =
                mapController.getOptionsFactory().createMarkerOptions();
        centerPointOption.icon(buildDeviceOverlay(device));
        centerPointOption.anchor(0.5f, 1.0f);
        centerPointOption.position(getDeviceLocation(device));
        mapController.addMarker(centerPointOption);
    }

    /**
     * The built-in zoom buttons are hidden because ZoomView handles zoom; the my-location layer is
     * turned on only once the map has loaded, using NORMAL mode, direction shown and no custom
     * marker.
     */
    public final void initMap() {
        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        UiSettings mapUiSettings = baiduMap.getUiSettings();
        mapUiSettings.setCompassEnabled(false);
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                getBaiduMap(AreaFragment.this).setMyLocationEnabled(true);
            }
        });
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }

    public final void initExtraViews(View fragmentView) {
    }

}
