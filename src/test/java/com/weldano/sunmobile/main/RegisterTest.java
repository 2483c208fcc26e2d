/*
 * Tests RegisterActivity in register and reset modes against the backend's verifyCodes and users
 * tables. sms() requests a code and reads it from the store, fill() sets all four fields, and
 * submitting then either shows a toast or starts the next screen. toastAfterSubmit reads the
 * newest toast straight after the click without waiting, so it suits only the checks the screen
 * makes before sending anything. The tests cover the resend countdown, registration storing an MD5
 * password, reset with a code of type "F", and the order of the input checks.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register and reset-by-SMS-code (RegisterActivity), with the code the backend issues per phone. */
public class RegisterTest extends AppTestCase {

    /**
     * The register tests expect this phone to be unregistered; the reset test adds a user with it
     * first.
     */
    private static final String PHONE = "13800138000";

    /** As LoginActivity builds it (its register link is hidden); type 0 is the reset mode. */
    private RegisterActivity open(int type) {
        // The ACTIVITY_TYPE extra selects the screen's mode, e.g. TYPE_REGISTER or TYPE_RESET_PWD.
        return launch(RegisterActivity.class, new Intent(app, RegisterActivity.class).putExtra(AppConstants.ACTIVITY_TYPE, type));
    }

    private void fill(RegisterActivity screen, String phone, String pwd, String again, String code) {
        ((EditText) screen.findViewById(R.id.register_et_username)).setText(phone);
        ((EditText) screen.findViewById(R.id.register_et_pwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.register_et_pwdreply)).setText(again);
        ((EditText) screen.findViewById(R.id.register_et_authCode)).setText(code);
    }

    /** Asks for a code and reads it from the backend's records, as the user reads the SMS. */
    private String sms(RegisterActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.register_et_username)).setText(phone);
        // The request reads the phone just typed into register_et_username.
        click(screen.findViewById(R.id.register_btn_getAuthCorde));
        // Waiting for the app's "code sent" toast ensures the backend has stored the code before
        // it is looked up.
        waitFor(() -> screen.getString(R.string.main_register_authcodesend_hint).equals(ShadowToast.getTextOfLatestToast()));
        // find returns the stored verifyCodes record for this phone, and keyCode holds the issued
        // code.
        return backend.store().find("verifyCodes", "loginName", phone).get("keyCode").getAsString();
    }

    private String toastAfterSubmit(RegisterActivity screen) {
        // The toast is read right after the click with no wait, so only a message shown at once is
        // caught.
        click(screen.findViewById(R.id.register_bt_toregister));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerWithTheSmsCodeCountsDownAndOpensCompleteInfo() {
        RegisterActivity screen = open(RegisterActivity.TYPE_REGISTER);
        String code = sms(screen, PHONE);
        View getCode = screen.findViewById(R.id.register_btn_getAuthCorde);
        TextView second = (TextView) screen.findViewById(R.id.register_tv_second);
        // Once a code is requested, the request button is hidden and the counter starts at "60".
        // One second later it reads "59", and after 60 more seconds the button is visible again.
        assertEquals(View.GONE, getCode.getVisibility());
        assertEquals("60", second.getText().toString());
        advance(1000);
        assertEquals("59", second.getText().toString());
        advance(60000);
        assertEquals(View.VISIBLE, getCode.getVisibility());

        fill(screen, PHONE, "Sun2025#go", "Sun2025#go", code);
        click(screen.findViewById(R.id.register_bt_toregister));
        Intent next = waitForStarted();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertTrue(screen.isFinishing());
        JsonObject user = backend.store().find("users", "loginName", PHONE);
        // The stored password is the MD5 hex of the plain one. equalsIgnoreCase lets either letter
        // case of the hex match.
        assertTrue(MD5.getMD5Str("Sun2025#go").equalsIgnoreCase(user.get("password").getAsString()));
    }

    @Test
    public void resetModeSetsTheNewPasswordWithACodeForARegisteredPhone() {
        // A registered user with userId 20 is added straight into the store, with its password
        // stored as MD5 the same way registration stores it.
        JsonObject user = new JsonObject();
        user.addProperty("userId", 20);
        user.addProperty("loginName", PHONE);
        user.addProperty("password", MD5.getMD5Str("Old2025#pw"));
        backend.store().table("users").add(user);
        RegisterActivity screen = open(RegisterActivity.TYPE_RESET_PWD);
        String code = sms(screen, PHONE);
        // Reset-mode codes are recorded with type "F".
        assertEquals("F", backend.store().find("verifyCodes", "loginName", PHONE).get("type").getAsString());
        fill(screen, PHONE, "New2025#pw", "New2025#pw", code);
        click(screen.findViewById(R.id.register_bt_toregister));
        waitFor(screen::isFinishing);
        // A successful login with the new password shows the change reached the backend.
        login(PHONE, "New2025#pw");
    }

    @Test
    public void badInputGetsTheAppsMessagesAndAWrongCodeTheServers() {
        RegisterActivity screen = open(RegisterActivity.TYPE_REGISTER);
        // With the phone field empty, the request shows phonehint.
        click(screen.findViewById(R.id.register_btn_getAuthCorde));
        assertEquals(screen.getString(R.string.main_register_phonehint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.register_et_username)).setText("23800138000");
        click(screen.findViewById(R.id.register_btn_getAuthCorde));
        // A malformed number gets phoneerror, and the button stays visible, so no countdown began.
        assertEquals(screen.getString(R.string.main_register_phoneerror), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.register_btn_getAuthCorde).getVisibility());

        // Each fill fixes the previous fault, so every submit reaches the next check. The asserts
        // follow the order in which the screen checks its fields: password, password rule, repeat,
        // then code.
        fill(screen, PHONE, "", "", "");
        assertEquals(screen.getString(R.string.main_register_pwdhint), toastAfterSubmit(screen));
        fill(screen, PHONE, "sun2025go", "sun2025go", "");
        assertEquals(screen.getString(R.string.main_register_pwderror), toastAfterSubmit(screen));
        fill(screen, PHONE, "Sun2025#go", "Sun2025#og", "");
        assertEquals(screen.getString(R.string.main_register_repwderror), toastAfterSubmit(screen));
        fill(screen, PHONE, "Sun2025#go", "Sun2025#go", "");
        assertEquals(screen.getString(R.string.main_register_authcodehint), toastAfterSubmit(screen));

        // The wrong code always differs from the issued one: if the issued code is "000000", then
        // "111111" is sent.
        String wrong = "000000".equals(sms(screen, PHONE)) ? "111111" : "000000";
        fill(screen, PHONE, "Sun2025#go", "Sun2025#go", wrong);
        click(screen.findViewById(R.id.register_bt_toregister));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server rejects the code, no user exists for the phone and no screen was
        // started.
        assertNull(backend.store().find("users", "loginName", PHONE));
        assertNull(nextStarted());
    }
}
