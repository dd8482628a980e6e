/*
 * Asks the remote service for the current user's books. The map holds only the user id and is
 * serialized with fastjson, URL-encoded and passed through AdCoreConfig.encrypt. It is then sent
 * as one parameter to a URL from ApiUrls, with names taken from StringCipher.decrypt.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.core.AdCoreConfig
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.sync.bean.SyncBookList
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder

object BookSync {

    /**
     * Sends nothing but the user id, and hands the returned SyncBookList to the caller's callback.
     */
    fun uploadBooks(response: IResponse<SyncBookList>) {
        HashMap<String, Any>()
            .apply {
                put(StringCipher.decrypt(""), DefaultDataSeeder.getUid())
            }
            .let { AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(it), StringCipher.decrypt(""))) }
            .let { RequestFactory.newRequest(ApiUrls.getUrl(StringCipher.decrypt(""))).addParam(StringCipher.decrypt(""), it) }
            .execute(response)
    }

}
