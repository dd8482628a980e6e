/*
 * Sends the current user's bills to a remote service and fetches them back, building every request
 * the same way. A parameter map is serialized with fastjson, URL-encoded, passed through
 * AdCoreConfig.encrypt and attached as a single parameter to a URL from ApiUrls. Key names, the
 * charset name and the endpoint names all come from StringCipher.decrypt. Each request carries the
 * user id from DefaultDataSeeder. Two calls suspend the caller until the callback fires, while the
 * other two pass the caller's IResponse straight through.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.core.AdCoreConfig
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bk.model.sync.bean.SyncBillList
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object BillSync {

    /**
     * Turns the callback into a coroutine result: success resumes with the raw result, and failure
     * throws an Exception that keeps only the message and drops the code. The key and user-id map
     * is nested under one outer key, and LinkedHashMap keeps the insertion order in the JSON. If
     * neither callback ever runs, the caller stays suspended.
     */
    suspend fun queryByKey(key: String): Any? = suspendCoroutine { cont ->
        LinkedHashMap<String, Any>()
            .apply {
                put(StringCipher.decrypt(""), key)
                put(StringCipher.decrypt(""), DefaultDataSeeder.getUid())
            }
            .let { AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(mapOf(StringCipher.decrypt("") to it)), StringCipher.decrypt(""))) }
            .let { RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt(""))).addParam(StringCipher.decrypt(""), it) }
            .execute(object : IResponse<Any> {
                override fun onSuccess(dataBean: Any?) {
                    cont.resume(dataBean)
                }
                override fun onFailure(code: String?, msg: String?) {
                    cont.resumeWithException(Exception(msg))
                }
            })
    }

    /**
     * Asks for one page of the user's bills. The flat map is not wrapped under an outer key, and
     * HashMap gives the JSON no fixed key order.
     */
    fun syncBillPage(page: Int, response: IResponse<SyncBillList>) {
        HashMap<String, Any>()
            .apply {
                put(StringCipher.decrypt(""), DefaultDataSeeder.getUid())
                put(StringCipher.decrypt(""), page)
            }
            .let { AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(it), StringCipher.decrypt(""))) }
            .let { RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt(""))).addParam(StringCipher.decrypt(""), it) }
            .execute(response)
    }

    /**
     * Wraps a single bill in a one-element list under an outer key, the same shape uploadBills
     * sends. The result is null when the server gives none, and a failure is thrown as an
     * Exception carrying only the message.
     */
    suspend fun uploadBill(bill: Bill): Boolean? = suspendCoroutine { cont ->
        HashMap<String, Any>()
            .apply {
                put(StringCipher.decrypt(""), bill.amount)
                put(StringCipher.decrypt(""), bill.assetId)
                // Date(Long) reads billDate as epoch milliseconds, which are then formatted with
                // the pattern from StringCipher.
                put(StringCipher.decrypt(""), Date(bill.billDate).formatDate(StringCipher.decrypt("")))
                put(StringCipher.decrypt(""), bill.bookId)
                put(StringCipher.decrypt(""), bill.clientBillId)
                put(StringCipher.decrypt(""), bill.description)
                put(StringCipher.decrypt(""), DefaultDataSeeder.getUid())
                put(StringCipher.decrypt(""), bill.categoryType)
                // a parent id of -1 is treated like a missing parent category
                if (bill.categoryParentId == null || bill.categoryParentId == -1L) {
                    put(StringCipher.decrypt(""), bill.categoryId)
                } else {
                    put(StringCipher.decrypt(""), bill.categoryParentId!!)
                    put(StringCipher.decrypt(""), bill.categoryId)
                }
            }
            .let { AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(mapOf(StringCipher.decrypt("") to listOf(it))), StringCipher.decrypt(""))) }
            .let { RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt(""))).addParam(StringCipher.decrypt(""), it) }
            .execute(object : IResponse<Boolean> {
                override fun onSuccess(dataBean: Boolean?) {
                    cont.resume(dataBean)
                }
                override fun onFailure(code: String?, msg: String?) {
                    cont.resumeWithException(Exception(msg))
                }
            })
    }

    /**
     * Batch form of uploadBill: each bill becomes one map, and all the maps travel in one request
     * under a single key. An empty list still sends a request, carrying an empty list.
     */
    fun uploadBills(list: List<Bill>, response: IResponse<Any>) {
        val itemList = ArrayList<Map<String, Any>>(list.size)
        for (bill in list) {
            val item = HashMap<String, Any>()
            item[StringCipher.decrypt("")] = bill.amount
            item[StringCipher.decrypt("")] = bill.assetId
            item[StringCipher.decrypt("")] = Date(bill.billDate).formatDate(StringCipher.decrypt(""))
            item[StringCipher.decrypt("")] = bill.bookId
            // Unlike uploadBill, the category id is written here before the parent check as well
            // as inside it.
            item[StringCipher.decrypt("")] = bill.categoryId
            item[StringCipher.decrypt("")] = bill.clientBillId
            item[StringCipher.decrypt("")] = bill.description
            item[StringCipher.decrypt("")] = DefaultDataSeeder.getUid()
            item[StringCipher.decrypt("")] = bill.categoryType

            // a parent id of -1 is treated like a missing parent category
            if (bill.categoryParentId == null || bill.categoryParentId == -1L) {
                item[StringCipher.decrypt("")] = bill.categoryId
            } else {
                item[StringCipher.decrypt("")] = bill.categoryParentId!!
                item[StringCipher.decrypt("")] = bill.categoryId
            }
            itemList.add(item)
        }

        val params = HashMap<String, Any>()
        params[StringCipher.decrypt("")] = itemList

        // The caller's callback receives an untyped result, so callers must read the server's data
        // themselves.
        AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(params), StringCipher.decrypt("")))
            .let { RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt(""))).addParam(StringCipher.decrypt(""), it) }
            .execute(response)
    }
}
