/*
 * Shows the list of device commands for one machine type and opens the matching activity or dialog
 * when a row is tapped. The machine type comes from the fragment arguments. It is used to query
 * the last command through a fragment-scoped view model, which also feeds the recycler. Taps read
 * the row's funcType and pass it to switchFragment, which picks the screen.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.WRecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.FragmentBaseCommandBinding
import com.valrevan.gps.item.BaseCommandViewData
import com.valrevan.gps.module.command.dialog.CenterNumCommandDialog
import com.valrevan.gps.module.command.dialog.GasoLineCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog

/** The machine type is kept in the arguments, so the page the framework re-creates (a rotation) asks for the same. */
class BaseCommandFragment() :
    BaseFragment<FragmentBaseCommandBinding>(FragmentBaseCommandBinding::inflate) {

    /**
     * Only this constructor puts the machine type into the arguments. The no-argument constructor
     * leaves them unset, and the framework re-creates the fragment with it, so the value must
     * already be in the Bundle.
     */
    constructor(machineType: Int) : this() {
        arguments = Bundle().apply { putInt("parameter_key0", machineType) }
    }

    /**
     * Read from the Bundle on every access. requireArguments throws IllegalStateException if no
     * arguments were ever set. If the key is missing from a Bundle, getInt returns 0.
     */
    val machineType: Int get() = requireArguments().getInt("parameter_key0")

    override fun getPageName(): String =
        "home"
    /**
     * Scoped to this fragment, so the same instance survives a configuration change while the
     * fragment itself lives.
     */
    private val viewModel by viewModels<BaseCommandViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Runs from onViewCreated, so the last command is queried again every time the view is
        // rebuilt, for example on returning from the back stack. The query is issued before the
        // recycler is bound to the same view model.
        viewModel.queryLastCommand(machineType)
        // Pull-to-refresh is on and load-more is off, so the list is a single page that the user
        // can only refresh.
        viewBinding.viewRecycler.init(
            WRecyclerView.Config()
                .setViewModel(viewModel)
                .setPullRefreshEnable(true)
                .setPullUploadMoreEnable(false)
                .setOnItemClickListener(object : WRecyclerView.OnItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long
                    ) {
                        // Only BaseCommandViewData rows carry a funcType; taps on any other list
                        // item do nothing. For example, a row whose funcType is 3 opens
                        // RebootCommandDialog for this fragment's machineType.
                        if (viewData is BaseCommandViewData) {
                            switchFragment(viewData.value.funcType)
                        }
                    }
                })
                .setOnItemChildViewClickListener(object: WRecyclerView.OnItemChildViewClickListener {
                    override fun onItemChildViewClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long,
                        reserve: Any?
                    ) {

                    }

                })
        )
    }

    /**
     * funcType codes map one-to-one onto screens: 1 opens WorkModeActivity, 2 to 12 each show a
     * command dialog. Any unlisted code falls through to the same QueryVersionCommandDialog as 10.
     */
    private fun switchFragment(fragmentType: Int) {

        when (fragmentType) {
            // Code 1 opens a full activity rather than a dialog, and the Intent carries no machine
            // type.
            1 -> startActivity(Intent(requireActivity(), WorkModeActivity::class.java))
            2 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                // The SOS dialog receives two parameter names, one for adding a number and one for
                // deleting it.
                val dialog = SosCommandDialog.create(CommandParamName.COMMON_SOS_ADD, CommandParamName.COMMON_SOS_DEL)
                // showNow commits the transaction synchronously, so the dialog is attached before
                // this returns. Like any commit, it throws IllegalStateException if the manager
                // has already saved its state.
                dialog.showNow(manager, "SosNumCommandDialog")
            }
            3 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                // This is the only dialog constructed with the machine type.
                val dialog = RebootCommandDialog(machineType)
                dialog.showNow(manager, "RebootCommandDialog")
            }
            4 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = RecoveryCommandDialog()
                dialog.showNow(manager, "RecoveryCommandDialog")
            }
            5 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = LocationCommandDialog()
                dialog.showNow(manager, "LocationCommandDialog")
            }
            6 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryLatitudeCommandDialog()
                dialog.showNow(manager, "QueryLatitudeCommandDialog")
            }
            7 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryParamsCommandDialog()
                dialog.showNow(manager, "QueryParamsCommandDialog")
            }
            8 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryStatusCommandDialog()
                dialog.showNow(manager, "QueryStatusCommandDialog")
            }
            9 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryGPRSCommandDialog()
                dialog.showNow(manager, "QueryGPRSCommandDialog")
            }
            10 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryVersionCommandDialog()
                dialog.showNow(manager, "QueryVersionCommandDialog")
            }
            11 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = CenterNumCommandDialog()
                dialog.showNow(manager, "CenterNumCommandDialog")
            }
            12 -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = GasoLineCommandDialog()
                dialog.showNow(manager, "GasoLineCommandDialog")
            }
            else -> {
                val manager = requireActivity().supportFragmentManager ?: return
                val dialog = QueryVersionCommandDialog()
                dialog.showNow(manager, "QueryVersionCommandDialog")
            }
        }
    }

    /**
     * Only defers to super, so showing this fragment again with show/hide does not re-query the
     * list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
