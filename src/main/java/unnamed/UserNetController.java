/*
 * Sends POST requests to user endpoints through the inherited requestBuilder. Every URL is built
 * by getNewUrl from a host in NetSeverUtils, getFunName() and a path constant. Paths, JSON field
 * names and the function name all come from StringCipher.decrypt. Results go only to the caller's
 * success and failure listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.quavafen.template.StringCipher;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserNetController extends BaseNetController {
    protected UserNetController(Context context) {
        super(context);
    }

    /**
     * These paths are resolved once when the class loads.
     */
    private static final String bindWxPath = StringCipher.decrypt("");
    private static final String userInfoPath = StringCipher.decrypt("");
    private static final String vipInfoPath = StringCipher.decrypt("");
    private static final String listPath = StringCipher.decrypt("");

    /**
     * 绑定微信
     */
    public void bindWx(String avatarUrl, String nickName,String openId, String unionId, Response.Listener<JSONObject> successListener, Response.ErrorListener failListener){

        JSONObject json = new JSONObject();
        // If a put fails, the error is printed and the request is still sent with the fields added
        // so far.
        try {
            json.put(StringCipher.decrypt(""), avatarUrl);
            json.put(StringCipher.decrypt(""), nickName);
            json.put(StringCipher.decrypt(""), openId);
            json.put(StringCipher.decrypt(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(getNewUrl(bindWxPath)).Json(json)
                .Success(successListener)
                .Fail(failListener).Method(Request.Method.POST)
                .build().request();
    }

    /**
     * Posts with no body to the URL for vipInfoPath.
     */
    public void fetchUserInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener failListener){
        requestBuilder().Url(getNewUrl(vipInfoPath)).Json(null)
                .Success(successListener)
                .Fail(failListener).Method(Request.Method.POST)
                .build().request();
    }

    /**
     * Posts with no body to the URL for userInfoPath.
     */
    public void fetchMemberInfo(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener failListener){
        requestBuilder().Url(getNewUrl(userInfoPath)).Json(null)
                .Success(successListener)
                .Fail(failListener).Method(Request.Method.POST)
                .build().request();
    }

    public void postKeyValues(Map<String,String> data,
                              Response.Listener<JSONObject> successListener,
                              Response.ErrorListener failListener){
        // Each map entry becomes an object with two fields, in the map's iteration order. An empty
        // map sends an empty array, and a failed put still adds a partial object.
        JSONArray array = new JSONArray();
        for(Map.Entry<String,String> entry : data.entrySet()){
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipher.decrypt(""),entry.getKey());
                json.put(StringCipher.decrypt(""),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        requestBuilder().Url(getNewUrl(listPath)).JsonArray(array)
                .Success(successListener)
                .Fail(failListener).Method(Request.Method.POST)
                .build().request();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    @Override
    protected String getNewUrl(String path){
        // Builds the URL from the host given by getHostCommerceNew(), the value of getFunName()
        // and the path, so subclasses that override getFunName() change every URL here.
        String v3ip = NetSeverUtils.getHostCommerceNew();
        String url = NetSeverUtils.getUrl(v3ip, getFunName(), path);
        return url;
    }
}
