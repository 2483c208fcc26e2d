/*
 * Tests the password change screen through its three fields and its OK button. A valid change from
 * settings sends the user to login, clears the stored token and leaves the new password's MD5 in
 * the backend. Invalid input is refused with toasts, checked one rule at a time, and a wrong old
 * password is refused by the server without effect. An account on its first login is routed to
 * this screen; after changing, its next login goes on to password protection instead.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.widget.EditText;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.PwdProtectionActivity;
import com.weldano.sunmobile.utils.util.MD5;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the password (ModifiedPasswordActivity): from the settings and on first login. */
public class ModifiedPasswordTest extends AppTestCase {

    /**
     * Fills all three fields, clicks OK and returns the latest toast. If this submit shows no
     * toast, the text can still be one from an earlier submit.
     */
    private String submit(ModifiedPasswordActivity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_input_original)).setText(old);
        ((EditText) screen.findViewById(R.id.et_input_new)).setText(password);
        ((EditText) screen.findViewById(R.id.et_input_again_new)).setText(again);
        click(screen.findViewById(R.id.tv_modified_ok));
        return ShadowToast.getTextOfLatestToast();
    }

    private String storedPassword(String loginName) {
        // Reads the stored password value for the login name straight from the backend's users
        // table, bypassing the app.
        return backend.store().find("users", "loginName", loginName).get("password").getAsString();
    }

    @Test
    public void settingsChangeSendsTheOldAndNewPasswordsAndEndsTheSession() {
        login("zhangsan", "Abc123!@");
        ModifiedPasswordActivity screen = launch(ModifiedPasswordActivity.class, new Intent(app, ModifiedPasswordActivity.class));
        submit(screen, "Abc123!@", "New2025#pw", "New2025#pw");
        Intent next = waitForStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(R.string.hint_modified_password_success), ShadowToast.getTextOfLatestToast());
        // An empty token under this preference key means the session has ended.
        assertTrue(SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME").isEmpty());
        // The backend stores the MD5 of the new password; the comparison ignores case, so upper-
        // and lower-case hex both match.
        assertTrue(MD5.getMD5Str("New2025#pw").equalsIgnoreCase(storedPassword("zhangsan")));
    }

    @Test
    public void newPasswordFollowsTheAppsRuleAndTheOldMustMatchOnTheServer() {
        login("zhangsan", "Abc123!@");
        ModifiedPasswordActivity screen = launch(ModifiedPasswordActivity.class, new Intent(app, ModifiedPasswordActivity.class));
        String before = storedPassword("zhangsan");
        // Each case fails only the next local rule. The cases are an empty new password, one equal
        // to the old, a four-character one, and one differing from the accepted New2025#pw only by
        // a lower-case first letter, which the safety rule refuses.
        assertEquals(screen.getString(R.string.hint_input_new_password_null), submit(screen, "Abc123!@", "", ""));
        assertEquals(screen.getString(R.string.hint_input_same), submit(screen, "Abc123!@", "Abc123!@", "Abc123!@"));
        assertEquals(screen.getString(R.string.hint_input_length), submit(screen, "Abc123!@", "Ab1!", "Ab1!"));
        assertEquals(screen.getString(R.string.hint_input_safe), submit(screen, "Abc123!@", "new2025#pw", "new2025#pw"));
        // The repeat differs from the new password in its last two letters, so the confirmation
        // check refuses it.
        assertEquals(screen.getString(R.string.hint_input_sure_password), submit(screen, "Abc123!@", "New2025#pw", "New2025#wp"));
        // A wrong old password passes every local check and is refused by the server, whose toast
        // arrives later, hence the wait instead of the returned text.
        submit(screen, "Abc123!!", "New2025#pw", "New2025#pw");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No started screen and an unchanged stored hash show that the refused change had no
        // effect.
        assertNull(nextStarted());
        assertEquals(before, storedPassword("zhangsan"));
    }

    @Test
    public void firstLoginChangeUsesTheIssuedTokenAndIsNotAskedAgain() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
        ((EditText) login.findViewById(R.id.login_et_username)).setText("wangwu");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("Welcome1!");
        click(login.findViewById(R.id.login_bt_login));
        // For this account the login goes straight to the change screen, whose started intent is
        // launched to carry on as the user would.
        ModifiedPasswordActivity screen = launch(ModifiedPasswordActivity.class, waitForStarted());
        submit(screen, "Welcome1!", "New2025#pw", "New2025#pw");
        // After a successful change the app returns to login.
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        login = launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
        ((EditText) login.findViewById(R.id.login_et_username)).setText("wangwu");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("New2025#pw");
        click(login.findViewById(R.id.login_bt_login));
        // Logging in with the new password goes on to password protection, not back to the change
        // screen, so the first-login change is not asked again.
        assertEquals(PwdProtectionActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}
