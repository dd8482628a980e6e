/*
 * Lists the user's asset accounts so that one can be picked, the selection cleared, or a new
 * account added. onCreate builds the adapter over the shared accounts list, attaches it with a
 * title decoration over the same list, wires the clicks and then calls loadData. loadData refills
 * that list on each emission of the asset flow and appends a placeholder row with assetType -1.
 * Picking a row passes that entry to onSelected, the clear icon passes null, and the add row opens
 * AssetTypeDialog and routes with the chosen type.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringCipher
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.LayoutSelectAssetsAccountDialogBinding
import com.xm.bk.budget.ui.widgets.TitleItemDecoration
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.obraren.tool.utils.TaskRunner
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AssetRepository
import unnamed.DrawableIdResolver

/**
 * 选择账户
 */
class SelectAccountDialog(
    private val context: Context,
    private val onSelected: (AssetEntity?) -> Unit,
) : BaseDialog(context) {

    private val binding: LayoutSelectAssetsAccountDialogBinding = LayoutSelectAssetsAccountDialogBinding.inflate(
        context.getSystemService(StringCipher.decrypt("")) as LayoutInflater
    )

    /**
     * lateinit because it is built in onCreate; loadData is only called after the assignment, so
     * the collector never reaches it uninitialized.
     */
    private lateinit var adapter: BaseQuickAdapter<AssetEntity, BaseViewHolder>

    /**
     * One list backs both the adapter and TitleItemDecoration, so changes made in loadData reach
     * both once notifyDataSetChanged runs.
     */
    private val accounts = ArrayList<AssetEntity>()

    init {
        setContentView(binding.root)
    }

    private fun loadData() {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            AssetRepository
                .observeAssets(DefaultDataSeeder.getUserId())
                .collect {
                    TaskRunner.post {
                        // Each emission replaces the whole list and then adds the placeholder, so
                        // the placeholder is the last row after every refresh.
                        accounts.clear()
                        accounts.addAll(it)
                        accounts.add(
                            AssetEntity(
                                userId = DefaultDataSeeder.getUserId(),
                                assetType = -1,
                                name = StringCipher.decrypt(""),
                                amount = BigDecimal(0.0),
                                icon = StringCipher.decrypt("")
                            )
                        )
                        adapter.notifyDataSetChanged()
                    }
                }
        }
    }

    @SensorsDataInstrumented
    private fun onAddAccountClick(view: View) {
        AssetTypeDialog(
            getContext(), onTypeSelected = { type ->
                ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withInt(StringCipher.decrypt(""), type).navigation()
            }
        ).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any row can be chosen, including the placeholder, which arrives with assetType -1 and a
        // zero amount.
        onSelected(accounts[position])
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onClearClick(view: View) {
        onSelected(null)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.addAccountLayout.setOnClickListener(::onAddAccountClick)
        adapter = object :
            BaseQuickAdapter<AssetEntity, BaseViewHolder>(R.layout.item_account_dialog, accounts) {
            override fun convert(holder: BaseViewHolder, account: AssetEntity) {
                holder.setText(R.id.tv_name, account.name)

                // The placeholder row shows no amount; real accounts show their amount formatted
                // with the decrypted DecimalFormat pattern.
                if (account.assetType == -1) {
                    holder.setText(R.id.tv_amount, "")
                } else {
                    // 金额格式化
                    val df = DecimalFormat(StringCipher.decrypt(""))
                    holder.setText(R.id.tv_amount, df.format(account.amount))
                }

                holder.setImageResource(
                    R.id.iv_icon,
                    DrawableIdResolver.getDrawableId(account.icon)
                )
            }
        }
        binding.accountList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Qualified because, inside apply, a bare adapter would refer to the RecyclerView's
            // own adapter property.
            adapter = this@SelectAccountDialog.adapter
        }
            // 标题
            .addItemDecoration(TitleItemDecoration(accounts))
        adapter.setOnItemClickListener(::onItemClick)

        // 清除已选
        binding.closeIcon.setOnClickListener(::onClearClick)

        loadData()
    }
}
