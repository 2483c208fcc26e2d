package com.weldano.sunmobile.schoolmate;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.schoolmate.adapter.SchoolmateListAdapter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the classmates' circle tests: the feed in the main menu, its rows, popups and records. */
@org.robolectric.annotation.Config(qualifiers = "h1280dp")
abstract class SchoolmateTestCase extends AppTestCase {

    /** Seed posts: 张三's own (shareId 1) and 李四's (shareId 2, the newest). */
    static final String LISI_POST = "今天完成了入职培训，收获很多！";
    static final String MY_POST = "周末的读书会推荐了三本好书。";

    /** Logs in as 张三 and opens the interaction tab, whose first page is the feed, headed by his name. */
    MainMenuActivity openFeed() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.rg_main_menu);
        click(tabs.getChildAt(3));
        waitFor(() -> shows(menu.getWindow().getDecorView(), "张三"));
        return menu;
    }

    /** The shown list whose rows are posts (the feed or a post's detail). */
    static ListView posts(View root) {
        return find(root, ListView.class, v -> v.isShown()
                && v.getAdapter() != null && unwrap(v) instanceof SchoolmateListAdapter);
    }

    private static Object unwrap(ListView list) {
        Object a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The laid-out row of list that shows text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row of list that shows text. */
    View waitForRow(ListView list, String text) {
        waitFor(() -> row(list, text) != null);
        return row(list, text);
    }

    /** Taps the row of list that shows text, as a user taps a list item. */
    void tapRow(ListView list, String text) {
        View row = waitForRow(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Taps the child at position of a recycler view (touch down and up at its centre), scrolled into view. */
    void tap(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        waitFor(() -> recycler.getLayoutManager().findViewByPosition(position) != null);
        View child = recycler.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The content of the popup the app showed last. */
    View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        waitFor(popup::isShowing);
        return popup.getContentView();
    }

    /** 李四 comments on a post through the app's own call, then 张三 is logged in again. */
    int commentAsLisi(int shareId, String content) {
        login("lisi", "Sun2024#ok");
        final int[] id = new int[1];
        new AppActionImpl(app).saveCommentReply(shareId, 0, 0, 0, "D", content,
                new IApiCallbackListener<CommentApiResponse>() {
                    @Override
                    public void onSuccess(CommentApiResponse response) {
                        assertEquals(0, response.getCode());
                        id[0] = response.getCommentId();
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        fail(message);
                    }
                });
        waitFor(() -> id[0] != 0);
        login("zhangsan", "Abc123!@");
        return id[0];
    }

    /** The backend's records of table whose key has value. */
    List<JsonObject> records(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.store().table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }
}
