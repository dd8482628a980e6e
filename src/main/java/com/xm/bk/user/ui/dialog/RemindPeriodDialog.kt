/*
 * A bottom, full-screen dialog that lists reminder periods in a RecyclerView, with the data
 * supplied by PeriodDialogViewModel. show stores the current period string and the custom-mode
 * flag in arguments, and the lazy fields read them back. initData observes periodList, pushes each
 * list into the adapter and then requests the initial data. Confirm reports the adapter's
 * multiSelect state and its selected rules to the listener. The adapter is lateinit and assigned
 * in initView, so initView must run before initData registers its observer.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.withArgs
import com.xm.bk.user.databinding.DialogRemindPeriodBinding
import com.xm.bk.user.ui.adapter.RemindPeriodAdapter
import com.xm.bk.user.vm.PeriodDialogViewModel

class RemindPeriodDialog : BaseFragmentDialog<DialogRemindPeriodBinding>() {
    companion object {

        private val KEY_PERIOD: String = StringCipher.decrypt("")
        private val KEY_CUSTOM_PERIOD: String = StringCipher.decrypt("")

        fun show(
            fragmentManager: FragmentManager,
            isCustomPeriod: Boolean,
            period: String,
            listener: SelectionListener
        ) {
            val dialog = RemindPeriodDialog()
            dialog.withArgs(
                KEY_PERIOD to period,
                KEY_CUSTOM_PERIOD to isCustomPeriod
            )
            dialog.setSelectionListener(listener)
            dialog.show(fragmentManager, StringCipher.decrypt(""))
        }

    }

    private val viewModel: PeriodDialogViewModel by viewModels()

    private val period by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-String argument becomes an empty period.
        arguments?.get(KEY_PERIOD) as? String ?: ""
    }

    private val isCustomPeriod by lazy(LazyThreadSafetyMode.NONE) {
        // A missing flag defaults to single-select mode.
        arguments?.get(KEY_CUSTOM_PERIOD) as? Boolean ?: false
    }

    private lateinit var adapter: RemindPeriodAdapter

    private var listener: SelectionListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogRemindPeriodBinding.inflate(inflater)

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = RemindPeriodAdapter { item, position ->
            // Tapping position 3 outside toggle mode switches both modes on and loads periods for that item
            if (!adapter.toggleable && position == 3) {
                adapter.multiSelect = true
                adapter.toggleable = true
                viewModel.getCustomPeriodData(item.rule)
            } else {
                // Nothing in this handler turns toggle mode off again, so once it is on, every
                // later tap, including one on position 3, only changes the selection.
                if (adapter.toggleable) {
                    adapter.selectItem(position)
                } else {
                    // In this mode a tap on any row other than position 3 clears multiSelect. If
                    // the dialog was opened with isCustomPeriod true, confirm then reports false.
                    adapter.multiSelect = false
                    adapter.selectItem(position)
                }
            }
        }
        // Only multiSelect comes from the argument; toggleable keeps the adapter's own initial
        // value.
        adapter.multiSelect = isCustomPeriod
        binding.rlvPeriod.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvPeriod.adapter = adapter
        binding.tvConfirm.setOnClickListener {
            // The multiSelect state is reported as isCustomPeriod, and all selected rules are
            // delivered together as one String.
            listener?.onPeriodSelected(adapter.multiSelect, adapter.getSelectedRules())
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen() = true

    override fun initData() {
        viewModel.periodList.observe(this) {
            // Each emission replaces the adapter's whole item list.
            adapter.setItems(it)
        }
        // The initial load is driven by both arguments that show passed in.
        viewModel.getPeriodData(isCustomPeriod, period)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to show.
     */
    fun interface SelectionListener {
        fun onPeriodSelected(isCustomPeriod: Boolean, period: String)
    }
}
