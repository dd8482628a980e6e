/*
 * Opens a screen that lists bills for one category, time and bill type, rendered by
 * BillDetailAdapter. start packs the title, category id, time, bill type and expand flag into the
 * Intent. initView reads them back into fields and wires the list. initObserver then subscribes to
 * the view model's bills LiveData and asks it to load, switching an empty placeholder on or off.
 * The load request uses the fields filled in initView, so initView has to run before initObserver.
 */
package com.xm.bk.chart.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.chart.databinding.ChartActivityClassifyBillDetailBinding
import com.xm.bk.chart.ui.adapter.BillDetailAdapter
import com.xm.bk.chart.vm.BillDetailViewModel

@Route(path = "/chart/billDetail")
class ClassifyBillDetailActivity : BKBaseActivity<ChartActivityClassifyBillDetailBinding>() {

    companion object {

        /**
         * The extra keys come from StringCipher.decrypt, and start and initView share these
         * constants so that what is written is what gets read back.
         */
        private val KEY_CATEGORY_ID = StringCipher.decrypt("")

        private val KEY_BILL_TYPE = StringCipher.decrypt("")

        private val KEY_TIME_MILLIS = StringCipher.decrypt("")

        private val KEY_TITLE = StringCipher.decrypt("")

        private val KEY_EXPAND_ALL = StringCipher.decrypt("")

        /**
         * expandAll defaults to true here and also when the extra is missing in initView, so
         * callers that omit it get the same result either way.
         */
        fun start(
            context: Context,
            title: String,
            categoryId: Long,
            timeMillis: Long,
            billType: Int,
            expandAll: Boolean = true
        ) {
            val intent = Intent(context, ClassifyBillDetailActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            intent.putExtra(KEY_TIME_MILLIS, timeMillis)
            intent.putExtra(KEY_BILL_TYPE, billType)
            intent.putExtra(KEY_EXPAND_ALL, expandAll)
            context.startActivity(intent)
        }
    }

    var billTitle: String = ""

    /**
     * initView's getLongExtra falls back to -1 as well, so a missing extra leaves these at -1, and
     * that value goes straight into getBillInMonth.
     */
    var categoryId: Long = -1
    var timeMillis: Long = -1

    var billType: Int = -1

    var expandAll: Boolean = true

    private val viewModel: BillDetailViewModel by viewModels()

    /**
     * Assigned in initView, and the bills observer calls updateItems on it, so it must exist
     * before the first emission arrives.
     */
    private lateinit var adapter: BillDetailAdapter

    override fun createBinding(inflater: LayoutInflater): ChartActivityClassifyBillDetailBinding {
        return ChartActivityClassifyBillDetailBinding.inflate(inflater)
    }

    override fun initStatusBar() {
    }

    override fun initView() {
        intent?.let {
            // A missing title becomes an empty string, so the title view always gets non-null
            // text.
            billTitle = it.getStringExtra(KEY_TITLE) ?: ""
            this.categoryId = it.getLongExtra(KEY_CATEGORY_ID, -1)
            this.timeMillis = it.getLongExtra(KEY_TIME_MILLIS, -1)
            billType = it.getIntExtra(KEY_BILL_TYPE, -1)
            expandAll = it.getBooleanExtra(KEY_EXPAND_ALL, true)
        }
        binding.titleView.text = billTitle
        adapter = BillDetailAdapter()

        binding.billList.layoutManager = LinearLayoutManager(this)
        binding.billList.adapter = adapter

        setupClickListeners()
    }

    override fun initObserver() {
        // Each emission replaces the adapter's whole list; an empty list shows the placeholder and
        // any non-empty list hides it.
        viewModel.bills.observe(this, Observer { billItemList ->
            adapter.updateItems(billItemList)
            if (billItemList.isEmpty()) {
                binding.emptyLayout.layout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.layout.visibility = View.GONE
            }
        })

        // The load uses the values read in initView, and its results come back through the bills
        // observer registered above.
        viewModel.getBillInMonth(timeMillis, categoryId, billType, expandAll)
    }


    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
