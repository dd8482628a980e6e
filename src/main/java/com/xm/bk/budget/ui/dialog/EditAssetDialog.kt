/*
 * Edits an asset's name, balance and, for credit cards, its card limit, writing the changes
 * straight into the given AssetEntity. It does not save anything itself. On save the callback
 * receives 1, and on delete it receives whatever code ConfirmEditDialog passes back. The layout is
 * set in init, and the fields are filled and wired in onCreate.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.AmountEditText
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import java.text.DecimalFormat
import unnamed.AssetTypeLabels

class EditAssetDialog(context: Context, private val asset: AssetEntity, private val callback: ((success: Int) -> Unit)) : BaseDialog(context) {

    init {
        setContentView(
            R.layout.dialog_edit_asset_layout
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val etName = findViewById<EditText>(R.id.et_name)
        val etNum = findViewById<AmountEditText>(R.id.et_num)
        val etNum4 = findViewById<AmountEditText>(R.id.et_num_all)

        etName.setText(asset.name)
        etNum.setText(DecimalFormat(StringCipher.decrypt("")).format(asset.amount))
        etName.setSelection(asset.name.length)
        // Puts the cursor after the prefilled amount, using the same formatted text that was set.
        etNum.setSelection(DecimalFormat(StringCipher.decrypt("")).format(asset.amount).length)

        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The confirm dialog's result is forwarded unchanged, then this dialog closes.
            ConfirmEditDialog(context) {
                callback(it)
                dismiss()
            }.show()
        }
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
            // A blank or whitespace-only name is refused with a toast, and the asset is left
            // untouched.
            if (etName.text.toString().trim().isEmpty()) {
                showToast(StringCipher.decrypt(""))
                return@setOnClickListener
            }
            // Fields are assigned in order, so a failed parse of the amount or limit leaves
            // earlier assignments already on the asset. An empty or non-numeric amount makes
            // BigDecimal throw and lands in the catch.
            try {
                asset.name = etName.text.toString().trim()
                asset.amount = BigDecimal(etNum.text.toString().trim())
                // An empty limit field is stored as zero instead of failing to parse.
                if (etNum4.text.toString().isEmpty()) {
                    asset.cardLimit = BigDecimal(0.0)
                } else {
                    asset.cardLimit = BigDecimal(etNum4.text.toString())
                }
            } catch (e: NumberFormatException) {
                showToast("Enter a valid amount")
                return@setOnClickListener
            }
            callback(1)
            dismiss()
        }
        // The two limit-free types hide the limit row. Credit cards show it, relabel it and
        // prefill the stored limit, where a null limit leaves the field blank. Other types keep
        // the layout's default visibility.
        if (asset.assetType == AssetTypeLabels.AssetType.limitFreeType() || asset.assetType == AssetTypeLabels.AssetType.otherLimitFreeType()) {
            findViewById<LinearLayout>(R.id.background_4).visibility = View.GONE
            findViewById<TextView>(R.id.tv_label_4).visibility = View.GONE
        } else if (asset.assetType == AssetTypeLabels.AssetType.creditCardType()) {
            findViewById<LinearLayout>(R.id.background_4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_label_4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_label_3).text = StringCipher.decrypt("")
            etNum4.setText(asset.cardLimit?.toString())
        }
    }
}
