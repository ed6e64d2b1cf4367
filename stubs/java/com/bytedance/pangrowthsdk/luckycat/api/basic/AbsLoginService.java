/* Stand-in for the growth SDK's host sign-in service type (a sign-in service is not rebuilt here): see README. */
package com.bytedance.pangrowthsdk.luckycat.api.basic;

import android.content.Context;
import android.content.Intent;

import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;

import java.util.HashMap;

/** The host's sign-in service: starts a sign-in of a given type and takes a mini-game's sign-in result. */
public abstract class AbsLoginService {
    public abstract boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data);

    public abstract boolean login(Context context, PangrowthLoginType loginType, HashMap<String, Object> extra);
}
