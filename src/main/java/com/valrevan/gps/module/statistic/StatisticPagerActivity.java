/*
 * Hosts the vehicle statistics pages in a ViewPager, with two ways to switch between them: a
 * scrolling title strip above the pager and a list in a drawer on the right. onCreate reads the
 * car values and page size from AppStore, then builds the drawer, the title list and the fragment
 * list, in that order. titles and fragments are separate lists that must keep the same length and
 * order, because a title's index is used directly as the pager item index. Taps on the strip or
 * drawer move the pager, and the pager's selection listener pushes the new index back to the
 * drawer highlight.
 */
package com.valrevan.gps.module.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.StatisticDrawerAdapter;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.base.list.FragmentListPagerAdapter;
import com.valrevan.gps.databinding.ActivityStatisticBinding;
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment;
import com.valrevan.gps.module.statistic.fragment.MileageStatisticFragment;
import com.valrevan.gps.module.statistic.fragment.OverspeedDetailFragment;
import com.valrevan.gps.module.statistic.fragment.StayingDetailFragment;
import com.valrevan.gps.module.statistic.fragment.TripDetailFragment;
import com.valrevan.gps.persistence.AppStore;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 数据统计
 */
public class StatisticPagerActivity extends BaseActivity<ActivityStatisticBinding> {
    /**
     * Set from AppStore.Companion.getSelectedCarId() in onCreate. It is shown as the navigation
     * title and passed to the trip, overspeed and staying pages.
     */
    public String machineName = "";
    public String carId = "";
    /**
     * Set from AppStore.Companion.getPageSize(). It is handed only to TripDetailFragment and
     * StayingDetailFragment.
     */
    public int listType = 0;

    /**
     * Pager pages. The page at index i must be the one named by titles.get(i), since both the
     * strip and the drawer pass a title index straight to the pager.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        machineName = AppStore.Companion.getSelectedCarId();
        carId = AppStore.Companion.getAccountCarId();
        listType = AppStore.Companion.getPageSize();
        viewBinding.viewNavigation.setTitle(machineName);
        viewBinding.ivSwitch.setOnClickListener(this::toggleDrawer);

        // The drawer adapter receives the titles list here while it is still empty;
        // initMagicIndicator fills it afterwards, and initFragments builds the matching pages
        // last.
        initDrawer();
        initMagicIndicator();
        initFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final void initDrawer() {
        ViewGroup.LayoutParams params = viewBinding.include.llDrawer.getLayoutParams();
        // The drawer takes a third of the screen width; for example, a 1080 px screen gives a 360
        // px drawer.
        params.width = ScreenUtils.getScreenWidth() / 3;
        viewBinding.include.llDrawer.setLayoutParams(params);
        viewBinding.include.rvTitle.setLayoutManager(new LinearLayoutManager(this));

        StatisticDrawerAdapter adapter = new StatisticDrawerAdapter(this);
        viewBinding.include.rvTitle.setAdapter(adapter);
        adapter.setData(titles);
        // Row 0 is highlighted to match setCurrentItem(0) in initFragments.
        adapter.setSelectedPosition(0);
        // A drawer row click moves the pager through switchPage; the pager listener then moves the
        // highlight, so the drawer never sets its own selection on click.
        adapter.setClickListener(this::switchPage);

        // Locked closed means the drawer cannot be swiped open; ivSwitch still opens it through
        // openDrawer in toggleDrawer, which a lock mode does not block.
        viewBinding.drawerLayoutStatistic.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public final void initMagicIndicator() {
        titles.add(StringUtils.getString(R.string.comm_data_overview));
        titles.add(StringUtils.getString(R.string.report_mileage_analysis));
        titles.add(StringUtils.getString(R.string.report_trip_details));
        // 场景类型 18 和 21 不显示超速页
        if (AppStore.Companion.getCurrentDevice() != null && 18 != AppStore.Companion.getCurrentDevice().getSceneType() && 21 != AppStore.Companion.getCurrentDevice().getSceneType()) {
            // This branch runs only when a current device exists. With no device, or with scene
            // type 18 or 21, there are four titles and the staying page moves from index 4 to
            // index 3.
            titles.add(StringUtils.getString(R.string.report_over_speed));
        }
        titles.add(StringUtils.getString(R.string.report_stop_details));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so only the clip colour of the title
                // shows the current page.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(ColorUtils.getColor(R.color.textColorPrimary));
                titleView.setClipColor(ColorUtils.getColor(R.color.colorAccent));
                // The captured index is used as the pager item, which relies on titles and
                // fragments being aligned.
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(int index, View view) {
                viewBinding.viewPager.setCurrentItem(index);
            }
        });

        viewBinding.magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the strip, so swiping the
        // pages also moves the title highlight.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    private void initFragments() {
        DataOverviewFragment dataOverviewFragment = DataOverviewFragment.newInstance(carId);
        fragments.add(dataOverviewFragment);

        MileageStatisticFragment mileageStatisticFragment = MileageStatisticFragment.newInstance(carId);
        fragments.add(mileageStatisticFragment);

        TripDetailFragment tripDetailFragment = TripDetailFragment.newInstance(carId, machineName, listType);
        fragments.add(tripDetailFragment);

        // This must stay identical to the test in initMagicIndicator; if only one of them changed,
        // every title after the overspeed slot would open the wrong page.
        if (AppStore.Companion.getCurrentDevice() != null && (18 != AppStore.Companion.getCurrentDevice().getSceneType() && 21 != AppStore.Companion.getCurrentDevice().getSceneType())) {
            OverspeedDetailFragment otherSpeedDetailFragment = OverspeedDetailFragment.newInstance(carId, machineName);
            fragments.add(otherSpeedDetailFragment);
        }
        StayingDetailFragment stayingDetailFragment = StayingDetailFragment.newInstance(carId, machineName, listType);
        fragments.add(stayingDetailFragment);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // getAdapter can return null, so the drawer highlight is updated only when an
                // adapter is set.
                StatisticDrawerAdapter drawerAdapter = (StatisticDrawerAdapter) viewBinding.include.rvTitle.getAdapter();
                if (drawerAdapter != null) {
                    drawerAdapter.setSelectedPosition(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Called by the drawer click listener with the row position, which indexes the same titles
     * list as the pager.
     */
    public final void switchPage(int position) {
        viewBinding.viewPager.setCurrentItem(position);
    }

    private void toggleDrawer(View view) {
        // END is the side the drawer opens from. closeDrawers closes any open drawer, so the same
        // button both opens and closes it.
        if (viewBinding.drawerLayoutStatistic.isDrawerOpen(Gravity.END)) {
            viewBinding.drawerLayoutStatistic.closeDrawers();
        } else {
            viewBinding.drawerLayoutStatistic.openDrawer(Gravity.END);
        }
    }
}
