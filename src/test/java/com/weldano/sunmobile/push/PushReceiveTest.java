/*
 * Robolectric tests of push handling. The first test starts the login screen with the welcome flag
 * and idles the main looper so a channel id gets stored. It then logs in as user 1, checks that
 * the channel id and the push user id were written to the user record, and pushes a new-course
 * message that selects the home course button. The second test, as user 2, pushes several types
 * and checks which flag each one sets and which of them produce a system notification.
 */
package com.weldano.sunmobile.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiving pushes: binding at start, the ids sent with the login, the home tab's flags and the notifications. */
public class PushReceiveTest extends PushTestCase {

    @Test
    public void theLoginSendsTheBoundIdsAndAPushedCourseLightsTheHomeCourseIcon() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
        // The looper is idled so that queued main-thread work has run before the channel-id
        // preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        String channelId = SharedpreferencesUtil.readString(app, "channelId", "channelIdkey");
        assertFalse(channelId.isEmpty());
        ((EditText) login.findViewById(R.id.login_et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("Abc123!@");
        click(login.findViewById(R.id.login_bt_login));
        assertStarted(MainMenuActivity.class, waitForStarted());
        JsonObject user = backend.store().find("users", "loginName", "zhangsan");
        // deviceToken and pushUserId must equal the locally stored channel id and user id, which
        // shows that the login carried both.
        assertEquals(channelId, user.get("deviceToken").getAsString());
        assertEquals(SharedpreferencesUtil.readString(app, "userId", "userIdkey"), user.get("pushUserId").getAsString());

        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        View course = menu.findViewById(R.id.home_bt_course);
        assertFalse(course.isSelected());
        // The first argument of push is the message id; the second test uses the same number to
        // look up the notification.
        push(31, PushMessageHandler.PUSH_TYPE_COURSE_NEW, 3, 1, "新课程");
        assertTrue(course.isSelected());
    }

    @Test
    public void eachTypeSetsItsOwnFlagAndOnlyVoteLiveAndMapTypesNotify() {
        login("lisi", "Sun2024#ok");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        View dot = menu.findViewById(R.id.iv_dot);
        View course = menu.findViewById(R.id.home_bt_course);
        View training = menu.findViewById(R.id.home_bt_training);
        // The dot is hidden for user 2 before any push arrives.
        waitFor(() -> dot.getVisibility() == View.GONE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A new-training message selects only the training button and leaves the dot hidden; it is
        // the attention message that shows the dot.
        push(41, PushMessageHandler.PUSH_TYPE_TRAIN_NEW, 501, 1, "新培训班");
        assertTrue(training.isSelected());
        assertFalse(course.isSelected());
        assertEquals(View.GONE, dot.getVisibility());

        push(42, PushMessageHandler.PUSH_TYPE_ATTENTION, 1, 1, "新的关注");
        assertEquals(View.VISIBLE, dot.getVisibility());
        push(43, PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW, 1, 1, "直播预告");
        push(44, PushMessageHandler.PUSH_TYPE_MAPSTAGE_RESRELEASE, 1, 1, "专属课堂");
        // a message without an id is dropped
        push(0, PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW, 1, 1, "直播预告");
        // Of the ids pushed, only 43 (live announcement) and 44 (map stage) notify. The message
        // with id 0 is dropped, so the manager holds exactly two notifications.
        assertNull(shadowOf(nm).getNotification(41));
        assertNull(shadowOf(nm).getNotification(42));
        assertNotNull(shadowOf(nm).getNotification(43));
        assertNotNull(shadowOf(nm).getNotification(44));
        assertEquals(2, shadowOf(nm).size());
    }
}
