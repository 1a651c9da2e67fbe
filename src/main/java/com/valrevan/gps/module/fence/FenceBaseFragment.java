/*
 * Holds the shared logic of the fence shape fragments: network calls to add, update and delete
 * fences, a confirm dialog before deleting, device marker and location built from stored app
 * state, and empty hooks for subclasses to override. Each request shows progress before it is
 * queued and hides it in both the response and failure callbacks. Add and update both stop with a
 * toast, before any request, when neither the enter nor the exit alarm is selected. add and update
 * set fenceType and pass it to the caller's callback.
 */
package com.valrevan.gps.module.fence;

import androidx.annotation.NonNull;

import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.baidu.BaiduMapProvider;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.MarkerIcon;
import com.valrevan.gps.module.fence.base.BaseMapFragment;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.GlobalValue;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenceBaseFragment extends BaseMapFragment {
    @Override
    public int getLayoutId() {
        return R.id.fence_common_layout;
    }

    /**
     * 1 when isShowAll was set on the last add or update, otherwise 0. addFenceTest sends its own
     * showAll value as 1 or 0.
     */
    public int fenceType;

    /**
     * Sends carFenceIds as one value under "carFenceIds". A network failure shows an error toast
     * and takes no other action.
     */
    public void deleteFence(String carFenceIds) {
        showProgress();

        Map<String, Object> params = new HashMap<>();
        params.put("carFenceIds", carFenceIds);
        PosClient.getPosUrl().delSettingFence(params).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                // The toast, the map clear, the refresh and the message happen only when a body
                // came back.
                hideProgress();
                if (response != null && response.body() != null) {
                    showSuccessToast(getString(R.string.delete_success));
                    mapController.clear();
                    onDataChanged();
                    showMessage(getResources().getString(R.string.delete_success));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress();
                showErrorToast(getString(R.string.error));
            }
        });
    }

    /**
     * Empty hook, called after a delete returns a body.
     */
    public void onDataChanged() {
    }

    /**
     * Empty hooks for the shape fragments: asking for the location permission, and redrawing the
     * fence around the device.
     */
    public void requestLocationPermission() {
    }

    public void refreshFence() {
    }

    /**
     * Builds the prompt from the fence: with carNum 0 it is the sure_delete_fence text plus the
     * fence name; with carNum 3 it is sure_delete_fence1, then "3", then sure_delete_fence2. The
     * delete starts only when the positive button is pressed.
     */
    public void confirmDelete(@NonNull FenceManager fenceManager) {
        String msg;
        if (fenceManager.carNum == 0) {
            msg = getString(R.string.sure_delete_fence) + fenceManager.name;
        } else {
            msg = getString(R.string.sure_delete_fence1) + fenceManager.carNum + getString(R.string.sure_delete_fence2);
        }
        MessageDialog confirmDialog = new MessageDialog(getLifecycleActivity());
        confirmDialog.setMessage(msg).setPositive(getString(R.string.confirm), (dialog, which) -> deleteFence(fenceManager.carFenceId)).show();
    }

    @NonNull
    public MarkerIcon buildDeviceOverlay(Device device) {
        DeviceStatus deviceStatus = AppStore.Companion.getDeviceStatus();
        String groupType = AppStore.Companion.getSelectedCarId();
        return BaiduMapProvider.INSTANCE.createMarkerIcon(groupType, deviceStatus, false, false);
    }

    /**
     * Returns null when no device status is stored; otherwise it uses the status's latc and lonc.
     */
    public LatLng getDeviceLocation(Device device) {
        DeviceStatus deviceStatus = AppStore.Companion.getDeviceStatus();
        return deviceStatus != null ? new LatLng(deviceStatus.getLatc(), deviceStatus.getLonc()) : null;
    }

    /**
     * store_id is sent as carFenceId, rudis as radius, str as points and boolAll as pushSubFlag.
     * Success passes fenceType and 0 as the fence id. No error path here calls onFail.
     */
    public void updateFence(String store_id, int type, int rudis, String str, String store_name, boolean input, boolean out, boolean isShowAll, boolean boolAll, FenceCallback callback) {
        if (!input && !out) {
            showToast(getString(R.string.please_select_alarm_type_alarm));
            return;
        }
        showProgress();
        // Example: isShowAll true sends fenceType 1 and reports 1 to onSuccess; false gives 0.
        fenceType = 0;
        if (isShowAll) {
            fenceType = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("carFenceId", store_id);
        params.put("type", type);
        params.put("radius", rudis);
        params.put("points", str);
        params.put("name", store_name);
        params.put("inSwitch", input);
        params.put("outSwitch", out);
        params.put("mapType", GlobalValue.getMapType());
        params.put("fenceType", fenceType);
        params.put("pushSubFlag", boolAll);
        PosClient.getPosUrl().updateSettingFenceByUser(params).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataBean>> call, Response<BaseResponse<DataBean>> response) {
                hideProgress();
                // Success needs a body whose ret is exactly 1; any other result only shows an
                // error toast.
                if (response.body() == null || response.body().getRet() != 1) {
                    showToast(getString(R.string.error));
                    return;
                }
                showToast(getString(R.string.update_success));
                callback.onSuccess(fenceType, 0);
            }

            @Override
            public void onFailure(Call<BaseResponse<DataBean>> call, Throwable t) {
                hideProgress();
                showToast(getString(R.string.error));
            }
        });
    }


    /**
     * Sends positional parameters and parses the raw JSON itself. Only ret == 1 reads
     * data.carFenceId and calls onSuccess. A parse error shows an error toast and calls onFail.
     */
    public void addFenceTest(int fence_type, int rudis, String poStr, String store_name, boolean fence_input, boolean fence_out,boolean showAll, boolean boolAll,String province, String city,TestFenceCallback callback){
        if(!fence_input && !fence_out){
            showToast(getString(R.string.please_select_alarm_type_alarm));
            return;
        }
        showProgress();
        // The user id and map type come from GlobalValue and are sent with the positional
        // arguments.
        PosClient.getPosUrl().addSettingFenceByUserTest(fence_type, rudis,poStr, GlobalValue.getUserId(), store_name
                ,fence_input, fence_out, GlobalValue.getMapType(), showAll ? 1 : 0, boolAll,province, city).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideProgress();
                ResponseBody body = response.body();
                if(body == null){
                    showToast(getString(R.string.error));
                    return;
                }
                try{
                    String temp = new String(body.bytes());
                    JSONObject object = new JSONObject(temp);
                    int ret = object.getInt("ret");
                    // A ret other than 1 shows an error toast and calls neither callback.
                    if(ret == 1){
                        showToast(getString(R.string.update_success));
                        JSONObject data = object.getJSONObject("data");
                        int id = data.getInt("carFenceId");
                        callback.onSuccess(id);
                    }
                    else{
                        showToast(getString(R.string.error));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToast(getString(R.string.error));
                    callback.onFail();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.error));
                callback.onFail();
            }
        });
    }

    /**
     * province is sent as "adcode" and city as "areaName". A missing body, missing data or ret
     * other than 1 shows an error toast and calls onFail.
     */
    public void addFence(int type, int rudis, String str, String store_name, boolean input, boolean out, boolean isShowAll, boolean boolAll, String province, String city, FenceCallback callback) {
        if (!input && !out) {
            showToast(getString(R.string.please_select_alarm_type_alarm));
            return;
        }
        showProgress();
        // Example: isShowAll true sends fenceType 1 and passes 1 to onSuccess along with the new
        // id.
        fenceType = 0;
        if (isShowAll) {
            fenceType = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("radius", rudis);
        params.put("points", str);
        params.put("name", store_name);
        params.put("inSwitch", input);
        params.put("outSwitch", out);
        params.put("mapType", GlobalValue.getMapType());
        params.put("fenceType", fenceType);
        params.put("pushSubFlag", boolAll);
        params.put("adcode", province);
        params.put("areaName", city);

        PosClient.getPosUrl().addSettingFenceByUser(params).enqueue(new Callback<BaseResponse<CreateFence>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Response<BaseResponse<CreateFence>> response) {
                hideProgress();
                // Success needs a body, a non-null data object and ret equal to 1; only then is
                // data's carFenceId read.
                if(response.body() == null || response.body().getData() == null || response.body().getRet() != 1) {
                    showToast(getString(R.string.error));
                    callback.onFail();
                    return;
                }
                showToast(getString(R.string.update_success));
                callback.onSuccess(fenceType, response.body().getData().getCarFenceId());
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.error));
                callback.onFail();
            }
        });
    }

    /**
     * type carries fenceType, 0 or 1. fenceId is the new id from addFence, and 0 from updateFence.
     */
    public interface FenceCallback {
        void onSuccess(int type, int fenceId);
        void onFail();
    }

    /**
     * Callback for addFenceTest; onSuccess gets only the carFenceId parsed from the response.
     */
    public interface TestFenceCallback{
        void onSuccess(int fenceId);
        void onFail();
    }
}
