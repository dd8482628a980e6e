/*
 * Sends GET requests built on a base URL plus a caller-given path, through the inherited
 * requestBuilder. The base string and the function name both come from StringCipher.decrypt.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class TemplateNetController extends BaseNetController {

    protected TemplateNetController(Context context) {
        super(context);
    }

    /**
     * Http请求
     */
    protected void requestData(String path, Response.Listener<JSONObject> successListener, Response.ErrorListener failListener){
        // The decrypted base is joined to path with no separator added, then passed through
        // getUrl.
        String url = StringCipher.decrypt("") + path;
        url = getUrl(url);

        // An empty JSON object is attached as the body even though the method is GET.
        JSONObject json = new JSONObject();

        requestBuilder().Url(url).Json(json)
                .Success(successListener)
                .Fail(failListener).Method(Request.Method.GET)
                .build()
                .request();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }
}
