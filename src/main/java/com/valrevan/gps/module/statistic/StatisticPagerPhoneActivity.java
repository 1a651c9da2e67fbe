/*
 * Phone layout of the statistics pager. It reads the car name, car id and listType from the
 * launching Intent, then builds a title strip and a matching list of fragments for a ViewPager.
 * When listType is 3 there is only the overview page and the strip is hidden; otherwise there are
 * three pages. initIndicator and initFragments use the same listType test, which keeps each title
 * index aligned with its page.
 */
package com.valrevan.gps.module.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.base.list.FragmentListPagerAdapter;
import com.valrevan.gps.databinding.ActivityStatisticPhoneBinding;
import com.valrevan.gps.module.statistic.fragment.MileageStatisticFragment2;
import com.valrevan.gps.module.statistic.fragment.PersonalStatisticFragment;
import com.valrevan.gps.module.statistic.fragment.StayStatisticFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 数据统计
 * listType == 3 时只显示数据概览页
 */
public class StatisticPagerPhoneActivity extends BaseActivity<ActivityStatisticPhoneBinding> {
    public String machineName = "";
    public String carId = "";
    public int listType = 0;

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, so machineName and carId can
        // replace their "" defaults with null and carry null into the fragments.
        machineName = getIntent().getStringExtra("machineName");
        carId = getIntent().getStringExtra("carId");
        // A missing extra gives 0, which selects the full three-page layout.
        listType = getIntent().getIntExtra("listType", 0);

        initIndicator();
        initFragments();
    }

    private void initIndicator() {
        titles.add(StringUtils.getString(R.string.comm_data_overview));
        // This test must match the one in initFragments, so that the second and third titles exist
        // only when their pages do.
        if (listType != 3) {
            titles.add(StringUtils.getString(R.string.stay_statistic_title));
            // The third title labels the page at index 2, MileageStatisticFragment2.
            titles.add(StringUtils.getString(2131888061));
        }

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        // Adjust mode spreads the few titles across the full strip width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 24 dp by 2 dp line under the current title, with 2 dp rounded ends in
                // the accent colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(SizeUtils.dp2px(24));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(ColorUtils.getColor(R.color.textColorSecondary));
                titleView.setClipColor(ColorUtils.getColor(R.color.colorAccent));
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(int index, View view) {
                viewBinding.viewPager.setCurrentItem(index);
            }
        });

        viewBinding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
        // With a single page there is nothing to switch to, so the strip is hidden after it has
        // been bound.
        if (listType == 3) {
            viewBinding.magicIndicator.setVisibility(View.GONE);
        }
    }

    private void initFragments() {
        // machineName may be null (see onCreate), so the title is only set after the StringUtils.isEmpty
        // check.
        if (!StringUtils.isEmpty(machineName)) {
            viewBinding.viewNavigation.setTitle(machineName);
        }
        // listType is passed through, so for 3 the fragment also hides its own date tabs.
        PersonalStatisticFragment personFragment = PersonalStatisticFragment.newInstance(carId, listType);
        fragments.add(personFragment);

        if (listType != 3) {
            StayStatisticFragment stayFragment = StayStatisticFragment.newInstance(carId, machineName);
            fragments.add(stayFragment);

            MileageStatisticFragment2 mileageFragment = MileageStatisticFragment2.newInstance(carId);
            fragments.add(mileageFragment);
        }

        // The list holds one fragment for listType 3 and three otherwise, the same count as
        // titles.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
    }
}
