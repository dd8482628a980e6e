/*
 * Shows a fixed list of banks in a vertical RecyclerView and returns the tapped one to the caller
 * as an activity result. initView builds the adapter over bankItems and wires the back, customize
 * and row-click handlers. initData then fills bankItems with thirteen name/icon-key pairs and
 * refreshes the adapter. Each exit path calls finish(): a row tap returns RESULT_OK with two
 * extras, and tvCustomize returns RESULT_OK with no data.
 */
package com.xm.bk.budget.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAssetsBankListBinding
import unnamed.DrawableIdResolver

@Route(path = "/assets/bank/list")
class BankListActivity : BKBaseActivity<ActivityAssetsBankListBinding>() {
    /**
     * Assigned only in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    /**
     * In each pair, first is the display name and second is the key passed to
     * DrawableIdResolver.getDrawableId for the row icon.
     */
    private val bankItems = ArrayList<Pair<String, String>>()

    override fun createBinding(inflater: LayoutInflater): ActivityAssetsBankListBinding =
        ActivityAssetsBankListBinding.inflate(inflater)

    override fun initData() {
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        bankItems.add(Pair(StringCipher.decrypt(""), StringCipher.decrypt("")))
        // adapter is lateinit and set in initView, so initData must run after initView or this
        // call throws.
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvTitle.text = StringCipher.decrypt("")
        binding.tvCustomize.setOnClickListener {
            // No data Intent is set here, so the caller gets no extras on this exit, unlike a row
            // tap.
            setResult(Activity.RESULT_OK)
            finish()
        }
        adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.item_assets_bank, bankItems
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.setText(R.id.tv_name, item.first)
                    .setImageResource(R.id.iv_icon, DrawableIdResolver.getDrawableId(item.second))
            }
        }
        // i indexes bankItems directly, so the list order must match the adapter rows; tapping row
        // 0 returns the name and icon key of the first added pair.
        adapter.setOnItemClickListener { _, _, i ->
            val resultIntent = Intent().apply {
                putExtra(StringCipher.decrypt(""), bankItems[i].first)
                putExtra(StringCipher.decrypt(""), bankItems[i].second)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        binding.rvBank.layoutManager =
            LinearLayoutManager(binding.rvBank.context, RecyclerView.VERTICAL, false)
        binding.rvBank.adapter = adapter
    }

    override fun initStatusBar() {
    }
}
