/*
 * Lists the current car's fences from the server one page at a time. From the list the user can
 * open a fence for editing, bind or unbind one fence to the car, or pick several in a batch mode
 * and delete them. onCreate builds the list and refresh controls, reads the launching intent and
 * wires the navigation bar and bottom buttons; onResume then reloads page one unless batch mode is
 * on. Batch mode lives in batchMode and is mirrored into the adapter's selectMode, the navigation
 * bar and the bottom layout. Row checkboxes write each item's isCheck, which the delete button
 * reads back.
 */
package com.valrevan.gps.module.fence;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.AppState;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.databinding.ActivityFenceManagerBinding;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for row taps, for taps on the binding label inside a row, and for the
 * bottom cancel and delete buttons.
 */
public class FenceManagerActivity extends BaseActivity<ActivityFenceManagerBinding> implements OnItemChildClickListener, OnItemClickListener, View.OnClickListener {
    /**
     * One-based page index sent as "pageNO". It is reset to 1 on resume, on pull-to-refresh and
     * after a deletion, and incremented on load-more.
     */
    public int pageNo = 1;
    /**
     * Page size. A page that returns fewer rows than this turns load-more off.
     */
    public int rowCount = 20;
    public FenceAdapter adapter;
    /**
     * Collects the rows of every successful response; boundFenceIds is rebuilt from the whole of
     * it.
     */
    public List<FenceManager> fenceList = new ArrayList<>();
    /**
     * Read from the "device" extra; only whether it is null is used, to choose the bottom layout's
     * visibility and AppState.deviceSafeZone.
     */
    public Device device;
    /**
     * Holds the carFenceId of each collected fence whose boundCar is true, rebuilt after each
     * successful load.
     */
    public List<String> boundFenceIds = new ArrayList<>();
    /**
     * True while multi-select delete is active; it blocks row opening, binding toggles and the
     * reload in onResume.
     */
    public boolean batchMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before onResume's first loadFences hands rows to it.
        initRecyclerView();
        initIntent();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears three AppState flags when the screen is destroyed; none of them is set anywhere
        // in this class.
        AppState.fenceSelecting = false;
        AppState.fenceEditing = false;
        AppState.fenceSharing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping the reload in batch mode keeps the current rows and their isCheck marks, which
        // a page-one setList would replace.
        if (!batchMode) {
            pageNo = 1;
            loadFences();
        }
    }

    public final void bindListeners() {
        // The right button flips batch mode on and off; the cancel listener runs cancelBatchMode.
        viewBinding.viewNavigation.setOnNaviRight1Listener(this::toggleBatchMode);
        viewBinding.viewNavigation.setOnNaviCancelListener(this::cancelBatchMode);
        // The bar's cancel (its sub title) shows in batch mode only.
        viewBinding.viewNavigation.setFenceBatch(batchMode);
        // Both bottom buttons are routed to onClick, which tells them apart by view id.
        viewBinding.btCancel.setOnClickListener(this);
        viewBinding.btDelete.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        adapter = new FenceAdapter();
        viewBinding.fenceRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.fenceRecycler.setAdapter(adapter);
        // Shown by the adapter whenever it holds no rows.
        adapter.setEmptyView(2131559013);
        // Child clicks arrive only for views registered in FenceAdapter's constructor.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        viewBinding.fenceRecycler.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        viewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefreshFences);
        viewBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreFences);
    }

    private void onLoadMoreFences(RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so it stays advanced even when the
        // request fails.
        pageNo++;
        loadFences();
        // The footer closes after a fixed 800 ms delay, whenever the response arrives; the
        // response itself may then turn load-more off.
        refreshLayout.finishLoadMore(800);
    }

    private void onRefreshFences(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadFences();
        refreshLayout.finishRefresh(800);
    }

    public final void loadFences() {
        Map<String, Object> params = new HashMap<>();
        params.put("carId", GlobalValue.Companion.getCarId());
        // Sends 1 when AppState.safeZoneMode is set and 0 otherwise, so the server returns only
        // that kind of fence.
        params.put("fenceType", AppState.safeZoneMode ? 1 : 0);
        params.put("mapType", GlobalValue.getMapType());
        params.put("pageNO", pageNo);
        params.put("rowCount", rowCount);
        PosClient.getPosUrl().getFenceList(params).enqueue(new Callback<BaseResponse<List<FenceManager>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<FenceManager>>> call,
                                   Response<BaseResponse<List<FenceManager>>> response) {
                hideProgress();
                // Only a non-null body with ret 1 and non-null data updates the screen; any other
                // response is dropped without a message.
                if (response.body() != null && response.body().getRet() == 1 && response.body().getData() != null) {
                    boundFenceIds.clear();
                    List<FenceManager> list = response.body().getData();
                    fenceList.addAll(list);
                    // Scans all of fenceList, not only the new page, so boundFenceIds covers every
                    // row loaded so far.
                    for (int i = 0; i < fenceList.size(); i++) {
                        if (fenceList.get(i).boundCar) {
                            boundFenceIds.add(fenceList.get(i).carFenceId);
                        }
                    }
                    // Page 1 replaces the adapter's rows, and later pages are appended.
                    if (pageNo == 1) adapter.setList(list);
                    else adapter.addData(list);
                    // For example, when 20 rows are requested and 13 come back, 13 < 20 turns
                    // load-more off; a full page of 20 keeps it on.
                    viewBinding.refreshLayout.setEnableLoadMore(list.size() >= rowCount);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<FenceManager>>> call, Throwable t) {
                hideProgress();
                // A network failure shows a fixed string resource and leaves the list as it was.
                ToastUtils.showShort(getString(2131887231));
            }
        });
    }

    public final void initIntent() {
        Intent intent = getIntent();
        // Without an intent nothing here runs, and bottomLy and the AppState flags keep whatever
        // values they had.
        if (intent != null) {
            device = intent.getParcelableExtra("device");
            // No device, or a device in safe-zone mode, hides the bottom layout. deviceSafeZone is
            // true only when a device is present and AppState.safeZoneMode is on.
            if (device == null) {
                viewBinding.bottomLy.setVisibility(View.GONE);
                AppState.deviceSafeZone = false;
            } else {
                if (AppState.safeZoneMode) {
                    viewBinding.bottomLy.setVisibility(View.GONE);
                    AppState.deviceSafeZone = true;
                } else {
                    AppState.deviceSafeZone = false;
                    viewBinding.bottomLy.setVisibility(View.VISIBLE);
                }
            }
            // Set to 1 whenever an intent is present, whichever branch ran.
            AppState.fenceEntry = 1;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.tv_track_num:
                // Ignored in batch mode, so tapping a row's label while selecting sends no bind or
                // unbind request.
                if (batchMode) return;
                FenceManager fenceManager = this.adapter.getItem(position);
                toggleBinding(fenceManager, position);
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (batchMode) return;
        FenceManager fenceManager = this.adapter.getItem(position);
        Intent intent = new Intent(this, FenceNewActivity.class);
        // The whole item is passed as Gson JSON under "json". Any change made there comes back
        // through the page-one reload in onResume.
        intent.putExtra("json", GsonUtils.toJson(fenceManager));
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                cancelBatch();
                break;
            
            case R.id.bt_delete:
                // Collects the items whose isCheck was set by the row checkboxes. An empty adapter
                // returns with no feedback, while an empty selection reaches confirmDelete, which
                // shows a toast.
                List<FenceManager> list = adapter.getData();
                if (CollectionUtils.isEmpty(list)) return;
                List<FenceManager> ids = new ArrayList<>();
                for (FenceManager item : list) {
                    if (item.isCheck) {
                        ids.add(item);
                    }
                }
                confirmDelete(ids);
                break;
        }
    }

    private void toggleBatchMode() {
        // Flips the mode and mirrors it in the bar, the bottom layout and the adapter. It leaves
        // every isCheck as it is, so marks remain until cancelBatch clears them.
        batchMode = !batchMode;
        viewBinding.viewNavigation.setFenceBatch(batchMode);
        viewBinding.bottomLy.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        adapter.setSelectMode(batchMode);
    }

    private void cancelBatchMode() {
        // Flips batchMode the same way as toggleBatchMode; the last line then puts the bar in its
        // non-batch look whatever batchMode became.
        batchMode = !batchMode;
        viewBinding.viewNavigation.setFenceBatch(batchMode);
        viewBinding.bottomLy.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        adapter.setSelectMode(batchMode);
        viewBinding.viewNavigation.setFenceBatch(false);
    }

    public final void cancelBatch() {
        // The adapter leaves select mode first. On an empty list the method returns early and
        // leaves batchMode, the bottom layout and the bar unchanged.
        adapter.setSelectMode(false);
        List<FenceManager> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) return;
        for (FenceManager item : list) {
            item.isCheck = false;
        }
        viewBinding.bottomLy.setVisibility(View.GONE);
        batchMode = false;
        viewBinding.viewNavigation.setFenceBatch(batchMode);
    }

    public final void confirmDelete(List<FenceManager> list) {
        // An empty selection shows a toast and opens no dialog.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.showShort("请选择需要删除的围栏");
            return;
        }
        boolean mark = false;
        // If any selected fence has carNum > 0, the dialog shows a warning-styled message instead
        // of the plain confirmation.
        for (FenceManager fence : list) {
            if (fence.carNum > 0) {
                mark = true;
                break;
            }
        }
        MessageDialog dialog = new MessageDialog(this);
        // The negative button has no listener and only closes the dialog; the positive one deletes
        // the captured list.
        dialog.builder().setNegativeButton(StringUtils.getString(2131886389), null).setPositiveButton(StringUtils.getString(2131886500), ((dialog1, which) -> {
            confirmDeleteFences(list, dialog1, which);
        }));
        if (mark) {
            dialog.setMessage("删除后，所有共享此围栏的好友/设备将不再接收通知。").setWarning(true);
        } else
            dialog.setMessage("确定要删除吗？");
        dialog.show();
    }

    /**
     * Ignores the dialog and the button index and passes the list on.
     */
    private void confirmDeleteFences(List<FenceManager> list, Dialog dialog, int which) {
        deleteFences(list);
    }

    public void deleteFences(List<FenceManager> list) {
        if (CollectionUtils.isEmpty(list)) return;
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas and then drops the trailing one. For example, ids "a" and "b"
        // give "a,b," and then "a,b". The list is non-empty here, so there is always a comma to
        // remove.
        for (FenceManager fence : list) {
            sb.append(fence.carFenceId);
            sb.append(",");
        }
        sb.delete(sb.length() - 1, sb.length());
        showProgress("", false);
        Map<String, Object> map = new HashMap<>();
        map.put("carFenceIds", sb.toString());
        PosClient.getPosUrl().delSettingFence(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                hideProgress();
                // On ret 1 the method shows a success toast, leaves batch mode and reloads page
                // one. Any other ret only hides the progress and says nothing.
                if (response.body() != null && response.body().getRet() == 1) {
                    ToastUtils.showShort(getString(2131886604));
                    cancelBatch();
                    pageNo = 1;
                    loadFences();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress();
                ToastUtils.showShort(getString(2131886763));
            }
        });
    }

    /**
     * The fence's current boundCar chooses between the unbind and bind calls. Both send carId, the
     * single carFenceId and fenceDeviceType, which is 2 for a sub-device and 1 otherwise. On ret 1
     * the local boundCar is flipped and only that row is redrawn, without a reload, so
     * boundFenceIds is not refreshed.
     */
    public void toggleBinding(@NonNull FenceManager fence, int position) {
        showProgress("", false);
        if (fence.boundCar) {
            Map<String, Object> params = new HashMap<>();
            params.put("carId", GlobalValue.Companion.getCarId());
            params.put("carFenceIds", fence.carFenceId);
            if (AppUtils.isSubDevice()) {
                params.put("fenceDeviceType", 2);
            } else {
                params.put("fenceDeviceType", 1);
            }
            PosClient.getPosUrl().unBoundBatchFence(params).enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                    hideProgress();
                    if (response.body() != null && response.body().getRet() == 1) {
                        // The success and failure toasts use the same two string resources in both
                        // branches.
                        ToastUtils.showShort(getString(2131886696));
                        fence.boundCar = false;
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showShort(getString(2131886695));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<String>> call, Throwable t) {
                    hideProgress();
                    ToastUtils.showShort(getString(2131886763));
                }
            });
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("carId", GlobalValue.Companion.getCarId());
            params.put("carFenceIds", fence.carFenceId);
            if (AppUtils.isSubDevice()) {
                params.put("fenceDeviceType", 2);
            } else {
                params.put("fenceDeviceType", 1);
            }
            PosClient.getPosUrl().boundBatchFence(params).enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                    hideProgress();
                    if (response.body() != null && response.body().getRet() == 1) {
                        ToastUtils.showShort(getString(2131886696));
                        fence.boundCar = true;
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showShort(getString(2131886695));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<String>> call, Throwable t) {
                    hideProgress();
                    ToastUtils.showShort(getString(2131886763));
                }
            });
        }
    }

    /**
     * Binds FenceManager items to rows. selectMode decides whether each row shows its checkbox.
     */
    public static class FenceAdapter extends BaseQuickAdapter<FenceManager, BaseViewHolder> {
        public boolean selectMode = false;

        public FenceAdapter() {
            super(2131558785);
            // Registers the binding label so its taps go to onItemChildClick instead of
            // onItemClick.
            addChildClickViewIds(R.id.tv_track_num);
        }

        /**
         * Redraws every row, because each row's checkbox visibility depends on selectMode.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FenceManager item) {
            // A null point string or an unparsable number throws and lands in the catch, which
            // then sets the address, radius and checkbox of the row from this item.
            try {
                helper.setText(R.id.tv_title, item.name);
                TextView textView = helper.getView(R.id.tv_track_num);
                CardView cardView = helper.getView(R.id.item_card);
                // boundCar decides the label's text, icon and colour and the card's background.
                if (item.boundCar) {
                    textView.setText("已关联");
                    Drawable boundDrawable = ResourceUtils.getDrawable(2131231514);
                    // setCompoundDrawables uses the bounds already on the drawable, so they are
                    // set to its minimum size first; without that the icon would not appear.
                    boundDrawable.setBounds(0, 0, boundDrawable.getMinimumWidth(), boundDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(boundDrawable, null, null, null);
                    textView.setTextColor(ColorUtils.getColor(2131099975));
                    cardView.setCardBackgroundColor(ColorUtils.getColor(2131099906));
                } else {
                    textView.setText("未关联");
                    Drawable unBoundDrawable = ResourceUtils.getDrawable(2131231516);
                    unBoundDrawable.setBounds(0, 0, unBoundDrawable.getMinimumWidth(), unBoundDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(unBoundDrawable, null, null, null);
                    textView.setTextColor(ColorUtils.getColor(2131099851));
                    cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.white));
                }
                double lat = 0.0, lon = 0.0;
                // fenceType 0 and 1 each get their own label, and any other value gets the third.
                if (item.getFenceType() == 0) {
                    helper.setTextColor(R.id.tv_type, ColorUtils.getColor(2131099830));
                    helper.setText(R.id.tv_type, "普通围栏");
                } else if (1 == item.getFenceType()) {
                    helper.setText(R.id.tv_type, "安全区");
                    helper.setTextColor(R.id.tv_type, ColorUtils.getColor(2131099813));
                } else {
                    helper.setTextColor(R.id.tv_type, ColorUtils.getColor(2131099937));
                    helper.setText(R.id.tv_type, "危险区");
                }

                AddressTextView address = helper.getView(R.id.tv_address);
                // Points are stored as "lng,lat" pairs separated by ';'
                String[] split = item.sourcePoints.split(";");
                String[] mySplit;
                if (split.length > 0) {
                    mySplit = split[0].split(",");
                    if (mySplit.length > 1) {
                        lat = Double.parseDouble(mySplit[1]);
                        lon = Double.parseDouble(mySplit[0]);
                    }
                } else {
                    mySplit = item.sourcePoints.split(",");
                    if (mySplit.length > 1) {
                        lat = Double.parseDouble(mySplit[1]);
                        lon = Double.parseDouble(mySplit[0]);
                    }
                }
                // type 0 shows the radius in metres, as in "(500m)", and takes a second coordinate
                // pair from points.
                int type = item.type;
                if (type == 0) {
                    helper.setBackgroundResource(R.id.item_img, 2131231594);
                    helper.setText(R.id.tv_radius, "(" + item.radius + "m)");
                    mySplit = item.points.split(",");
                    double latitude = 0.0, longitude = 0.0;
                    if (mySplit.length > 1) {
                        latitude = Double.parseDouble(mySplit[1]);
                        longitude = Double.parseDouble(mySplit[0]);
                    }
                    // A cached areaName is shown directly. Otherwise loadAddress runs with both
                    // coordinate pairs, and its success stores formattedAddress into the item, so
                    // later binds of this row skip the lookup.
                    if (!StringUtils.isEmpty(item.areaName)) address.setText(item.areaName);
                    else address.loadAddress(lat, lon, latitude, longitude, 105, new PosClient.OnGEOListener() {
                        @Override
                        public void onSuccess(String formattedAddress, String address) {
                            item.areaName =  formattedAddress;
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else if (1 == type) {
                    helper.setBackgroundResource(R.id.item_img, 2131231595);
                    helper.setText(R.id.tv_radius, "");
                    // type 1 takes the first ';'-separated point of points as its second
                    // coordinate pair.
                    mySplit = item.points.split(";");
                    mySplit = mySplit[0].split(",");
                    double latitude = 0.0, longitude = 0.0;
                    if (mySplit.length > 1) {
                        latitude = Double.parseDouble(mySplit[1]);
                        longitude = Double.parseDouble(mySplit[0]);
                    }
                    if (!StringUtils.isEmpty(item.areaName)) address.setText(item.areaName);
                    else address.loadAddress(lat, lon, latitude, longitude, 105, new PosClient.OnGEOListener() {
                        @Override
                        public void onSuccess(String formattedAddress, String address) {
                            item.areaName = formattedAddress;
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    // Any other type shows areaName as stored, without a lookup.
                    helper.setBackgroundResource(R.id.item_img, 2131231588);
                    helper.setText(R.id.tv_radius, "");
                    address.setText(item.areaName);
                }

                CheckBox checkBox = helper.getView(R.id.cb_select);
                if (selectMode) {
                    // The old listener is removed before setChecked, because a recycled view would
                    // otherwise write this item's state into the item it showed before.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(item.isCheck);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        item.isCheck = isChecked;
                    });
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Fallback path: it clears the radius, shows the stored areaName and still sets up
                // the checkbox, so selection keeps working on a row that failed to bind.
                e.printStackTrace();
                helper.setText(R.id.tv_radius, "");
                AddressTextView address = helper.getView(R.id.tv_address);
                address.setText(item.areaName);
                CheckBox checkBox = helper.getView(R.id.cb_select);
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isCheck);
                checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.isCheck = isChecked);
            }
        }
    }

}
