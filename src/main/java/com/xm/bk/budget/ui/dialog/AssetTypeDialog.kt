/*
 * Shows the asset-type picker used when adding an asset and hands the chosen type, as an Int, to
 * the caller's onTypeSelected callback. The layout is set in the constructor, and onCreate wires
 * the close button and three option rows to their handlers. Each option handler dismisses the
 * dialog before passing the matching value from AssetTypeLabels. The close button only dismisses.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.bk.budget.R
import unnamed.AssetTypeLabels

/**
 * 添加资产的弹框，显示的选项类型
 */
class AssetTypeDialog(
    context: Context,
    private val onTypeSelected: (Int) -> Unit,
) : BaseDialog(context) {

    init {
        // Set at construction so the ids looked up in onCreate already exist when the dialog is
        // first shown.
        setContentView(R.layout.layout_select_assets_type_dialog)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismiss()
        // Tracking runs last, so each handler records the click after the dialog has already been
        // asked to close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFundClick(view: View) {
        // Dismissing first means the callback runs after this dialog has been asked to close.
        dismiss()
        onTypeSelected(AssetTypeLabels.fund())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCreditClick(view: View) {
        dismiss()
        onTypeSelected(AssetTypeLabels.credit())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFinanceClick(view: View) {
        dismiss()
        onTypeSelected(AssetTypeLabels.finance())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.iv_close).setOnClickListener(::onCloseClick)
        findViewById<View>(R.id.ll_fund).setOnClickListener(::onFundClick)
        findViewById<View>(R.id.ll_credit).setOnClickListener(::onCreditClick)
        findViewById<View>(R.id.ll_finance).setOnClickListener(::onFinanceClick)
    }
}
