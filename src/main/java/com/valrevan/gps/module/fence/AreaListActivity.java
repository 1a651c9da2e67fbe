/*
 * Lets the user pick a province, then optionally a city and a district, from region lists fetched
 * from the server and shown in one RecyclerView, and posts the result on the EventBus. Three tab
 * rows each cache one level's list and its selected RegionBean, and each TextView tag marks
 * whether that level counts. Tapping an adapter item calls onRegionSelected, which records the
 * choice and calls loadRegions for the next level. The asynchronous callback fills the cache,
 * reveals and highlights the next tab and shows the list. Tab clicks show a cached level again or
 * reload it, and OK builds the name and code from the tagged levels.
 */
package com.valrevan.gps.module.fence;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.bean.RegionBean;
import com.valrevan.gps.databinding.ActivityAreaListBinding;
import com.valrevan.gps.eventbus.EventMessage;
import com.valrevan.gps.module.fence.adapter.AreaListAdapter;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.RegionManager;
import com.valrevan.gps.widget.SpaceItemDecoration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaListActivity extends BaseActivity<ActivityAreaListBinding> implements AreaListAdapter.OnRegionClickListener, View.OnClickListener {
    /**
     * These hold the current choice for each level. They are compared by identity in
     * updateRegionList and in the district check, and looked up in the caches with contains and
     * indexOf in onClick.
     */
    public RegionBean selectedProvince = null, selectedCity = null, selectedDistrict = null;
    /**
     * These are the cached lists for each level. The loadRegions callback for a level replaces its
     * list whole, and an empty response stores a new empty list.
     */
    public List<RegionBean> provinces, cities, districts;
    public AreaListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the intent extra "type" (default 1) and used only when the EventMessage is posted.
     */
    public int areaType = 1;
    /**
     * These are the parent codes used when a tab click has to fetch cities or districts again.
     */
    public String provinceCode = "", cityCode = "";
    /**
     * The same manager is reused for every load, and loadRegions clears and resets it before
     * adding a response.
     */
    public RegionManager regionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 exactly, with a translucent or floating window, the manifest orientation is
        // cleared before super.onCreate, where that platform version rejects a fixed orientation
        // for such activities.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            resetScreenOrientation(this);
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with a transparent, full-size window leaves all visible drawing to
            // the layout.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        regionManager = new RegionManager();
        adapter = new AreaListAdapter(this);
        layoutManager = new LinearLayoutManager(this);//ui组件布局
        viewBinding.rvArea.setLayoutManager(layoutManager);
        viewBinding.rvArea.addItemDecoration(new SpaceItemDecoration(0, 1, 0, 0));
        viewBinding.rvArea.setAdapter(adapter);

        viewBinding.tvFirstArea.setTag(0); //1:已选， 0:未选
        viewBinding.tvSecondArea.setTag(0);
        viewBinding.tvThirdlyArea.setTag(0);
        //开始默认打开省第一页
        viewBinding.tvFirstArea.setTextColor(getResources().getColor(R.color.rc_text_selected_color));

        // The province request is asynchronous, and the list stays empty until its callback calls
        // adapter.setData.
        loadRegions(1, null);

        areaType = getIntent().getIntExtra("type", 1);

        viewBinding.llFirstArea.setOnClickListener(this);
        viewBinding.llSecondArea.setOnClickListener(this);
        viewBinding.llThirdlyArea.setOnClickListener(this);
        viewBinding.btOk.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
    }

    public final void setAreaTextColors(int firstColor, int secondColor, int thirdColor) {
        viewBinding.tvFirstArea.setTextColor(getResources().getColor(firstColor));
        viewBinding.tvSecondArea.setTextColor(getResources().getColor(secondColor));
        viewBinding.tvThirdlyArea.setTextColor(getResources().getColor(thirdColor));
    }

    public final void resetScreenOrientation(Activity activity) {
        try {
            // Writes the private mActivityInfo field through reflection. Any failure is printed
            // and ignored, leaving the requested orientation as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载行政区划信息
     *
     * @param level      要加载的级别
     * @param selectCode 上级行政区划代码
     */
    public final void loadRegions(Integer level, String selectCode) {
        // The first query argument is 1 only for provinces and null for deeper levels. The second
        // argument carries selectCode, which is null for provinces.
        Integer code = null;
        if (level == 1) {
            code = level;
        }
        PosClient.getPosUrl().getAreaData(code, selectCode).enqueue(new Callback<BaseResponse<List<RegionBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<RegionBean>>> call, Response<BaseResponse<List<RegionBean>>> response) {
                // A null response or body, a ret other than 1, and any failure all leave the lists
                // and tabs unchanged.
                if (response == null || response.body() == null) return;
                if (response.body().getRet() == 1) {
                    List<RegionBean> list = response.body().getData();
                    if (list.size() > 0) {
                        regionManager.clear();
                        regionManager.reset();
                        for (RegionBean region : list) {
                            regionManager.addRegion(region);
                        }
                        List<RegionBean> areaBeans = regionManager.getRegions();
                        //先缓存起来
                        if (level == 1) {
                            provinces = areaBeans;
                        } else if (level == 2) {
                            cities = areaBeans;
                            // The level of the first returned region picks the tab. Level 2
                            // reveals and highlights the city tab; anything else goes straight to
                            // the district tab, for example when a province's children arrive as
                            // level 3, and cities then holds those regions.
                            if (!cities.isEmpty() && cities.get(0).getLevel() == 2) {
                                revealArea(viewBinding.llSecondArea, viewBinding.tvSecondArea, R.string.string_area_city, R.string.string_select_city);
                                setAreaTextColors(R.color.rc_color_041630, R.color.rc_text_selected_color, R.color.rc_color_041630);
                            } else {
                                revealArea(viewBinding.llThirdlyArea, viewBinding.tvThirdlyArea, R.string.string_area_district, R.string.string_select_district);
                                setAreaTextColors(R.color.rc_color_041630, R.color.rc_color_041630, R.color.rc_text_selected_color);
                            }
                        } else if (level == 3) {
                            revealArea(viewBinding.llThirdlyArea, viewBinding.tvThirdlyArea, R.string.string_area_district, R.string.string_select_district);
                            setAreaTextColors(R.color.rc_color_041630, R.color.rc_color_041630, R.color.rc_text_selected_color);
                            // A whole-city entry with code "000000" is appended last. Selecting it
                            // is handled by the level-3 branch of onRegionSelected, which clears
                            // the district choice.
                            areaBeans.add(new RegionBean("000000", "", 3, getString(R.string.whole_city)));
                            districts = areaBeans;
                        }
                        adapter.setData(areaBeans);
                        // Each new list scrolls back to its first item.
                        scrollToPosition(0);
                    } else {
                        // An empty level has its tab hidden and its text and tag reset, so OK
                        // leaves it out. An empty province list changes nothing.
                        List<RegionBean> areaList = new ArrayList<>();
                        if (level == 2) {
                            cities = areaList;
                            viewBinding.llSecondArea.setVisibility(View.GONE);
                            viewBinding.tvSecondArea.setText(getString(R.string.string_area_city));
                            viewBinding.tvSecondArea.setTag(0);
                        } else if (level == 3) {
                            districts = areaList;
                            viewBinding.llThirdlyArea.setVisibility(View.GONE);
                            viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_district));
                            viewBinding.tvThirdlyArea.setTag(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<RegionBean>>> call, Throwable t) {

            }
        });
    }

    public final void scrollToPosition(int position) {
        // SNAP_TO_START places the target item at the top of the list instead of merely bringing
        // it into view.
        RecyclerView.SmoothScroller smoothScroller = new TopSnapSmoothScroller(AreaListActivity.this);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    public static class TopSnapSmoothScroller extends LinearSmoothScroller {
        public TopSnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Returns true only when the tapped region is the same object as the current selection and its
     * child list is non-empty; that child list is then shown without a request. For example,
     * tapping the selected province again with 30 cached cities shows those 30 cities at once.
     * Otherwise the caller records the choice and loads the next level.
     */
    public final boolean updateRegionList(RegionBean regionBean, RegionBean selectRegionBean, List<RegionBean> areaBeans) {
        if (selectRegionBean == regionBean) {//已经选择相同地区直接刷新
            if (areaBeans.size() > 0) {
                adapter.setData(areaBeans);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Reads the internal Window styleable and calls the hidden
     * ActivityInfo.isTranslucentOrFloating through reflection. Any exception yields false, which
     * skips the orientation reset in onCreate.
     */
    public final boolean isWindowTranslucent() {
        boolean result = false;
        try {
            TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onRegionSelected(RegionBean regionBean) {
        int currentLevel = regionBean.getLevel();
        String areaName = regionBean.getName();
        if (currentLevel == 1) {//如果点击的是省
            if (updateRegionList(regionBean, selectedProvince, cities)) return;

            viewBinding.tvFirstArea.setText(areaName);
            selectedProvince = regionBean;
            provinceCode = regionBean.getAdcode();

            // A new province hides the city and district tabs and sets their tags to 0, so an
            // earlier city or district no longer counts for OK. The city tab comes back when the
            // city response arrives.
            viewBinding.llSecondArea.setVisibility(View.GONE);
            viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_city));

            viewBinding.llThirdlyArea.setVisibility(View.GONE);
            viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_district));

            viewBinding.tvFirstArea.setTag(1);
            viewBinding.tvSecondArea.setTag(0);
            viewBinding.tvThirdlyArea.setTag(0);

            loadRegions(2, provinceCode);//加载市
        } else if (currentLevel == 2) {//如果点击的是市
            // Code "000000" at this level resets the city tab and hides the district tab, leaving
            // the province as the deepest choice.
            if (regionBean.getAdcode().equals("000000")) {//整个市
                viewBinding.tvSecondArea.setText(getString(R.string.string_area_city));
                viewBinding.llThirdlyArea.setVisibility(View.GONE);
                viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_district));

                viewBinding.tvSecondArea.setTag(0);
                viewBinding.tvThirdlyArea.setTag(0);
                return;
            }
            setAreaTextColors(R.color.rc_color_041630, R.color.rc_text_selected_color, R.color.rc_color_041630);

            if (updateRegionList(regionBean, selectedCity, districts)) return;

            viewBinding.tvSecondArea.setText(areaName);
            selectedCity = regionBean;
            cityCode = regionBean.getAdcode();

            // The tag is set before the request is made. The district response arrives later,
            // after the tab text below has been reset.
            viewBinding.tvSecondArea.setTag(1);
            viewBinding.tvThirdlyArea.setTag(0);
            loadRegions(3, cityCode);//加载区
            viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_district));
        } else if (currentLevel == 3) {//如果点击的是区
            // The appended whole-city entry clears the district tag, so OK sends the city's code
            // and a name that ends at the city.
            if (regionBean.getAdcode().equals("000000")) {//整个区
                viewBinding.tvThirdlyArea.setText(getString(R.string.string_area_district));
                viewBinding.tvThirdlyArea.setTag(0);
                return;
            }
            setAreaTextColors(R.color.rc_color_041630, R.color.rc_color_041630, R.color.rc_text_selected_color);
            //如果已选择，就不加载了
            if (selectedDistrict == regionBean && (int) viewBinding.tvThirdlyArea.getTag() == 1) {
                // Re-tapping the district that is already tagged changes nothing. Districts are
                // the last level, so no request follows a district choice.
                return;
            }
            viewBinding.tvThirdlyArea.setText(areaName);
            selectedDistrict = regionBean;


            viewBinding.tvThirdlyArea.setTag(1);
        }
    }

    /**
     * Acts only on a hidden tab, which is shown with the placeholder text from area. A visible tab
     * keeps its current text, such as a chosen name.
     */
    public final void revealArea(LinearLayout layout, TextView textView, int area, int selectArea) {
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            textView.setText(getString(area));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tab click highlights its tab. It then shows that level's cache scrolled to the
        // current choice, or, when the cache does not contain that choice, fetches the level again
        // using the stored parent code.
        if (id == R.id.ll_first_area) {
            setAreaTextColors(R.color.rc_text_selected_color, R.color.rc_color_041630, R.color.rc_color_041630);

            if (!provinces.contains(selectedProvince)) {
                loadRegions(1, null);
            } else {
                adapter.setData(provinces);
                scrollToPosition(provinces.indexOf(selectedProvince));
            }
        } else if (id == R.id.ll_second_area) {
            setAreaTextColors(R.color.rc_color_041630, R.color.rc_text_selected_color, R.color.rc_color_041630);

            if (!cities.contains(selectedCity)) {
                loadRegions(2, provinceCode);
            } else {
                adapter.setData(cities);
                scrollToPosition(cities.indexOf(selectedCity));
            }
        } else if (id == R.id.ll_thirdly_area) {
            setAreaTextColors(R.color.rc_color_041630, R.color.rc_color_041630, R.color.rc_text_selected_color);
            if (!districts.contains(selectedDistrict)) {
                loadRegions(3, cityCode);
            } else {
                adapter.setData(districts);
                scrollToPosition(districts.indexOf(selectedDistrict));
            }
        } else if (id == R.id.btOk) {
            String targetAreaName = viewBinding.tvFirstArea.getText().toString().trim();

            // A province is required; without tag 1 on the first tab nothing is posted.
            if ((int) viewBinding.tvFirstArea.getTag() != 1) {
                Toast.makeText(this, getResources().getString(R.string.string_select_province), Toast.LENGTH_LONG).show();
                return;
            }
            // The code starts as the province's and is replaced by the city's and then the
            // district's when their tags are 1, while the names are joined with "-". For example,
            // with the province and city tagged and the district not, the name is "province-city"
            // and the code is the city's adcode.
            String targetAreaCode = selectedProvince.getAdcode();

            int gordTabCount = 1;
            //第二级
            if ((int) viewBinding.tvSecondArea.getTag() == 1) {
                gordTabCount++;
                targetAreaName += "-" + viewBinding.tvSecondArea.getText().toString().trim();
                targetAreaCode = selectedCity.getAdcode();
            }
            //第三级
            if ((int) viewBinding.tvThirdlyArea.getTag() == 1) {
                gordTabCount++;
                targetAreaName += "-" + viewBinding.tvThirdlyArea.getText().toString().trim();
                targetAreaCode = selectedDistrict.getAdcode();
            }
            if (gordTabCount < 1) {
                if (viewBinding.llFirstArea.getVisibility() == View.VISIBLE) { //未选择省
                    Toast.makeText(this, getResources().getString(R.string.string_select_province), Toast.LENGTH_LONG).show();
                } else if (viewBinding.llSecondArea.getVisibility() == View.VISIBLE) { //未选择市
                    Toast.makeText(this, getResources().getString(R.string.string_area_city), Toast.LENGTH_LONG).show();
                } else if (viewBinding.llThirdlyArea.getVisibility() == View.VISIBLE) { //未选择 区
                    Toast.makeText(this, getResources().getString(R.string.string_area_district), Toast.LENGTH_LONG).show();
                }
                return;
            }
            //返回过滤数据
            EventBus.getDefault().post(new EventMessage(areaType, targetAreaName, targetAreaCode));
            // The posted event carries areaType, the joined name and the deepest selected code,
            // and the screen closes right after posting.
            finish();
        } else if (id == R.id.iv_back) {//取消，关闭界面
            finish();
        }
    }
}
