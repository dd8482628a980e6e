/*
 * Sends asset records to a remote endpoint and reads them back. Each call builds a map of fields
 * and serializes it to JSON with fastjson. The JSON is then URL-encoded, passed through
 * AdCoreConfig.encrypt, and sent as a single request parameter. The two suspend functions wrap the
 * callback-based enqueue, so onSuccess becomes the return value and onFailure becomes a thrown
 * Exception. syncAssets hands the caller's callback straight to the request.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCoreConfig
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.sync.bean.SyncAssetList
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AssetRemoteApi {

    /**
     * The coroutine stays suspended until one of the enqueue callbacks fires. A second resume on
     * the same continuation throws IllegalStateException.
     */
    suspend fun uploadAsset(assetBean: AssetEntity): JSONObject? = suspendCoroutine {
        // A null cardLimit is sent as 0f, so every value fits the non-null Map<String, Any>.
        val assetAttr = mutableMapOf<String, Any>(
            StringCipher.decrypt("") to assetBean.amount,
            StringCipher.decrypt("") to assetBean.assetType,
            StringCipher.decrypt("") to assetBean.icon,
            StringCipher.decrypt("") to assetBean.name,
            StringCipher.decrypt("") to DefaultDataSeeder.getUid(),
            StringCipher.decrypt("") to (assetBean.cardLimit ?: 0f)
        )
        // The id key is added only when assetId is set. A record without an id is sent without
        // that key.
        assetBean.assetId?.let { assetAttr[StringCipher.decrypt("")] = it }
        // The field map is nested one level inside an outer map under a single key.
        val assetInfo = mapOf<String, Any>(
            StringCipher.decrypt("") to assetAttr
        )
        // The steps run as JSON, then URL-encoding, then encryption. Reordering them changes the
        // bytes sent.
        val assetJson = URLEncoder.encode(JSON.toJSONString(assetInfo), StringCipher.decrypt(""))
        val assetKey = AdCoreConfig.encrypt(assetJson)

        val responseCall = RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt("")))
            .addParam(StringCipher.decrypt(""), assetKey)
        responseCall.enqueue(object : IResponse<JSONObject> {
            override fun onFailure(code: String?, msg: String?) {
                // Only msg is kept and the error code is dropped. A null msg gives an exception
                // with a null message.
                it.resumeWithException(Exception(msg))
            }

            override fun onSuccess(data: JSONObject?) {
                // A null body resumes with null, so callers must handle a null result.
                it.resume(data)
            }
        })
    }

    /**
     * Unlike uploadAsset, the map here is flat and the result comes back untyped as Any?.
     */
    suspend fun queryAsset(assetBean: AssetEntity): Any? = suspendCoroutine {
        val assetMap = JSON.toJSONString(
            mutableMapOf(
                StringCipher.decrypt("") to assetBean.assetId,
                StringCipher.decrypt("") to DefaultDataSeeder.getUid()
            )
        )
        val assetJson = URLEncoder.encode(assetMap, StringCipher.decrypt(""))
        val assetKey = AdCoreConfig.encrypt(assetJson)

        val responseCall = RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt("")))
            .addParam(StringCipher.decrypt(""), assetKey)
        responseCall.enqueue(object : IResponse<Any> {
            override fun onFailure(code: String?, msg: String?) {
                it.resumeWithException(Exception(msg))
            }

            override fun onSuccess(data: Any?) {
                it.resume(data)
            }
        })
    }

    /**
     * This function does not suspend. Success or failure reaches the given callback rather than
     * being returned.
     */
    fun syncAssets(callback: IResponse<SyncAssetList>) {
        val assetMap = JSON.toJSONString(
            mutableMapOf<String, Any>(
                StringCipher.decrypt("") to DefaultDataSeeder.getUid()
            )
        )
        val assetJson = URLEncoder.encode(assetMap, StringCipher.decrypt(""))
        val assetKey = AdCoreConfig.encrypt(assetJson)

        val responseCall = RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt("")))
            .addParam(StringCipher.decrypt(""), assetKey)
        responseCall.enqueue(callback)
    }
}
