/*
 * Feeds raw reply bodies straight into a TypeCallback and records both what reaches its listener
 * and which ApiMsgEvent it posts on the default EventBus. callback() builds each callback with the
 * Gson held by the HttpEngine singleton. The tests that check events register this class on the
 * bus first. AppTestCase clears the default bus after each test, so the registration does not
 * carry into the next one.
 */
package com.weldano.sunmobile.api.net;

import android.content.Intent;

import com.google.gson.Gson;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.api.LoginApiResponse;
import com.weldano.sunmobile.utils.eventbus.ApiMsgEvent;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How a reply's code reaches the listener and the screens (TypeCallback, BaseActivity). */
public class TypeCallbackTest extends AppTestCase {

    /**
     * One entry per listener call, in call order, as "ok code token" or "fail errorEvent message".
     */
    private final List<String> calls = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ApiMsgEvent event) {
        events.add(event.getCode() + " " + event.getMsg());
    }

    /**
     * Reads the private mGson field by reflection rather than building a new Gson, so the tests
     * parse with the same instance HttpEngine holds.
     */
    private TypeCallback<LoginApiResponse> callback() throws Exception {
        Field gson = HttpEngine.class.getDeclaredField("mGson");
        gson.setAccessible(true);
        return new TypeCallback<>(LoginApiResponse.class, (Gson) gson.get(HttpEngine.getInstance()),
                new IApiCallbackListener<LoginApiResponse>() {
                    @Override
                    public void onSuccess(LoginApiResponse data) {
                        calls.add("ok " + data.getCode() + " " + data.getToken());
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        calls.add("fail " + errorEvent + " " + message);
                    }
                });
    }

    @Test
    public void eachCodeGoesToItsListenerCallAndEvent() throws Exception {
        EventBus.getDefault().register(this);
        TypeCallback<LoginApiResponse> callback = callback();
        // Codes 0 and -2 both reach onSuccess, but only -2 also posts an event, which is why the
        // events list starts at -2.
        callback.onSuccess("{\"code\":0,\"codeDesc\":\"\",\"token\":\"t0\"}", null, null);
        callback.onSuccess("{\"code\":-2,\"codeDesc\":\"余额不足\"}", null, null);
        // Code 1 goes to onFailure even though a token came back, and t1 follows the code
        // description in the recorded failure; this code posts no event.
        callback.onSuccess("{\"code\":1,\"codeDesc\":\"首次登录\",\"token\":\"t1\"}", null, null);
        callback.onSuccess("{\"code\":-99,\"codeDesc\":\"登录失效\"}", null, null);
        callback.onSuccess("{\"code\":7,\"codeDesc\":\"其他\"}", null, null);
        // A body of "null" and an HTML page both end as failure -100 with an empty message, and
        // each posts a -100 event.
        callback.onSuccess("null", null, null);
        callback.onSuccess("<html>502 Bad Gateway</html>", null, null);
        assertEquals("[ok 0 t0, ok -2 null, fail 1 首次登录 t1, fail -99 登录失效, fail 7 其他, fail -100 , fail -100 ]", calls.toString());
        assertEquals("[-2 余额不足, -99 登录失效, 7 其他, -100 , -100 ]", events.toString());
    }

    @Test
    public void emptyAndNullNumbersReadAsZero() throws Exception {
        // The empty code string is read as 0, so this reply reaches onSuccess; the "null" userId
        // and the empty status inside userEntity must parse without turning the reply into a
        // failure.
        callback().onSuccess("{\"code\":\"\",\"token\":\"t\",\"userEntity\":{\"userId\":\"null\",\"securityQuestionSetStatus\":\"\"}}", null, null);
        assertEquals("[ok 0 t]", calls.toString());
    }

    @Test
    public void anUnknownTokenEndsTheLoginAndReturnsToTheLoginScreen() throws Exception {
        login("zhangsan", "Abc123!@");
        launch(MainMenuActivity.class, null);
        // A -99 reply while the main menu is open must start LoginActivity with isShowWelcome and
        // leave the saved token empty; the preference is read back by its raw names.
        callback().onSuccess("{\"code\":-99,\"codeDesc\":\"登录已失效，请重新登录\"}", null, null);
        Intent next = waitForStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShowWelcome", false));
        assertEquals("", SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME"));
    }
}
