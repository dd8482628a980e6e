/*
 * Lists bill templates and lets the user reorder them by dragging, add one, edit one or tap one to
 * record a bill. TemplateViewModel's templateList LiveData fills the templates list, which backs
 * the adapter, and BillViewModel's saveResult drives a success or failure toast. The adapter is a
 * lateinit built in setupRecyclerView, so it must exist before onTemplatesChanged runs. A tap on
 * an auto template builds a Bill and saves it straight away through BillViewModel; any other
 * template opens a screen through ARouter with the template attached. Drag moves hand the
 * reordered list to TemplateViewModel.sortTemplates.
 */
package com.xm.bk.bill.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillTemplateBinding
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.bill.ui.viewmodel.TemplateViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import java.math.BigDecimal
import unnamed.AssetTypeLabels
import unnamed.CategoryDisplayHelper
import unnamed.StatisticsReporter

/**
 * 示例模版
 */
class BillTemplateFragment : AbstractFragment<FragmentBillTemplateBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): BillTemplateFragment {
            return BillTemplateFragment()
        }
    }

    private val templateViewModel: TemplateViewModel by viewModels()
    private val billViewModel: BillViewModel by viewModels()

    /**
     * Assigned only in setupRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<TemplateDetailBean, BaseViewHolder>

    /**
     * Backing list shared with the adapter, so it is updated in place and the adapter notified.
     */
    private val templates = mutableListOf<TemplateDetailBean>()

    override fun initView() {
        binding.tvAdd.setOnClickListener {
            // Adding is refused once five or more templates exist; with four, for example, the
            // check fails and the creation screen opens.
            if (templates.size > 4) {
                showToast(StringCipher.decrypt(""))
            } else {
                ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .navigation()
            }
        }
        setupRecyclerView()
    }

    override fun initData() {
        // The fragment is the lifecycle owner, and queryList starts the load whose result reaches
        // onTemplatesChanged.
        templateViewModel.templateList.observe(this, ::onTemplatesChanged)
        templateViewModel.queryList()

        // saveResult is what addBill in the item click handler reports back, shown by
        // showResultToast.
        billViewModel.saveResult.observe(this, ::showResultToast)
    }

    /**
     * Copies the new list into the shared backing list rather than swapping the reference the
     * adapter holds.
     */
    private fun onTemplatesChanged(list: List<TemplateDetailBean>) {
        templates.clear()
        templates.addAll(list)
        adapter.notifyDataSetChanged()
    }

    private fun showResultToast(result: Boolean) {
        if (result) {
            showToast(StringCipher.decrypt(""))
        } else {
            showToast(StringCipher.decrypt(""))
        }
    }

    /**
     * 绑定View
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillTemplateBinding {
        return FragmentBillTemplateBinding.inflate(inflater, container, false)
    }

    fun onVisibleHook() {
    }

    /**
     * 初始化recycler列表
     */
    private fun setupRecyclerView() {
        // Implementing DraggableModule is what makes adapter.draggableModule available for the
        // drag setup below.
        adapter = object : BaseQuickAdapter<TemplateDetailBean, BaseViewHolder>(R.layout.item_bill_template, templates),
            DraggableModule {
            override fun convert(holder: BaseViewHolder, bean: TemplateDetailBean) {
                //支出/收入符号
                val prefix = if (bean.categoryType == AssetTypeLabels.Type.kind.expenseType()) StringCipher.decrypt(
                    ""
                ) else StringCipher.decrypt("")
                CategoryDisplayHelper.bindTemplateCategory(bean, holder.getView(R.id.iv_icon))
                holder.setText(R.id.tv_category, CategoryDisplayHelper.getTemplateCategoryName(bean))
                holder.setText(R.id.tv_desc, bean.desc)
                holder.setText(R.id.tv_assets_name, bean.assetName ?: "")
                holder.setText(
                    R.id.tv_amount,
                    "$prefix${if (bean.amount != null) decimalFormat.format(bean.amount) else ""}"
                )
                // setGone sets visibility both ways on each bind, so a recycled holder never keeps
                // a previous template's hidden or shown state.
                holder.setGone(R.id.tv_desc, bean.desc.isEmpty())
                holder.setGone(R.id.tv_assets_name, bean.assetName == null)
                holder.setGone(R.id.tv_amount, bean.amount == null)
                // The auto flag drives both the enabled state of iv_auto and which of two strings
                // tv_auto_text shows.
                holder.getView<ImageView>(R.id.iv_auto).isEnabled = bean.auto
                holder.setText(
                    R.id.tv_auto_text,
                    StringCipher.decrypt(if (bean.auto) "" else "")
                )

                // The listener is set again on every bind so that it captures the bean currently
                // bound to this holder.
                holder.getView<View>(R.id.iv_edit).setOnClickListener {
                    openEdit(bean)
                }
            }

            private fun openEdit(billBean: TemplateDetailBean) {
                //编辑
                ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withSerializable(StringCipher.decrypt(""), billBean)
                    .navigation()
            }

        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BillTemplateFragment.adapter
        }

        adapter.setEmptyView(R.layout.layout_empty_bill_template)
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int
            ) {
                // Called on every move step, not only when the drag ends, passing the adapter's
                // backing list in its current order.
                templateViewModel.sortTemplates(templates)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }
        })
        // Every tap posts 0 on LiveDataBus before branching on whether the template is automatic.
        adapter.setOnItemClickListener { _, _, position ->
            LiveDataBus.post(StringCipher.decrypt(""), 0)
            // Automatic templates skip the edit screen and are turned straight into a saved Bill.
            if (templates[position].auto) {
                val template = templates[position]
                // A null assetId falls back to 1 and a null amount to zero; billDate and
                // createTime both take the current time, and sync starts false.
                val bill = Bill(
                    userId = DefaultDataSeeder.getUserId(),
                    bookId = DefaultDataSeeder.getCurrentBookId(),
                    clientBillId = DefaultDataSeeder.generateUniqueId(),
                    categoryType = template.categoryType,
                    categoryId = template.categoryId,
                    categoryParentId = template.categoryParentId,
                    assetId = template.assetId ?: 1,
                    billDate = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis(),
                    amount = template.amount ?: BigDecimal(0),
                    description = template.desc,
                    sync = false
                )
                StatisticsReporter.onEvent()
                StatisticsReporter.onShow(StringCipher.decrypt(""),
                    StringCipher.decrypt(""), StringCipher.decrypt(""))
                // The outcome comes back through saveResult to showResultToast.
                billViewModel.addBill(bill)
            } else {
                // Non-automatic templates report a different statistics event and open a screen
                // carrying the template and two extra string values.
                StatisticsReporter.onEvent()
                StatisticsReporter.onShow(StringCipher.decrypt(""), StringCipher.decrypt(""))
                ARouter.getInstance().build(StringCipher.decrypt("")).withSerializable(
                    StringCipher.decrypt(""), templates[position]
                )
                .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), StringCipher.decrypt("")).navigation()
            }
        }
    }
}
