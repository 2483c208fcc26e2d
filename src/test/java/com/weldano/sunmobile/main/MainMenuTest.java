/*
 * Checks MainMenuActivity after a fixture login: each bottom tab loads its first list row, the
 * time spent in the app is posted to the backend's onlineTimes table when the activity stops, and
 * push notifications lead through the menu to the screen their type names. openFromNotification
 * feeds a PushMessageEntity to PushMessageHandler. It then reads the notification's content intent
 * back from the shadow NotificationManager and checks that the intent targets the menu. Finally it
 * launches the menu with that intent and returns whatever the menu starts next.
 */
package com.weldano.sunmobile.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.map.MapActivity;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;
import com.weldano.sunmobile.push.PushMessageHandler;
import com.weldano.sunmobile.push.VoteActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu: its bottom tabs, and the screens push notifications name. */
public class MainMenuTest extends AppTestCase {

    @Test
    public void eachTabOpensItsFragmentWithItsFirstList() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        // home: course, live and announcement rows
        waitFor(() -> shows(menu.getWindow().getDecorView(), "关于年终考核的通知"));
        // Home shows both an announcement row and a live row before any tab is tapped.
        waitFor(() -> shows(menu.getWindow().getDecorView(), "年度产品发布解读"));
        RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.rg_main_menu);
        // Entries are matched to the tabs by position, so their order must follow the children of
        // rg_main_menu. More than six children would overrun the array.
        String[] firstRows = {"客户拜访技巧", "通用能力", "新员工入职考试", "今天完成了入职培训，收获很多！", "报销流程需要哪些单据？", "好好学习，天天向上"};
        for (int i = 0; i < tabs.getChildCount(); i++) {
            click(tabs.getChildAt(i));
            // A final copy is needed because the lambda cannot capture the changing loop index.
            final String row = firstRows[i];
            waitFor(() -> shows(menu.getWindow().getDecorView(), row));
        }
    }

    @Test
    public void theTimeSpentInTheAppIsSentWhenItGoesToTheBackground() throws Exception {
        login("zhangsan", "Abc123!@");
        // setup() runs the activity through create, start and resume, so the later pause().stop()
        // is the same sequence a trip to the background produces.
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // a session counts from 5 seconds on
        Thread.sleep(5200);
        menu.pause().stop();
        waitFor(() -> backend.store().table("onlineTimes").size() == 1);
        JsonObject session = backend.store().table("onlineTimes").get(0).getAsJsonObject();
        assertEquals(1, session.get("userId").getAsInt());
        // The two timestamps are in milliseconds, so a gap above 5000 shows the whole sleep was
        // counted.
        assertTrue(session.get("outAppDate").getAsLong() - session.get("intoAppDate").getAsLong() > 5000);
    }

    /** Runs PushMessageHandler on a message and opens the main menu from the notification it shows. */
    private Intent openFromNotification(String type, int entityId, int projectId) {
        PushMessageEntity message = new PushMessageEntity();
        // Both the message id and the entity id get entityId, and the getNotification lookup below
        // uses that same number.
        message.setId(entityId);
        message.setMessagetype(type);
        message.setEntityid(entityId);
        message.setProjectid(projectId);
        message.setTitle("通知");
        message.setMessagedesc("您有一条新消息");
        // Only the constructor is called, and the object is not kept; building the handler is what
        // shows the notification.
        new PushMessageHandler(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(entityId);
        // getSavedIntent reads back the Intent wrapped inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
        launch(MainMenuActivity.class, intent);
        return waitForStarted();
    }

    @Test
    public void aNotificationOpensTheMainMenuAndTheScreenItNames() {
        login("zhangsan", "Abc123!@");
        // A vote message with entity 7 and project 2 should reach VoteActivity with voteId 7 and
        // publishObj 2.
        Intent vote = openFromNotification(PushMessageHandler.PUSH_TYPE_VOTE, 7, 2);
        assertEquals(VoteActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals(7, vote.getIntExtra("voteId", 0));
        assertEquals(2, vote.getIntExtra("publishObj", 0));

        // A new live announcement with entity 1 should open the trailer detail screen with
        // ACTIVITY_ID 1.
        Intent live = openFromNotification(PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW, 1, 0);
        assertEquals(LiveTrailerDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra(AppConstants.ACTIVITY_ID, 0));

        Intent map = openFromNotification(PushMessageHandler.PUSH_TYPE_MAPSTAGE_RESRELEASE, 3, 0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
    }
}
