/*
 * Shows the user's orders in four tabs, each an OrderListFragment with its own status argument, in
 * a ViewPager. A MagicIndicator title bar is bound to that pager. The pager gets its adapter
 * before the indicator is attached, and the tab titles follow the fragment order position by
 * position.
 */
package com.valrevan.gps.module.pay

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.FragmentListPagerAdapter
import com.valrevan.gps.databinding.ActivityOrderBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class OrderActivity : BaseActivity<ActivityOrderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPager()
        initIndicator()
    }

    private fun initIndicator() {
        // The title order must match the fragment order in initPager: all, then the fragments
        // built with "2", "1" and "3".
        val mTitleDataList = ArrayList<String>()
        mTitleDataList.add(StringUtils.getString(R.string.all))
        mTitleDataList.add(StringUtils.getString(R.string.order_wait_pay))
        mTitleDataList.add(StringUtils.getString(R.string.paid))
        mTitleDataList.add(StringUtils.getString(R.string.canceled))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setSkimOver(true)
        // Adjust mode spreads the four titles across the full bar width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        //设置适配器
        val tabTitleAdapter = TabTitleAdapter(mTitleDataList, this)
        commonNavigator.setAdapter(tabTitleAdapter)
        viewBinding.magicIndicator.setNavigator(commonNavigator)
        // 把 ViewPager 和 MagicIndicator 绑定在一起
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    private fun initPager() {
        // Index 0 has no status argument, which matches the "all" tab. Indices 1 to 3 pass "2",
        // "1" and "3" to match the wait-pay, paid and canceled titles.
        val fragmentList: List<Fragment> = listOf(
            OrderListFragment.newInstance(),
            OrderListFragment.newInstance("2"),
            OrderListFragment.newInstance("1"),
            OrderListFragment.newInstance("3")
        )
        viewBinding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragmentList)
        viewBinding.viewPager.currentItem = 0

        // The callback only returns the view's id and triggers no other action.
        viewBinding.viewNavigation.setonViewCallBack { _, view ->
            view.id
        }
    }

    /**
     * The adapter keeps the activity so that a click on a title can switch the activity's pager.
     */
    internal class TabTitleAdapter(
        private val mTitleDataList: List<String>, private val activity: OrderActivity
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mTitleDataList.size
        }

        /**
         * A rounded 16dp by 2dp line in theme_main, drawn under the selected title.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(ColorUtils.getColor(com.valrevan.gps.R.color.theme_main))
            indicator.setMode(2)
            indicator.setLineWidth(SizeUtils.dp2px(16f).toFloat())
            indicator.setLineHeight(SizeUtils.dp2px(2f).toFloat())
            indicator.setRoundRadius(SizeUtils.dp2px(2f).toFloat())
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The title color moves between black_42 and theme_main as the pager scrolls between
            // tabs.
            val titleDataView = ColorTransitionPagerTitleView(context)
            titleDataView.setText(mTitleDataList[index])
            titleDataView.setNormalColor(ColorUtils.getColor(com.valrevan.gps.R.color.black_42))
            titleDataView.setSelectedColor(ColorUtils.getColor(com.valrevan.gps.R.color.theme_main))
            titleDataView.textSize = 14f
            // A click sets the pager page directly. ViewPagerHelper then moves the indicator to
            // follow.
            titleDataView.setOnClickListener {
                activity.viewBinding.viewPager.currentItem = index
            }
            return titleDataView
        }
    }

}
