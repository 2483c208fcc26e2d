/*
 * Drives PwdProtectionActivity, PwdCheckActivity and ModifiedPasswordActivity against the
 * backend's users and securityAnswers tables. pick() opens a question's picker dialog, turns its
 * PickerView to a row and confirms. setQuestions picks row 1 for all three questions and types the
 * answers. It taps sure once to reach confirmation, retypes the answers and taps sure again.
 * questionsOf collects one user's stored question ids in ascending order, so they compare with a
 * fixed list. The tests cover first-login setup, a settings reset by answers or by password, and a
 * mismatched confirmation.
 */
package com.weldano.sunmobile.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.widget.PickerView;
import com.weldano.sunmobile.mine.ModifiedPasswordActivity;
import com.weldano.sunmobile.model.api.SecurityStatusApiResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Setting security questions: on first login, and from the settings after a check. */
public class SecurityQuestionTest extends AppTestCase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens a question's picker, turns the wheel to the row and confirms. */
    private static void pick(Activity screen, int questionId, int row) {
        click(screen.findViewById(questionId));
        // The latest dialog is the picker that the click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerView) picker.findViewById(R.id.second_pv)).setSelected(row);
        click(picker.findViewById(R.id.tv_select));
    }

    /** Picks the first three questions with these answers, confirms them and saves. */
    private void setQuestions(PwdProtectionActivity screen, String... answers) {
        // The list must be loaded with more than one entry because every pick chooses row 1.
        waitFor(() -> screen.qList.size() > 1);
        pick(screen, R.id.tv_q1, 1);
        pick(screen, R.id.tv_q2, 1);
        pick(screen, R.id.tv_q3, 1);
        type(screen, R.id.et_a1, answers[0]);
        type(screen, R.id.et_a2, answers[1]);
        type(screen, R.id.et_a3, answers[2]);
        click(screen.findViewById(R.id.tv_sure));
        // After the first sure, the confirmation part repeats the chosen question text.
        assertEquals(text(screen, R.id.tv_q1), text(screen, R.id.tv_qy1));
        type(screen, R.id.et_ay1, answers[0]);
        type(screen, R.id.et_ay2, answers[1]);
        // The third confirmation uses answers[3], not answers[2], so a caller passing two equal
        // last answers confirms and two different ones fail.
        type(screen, R.id.et_ay3, answers[3]);
        click(screen.findViewById(R.id.tv_sure));
    }

    private List<Integer> questionsOf(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : backend.store().table("securityAnswers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                ids.add(e.getAsJsonObject().get("questionId").getAsInt());
            }
        }
        // Sorting with null uses natural order, so the result does not depend on the table's row
        // order.
        ids.sort(null);
        return ids;
    }

    @Test
    public void firstLoginSetsThreeQuestionsThenOpensTheMainMenu() {
        // The login is done by hand here because the screen it leads to is part of what is tested.
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
        type(login, R.id.login_et_username, "lisi");
        type(login, R.id.login_et_password, "Sun2024#ok");
        click(login.findViewById(R.id.login_bt_login));
        PwdProtectionActivity screen = launch(PwdProtectionActivity.class, waitForStarted());
        setQuestions(screen, "李母", "李父", "成都", "成都");
        assertEquals(MainMenuActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // After saving, the user's status becomes 1 and user 2 has questions 1, 2 and 3 stored.
        assertEquals(1, backend.store().find("users", "loginName", "lisi").get("securityQuestionSetStatus").getAsInt());
        assertEquals(Arrays.asList(1, 2, 3), questionsOf(2));
    }

    @Test
    public void settingsResetFollowsTheRightAnswersOrTheLoginPassword() {
        login("zhangsan", "Abc123!@");
        // the settings screen asks whether questions are set, then opens the check
        final Boolean[] set = new Boolean[1];
        new AppActionImpl(app).getSecurityStatus(new IApiCallbackListener<SecurityStatusApiResponse>() {
            @Override
            public void onSuccess(SecurityStatusApiResponse response) {
                set[0] = response.getStatus();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Any failure from the status call ends the test with the server's message.
                fail(msg);
            }
        });
        waitFor(() -> set[0] != null);
        assertTrue(set[0]);
        PwdCheckActivity check = launch(PwdCheckActivity.class, new Intent(app, PwdCheckActivity.class));
        // The check screen loads the user's stored questions, so the test waits for the first one
        // before answering.
        waitFor(() -> "您母亲的姓名是？".equals(text(check, R.id.tv_qy1)));
        type(check, R.id.et_ay1, "王芳");
        type(check, R.id.et_ay2, "杭州");
        type(check, R.id.et_ay3, "蓝色");
        click(check.findViewById(R.id.tv_sure));
        Intent next = waitForStarted();
        assertEquals(PwdProtectionActivity.class.getName(), next.getComponent().getClassName());
        PwdProtectionActivity screen = launch(PwdProtectionActivity.class, next);
        setQuestions(screen, "甲", "乙", "丙", "丙");
        waitFor(screen::isFinishing);
        // In settings mode, saving only closes the screen and starts nothing, unlike first login,
        // which opens the main menu.
        assertNull(nextStarted());
        assertEquals(Arrays.asList(1, 2, 3), questionsOf(1));

        // or by the login password, from the check screen's link
        click(launch(PwdCheckActivity.class, new Intent(app, PwdCheckActivity.class)).findViewById(R.id.tv_pwd));
        ModifiedPasswordActivity byPassword = launch(ModifiedPasswordActivity.class, waitForStarted());
        // The password is first tried one character short to get the server's rejection, then the
        // right one leads to the question screen.
        type(byPassword, R.id.et_input_original, "Abc123!");
        click(byPassword.findViewById(R.id.tv_modified_ok));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(byPassword, R.id.et_input_original, "Abc123!@");
        click(byPassword.findViewById(R.id.tv_modified_ok));
        assertEquals(PwdProtectionActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void confirmationMustRepeatEachAnswer() {
        login("lisi", "Sun2024#ok");
        PwdProtectionActivity screen = launch(PwdProtectionActivity.class,
                new Intent(app, PwdProtectionActivity.class).putExtra("firstFlag", true));
        // Tapping sure with nothing filled shows pwd_edit_hint.
        click(screen.findViewById(R.id.tv_sure));
        assertEquals(screen.getString(R.string.pwd_edit_hint), ShadowToast.getTextOfLatestToast());
        setQuestions(screen, "李母", "李父", "成都", "重庆");
        // The error is formatted with 3, the number of the answer that differs.
        assertEquals(screen.getString(R.string.pwd_edit_err, 3), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The mismatch saves nothing for user 2.
        assertEquals(0, questionsOf(2).size());
    }
}
