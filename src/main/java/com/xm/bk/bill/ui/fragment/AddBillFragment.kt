/*
 * Lets the user enter a new bill or edit an existing one. onCreate reads the bill type and an
 * optional bill, asset or template from the arguments. initView then builds the category picker,
 * custom keyboard and account picker, and initData fills the fields and registers the view-model
 * observers. Keyboard actions call saveBill, which checks the amount, builds a Bill and passes it
 * to BillViewModel. The saveResult observer then posts bus events, reports statistics for new
 * bills, and either clears the input or finishes the activity.
 */
package com.xm.bk.bill.ui.fragment

import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentAddBillBinding
import com.xm.bk.bill.ui.keyboard.KeyboardController
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.bill.ui.widgets.CalendarDialog
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.PreferenceUtils
import com.obraren.tool.utils.TimeUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import unnamed.ActivityAssetProvider
import unnamed.AssetTypeLabels
import unnamed.CategoryProvider
import unnamed.DrawableIdResolver
import unnamed.StatusBarHelper
import unnamed.StatisticsReporter
import unnamed.formatDate

class AddBillFragment : AbstractFragment<FragmentAddBillBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            billType: Int,
            billDetail: BillDetailBean? = null,
            asset: AssetEntity? = null,
            templateDetail: TemplateDetailBean? = null,
            sourceId: String = "",
            sourceFrom: String = ""
        ): AddBillFragment {
            // The bill type, source id and source from are always written. The three beans are
            // written only when non-null, which is why onCreate checks containsKey before reading
            // each one.
            val fragment = AddBillFragment()
            val bundle = Bundle()
            bundle.putInt(StringCipher.decrypt(""), billType)
            if (billDetail != null) {
                bundle.putSerializable(StringCipher.decrypt(""), billDetail)
            }
            if (asset != null) {
                bundle.putSerializable(StringCipher.decrypt(""), asset)
            }
            if (templateDetail != null) {
                bundle.putSerializable(StringCipher.decrypt(""), templateDetail)
            }
            bundle.putSerializable(StringCipher.decrypt(""), sourceId)
            bundle.putSerializable(StringCipher.decrypt(""), sourceFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays at the default type until onCreate reads the arguments. saveBill compares against this
     * default to decide whether the credit-limit check applies.
     */
    private var billType: Int = AssetTypeLabels.BillType.defaultType()
    /**
     * Starts as now. It is replaced by the date of a bill being edited or by the calendar pick,
     * and its millis become the saved bill date.
     */
    private var billDate: Date = Date()
    private var categoryFragment: Fragment? = null
    /**
     * Set only by the category fragment's callback. While it is null the keyboard stays hidden and
     * saveBill refuses to save.
     */
    private var category: CategoryEntity? = null
    /**
     * Can come from the arguments, a template, the cached preference JSON, the view-model query or
     * the account picker. Later sources in initData overwrite earlier ones.
     */
    private var asset: AssetEntity? = null
    /**
     * A non-null value puts the fragment in edit mode. The saveResult observer clears it, so any
     * later save from this screen creates a new bill.
     */
    private var billDetail: BillDetailBean? = null
    private var templateDetail: TemplateDetailBean? = null
    private var sourceId = ""
    private var sourceFrom = ""
    /**
     * Joined with billType to form the child fragment tag. Each bill type therefore gets its own
     * tag for the category fragment.
     */
    private val tagPrefix = StringCipher.decrypt("")
    /**
     * The last Bill built by saveBill. The saveResult observer reads it to report statistics for
     * newly added bills.
     */
    private var pendingBill: Bill? = null
    /**
     * Copied from the saveBill argument just before saving. The observer reads it to decide
     * between clearing the input and finishing the activity.
     */
    private var keepAdding = false

    private val viewModel by viewModels<BillViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentAddBillBinding {
        return FragmentAddBillBinding.inflate(inflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments every field keeps its default, giving a new bill of the default type
        // with no asset.
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so the default set on the field is lost in
            // that case.
            billType = bundle.getInt(StringCipher.decrypt(""))

            if (bundle.containsKey(StringCipher.decrypt(""))) {
                this.billDetail =
                    bundle.getSerializable(StringCipher.decrypt("")) as BillDetailBean?
            }

            if (bundle.containsKey(StringCipher.decrypt(""))) {
                this.asset = bundle.getSerializable(StringCipher.decrypt("")) as AssetEntity?
            }

            if (bundle.containsKey(StringCipher.decrypt(""))) {
                this.templateDetail =
                    bundle.getSerializable(StringCipher.decrypt("")) as TemplateDetailBean?
            }

            this.sourceId = bundle.getString(StringCipher.decrypt(""), "")
            this.sourceFrom = bundle.getString(StringCipher.decrypt(""), "")
        }
    }

    override fun initView() {
        StatusBarHelper.adjust(requireActivity(), binding.llHideKeyboardShow)
        // Runs before initKeyboard and bindAccountClick. The category callback changes llKeyboard
        // visibility.
        loadCategoryFragment()
        initKeyboard()
        bindAccountClick()
        binding.tvAlternative.text = PreferenceUtils.getString(StringCipher.decrypt(""), "")

        // The shortcut row is shown only when the bus value is exactly 1 and a stored text exists.
        // Any other value, including null, hides it.
        LiveDataBus.observe<Int>(StringCipher.decrypt(""), this) { value ->
            if (value != null && value == 1 && binding.tvAlternative.text.isNotEmpty()) {
                binding.llAlternative.show()
            } else {
                binding.llAlternative.hide()
            }
        }

        binding.llAlternative.setOnClickListener {

            // Copies the stored text into the note and puts the cursor at its end.
            binding.etNote.setText(binding.tvAlternative.text)
            binding.etNote.setSelection(binding.etNote.text.length)
        }
    }

    override fun initData() {
        // Edit mode: pre-fills note, amount, date and account from the existing bill.
        billDetail?.let { detail ->
            binding.etNote.setText(detail.desc)
            val format = DecimalFormat(StringCipher.decrypt(""))
            binding.etInput.setText(format.format(detail.amount))
            binding.etInput.setSelection(binding.etInput.length())
            // billDate holds epoch millis. Keeping it here means a save without a calendar pick
            // keeps the original date.
            billDate = Date(detail.billDate)

            // A bill dated today shows a fixed label; any other date is shown formatted.
            if (TimeUtils.isSameDay(billDate.time, Date().time)) {
                binding.tvDate.text = StringCipher.decrypt("")
            } else {
                binding.tvDate.text = billDate.formatDate(StringCipher.decrypt(""))
            }
            detail.assetId?.let { assetId ->
                detail.assetName?.let { binding.tvAccount.text = it }
                detail.assetIcon?.let { icon ->
                    binding.ivAccountIcon.setImageResource(
                        DrawableIdResolver.getDrawableId(icon)
                    )
                }
            }
        }

        // Shows the passed-in asset's name, or a fixed label when the name is empty.
        asset?.let { assetEntity ->
            if (assetEntity.name.isEmpty()) {
                binding.tvAccount.text = StringCipher.decrypt("")
            } else {
                binding.tvAccount.text = assetEntity.name
            }
        }

        // Runs after the asset block, so a template that has an asset id replaces any asset passed
        // in the arguments.
        templateDetail?.let { detail ->
            binding.etNote.setText(detail.desc)
            detail.amount?.let { amount ->
                binding.etInput.setText(decimalFormat.format(amount))
            }
            binding.etInput.setSelection(binding.etInput.length())
            detail.assetId?.let { assetId ->
                detail.assetName?.let { binding.tvAccount.text = it }
                detail.assetIcon?.let { icon ->
                    binding.ivAccountIcon.setImageResource(
                        DrawableIdResolver.getDrawableId(icon)
                    )
                }
                // Builds an asset from the template fields so that saveBill records the template's
                // account. A missing type becomes 1 and a missing balance becomes 0.
                val assetEntityFromTemplate = AssetEntity(
                    userId = detail.userId,
                    assetId = detail.assetId,
                    assetType = detail.assetType ?: 1,
                    name = detail.assetName ?: "",
                    amount = detail.asset_amount ?: BigDecimal(0),
                    icon = detail.assetIcon ?: StringCipher.decrypt("")
                )
                asset = assetEntityFromTemplate
            }
        }

        // Used only when nothing was passed in. It falls back to the last account chosen in the
        // picker, stored as JSON.
        if (billDetail == null && asset == null && templateDetail == null) {
            val cachedAssetJson = PreferenceUtils.getString(StringCipher.decrypt(""))
            if (cachedAssetJson.isNotEmpty()) {
                asset = Gson().fromJson(cachedAssetJson, AssetEntity::class.java)
                if (asset != null) {
                    // Reloads the cached asset by id, falling back to id 1, so the observer below
                    // receives current data instead of the stale JSON.
                    viewModel.queryAsset(asset!!.assetId ?: 1)
                }
                viewModel.asset.observe(this) { entity ->
                    asset = entity
                    binding.tvAccount.text = asset?.name ?: StringCipher.decrypt("")
                    binding.ivAccountIcon.setImageResource(
                        DrawableIdResolver.getDrawableId(asset?.icon ?: StringCipher.decrypt(""))
                    )
                }
            }
        }

        // Fires after addBill or editBill. The posted value is not inspected, and the same
        // completion steps follow either way.
        viewModel.saveResult.observe(this) { success ->
            if (billDetail != null) {
                // 编辑模式
                LiveDataBus.post(StringCipher.decrypt(""), 1)
            } else {
                // 新增模式
                pendingBill?.let { bill ->
                    StatisticsReporter.onSessionStart()
                    // Reported only for new bills. A null create time falls back to the current
                    // time.
                    StatisticsReporter.onTrackList(
                        listOf(bill.createTime ?: System.currentTimeMillis(), bill.billDate),
                        listOf(bill.amount.toFloat()),
                        bill.categoryId,
                        AssetTypeLabels.BillType.labelOf(bill.categoryType),
                        sourceFrom,
                        bill.categoryParentId,
                        bill.assetId
                    )
                }
            }
            // Clearing the edit state here means a keep-adding save after an edit inserts a new
            // bill instead of editing again.
            billDetail = null
            LiveDataBus.post(StringCipher.decrypt(""), StringCipher.decrypt(""))
            showToast(StringCipher.decrypt(""))
            // With keepAdding set only the amount is cleared, while note, date, category and
            // account stay for the next entry.
            if (keepAdding) {
                binding.etInput.setText("")
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun bindAccountClick() {
        binding.tvAccount.setOnClickListener {

            // If the route does not resolve to an ActivityAssetProvider, the cast yields null and
            // the click does nothing.
            val activityAssetProvider =
                ARouter.getInstance().build(StringCipher.decrypt("")).navigation() as? ActivityAssetProvider
            activityAssetProvider?.loadAssets(requireActivity()) { entity ->
                entity?.let {
                    // An entity with asset type -1 updates only the label and icon. It is neither
                    // used for saving nor cached.
                    if (it.assetType != -1) {
                        asset = it
                        PreferenceUtils.putString(
                            StringCipher.decrypt(""),
                            Gson().toJson(
                                asset
                            )
                        )
                    }
                    binding.tvAccount.text = it.name

                    binding.ivAccountIcon.setImageResource(
                        DrawableIdResolver.getDrawableId(
                            it.icon
                        )
                    )
                }
                // The callback must return Unit explicitly because the let expression above may
                // evaluate to null.
                Unit
            }

        }
    }

    private fun loadCategoryFragment() {
        // Removes any earlier fragment with the same tag and commits immediately, so the add below
        // never produces two fragments under one tag.
        childFragmentManager.findFragmentByTag(tagPrefix + billType)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        val categoryFragmentProvider = ARouter.getInstance()
            .build(StringCipher.decrypt("")).navigation()
        if (categoryFragmentProvider is CategoryProvider) {
            // The category to preselect comes from the edited bill first, then the template,
            // otherwise -1L.
            val categoryId = if (billDetail == null) {
                if (templateDetail == null) -1L else templateDetail!!.categoryId
            } else {
                billDetail!!.categoryId
            }
            val categoryFragmentRemote =
                categoryFragmentProvider.getCategoryFragment(
                    billType,
                    categoryId
                ) { entity: CategoryEntity? ->
                    category = entity
                    // The keyboard appears only once a category is chosen and hides again if the
                    // selection is cleared.
                    binding.llKeyboard.visibility = if (category == null) View.GONE else View.VISIBLE
                }
            categoryFragment = categoryFragmentRemote
        }
        // If the provider route fails, categoryFragment stays as it was, initially null, and no
        // child fragment is added.
        val categoryFragmentToAdd = categoryFragment
        if (categoryFragmentToAdd != null) {
            childFragmentManager.beginTransaction().add(
                R.id.category_container,
                categoryFragmentToAdd,
                tagPrefix + billType
            ).commitNowAllowingStateLoss()
        }
    }

    private fun initKeyboard() {
        val keyboardInstance = KeyboardController(requireContext(), binding.keyboardView)
        keyboardInstance.attachEditText(binding.etInput)
        keyboardInstance.setListener(object : KeyboardController.KeyboardListener {
            // Closing the keyboard saves with keepAdding false, so a successful save finishes the
            // activity.
            override fun onClose() {
                val inputValue = binding.etInput.text.toString().trim()
                LiveDataBus.post(StringCipher.decrypt(""), StringCipher.decrypt(""))
                saveBill(inputValue, false)
            }

            override fun onKeyInput(code: Int, text: String?) {
                LogUtil.d(StringCipher.decrypt(""), StringCipher.decrypt("") + code + StringCipher.decrypt("") + text)
            }

            // Evaluates any arithmetic in the typed amount before saving with keepAdding true.
            override fun onSpecialKey(key: Keyboard.Key?) {
                val inputValue = binding.etInput.text.toString().trim()
                var amount = inputValue
                val length = amount.length
                // An empty input shows a toast and stops.
                if (length < 1) {
                    showToast(StringCipher.decrypt(""))
                    return
                }
                // If either operator marker is found at the last position, the trailing character
                // is dropped before evaluating.
                if (amount.indexOf(StringCipher.decrypt(""), 0, false) == length - 1 || amount.indexOf(StringCipher.decrypt(""), 0, false) == length - 1) {
                    amount = amount.substring(0, length - 1)
                }
                if (amount == StringCipher.decrypt("")) {
                    showToast(StringCipher.decrypt(""))
                    return
                }
                // The first marker found decides which evaluation mode
                // KeyboardController.calculate uses. The input is split on it after a replacement,
                // and the flag passed is true for the first marker and false for the second.
                if (amount.contains(StringCipher.decrypt(""))) {
                    amount = keyboardInstance.calculate(
                        amount
                            .replace(StringCipher.decrypt(""), StringCipher.decrypt(""))
                            .split(StringCipher.decrypt(""))
                            .toTypedArray(), true
                    )
                } else if (amount.contains(StringCipher.decrypt(""))) {
                    amount = keyboardInstance.calculate(
                        amount
                            .replace(StringCipher.decrypt(""), StringCipher.decrypt(""))
                            .split(StringCipher.decrypt(""))
                            .toTypedArray(), false
                    )
                }
                LogUtil.d(StringCipher.decrypt(""), StringCipher.decrypt("") + amount)
                LiveDataBus.post(StringCipher.decrypt(""), StringCipher.decrypt(""))

                saveBill(amount, true)
            }
        })
        binding.tvDate.setOnClickListener {
            // activity is null when the fragment is detached, and then no dialog is shown. The
            // callback updates billDate and the label.
            var calendarDialog = activity?.let { act -> CalendarDialog(act) {

                billDate = it
                if (TimeUtils.isSameDay(billDate.time, Date().time)) {
                    binding.tvDate.text = StringCipher.decrypt("")
                } else {
                    binding.tvDate.text = billDate.formatDate(StringCipher.decrypt(""))
                }
            } }
            calendarDialog?.show()
        }
    }

    /**
     * Checks run in order: empty input, a reserved value, negative amount, missing category, then
     * credit limit. The first failure shows a toast and returns without saving.
     */
    private fun saveBill(amountStr: String, keepAdding: Boolean) {
        LogUtil.d(StringCipher.decrypt(""), StringCipher.decrypt("") + amountStr)

        if (amountStr.isEmpty()) {
            showToast(StringCipher.decrypt(""))
            return
        }
        if (amountStr == StringCipher.decrypt("")) {
            showToast(StringCipher.decrypt(""))
            return
        }
        if (amountStr.toFloat() < 0) {
            showToast(StringCipher.decrypt(""))
            return
        }
        if (category == null) {
            showToast(StringCipher.decrypt(""))
            return
        }
        // Applies only to the default bill type paid from a credit-type asset. For example, an
        // amount of 150 against an asset amount of 100 is rejected, while 100 passes because only
        // a strictly greater amount fails.
        if (billType == AssetTypeLabels.BillType.defaultType() && asset != null && asset!!.assetType == AssetTypeLabels.Labels.creditType()) {
            val amount = BigDecimal(amountStr)
            val assetAmount = asset!!.amount ?: BigDecimal(0)
            if (amount > assetAmount) {
                showToast(StringCipher.decrypt(""))
                return
            }
        }
        // The keyboard is hidden only when the save will finish the screen.
        if (!keepAdding) {
            binding.llKeyboard.visibility = View.GONE
        }
        val generatedBill =
            if (billDetail == null) {
                // New bill: fresh ids come from DefaultDataSeeder, the create time is now and the
                // update slot is null. The asset id falls back to 1L.
                Bill(
                    DefaultDataSeeder.getUserId(),
                    DefaultDataSeeder.getCurrentBookId(),
                    DefaultDataSeeder.generateUniqueId(),
                    null,
                    billType,
                    category!!.categoryId,
                    category!!.categoryParentId,
                    if (asset != null) asset!!.assetId ?: 1L else 1L,
                    billDate.time,
                    System.currentTimeMillis(),
                    null,
                    BigDecimal(amountStr),
                    binding.etNote.text.toString().trim(),
                    false
                )
            } else
            {
                // Edit: keeps the user, book and client id of the original, sets the update time
                // to now, and prefers the current asset id, then the original one, then 1L.
                billDetail?.let {
                    Bill(
                        it.userId,
                        it.booksId,
                        it.clientBillId,
                        null,
                        billType,
                        category!!.categoryId,
                        category!!.categoryParentId,
                        asset?.assetId ?: it.assetId ?: 1L,
                        billDate.time,
                        null,
                        System.currentTimeMillis(),
                        BigDecimal(amountStr),
                        binding.etNote.text.toString().trim(),
                        false
                    ).apply {
                        // Copying the stored id makes editBill target the existing row.
                        this.billId = it.id
                    }
                }
            }
        pendingBill = generatedBill
        this.keepAdding = keepAdding
        // editBill also receives the original amount and asset id, alongside the new bill.
        if (billDetail != null) {

            viewModel.editBill(
                billDetail!!.amount,
                billDetail!!.assetId,
                pendingBill!!
            )
        } else {
            viewModel.addBill(pendingBill!!)
        }
        // Stores the trimmed note in preferences on every save attempt that reaches this point.
        PreferenceUtils.putString(
            StringCipher.decrypt(""),
            binding.etNote.text.trim().toString())
    }

    override fun reset() {

    }
}
