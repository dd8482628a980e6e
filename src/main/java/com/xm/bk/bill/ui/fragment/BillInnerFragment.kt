/*
 * Shows one bill type's bill details as a vertical list, with daily income and expense totals
 * drawn by a title decoration. newInstance puts the type into the arguments bundle and onCreate
 * reads it back into billType. Data arrives only through setBills, which rebuilds the per-date
 * totals and then refills the list. The adapter and BillTitleItemDecoration keep references to the
 * same bills list and pairsByDate map, so both collections are changed in place and never
 * reassigned.
 */
package com.xm.bk.bill.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillInnerBinding
import com.xm.bk.bill.ui.adapter.BillInnerAdapter
import com.xm.bk.bill.ui.widgets.BillTitleItemDecoration
import com.xm.bk.model.db.bean.BillDetailBean
import com.obraren.tool.base.fragment.AbstractFragment
import java.math.BigDecimal
import java.util.Date
import unnamed.AssetTypeLabels
import unnamed.formatDate

/**
 * 账单分类内容
 */
class BillInnerFragment: AbstractFragment<FragmentBillInnerBinding>() {

    companion object Factory {
        /**
         * Passing billType through the arguments bundle rather than a field lets it survive
         * re-creation of the fragment by the system.
         */
        fun newInstance(billType: Int): BillInnerFragment {
            val fragment = BillInnerFragment()
            val args = Bundle()
            args.putInt(StringCipher.decrypt(""), billType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter and the title decoration both share this exact list instance, so its contents
     * are only cleared and refilled.
     */
    private val bills = mutableListOf<BillDetailBean>()

    /**
     * Maps a formatted date title to a pair of (income total, expense total) for that date, which
     * the title decoration reads.
     */
    private val pairsByDate = HashMap<String, Pair<BigDecimal, BigDecimal>>()

    private var adapter: BillInnerAdapter = BillInnerAdapter(bills)

    private var billType: Int = AssetTypeLabels.Type.kind.defaultType()

    override fun initView() {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@BillInnerFragment.adapter
            addItemDecoration(BillTitleItemDecoration(bills, pairsByDate))
        }
        adapter.setEmptyView(R.layout.bill_layout_empty)
        // position indexes bills directly because the adapter is backed by that same list.
        adapter.setOnItemClickListener {_, _, position ->
            ARouter.getInstance()
                .build(StringCipher.decrypt(""))
                .withSerializable(StringCipher.decrypt(""), bills[position])
                .navigation()
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments were set; otherwise billType keeps the default from
        // AssetTypeLabels.
        arguments?.let {
            billType = it.getInt(StringCipher.decrypt(""))
        }
    }

    fun onVisibleHook() {
    }

    /**
     * 绑定View
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillInnerBinding {
        return FragmentBillInnerBinding.inflate(inflater, container, false)
    }

    private val zeroAmount = BigDecimal(0)

    fun setBills(list: List<BillDetailBean>) {
        // Cleared first so totals from an earlier list don't build up across calls.
        pairsByDate.clear()
        list.forEach {
            // Bills whose dates format to the same title share one entry, e.g. an income of 10 and
            // an expense of 3 on one day give (10, 3).
            val dateTitle = Date(it.billDate).formatDate(StringCipher.decrypt(""))
            val pair = pairsByDate[dateTitle]
            val incomeAmount = pair?.first ?: zeroAmount
            val expenseAmount = pair?.second ?: zeroAmount
            // A bill whose categoryType is neither the income nor the expense type adds zero to
            // both totals but still creates the date entry.
            pairsByDate[dateTitle] = Pair(
                first = incomeAmount.add(if (it.categoryType == AssetTypeLabels.Type.kind.incomeType()) it.amount else zeroAmount),
                second = expenseAmount.add(if (it.categoryType == AssetTypeLabels.Type.kind.expenseType()) it.amount else zeroAmount)
            )
        }
        bills.clear()
        bills.addAll(list)
        // A full refresh is used because the whole list is replaced.
        adapter.notifyDataSetChanged()
    }
}
