package com.weldano.sunmobile.main;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home, announcement, comment, search and tag tests share: list rows, texts and the confirm popup. */
abstract class MainTestCase extends AppTestCase {

    /** The screen's (or fragment view's) pull-to-refresh list. */
    static ListView list(View root) {
        return (ListView) root.findViewById(R.id.include_loadmore_lv);
    }

    /** Waits until the list holds count rows (headers and footers not counted). */
    ListView waitForRows(ListView list, int count) {
        waitFor(() -> adapter(list) != null && adapter(list).getCount() == count);
        return list;
    }

    private static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Taps row i as the user does (headers not counted). */
    static void clickRow(ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(row(list, i), position, list.getItemIdAtPosition(position));
    }

    static View view(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Types into the comment screen's box and taps send. */
    static void typeAndSend(Activity comments, String content) {
        ((EditText) comments.findViewById(R.id.et_content_reply)).setText(content);
        click(comments.findViewById(R.id.tv_publish_reply));
    }

    /** Taps the sure button of the popup the screen opened last. */
    void answerPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_sure_dialog));
    }
}
