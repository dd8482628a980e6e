package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.xm.bk.user.bean.UserInfo

/**
 * Signs the WeChat account in at the app's server (on the pattern of BudgetSyncApi; keys and path
 * are this file's own) and hands back the server's user.
 */
object WeChatLoginHelper {

    fun login(
        wxName: String,
        openId: String,
        headImg: String,
        userName: String,
        onSuccess: (UserInfo) -> Unit,
        onError: () -> Unit
    ) {
        val params = mapOf("wxName" to wxName, "openId" to openId, "headImg" to headImg, "userName" to userName)
        syncRequest("user/wxLogin", params)
            .enqueue(object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    val info = data?.toJavaObject(UserInfo::class.java)
                    if (info == null || info.uid.isNullOrEmpty()) onError() else onSuccess(info.apply { if (getOpenId().isNullOrEmpty()) setOpenId(openId) })
                }

                override fun onFailure(code: String?, msg: String?) {
                    onError()
                }
            })
    }
}
