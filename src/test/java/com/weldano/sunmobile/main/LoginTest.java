/*
 * Drives LoginActivity under Robolectric against the test backend by filling the username and
 * password fields and tapping login, then checks which activity starts, which toast shows and what
 * ends up in shared preferences and CoreConstants.TOKEN. openLogin always passes isShowWelcome,
 * and logIn sets both fields before the click, so every test starts from the same form. The
 * address-row test also writes the static ApiConstants URLs, and later tests see whatever base URL
 * is left there.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.widget.EditText;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.mine.ModifiedPasswordActivity;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screen: server address row and login. */
public class LoginTest extends AppTestCase {

    private LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
    }

    private void logIn(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_et_username)).setText(name);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        click(login.findViewById(R.id.login_bt_login));
    }

    @Test
    public void addressRowShowsTheSavedServerAndSureSavesATypedOne() throws Exception {
        // With no saved address, the row can only show the base URL that is set on the next line.
        SharedpreferencesUtil.remove(app, CoreConstants.SP_IP, CoreConstants.SP_IP_NAME);
        ApiConstants.setApiBaseUrl("http://learning.example");
        LoginActivity login = openLogin();
        EditText ip = (EditText) login.findViewById(R.id.login_et_ip);
        assertEquals("http://learning.example", ip.getText().toString());

        ip.setText(backend.baseUrl());
        click(login.findViewById(R.id.login_tv_sure));
        // The sure button builds both URLs from the typed base: for a base B it sets B +
        // "/portal/" for the API and B + "/" for video.
        assertEquals(backend.baseUrl() + "/portal/", ApiConstants.API_URL);
        assertEquals(backend.baseUrl() + "/", ApiConstants.API_URL_VIDEO);

        // a later start reads the saved address back, and the login goes to this server
        ApiConstants.setApiBaseUrl("http://learning.example");
        // The base URL was reset just above, so the backend address in the row can only come from
        // what the sure button saved.
        login = openLogin();
        assertEquals(backend.baseUrl(), ((EditText) login.findViewById(R.id.login_et_ip)).getText().toString());
        logIn(login, "zhangsan", "Abc123!@");
        // A fixture login only succeeds against the backend, so reaching the main menu proves the
        // saved address was used.
        assertEquals(MainMenuActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsShowTheAppsMessageAndSendNothing() {
        LoginActivity login = openLogin();
        // An empty password is enough to be stopped: the toast is the app's own alert_login_err
        // string, not a server reply.
        logIn(login, "zhangsan", "");
        assertEquals(login.getString(R.string.alert_login_err), ShadowToast.getTextOfLatestToast());
        // Moving the clock a second lets any delayed start or save run before the test checks that
        // nothing started and no token was saved.
        advance(1000);
        assertNull(nextStarted());
        assertTrue(SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        logIn(login, "zhangsan", "wrong");
        // The server's message arrives asynchronously, so the test polls for it instead of reading
        // the toast at once.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightPasswordStoresTheTokenAndOpensTheMainMenu() {
        LoginActivity login = openLogin();
        logIn(login, "zhangsan", "Abc123!@");
        assertEquals(MainMenuActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME").isEmpty());
        // The saved token must equal CoreConstants.TOKEN, so the in-memory copy and the stored
        // copy both hold the token from this login.
        assertEquals(CoreConstants.TOKEN, SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void userWithoutSecurityQuestionsIsSentToSetThem() {
        LoginActivity login = openLogin();
        // This fixture account has no security questions yet.
        logIn(login, "lisi", "Sun2024#ok");
        Intent next = waitForStarted();
        assertEquals(PwdProtectionActivity.class.getName(), next.getComponent().getClassName());
        // firstFlag marks the first-login mode of PwdProtectionActivity.
        assertTrue(next.getBooleanExtra("firstFlag", false));
    }

    @Test
    public void firstLoginMustChangeThePasswordWithTheIssuedToken() {
        LoginActivity login = openLogin();
        logIn(login, "wangwu", "Welcome1!");
        Intent next = waitForStarted();
        assertEquals(ModifiedPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShadowToast.getTextOfLatestToast(), "首次登录，请修改密码");
        // The token is already held while the password screen opens, even though the main menu was
        // never reached.
        assertFalse(CoreConstants.TOKEN == null || CoreConstants.TOKEN.isEmpty());
    }
}
