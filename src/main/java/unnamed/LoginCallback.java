/*
 * Callback pair that receives the user's info on success or a failure reason.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface LoginCallback {
    void onSuccess(UserInfoBean userInfoBean);
    void onFail(String reason);
}
