/*
 * Tests the forgotten-password flow: an account with the code its picture shows, three security
 * answers, then a new password. The first test also checks that only the new password logs in
 * afterwards. The second test shows the flow stopping at each gate: a wrong picture code, an
 * account with no questions, and a wrong answer. None of these gates starts a new screen or sets a
 * token.
 */
package com.weldano.sunmobile.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.main.widget.VerificationCodeView;
import com.weldano.sunmobile.mine.ModifiedPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forgotten password: account and picture code, security answers, new password. */
public class ForgotPasswordTest extends AppTestCase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private LoginActivity openLogin() {
        // The login screen is opened with isShowWelcome set to true.
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
    }

    /** Account screen: the account and the code its picture shows (any case). */
    private PwdCheckActivity answerScreenFor(PwdAccountActivity account, String loginName) {
        type(account, R.id.et_account, loginName);
        // The code is typed in upper case, which the screen still accepts.
        type(account, R.id.et_code, ((VerificationCodeView) account.findViewById(R.id.verifycodeview)).getvCode().toUpperCase());
        click(account.findViewById(R.id.tv_sure));
        // Checking the account goes through the backend, so this waits for the next screen rather
        // than reading it at once.
        Intent next = waitForStarted();
        assertEquals(PwdCheckActivity.class.getName(), next.getComponent().getClassName());
        // Both the question screen and the password screen are started with isForget set.
        assertTrue(next.getBooleanExtra("isForget", false));
        return launch(PwdCheckActivity.class, next);
    }

    private void answer(PwdCheckActivity check, String a1, String a2, String a3) {
        type(check, R.id.et_ay1, a1);
        type(check, R.id.et_ay2, a2);
        type(check, R.id.et_ay3, a3);
        click(check.findViewById(R.id.tv_sure));
    }

    @Test
    public void rightAnswersLetTheUserSetANewPasswordThatReplacesTheOld() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_tv_resetPwd));
        PwdCheckActivity check = answerScreenFor(launch(PwdAccountActivity.class, nextStarted()), "zhangsan");
        assertEquals("您母亲的姓名是？", ((TextView) check.findViewById(R.id.tv_qy1)).getText().toString());
        assertEquals("您的出生地是？", ((TextView) check.findViewById(R.id.tv_qy2)).getText().toString());
        assertEquals("您最喜欢的颜色是？", ((TextView) check.findViewById(R.id.tv_qy3)).getText().toString());
        answer(check, "王芳", "杭州", "蓝色");
        Intent next = waitForStarted();
        assertEquals(ModifiedPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForget", false));

        ModifiedPasswordActivity change = launch(ModifiedPasswordActivity.class, next);
        type(change, R.id.et_input_new, "New2025#pw");
        type(change, R.id.et_input_again_new, "New2025#pw");
        click(change.findViewById(R.id.tv_modified_ok));
        // A successful change sends the user back to the login screen with a success toast.
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(change.getString(R.string.hint_modified_password_success), ShadowToast.getTextOfLatestToast());

        login = openLogin();
        type(login, R.id.login_et_username, "zhangsan");
        type(login, R.id.login_et_password, "Abc123!@");
        click(login.findViewById(R.id.login_bt_login));
        // The old password is now refused.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The new password logs in.
        login("zhangsan", "New2025#pw");
    }

    @Test
    public void aWrongPictureCodeNoQuestionsOrAWrongAnswerGoNoFurther() {
        PwdAccountActivity account = launch(PwdAccountActivity.class, null);
        String shown = ((VerificationCodeView) account.findViewById(R.id.verifycodeview)).getvCode();
        type(account, R.id.et_account, "zhangsan");
        // Appending a character makes the code wrong. The check happens on the device, so the
        // toast is read without waiting.
        type(account, R.id.et_code, shown + "x");
        click(account.findViewById(R.id.tv_sure));
        assertEquals(account.getString(R.string.pwd_code_err), ShadowToast.getTextOfLatestToast());

        // This account passes the code check, but the server reports that it has no security
        // questions.
        type(account, R.id.et_account, "lisi");
        type(account, R.id.et_code, shown);
        click(account.findViewById(R.id.tv_sure));
        waitFor(() -> account.getString(R.string.pwd_no).equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started after the refusal.
        assertNull(nextStarted());

        PwdCheckActivity check = answerScreenFor(account, "zhangsan");
        // The third answer differs from the one in the first test.
        answer(check, "王芳", "杭州", "红色");
        waitFor(() -> "密保答案错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertFalse(check.isFinishing());
        // No token is set, since none of these steps logs anyone in.
        assertNull(CoreConstants.TOKEN);
    }
}
