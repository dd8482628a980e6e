/*
 * Displays a vertical list of bill details for one asset type. The asset type comes from fragment
 * arguments written by newInstance. The caller fills the list through setBills. One mutable bills
 * list is shared by the adapter and the title item decoration. It is changed in place so both
 * always see the same data.
 */
package com.xm.bk.budget.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.StringCipher
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.FragmentAssetDetailBinding
import com.xm.bk.budget.ui.adapter.AssetInnerAdapter
import com.xm.bk.budget.ui.widgets.AssetTitleItemDecoration
import com.xm.bk.model.db.bean.BillDetailBean
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.AssetTypeLabels

/**
 * 资产详情 Fragment
 */
class AssetDetailFragment : AbstractFragment<FragmentAssetDetailBinding>() {
    /**
     * Stays at the default when the fragment has no arguments. Otherwise onCreate replaces it.
     */
    private var assetType = AssetTypeLabels.AssetType.defaultType()

    companion object {
        // Stores the type under the same decrypted key that onCreate reads back. Both sites must
        // keep using one key.
        fun newInstance(type: Int): AssetDetailFragment {
            val fragment = AssetDetailFragment()
            val args = Bundle()
            args.putInt(StringCipher.decrypt(""), type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Never reassigned, because the adapter and the decoration both keep this exact list instance.
     */
    private val bills = mutableListOf<BillDetailBean>()
    private var adapter = AssetInnerAdapter(bills)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAssetDetailBinding {
        val bn =  FragmentAssetDetailBinding.inflate(inflater, parent, false)
        return bn
    }

    /**
     * Replaces the contents instead of the list itself, so the decoration built in initView keeps
     * working on current data.
     */
    fun setBills(list: List<BillDetailBean>) {
        bills.clear()
        bills.addAll(list)
        adapter.setList(bills)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, before initView runs.
        arguments?.let {
            assetType = it.getInt(StringCipher.decrypt(""))
        }
    }

    override fun initData() {
    }

    /**
     * The decoration gets a reference to bills, not a copy, so later setBills calls reach it too.
     */
    override fun initView() {
        val list = binding.rvList
        list.layoutManager = LinearLayoutManager(list.context,LinearLayoutManager.VERTICAL,false)
        list.adapter = adapter
        list.addItemDecoration(AssetTitleItemDecoration(bills))
        // This layout is shown in the list area while the adapter has no bills.
        adapter.setEmptyView(R.layout.bill_layout_empty)
    }

    fun refresh() {
    }
}
