/*
 * Helpers shared by the live tests. They drive real screens under Robolectric and read or edit the
 * fake backend's JSON store. Several helpers build on each other: tab feeds listOf and tipDialog,
 * collect feeds pickTime, tomorrow feeds checkedApplication, and tapMineLive feeds
 * resultFromMineTab. Helpers that open a screen needing a user (hub, checkedApplication) call
 * login before anything else. Others, such as playback and tipDialog, expect the test to have
 * reached the right screen already.
 */
package com.weldano.sunmobile.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.main.widget.PickerView;
import com.weldano.sunmobile.model.api.LiveListApiResponse;
import com.weldano.sunmobile.utils.PermissionHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the live tests share: tabs, rows, texts, the mine tab's live button and the backend's records. */
abstract class LiveTestCase extends AppTestCase {

    /**
     * Selects the page first so the pager shows it, then asks the adapter for the fragment at that
     * index. The cast means a pager with any other adapter type throws ClassCastException.
     */
    static Fragment tab(Activity a, int tab) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_context);
        vp.setCurrentItem(tab);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
    }

    /**
     * A missing id makes findViewById return null, so this throws NullPointerException rather than
     * silently typing nowhere.
     */
    static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    <T extends AbsListView> T waitForRows(T list, int count) {
        // Waits until an adapter exists and its count is exactly count, so more rows than expected
        // keeps waiting as well. An adapter wrapped for list headers or footers counts those too.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    static String started(Intent i) {
        // Works only for explicit intents; an intent without a component throws
        // NullPointerException here.
        return i.getComponent().getClassName();
    }

    /** Opens the main menu's mine tab and taps its live button with the camera allowed. */
    MainMenuActivity tapMineLive() {
        // Granted before the menu launches, so the tap below runs with the camera permissions
        // already held.
        shadowOf(app).grantPermissions(PermissionHelper.PERMISSIONS_CAMERA);
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.rg_main_menu);
        // The mine tab is taken to be the radio group's last child.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        // The live button exists only once the mine tab's content is built, so it is looked up
        // after this wait.
        waitFor(() -> menu.findViewById(R.id.mine_live) != null);
        click(menu.findViewById(R.id.mine_live));
        return menu;
    }

    /**
     * Returns whatever the store's find gives for a record whose key field matches id.
     */
    JsonObject record(String table, String key, Object id) {
        return backend.store().find(table, key, id);
    }

    /**
     * getAsJsonObject throws IllegalStateException for any element that is not an object, so every
     * row of the table must be an object.
     */
    List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        // Gson's getAsJsonObject casts rather than copies, so the returned objects are the table's
        // own elements.
        for (JsonElement e : backend.store().table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Compares class names, so screen must be the exact class started, not a superclass.
     */
    static void assertStarted(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), started(i));
    }

    /** The live hub as the home tab's live button opens it. */
    LiveListActivity hub() {
        // Logs in before launching, because the hub is reached from the main menu as a signed-in
        // user.
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        click(menu.findViewById(R.id.home_bt_live));
        // The hub is launched from the captured intent itself, so it sees exactly the extras the
        // home button put in.
        Intent open = nextStarted();
        assertStarted(LiveListActivity.class, open);
        return launch(LiveListActivity.class, open);
    }

    static ListView listOf(Activity a, int tab) {
        // The tab must already have created its view; getView would return null otherwise and this
        // would throw.
        return (ListView) tab(a, tab).getView().findViewById(R.id.include_loadmore_lv);
    }

    /** Playback 1's detail as the playback tab opens it, kept with its controller. */
    ActivityController<LivePlaybackDetailActivity> playback(Intent open) {
        // setup() runs create through resume. The controller is returned instead of the activity
        // so a test can drive later lifecycle steps.
        ActivityController<LivePlaybackDetailActivity> c = Robolectric.buildActivity(LivePlaybackDetailActivity.class, open).setup();
        RecyclerView chapters = (RecyclerView) c.get().findViewById(R.id.rv_liveChapter);
        // getChildCount counts laid-out children, not adapter items. The wait therefore ends only
        // once two chapter rows are actually attached.
        waitFor(() -> chapters.getAdapter() != null && chapters.getChildCount() == 2);
        return c;
    }

    static View chapter(Activity detail, int i) {
        // ViewGroup.getChildAt returns null for an index past the attached children.
        return ((RecyclerView) detail.findViewById(R.id.rv_liveChapter)).getChildAt(i);
    }

    static Object playing(Activity detail) {
        // Reads the player's private field mUrl by reflection. The lookup fails if the player
        // class has no field of that name.
        return ReflectionHelpers.getField(detail.findViewById(R.id.video_player), "mUrl");
    }

    /** Confirms the picker the screen opened last, first dragging its hour wheel to the last hour if asked. */
    static void pickTime(boolean lastHour) {
        // The picker must be the most recent dialog; if none was shown this is null and the next
        // line throws.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // Flattens the dialog's whole view tree, parents before children, so the searches below
        // see every nested view.
        collect(picker.getWindow().getDecorView(), views);
        if (lastHour) {
            View hour = null;
            int pickers = 0;
            for (View v : views) {
                // The post-increment compares before counting: the first PickerView is tested
                // against 0, the second against 1, and so on, so only the fourth one matches. With
                // fewer than four wheels, hour stays null and the dispatch below throws
                // NullPointerException.
                if (v instanceof PickerView && pickers++ == 3) {
                    hour = v;
                }
            }
            // All three events share one timestamp, so the drag has no duration.
            long t = SystemClock.uptimeMillis();
            // The finger goes down at y 500 and moves to y -5000, an upward drag of 5500 pixels.
            // That is meant to carry the wheel far past its end so it stops on its last value.
            hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
            hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -5000, 0));
            hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -5000, 0));
        }
        // Every text view whose text equals the confirm label is clicked, so two matching views
        // would mean two clicks.
        for (View v : views) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
            }
        }
    }

    /**
     * Depth-first: a view is added before its children, and children are added in index order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The date pattern ends in a space so the time appends directly. For example, time "09:00"
     * gives tomorrow's date, a space, then 09:00. Calendar.getInstance uses the default time zone.
     */
    static String tomorrow(String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(c.getTime()) + time;
    }

    /** lisi's course application through the app's own call, then checked by the back office. */
    JsonObject checkedApplication(int status, String start, String end) {
        // The audit record is looked up below by applier id 2, so the account logged in here has
        // to be the store's user 2.
        login("lisi", "Sun2024#ok");
        // A one-element array because the anonymous callback can only capture effectively final
        // locals; its slot flips when the call succeeds.
        final boolean[] done = new boolean[1];
        // Start and end times are both tomorrow, one hour apart.
        new LiveActionImpl(app).applySubmit("门店陈列实操二期", tomorrow("09:00"), tomorrow("10:00"), "13800000002",
                "11010519491231002X", new IActionCallbackListener() {
                    @Override
                    public void onSuccess(Object o, Object... args) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Any failure reported through the callback ends the test with the
                        // server's message.
                        throw new AssertionError(message);
                    }
                });
        // Waits for the callback, because the submit is asynchronous.
        waitFor(() -> done[0]);
        JsonObject audit = record("liveAudits", "applier", 2);
        // The status and the two times are set on the returned record to play the back office's
        // check of the application.
        audit.addProperty("status", status);
        audit.addProperty("livestarttime", start);
        audit.addProperty("liveendtime", end);
        return audit;
    }

    static String hoursFromNow(int hours) {
        // The long literal makes the multiplication long, so large hour counts cannot overflow
        // int. For example, hours 2 adds 7,200,000 ms, and a negative count gives a time in the
        // past.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis() + hours * 3600000L);
    }

    /** Opens the application's result from the mine tab's list of lives to hold. */
    LiveApplyActivity resultFromMineTab() {
        tapMineLive();
        // The mine tab's live button is expected to open a dialog listing lives; this waits until
        // that dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog lives = ShadowDialog.getLatestDialog();
        // Exactly one row is expected: the application made by checkedApplication.
        ListView lv = waitForRows((ListView) lives.findViewById(R.id.lv), 1);
        View entry = row(lv, 0);
        assertEquals("门店陈列实操二期", text(entry, R.id.tv_title));
        // performItemClick selects the row before the dialog's sure button is pressed.
        lv.performItemClick(entry, 0, 0);
        click(lives.findViewById(R.id.live_btn_sure));
        Intent open = nextStarted();
        assertStarted(LiveApplyActivity.class, open);
        return launch(LiveApplyActivity.class, open);
    }

    /** The live-now row's tip dialog, opened as its newInstance expects with the channels the anchor takes. */
    Dialog tipDialog(LiveListActivity hub, boolean hasAlipay, boolean hasWechat) {
        // Tab 1 is the live-now grid, and it must have exactly one row.
        GridView now = waitForRows((GridView) tab(hub, 1).getView().findViewById(R.id.load_more_grid_view), 1);
        // The first grid item is cast to the response's DataBean and handed to newInstance
        // together with the two channel flags.
        LivePayRewardFragment reward = LivePayRewardFragment.newInstance(
                (LiveListApiResponse.DataBean) now.getAdapter().getItem(0), hasAlipay, hasWechat);
        reward.show(hub.getSupportFragmentManager(), "reward");
        // DialogFragment.show commits its transaction asynchronously, so the dialog is read only
        // after advance(0).
        advance(0);
        return reward.getDialog();
    }

}
