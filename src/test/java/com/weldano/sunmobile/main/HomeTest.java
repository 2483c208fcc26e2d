/*
 * Tests the home tab of the main menu. An unread message is added to the store before launch so
 * the unread dot shows. The test waits for four known rows and for every banner page to hold a
 * bitmap as wide as the pager. It then taps each of the five banner pages, checking the screen and
 * the extras each one starts. Each button is checked the same way, and two stopped buttons must
 * show a toast and start nothing. Finally, marking the messages read and refreshing the home
 * fragment hides the dot.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskOldActivity;
import com.weldano.sunmobile.live.LiveListActivity;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.map.MapActivity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.push.MessageListActivity;
import com.weldano.sunmobile.study.StudyCourseActivity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.study.StudyResWebActivity;
import com.weldano.sunmobile.train.TrainClassListActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home tab: its rows, the banner, the buttons and the unread dot. */
public class HomeTest extends MainTestCase {

    /** Taps banner page i as the user does: it is brought to the front, then tapped. */
    private Intent tapBanner(View banner, int i) {
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Jumps without smooth scrolling, and advance(10) lets the pager settle.
        pager.setCurrentItem(i, false);
        advance(10);
        for (int c = 0; c < pager.getChildCount(); c++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen, so
            // only that page is clicked.
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                pager.getChildAt(c).performClick();
            }
        }
        return nextStarted();
    }

    @Test
    public void homeShowsItsRowsAndItsBannerAndButtonsOpenTheirScreens() {
        login("zhangsan", "Abc123!@");
        // The unread message belongs to user 1; that user's unread messages are what make the dot
        // show.
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", 1);
        unread.addProperty("isread", 0);
        backend.store().table("messages").add(unread);
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        // Rows load asynchronously, so the test waits for each title in turn.
        for (String row : new String[]{"关于年终考核的通知", "公司文化与价值观", "年度产品发布解读", "销售话术复盘"}) {
            waitFor(() -> shows(view(menu), row));
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_dot).getVisibility());

        View banner = menu.findViewById(R.id.home_bl_banner);
        // the pages show their posters, cropped to the page (the placeholder keeps its own size)
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        // Passes only when every page shows a BitmapDrawable whose bitmap width equals the pager's
        // width. A placeholder or an uncropped poster keeps the wait going.
        waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                Drawable shown = ((ImageView) pages.getChildAt(i)).getDrawable();
                if (!(shown instanceof BitmapDrawable) || ((BitmapDrawable) shown).getBitmap().getWidth() != pages.getWidth()) {
                    return false;
                }
            }
            return true;
        });
        Intent announce = tapBanner(banner, 0);
        assertEquals(AnnounceDetailActivity.class.getName(), announce.getComponent().getClassName());
        assertEquals(1, announce.getIntExtra("announceId", 0));
        Intent course = tapBanner(banner, 1);
        assertEquals(StudyInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, ((CourseEntity) course.getSerializableExtra("Course")).getCourseId());
        Intent live = tapBanner(banner, 2);
        assertEquals(LiveTrailerDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        Intent playback = tapBanner(banner, 3);
        assertEquals(LivePlaybackDetailActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(1, playback.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        Intent web = tapBanner(banner, 4);
        assertEquals(StudyResWebActivity.class.getName(), web.getComponent().getClassName());
        // A web banner passes its page as a relative url extra.
        assertEquals("resources/announce/13.html", web.getStringExtra("url"));

        int[] buttons = {R.id.home_bt_announ, R.id.home_bt_course, R.id.home_bt_live, R.id.home_bt_training,
                R.id.home_bt_studymap, R.id.home_bt_ask, R.id.iv_history, R.id.tv_search_title};
        Class<?>[] screens = {AnnounceListActivity.class, StudyCourseActivity.class, LiveListActivity.class,
                TrainClassListActivity.class, MapActivity.class, AskOldActivity.class, MessageListActivity.class,
                NewSearchActivity.class};
        // Each button is paired with the screen at the same index in screens. The course button
        // must also pass position 1, and the search field must pass ALL_TYPE.
        for (int i = 0; i < buttons.length; i++) {
            click(menu.findViewById(buttons[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (buttons[i] == R.id.home_bt_course) {
                assertEquals(1, next.getIntExtra("position", 0));
            } else if (buttons[i] == R.id.tv_search_title) {
                assertEquals(NewSearchActivity.ALL_TYPE, next.getIntExtra("INTENT_SEARCH_TYPE", 0));
            }
        }
        for (int stopped : new int[]{R.id.home_bt_shopping, R.id.home_bt_leadread}) {
            // The toast is reset first so an earlier toast cannot satisfy the check.
            ShadowToast.reset();
            click(menu.findViewById(stopped));
            assertEquals(menu.getString(R.string.hint_stop), ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }

        // once the messages are read, a pull to refresh takes the dot away
        for (JsonElement m : backend.store().table("messages")) {
            if (m.getAsJsonObject().get("userId").getAsInt() == 1) {
                m.getAsJsonObject().addProperty("isread", 1);
            }
        }
        // The home fragment's onRefresh is called directly, which takes the place of the pull
        // gesture.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).onRefresh();
            }
        }
        // The dot is hidden after the refresh finishes, so this waits for it.
        waitFor(() -> menu.findViewById(R.id.iv_dot).getVisibility() == View.GONE);
    }
}
