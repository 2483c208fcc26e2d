/*
 * Helpers the mall tests share: they find the load-more list in an activity or in one of its pager
 * tabs, wait for a list to hold a given number of data rows, tap a button in the latest popup, and
 * read the backend store's records. The credit and cart helpers read the same store tables the
 * screens change, so a test can check the backend after acting on the UI.
 */
package com.weldano.sunmobile.mall;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the mall's tests share: lists, rows, texts, the confirm popup and the backend's records. */
abstract class MallTestCase extends AppTestCase {

    /**
     * Selects the tab before asking the adapter for its fragment. The cast assumes the pager at
     * vp_context is backed by a FragmentPagerAdapter.
     */
    static Fragment tab(Activity a, int tab) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_context);
        vp.setCurrentItem(tab);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
    }

    static ListView tabList(Activity a, int tab) {
        // Fragment.getView() is null until the fragment's view has been created, so calling this
        // before the tab's page exists throws a NullPointerException.
        return (ListView) tab(a, tab).getView().findViewById(R.id.include_loadmore_lv);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.include_loadmore_lv);
    }

    ListView waitForRows(ListView list, int count) {
        // Counts data rows only, because the list's count includes its header and footer views.
        // For example, 7 in the adapter with one header and one footer counts as 5. The null check
        // keeps the condition false until an adapter is set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == count);
        return list;
    }

    /** Taps the sure (or cancel) button of the popup the screen opened last. */
    void answerPopup(boolean sure) {
        // Fails the test if the latest popup is already closed, so a stale popup from an earlier
        // step is not tapped.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(sure ? R.id.tv_sure_dialog : R.id.tv_cancel_dialog));
    }

    JsonObject record(String table, String key, int id) {
        return backend.store().find(table, key, id);
    }

    int credits(int userId) {
        return record("mallCredits", "userId", userId).get("myCredits").getAsInt();
    }

    /** The user's cart in the backend, as goodsId x number. */
    String cart(int userId) {
        StringBuilder sb = new StringBuilder();
        for (com.google.gson.JsonElement e : backend.store().table("mallCarts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsInt() == userId) {
                // Entries are joined by single spaces with no leading space, in the table's own
                // order. For example, goods 5 with number 2 and then goods 7 with number 1 give
                // "5x2 7x1". The JsonElements are appended through toString, so numbers print as
                // they are stored.
                sb.append(sb.length() == 0 ? "" : " ").append(c.get("goodsId")).append('x').append(c.get("goodsNumber"));
            }
        }
        return sb.toString();
    }
}
