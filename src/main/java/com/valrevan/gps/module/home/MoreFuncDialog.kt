/*
 * Shows a bottom-anchored, full-width sheet that lists, in a three-column grid, the functions
 * SceneManger returns for a scene type passed through the fragment arguments. newInstance puts the
 * scene type and name into the arguments, onCreate reads them back, and onViewCreated then builds
 * the grid, so the arguments must be set before the fragment is created. Tapping a function
 * records the click and, when the current device has scene type 11, also tracks an event chosen by
 * the function type. The cancel icon dismisses the sheet.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.SceneManger
import com.valrevan.gps.databinding.DialogMoreFuncBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.getActivityName
import com.valrevan.gps.widget.GridSpacingDecoration

class MoreFuncDialog : BaseDialogFragment<DialogMoreFuncBinding>() {
    /**
     * Created in initView, so it stays null until the view exists.
     */
    private var adapter: MyAdapter? = null
    /**
     * Read from the arguments in onCreate and passed to SceneManger to pick which functions are
     * listed.
     */
    private var sceneType: Int? = null
    private var sceneName: String? = null

    override fun onViewReady() {
        // The window may be absent, hence the safe call; the attributes are assigned back so the
        // window applies the new gravity and width.
        dialog?.window?.let {
            val params = it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.attributes = params
            it.setWindowAnimations(R.style.bottom_slide_anim)
        }
    }

    private fun initView() {
        adapter = MyAdapter()
        // Three cells per row, so seven functions fill rows of 3, 3 and 1.
        viewBinding.viewRecycler.layoutManager = GridLayoutManager(context, 3)
        viewBinding.viewRecycler.addItemDecoration(
            GridSpacingDecoration(
                SizeUtils.dp2px(12f),
                0,
                SizeUtils.dp2px(16f)
            )
        )
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position: Int ->
            val bean = adapter.getItem(position) as FuncBean
            // Every click is recorded, whatever the device's scene type.
            DialogUtils.recordFuncClick(getContext()?.getActivityName(), bean.funcType)
            val deviceBean = AppStore.currentDevice
            // Events are tracked only for devices with scene type 11, and funcType values not
            // listed below track nothing; for example funcType -5 tracks event 160.
            if (deviceBean?.sceneType == 11) {
                when (bean.funcType) {
                    -1 -> {
                        AppUtils.trackEvent(159)
                    }
                    5 -> {
                        AppUtils.trackEvent(163)
                    }
                    6 -> {
                        AppUtils.trackEvent(162)
                    }
                    -7 -> {
                        AppUtils.trackEvent(164)
                    }
                    -5 -> {
                        AppUtils.trackEvent(160)
                    }
                    -2 -> {
                        AppUtils.trackEvent(161)
                    }
                    -15 -> {
                        AppUtils.trackEvent(165)
                    }
                    -16 -> {
                        AppUtils.trackEvent(166)
                    }
                }
            }
        }
        // If the arguments hold no scene type, onCreate leaves 0 here rather than null, because
        // Bundle.getInt falls back to 0.
        adapter?.setList(SceneManger.getFunctionScene(sceneType))
        viewBinding.ivCancel.setOnClickListener { onCancelClick(it) }
    }

    fun onCancelClick(view: View) {
        // Allowing state loss lets the sheet close even after the host has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    /**
     * Fills one item_func cell with the FuncBean's name and drawable resource.
     */
    class MyAdapter : BaseQuickAdapter<FuncBean, BaseViewHolder>(R.layout.item_func) {
        override fun convert(holder: BaseViewHolder, item: FuncBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.setImageResource(R.id.iv_image, item.image)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so initView sees these values; a missing key gives 0 for the
        // scene type and null for the name.
        arguments?.let {
            sceneType = it.getInt("parameter_key0")
            sceneName = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(sceneType: Int?, sceneName: String?): MoreFuncDialog {
            val dialog = MoreFuncDialog().apply {
                val args = Bundle().apply {
                    // Null values are left out of the bundle instead of being stored.
                    sceneType?.let { putInt("parameter_key0", it) }
                    sceneName?.let { putString("parameter_key1", it) }
                }
                arguments = args
            }
            return dialog
        }

        /** The device panel's form: the functions of the device's scene; none of them changes the share status that onShareStatus would hear. */
        @JvmStatic
        fun build(device: com.valrevan.gps.bean.Device?, fingerprint: String?, userRole: Int, onShareStatus: (Int) -> Unit): MoreFuncDialog =
            newInstance(device?.sceneType, null)
    }
}
