/*
 * Checks that LoginServiceProxy hands both login calls to the AbsLoginService it wraps and returns
 * the delegate's answer, and that built without one it answers false to both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceProxyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void forwardsToTheDelegateAndAnswersFalseWithoutOne() {
        // Records every argument the delegate receives in call order, so one comparison at the end
        // checks the arguments and the order of both calls.
        List<Object> calls = new ArrayList<>();
        HashMap<String, Object> extra = new HashMap<>();
        Intent data = new Intent();
        LoginServiceProxy proxy = new LoginServiceProxy(new AbsLoginService() {
            @Override
            public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent intent) {
                // Both codes joined into one entry, so 7 and -1 must arrive in the order given.
                calls.add(requestCode + "/" + resultCode);
                calls.add(intent);
                return true;
            }

            @Override
            public boolean login(Context c, PangrowthLoginType type, HashMap<String, Object> map) {
                calls.add(c);
                calls.add(type);
                calls.add(map);
                return true;
            }
        });

        assertTrue(proxy.login(context, PangrowthLoginType.DEFAULT, extra));
        assertTrue(proxy.handleMicroGameActivityLoginResult(7, -1, data));
        assertEquals(java.util.Arrays.asList(context, PangrowthLoginType.DEFAULT, extra, "7/-1", data), calls);

        // With a null delegate both calls return false, even with a null intent.
        LoginServiceProxy alone = new LoginServiceProxy(null);
        assertFalse(alone.login(context, PangrowthLoginType.DEFAULT, extra));
        assertFalse(alone.handleMicroGameActivityLoginResult(7, -1, null));
    }
}
