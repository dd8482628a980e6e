/*
 * Fluent interface for withdrawal requests. newRequest and the success and fail registrations each
 * return a WithdrawController, so calls can be chained, and the withdraw and apply methods start
 * the actions.
 */
package unnamed;

import com.telmeno.core.support.functions.withdraw.ResultListener;
import com.telmeno.core.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 *
 * @description 提现控制器接口
 *
 */
public interface WithdrawController {
    //创建新的提现请求
    WithdrawController newRequest();
    void withdraw();
    void withdrawTasks();
    void customizeWithdrawApply(String alipayAccount, int amount, double cash, int transferType);
    void customizeWithdrawApply(int amount, double cash, int transferType);
    WithdrawController success(ResultListener<JSONObject> listener);
    WithdrawController fail(ResultListener<WithdrawError> listener);

}
