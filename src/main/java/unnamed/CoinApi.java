/*
 * Declares the asynchronous coin operations: balance, records and logs, tasks, rewards, account
 * binding, configuration and adding or removing coins. Every method returns void and reports
 * through a CallBackListener on success or a CallBackErrorListener on failure. No method here
 * returns data directly.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinApi {

    /**
     * The result comes back as a typed UserCoinInfo rather than raw JSON.
     */
    void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener errorListener);

    /**
     * Records, logs and tasks arrive as raw JSONArray, so callers parse the entries themselves.
     */
    void getCoinRecords(String userId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);


    void queryCoinLogs(String userId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);


    void getCoinTasks(String taskId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);

    /**
     * Only a CommonResp comes back, with no task data.
     */
    void submitCoinTask(String taskId, String userId, CallBackListener<CommonResp> callBackListener, CallBackErrorListener errorListener);

    void getCoinRewardInfo(String userId, int rewardType, CallBackListener<org.json.JSONObject> callBackListener, CallBackErrorListener errorListener);

    /**
     * accountType is a plain int, so its allowed values are fixed by the implementation.
     */
    void bindCoinAccount(int accountType, String account, String name,
                         CallBackListener<CommonResp> callBackListener, CallBackErrorListener errorListener);


    /**
     * coins is a boxed Double, so callers can pass null. How null is treated depends on the
     * implementation.
     */
    void operateCoin(String userId, int operate, Double coins,
                     CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener errorListener);


    /**
     * Returns the whole configuration list. getCoinConfig below fetches a single entry by key.
     */
    void getCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener errorListener);


    void getCoinConfig(String configKey, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener errorListener);


    /**
     * Same as operateCoin but carries a free-text remark.
     */
    void operateCoinWithRemark(String userId, int operate, Double coins, String remark,
                               CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener errorListener);
}
