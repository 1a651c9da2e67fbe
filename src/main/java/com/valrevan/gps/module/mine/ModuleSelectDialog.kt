/*
 * Shows a bottom dialog listing the children of a function scene loaded through AppViewModel, and
 * reports the tapped child to a listener. newInstance stores the preselected code in the
 * arguments, and onCreate reads it back. ModuleAdapter then highlights the row whose code matches.
 * onViewCreated starts the request, builds the adapter, then attaches click handling and the
 * LiveData observer, which hides the progress and fills the list.
 */
package com.valrevan.gps.module.mine

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.databinding.DialogModulesBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.widget.GridSpaceDecoration

class ModuleSelectDialog : BaseDialogFragment<DialogModulesBinding>() {
    /**
     * Set only by newInstance and held in this field, not in the arguments, so a fragment rebuilt
     * by the system has it null and taps then notify nobody.
     */
    private var selectListener: OnValueListener<FunctionSceneBean.ChildrenVos?>? = null
    private var selectedCode: String? = null
    private var adapter: ModuleAdapter? = null

    private val viewModel: AppViewModel by viewModels()

    companion object {
        /**
         * 自定义静态工厂方法，传请求参数
         *
         * @return 静态工厂方法设置参数的弹窗
         */
        @JvmStatic
        fun newInstance(selectedModule: String?, listener: OnValueListener<FunctionSceneBean.ChildrenVos?>?): ModuleSelectDialog {
            val dialogFragment = ModuleSelectDialog()
            dialogFragment.selectListener = listener
            val b = Bundle()
            // Must match the key read in onCreate.
            b.putString("parameter_key0", selectedModule)
            dialogFragment.arguments = b
            return dialogFragment
        }
    }

    override fun onViewReady() {
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            selectedCode = getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request can start before observing, because LiveData hands the latest value to an
        // observer once it becomes active.
        requestData()
        initRecyclerView()
        // Must follow initRecyclerView: the safe call on a null adapter would skip the click
        // listener without error.
        bindEvents()
        observeModules()
    }

    private fun requestData() {
        showProgress()
        viewModel.queryFunctionScene()
    }

    private fun bindEvents() {
        viewBinding.ivClose.setOnClickListener(::onCloseClick)
        adapter?.setOnItemClickListener(::onModuleClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onModuleClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FunctionSceneBean.ChildrenVos
        selectListener?.onValue(item)
        dismissAllowingStateLoss()
    }

    private fun observeModules() {
        // Progress is hidden for every result; on failure getOrNull is null and the list keeps its
        // contents.
        viewModel.functionSceneLive.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            result.getOrNull()?.run {
                // A null or empty children list leaves the current rows in place rather than
                // clearing them.
                if (CollectionUtils.isEmpty(childrenList)) return@run
                adapter?.setList(childrenList)
            }
        }
    }

    private fun initRecyclerView() {
        // onCreate runs before onViewCreated, so selectedCode is already read from the arguments
        // here.
        adapter = ModuleAdapter(selectedCode)
        viewBinding.rvModules.layoutManager = LinearLayoutManager(context)
        viewBinding.rvModules.addItemDecoration(GridSpaceDecoration(8))
        viewBinding.rvModules.adapter = adapter
    }

    inner class ModuleAdapter(private val selectedCode: String?) :
        BaseQuickAdapter<FunctionSceneBean.ChildrenVos, BaseViewHolder>(R.layout.item_module) {
        override fun convert(holder: BaseViewHolder, item: FunctionSceneBean.ChildrenVos) {
            holder.setText(R.id.tv_name, item.name)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            // Both branches set the background, color and typeface because recycled rows keep the
            // previous row's styling.
            if (item.code == selectedCode) {
                tvName.setBackgroundResource(R.drawable.shape_corner_stroke_4)
                tvName.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tvName.background = null
                tvName.setTextColor(ColorUtils.getColor(R.color.color_333333))
                tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

}
