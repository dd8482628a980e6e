/*
 * Sends a POST request to the URL built from the path field. The JSON body carries the product id
 * from the scene ad module service and the given scene id, and the result is reported through the
 * Volley listeners that are passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class SceneAdNetController extends BaseNetController {

    String path = StringCipher.decrypt("");

    protected SceneAdNetController(Context context) {
        super(context);
    }

    protected void requestScene(int sceneId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(path);
        // Any exception thrown while building the JSON or the request is printed, and in that case
        // neither listener is called.
        try {
            JSONObject json = new JSONObject();
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            json.put(StringCipher.decrypt(""), sceneAdService.getPrdId());
            json.put(StringCipher.decrypt(""), sceneId);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }
}
