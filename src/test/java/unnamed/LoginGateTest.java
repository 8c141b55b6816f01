package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The logout gate: an SDK sign-in answer that blocks the user, handed to the user-state store, closes the
 * login gate: every later start-up step that asks the gate is held and the "app unusable" notice opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Test
    public void blockedSignInAnswerClosesTheGate() {
        Application app = RuntimeEnvironment.getApplication();
        AuthResponse answer = new AuthResponse();
        answer.retryCount = 200;
        answer.blocked = true;
        PermissionStateStore.onDeviceInfoLoaded(PermissionStateStore.getInstance(), answer, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginGate.getInstance().isBlocked());

        List<Boolean> held = new ArrayList<>();
        LoginGate.getInstance().requestListener(new LoginListener2() {
            @Override
            public void onResult(boolean result) {
                held.add(result);
            }

            @Override
            public void onCancel() {
            }
        });
        assertEquals(List.of(true), held);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AppUnusableNoticeActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The WeChat module's listener registry hands the signed-in user on to the listener set on it. */
    @Test
    public void userInfoReachesTheRegisteredWeChatListener() {
        List<UserInfo> heard = new ArrayList<>();
        DelegatingListener registry = new DelegatingListener();
        registry.setDelegate(new WxCallback() {
            @Override public void onResp(BaseResp resp) { }
            @Override public void onSettings(Settings2 settings) { }
            @Override public void onUserInfo(UserInfo userInfo) { heard.add(userInfo); }
        });
        UserInfo user = new UserInfo();
        registry.onUserInfo(user);
        assertEquals(List.of(user), heard);
    }
}
