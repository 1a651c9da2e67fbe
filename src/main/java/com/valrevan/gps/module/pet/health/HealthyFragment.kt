/*
 * Builds a two-tab health screen. onCreate reads a JSON-encoded Device from the arguments.
 * onViewCreated builds a pet-health page that gets that device and a motion-statistics page, shows
 * them in a ViewPager, and drives a MagicIndicator tab strip from the same title list. Title
 * clicks go through the nested navigator adapter, which moves the pager and shows the subtitle
 * only for the first tab. Tapping the subtitle posts an XEventBus event, and the back icon
 * finishes the host activity.
 */
package com.valrevan.gps.module.pet.health

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.FragmentListPagerAdapter
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.FragmentHealthyBinding
import com.valrevan.gps.eventbus.XEventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper

class HealthyFragment : BaseFragment<FragmentHealthyBinding>() {
    /**
     * This stays null when the fragment has no arguments bundle, and PetHealthFragment.newInstance
     * then receives null.
     */
    var device: Device? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    private fun readArguments() {
         arguments?.let {
            device = GsonUtils.fromJson(it.getString("parameter_key0"), Device::class.java)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf(
            StringUtils.getString(R.string.pet_health),
            StringUtils.getString(R.string.motion_statistics)
        )
        // The page order must match the titles, because the adapter uses one index for both lists.
        // Index 0 is the health page, the only tab for which a title click shows the subtitle.
        val fragments: List<Fragment> = listOf(PetHealthFragment.newInstance(device), MotionStatisticsFragment())
        val navigatorAdapter = HealthyNavigatorAdapter(titles, this)
        val commonNavigator = CommonNavigator(mActivity).apply {
            adapter = navigatorAdapter
        }
        val pagerAdapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        with(viewBinding) {
            indicator.navigator = commonNavigator
            // bind forwards the pager's scroll and selection events to the indicator, so the strip
            // follows swipes as well as title clicks.
            ViewPagerHelper.bind(indicator, viewPager)
            viewPager.adapter = pagerAdapter
        }
        bindListeners()
    }

    private fun bindListeners() {
        with(viewBinding) {
            ivBack.setOnClickListener { mActivity.finish() }
            tvSubTitle.setOnClickListener {
                // Only the event name is posted, so a receiver must match this exact string.
                XEventBus.post("event_healthy_calendar")
            }
        }
    }

    class HealthyNavigatorAdapter(
        private val titles: List<String>,
        private val healthy: HealthyFragment
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                mode = 1
                setColors(ColorUtils.getColor(R.color.colorPrimaryDark))
            }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionPagerTitleView(context)
            .apply {
            text = titles[index]
            normalColor = ColorUtils.getColor(R.color.gray_4b5962)
            selectedColor = ColorUtils.getColor(R.color.colorPrimaryDark)
            setOnClickListener {
                // The outer fragment is passed in so that a title click can switch pages. For
                // example, tapping index 1 shows the motion page and makes the subtitle invisible.
                healthy.binding.viewPager.currentItem = index
                healthy.binding.tvSubTitle.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
