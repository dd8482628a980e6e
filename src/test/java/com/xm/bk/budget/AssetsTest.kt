/*
 * Covers the assets feature: the totals screen, the add-account flow with its type picker and
 * form, an account's detail page, the bank picker, the account edit dialog and the account picker
 * service. Screens are usually reached through open, which lets ARouter resolve a path from a host
 * activity and builds the recorded intent, so these tests also check the route table. View model
 * data is injected by casting the exposed LiveData to MutableLiveData, then idling the main looper
 * so observers run. Login is a preference value that setUp resets and one test sets to sign in.
 */
package com.xm.bk.budget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.PreferenceUtils
import com.xm.bk.budget.ui.activity.AddAssetsAccountActivity
import com.xm.bk.budget.ui.activity.AssetsActivity
import com.xm.bk.budget.ui.activity.AssetsDetailActivity
import com.xm.bk.budget.ui.activity.BankListActivity
import com.xm.bk.budget.ui.dialog.AssetTypeDialog
import com.xm.bk.budget.ui.dialog.EditAssetDialog
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.idleUntil
import com.xm.bk.startApp
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AssetGroup
import unnamed.AssetsProvider

/** My assets, an account's detail, editing it and the account picker service. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    @Before
    fun setUp() {
        startApp()
        PreferenceUtils.putString("", "") // not signed in (hidden key)
    }

    /**
     * Builds an account of the given asset type. cardLimit is set only when a limit is passed, as
     * the credit accounts here do.
     */
    private fun account(type: Int, amount: Int, limit: Int? = null) = AssetEntity(
        userId = 1, assetType = type, name = "acc$type", amount = BigDecimal(amount),
        cardLimit = limit?.let { BigDecimal(it) }, icon = "none"
    )

    /**
     * The cast assumes the view model exposes a MutableLiveData. setValue needs the main thread,
     * which is the thread Robolectric runs the test on.
     */
    private fun <T> post(data: LiveData<T>, value: T) {
        (data as MutableLiveData<T>).value = value
    }

    /** Starts the activity ARouter's navigation to [path] asks for. */
    private fun <A : Activity> open(path: String, type: Class<A>, extras: (Postcard) -> Postcard = { it }): ActivityController<A> {
        // The host activity only issues the start request. The recorded intent, with any extras
        // the caller added to the Postcard, seeds a controller that has not yet created the target
        // activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        extras(ARouter.getInstance().build(path)).navigation(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun myAssetsShowsDebtsAndAssetsInTheirOwnFieldsAndTheGroupsRows() {
        val activity = open("/assets/myAssets", AssetsActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[AssetViewModel::class.java]
        post(vm.getTotalAssets(), BigDecimal(500))
        post(vm.getTotalDebts(), BigDecimal(300))
        // Three groups are posted: two fund accounts summing 500, one type 2 credit account owing
        // 300, and an empty type 1 group.
        post(vm.getAssetGroups(), listOf(
            AssetGroup("", 0, 500f, mutableListOf(account(0, 200), account(0, 300))),
            AssetGroup("", 2, 300f, mutableListOf(account(2, 300, 1000))),
            AssetGroup("", 1, 0f, mutableListOf()),
        ))
        ShadowLooper.idleMainLooper()
        // The totals posted above appear as plain integers: 300 in the debt field and 500 in the
        // usable field.
        assertEquals("300", activity.findViewById<TextView>(R.id.tv_debt).text.toString())
        assertEquals("500", activity.findViewById<TextView>(R.id.tv_usable).text.toString())
        // These item counts pin down how the three posted groups are split between the two lists.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_funds).adapter!!.itemCount)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_credit).adapter!!.itemCount)
    }

    @Test
    fun addingAnAccountAsksForLoginThenStopsAtTheHiddenRoute() {
        val activity = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        val add = activity.findViewById<View>(R.id.ll_add_assets_account)
        // Not signed in: the click heads for the login dialog and stops with HandlerException.
        assertTrue(runCatching { add.performClick() }.exceptionOrNull() is HandlerException) // login dialog route
        PreferenceUtils.putString("", "signed-in")
        // Once signed in, the same click opens AssetTypeDialog, read back as the latest shown
        // dialog.
        add.performClick()
        val types = ShadowDialog.getLatestDialog() as AssetTypeDialog
        assertTrue(runCatching { types.findViewById<View>(R.id.ll_credit).performClick() }.exceptionOrNull()
            is HandlerException) // /assets/account/add under a hidden path, AssetsActivity.kt
    }

    @Test
    fun addAccountFormReceivesItsTypeAndStopsAtTheServerUpload() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddAssetsAccountActivity::class.java)
            .putExtra("assetType", 2)
        val activity = Robolectric.buildActivity(AddAssetsAccountActivity::class.java, intent).setup().get()
        // assetType comes from the plain intent extra, and type 2 shows the credit-limit field.
        assertEquals(2, activity.assetType)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.background_3).visibility) // credit limit
        ShadowLooper.idleMainLooper()
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_account).adapter!!.itemCount) // hidden legend
        activity.binding.et1.setText("Card")
        // An amount with a grouping comma is rejected with a toast.
        activity.binding.et2.setText("1,000")
        activity.binding.btnSave.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Enter a valid amount", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // A valid amount and limit pass validation, so the save moves on to the server upload.
        activity.binding.et2.setText("12.5")
        activity.binding.et3.setText("1000")
        activity.binding.btnSave.performClick()
        val result = ViewModelProvider(activity)[AssetViewModel::class.java].getSaveResult()
        // The save result is set from background work, so the test waits until it has a value.
        idleUntil { result.value != null }
        assertEquals(false, result.value) // URLEncoder.encode(.., hidden charset), AssetRemoteApi.kt
        // A failed save leaves the form open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun assetDetailReceivesItsAccountAndShowsACreditCardsUsableLimit() {
        // A credit card owing 300 against a limit of 1000.
        val card = account(2, 300, 1000).apply { assetId = 7 }
        // the detail's route is hidden in AssetsActivity (.kt:106); its extra key is hidden on both sides, so "" meets ""
        val detail = open("/assets/myAssetsDetail", AssetsDetailActivity::class.java) { it.withSerializable("", card) }
        // setup is expected to fail partway, so the failure is kept and the partly built activity
        // is still inspected.
        val stop = runCatching { detail.setup() }.exceptionOrNull()
        val activity = detail.get()
        assertEquals(card, activity.asset)
        // A credit account shows the debt block and hides the funds block.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_debt).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_funds).visibility)
        // The usable limit is the limit minus the debt: 1000 - 300 = 700.
        assertEquals("700", activity.findViewById<TextView>(R.id.tv_assets_num).text.toString()) // limit - debt
        // the bill pages stop at Color.parseColor(hidden), AssetTitleItemDecoration.kt:21
        assertEquals("AssetTitleItemDecoration.kt", stop!!.stackTrace.first { it.className.startsWith("com.xm") }.fileName)
        // recording a bill on it goes to add-bill under a hidden path
        assertTrue(runCatching { activity.findViewById<View>(R.id.tv_take_asset).performClick() }.exceptionOrNull()
            is HandlerException)
    }

    @Test
    fun bankListReturnsTheChosenBank() {
        val activity = Robolectric.buildActivity(BankListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bank)
        // The bank list holds thirteen entries.
        assertEquals(13, list.adapter!!.itemCount)
        // Zero measure specs are UNSPECIFIED, and together with the layout they create the row
        // views the click needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a bank sets RESULT_OK with an extra and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.hasExtra("")) // the keys are hidden
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editingACreditAccountAsksForItsLimitAndDeletingConfirmsFirst() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fund = account(0, 50)
        EditAssetDialog(host, fund) {}.show()
        // A fund account, type 0, hides the limit row.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.background_4).visibility)

        val credit = account(2, 300, 1000)
        val results = mutableListOf<Int>()
        // The callback's argument records the outcome: 1 after a save and 2 after a delete.
        val dialog = EditAssetDialog(host, credit) { results.add(it) }
        dialog.show()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.background_4).visibility)
        dialog.findViewById<TextView>(R.id.et_num).text = "450"
        dialog.findViewById<TextView>(R.id.et_num_all).text = "2000"
        // Refresh writes the typed values into the entity itself, so 450 and 2000 become its
        // amount and cardLimit as BigDecimals.
        dialog.findViewById<View>(R.id.tv_refresh).performClick()
        assertEquals(listOf(1), results)
        assertEquals(BigDecimal(450), credit.amount)
        assertEquals(BigDecimal(2000), credit.cardLimit)

        // Delete first opens a confirmation dialog, and only that dialog's own tv_delete fires the
        // callback with 2.
        EditAssetDialog(host, credit) { results.add(it) }.apply { show() }
            .findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(listOf(1, 2), results)
    }

    @Test
    fun accountPickerServiceStopsAtTheHiddenInflaterService() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // loadAssets fails with a NullPointerException inside the call, before any account can be
        // picked.
        val stop = runCatching { AssetsProvider().loadAssets(host) {} }.exceptionOrNull()
        assertTrue(stop is NullPointerException) // getSystemService(hidden), SelectAccountDialog.kt:38
    }
}
