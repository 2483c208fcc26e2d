/*
 * Shared helpers for the push tests. push builds a PushMessageEntity, puts it under the
 * "custom_content" key of a JSON object and broadcasts it with the push SDK's message action. It
 * then idles the main looper, so the receiver has already run when a test goes on. list, rows and
 * waitForRows find the load-more list and its data rows beneath any header wrapper. tapRow clicks
 * a row by its data index, answerPopup checks and confirms the latest popup, and assertStarted
 * compares a started intent's component with a screen class.
 */
package com.weldano.sunmobile.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.android.pushservice.PushConstants;
import com.google.gson.Gson;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the push tests share: delivering a push as the push service does, list rows and the vote popup. */
abstract class PushTestCase extends AppTestCase {

    /** Delivers a pass-through message (its custom_content) to the app's push receiver. */
    void push(int id, String type, int entityId, int projectId, String title) {
        PushMessageEntity m = new PushMessageEntity();
        m.setId(id);
        m.setMessagetype(type);
        m.setEntityid(entityId);
        m.setProjectid(projectId);
        m.setTitle(title);
        String message = new Gson().toJson(Collections.singletonMap("custom_content", m));
        // setPackage makes the broadcast explicit to this app, so only its own receivers get the
        // message.
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushConstants.EXTRA_MESSAGE, message));
        // Broadcast delivery happens on the main looper, so idling it runs the receiver, and
        // anything the receiver posts, before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.include_loadmore_lv);
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer views reports them in getAdapter's count. For example, one
        // header and 3 items give 4 there but 3 here, so the data adapter is unwrapped.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    ListView waitForRows(ListView list, int count) {
        // The adapter is checked for null first, because it may not be set before data arrives,
        // and rows would then return null and getCount would throw.
        waitFor(() -> list.getAdapter() != null && rows(list).getCount() == count);
        return list;
    }

    static void tapRow(ListView list, int i) {
        // performItemClick expects the position counted with headers, so data index i is shifted.
        // With one header, data row 0 is position 1. The id passed is 0.
        list.performItemClick(row(list, i), i + list.getHeaderViewsCount(), 0);
    }

    /** The popup shown last: checks its text and taps its sure button. */
    void answerPopup(String text) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(text, text(popup.getContentView(), R.id.tv_content_dialog));
        click(popup.getContentView().findViewById(R.id.tv_sure_dialog));
    }

    void assertStarted(Class<?> screen, Intent intent) {
        // A component-less intent has no class name to compare, and it fails here with a
        // NullPointerException rather than an assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
