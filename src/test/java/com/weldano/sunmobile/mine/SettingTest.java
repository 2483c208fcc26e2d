/*
 * Robolectric tests of the settings screen, opened from user 1's mine tab. The first test seeds a
 * 3 KB cache file to check the size display and clearing. It also flips the two switches and reads
 * them back through IMineActionImpl, waits for the update toast, sends feedback through
 * PublicEditActivity and follows both password entries. The second test logs out and checks the
 * login intent, the cleared preferences and the backend's token store.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.PwdCheckActivity;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: switches, cache, update check, about with feedback, the password pages, and logout. */
public class SettingTest extends MineTestCase {

    private MineSettingActivity settings() {
        return open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_set_ll), MineSettingActivity.class);
    }

    @Test
    public void switchesCacheUpdateCheckFeedbackAndPasswordPages() throws Exception {
        File cached = new File(app.getCacheDir(), "pictures.tmp");
        // 3 × 1024 bytes is displayed as 3.00KB. After clearing, the label reads 0K and the file
        // no longer exists.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        MineSettingActivity settings = settings();
        assertEquals("zhangsan", text(settings, R.id.tv_user_account));
        waitFor(() -> "3.00KB".equals(text(settings, R.id.tv_cache_size)));
        click(settings.findViewById(R.id.ll_clear_cache));
        waitFor(() -> "0K".equals(text(settings, R.id.tv_cache_size)));
        assertFalse(cached.exists());

        CompoundButton wifi = (CompoundButton) settings.findViewById(R.id.btn_set_wifi);
        CompoundButton voice = (CompoundButton) settings.findViewById(R.id.btn_set_voice);
        assertTrue(wifi.isChecked());
        assertFalse(voice.isChecked());
        // The wifi switch starts on and voice off. setChecked is called without a click, and the
        // stored states read back flipped.
        wifi.setChecked(false);
        voice.setChecked(true);
        assertFalse(IMineActionImpl.getWifiState(app));
        assertTrue(IMineActionImpl.getVoiceState(app));

        click(settings.findViewById(R.id.ll_check_update));
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Feedback uses the same edit screen as the profile edits. Its top-right action stores the
        // text in feedbacks under userId 1.
        MineWithAppActivity about = open(settings.findViewById(R.id.ll_set_with), MineWithAppActivity.class);
        PublicEditActivity feedback = open(about.findViewById(R.id.ll_feedback_with), PublicEditActivity.class);
        ((EditText) feedback.findViewById(R.id.et_input_public)).setText("希望增加离线考试");
        topRight(feedback);
        waitFor(feedback::isFinishing);
        assertEquals("希望增加离线考试", record("feedbacks", "userId", 1).get("content").getAsString());

        // The modify-password page is opened as an activity. For password protection only the
        // target of the started intent is checked.
        open(settings.findViewById(R.id.ll_modified_password), ModifiedPasswordActivity.class);
        click(settings.findViewById(R.id.ll_pwd_protection));
        assertEquals(PwdCheckActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MineSettingActivity settings = settings();
        // The token is captured before logout, so the backend lookup at the end still has a value
        // to look for.
        String token = CoreConstants.TOKEN;
        click(settings.findViewById(R.id.tv_cancel_login));
        Intent next = waitForStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is asked to show its welcome step, and both the token and the user
        // preference entries read back empty.
        assertTrue(next.getBooleanExtra("isShowWelcome", false));
        assertTrue(SharedpreferencesUtil.readString(app, "SP_TOKEN", "SP_TOKEN_NAME").isEmpty());
        assertTrue(SharedpreferencesUtil.readString(app, "SP_USER", "SP_USER_NAME").isEmpty());
        // the backend no longer knows the token
        waitFor(() -> backend.store().userByToken(token) == null);
    }
}
