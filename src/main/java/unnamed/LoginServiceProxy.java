/*
 * Wraps another login service and forwards each of the two overridden calls to it, logging the
 * arguments first. When the wrapped service is null, each call logs an error and returns false, so
 * callers see a failed login or an unhandled result rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.Logger;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;

import java.util.HashMap;

public class LoginServiceProxy extends AbsLoginService {

    private static final String TAG = "LoginServiceProxy";

    /**
     * May be null; both methods check it on every call rather than at construction.
     */
    public final AbsLoginService delegate;

    public LoginServiceProxy(AbsLoginService delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent intent) {
        Logger.d(TAG, "handleMicroGameLoginResult:" + requestCode + " " + resultCode + " " + (intent == null ? "null" : intent.toString()));
        if (delegate != null) {
            return delegate.handleMicroGameActivityLoginResult(requestCode, resultCode, intent);
        }
        Logger.e(TAG, "handleMicroGameLoginResult:false");
        return false;
    }

    @Override
    public boolean login(Context context, PangrowthLoginType pangrowthLoginType, HashMap<String, Object> extra) {
        // Logs only whether the context is null, not the context itself.
        Logger.d(TAG, "login:" + pangrowthLoginType.name() + ":mContext:" + (context == null));
        if (delegate != null) {
            return delegate.login(context, pangrowthLoginType, extra);
        }
        Logger.e(TAG, "login()" + pangrowthLoginType.name());
        return false;
    }
}
