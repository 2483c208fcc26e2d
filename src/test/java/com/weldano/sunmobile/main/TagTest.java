/*
 * Tests the tag screen of a collection against the replacement backend, reading the results both
 * from the UI and from the backend's store. Each test first collects course 1 through
 * AppActionImpl, waits for the callback to report the collect id, and opens PublicTagActivity with
 * that id, just as the add-a-tag popup does. The helpers find a shown tag by its name in the tag
 * flow layout and read the collect record's tagIds array, so each test can check both the screen
 * and the stored data after a delete or a save.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Tags on a collection: the user's tags, picking or typing one, deleting one. */
public class TagTest extends MainTestCase {

    /** Collects course 1 through the app and opens the tag screen as the "add a tag?" popup does. */
    private PublicTagActivity collectAndOpenTags() {
        login("zhangsan", "Abc123!@");
        // A one-element array lets the anonymous callback hand back the id, because a local
        // variable captured by that class must stay final.
        final int[] collectId = new int[1];
        new AppActionImpl(app).collectCourse(1, new IActionCallbackListener<CollectApiResponse>() {
            @Override
            public void onSuccess(CollectApiResponse data, Object... args) {
                collectId[0] = data.getCollectId();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed collect fails the test right away instead of leaving waitFor polling
                // for an id that will never come.
                fail(message);
            }
        });
        // The wait relies on the backend giving a nonzero collect id, because 0 is taken to mean
        // that no callback has arrived yet.
        waitFor(() -> collectId[0] != 0);
        PublicTagActivity tags = launch(PublicTagActivity.class,
                new Intent(app, PublicTagActivity.class).putExtra(AppConstants.ACTIVITY_ID, collectId[0]));
        // The tag list loads asynchronously; once the seeded tag 复习 is shown, the list is in place
        // for the tests.
        waitFor(() -> tag(tags, "复习") != null);
        return tags;
    }

    /** The shown tag with this name (its root view), or null. */
    private static View tag(PublicTagActivity tags, String name) {
        // Scans each child of the tag flow layout for its rl_tag_root view and compares that
        // view's text; children without that view are skipped, and null means no shown tag has the
        // name, which is what the delete test waits for.
        ViewGroup flow = (ViewGroup) tags.findViewById(R.id.tfl_tag_main);
        for (int i = 0; i < flow.getChildCount(); i++) {
            View root = flow.getChildAt(i).findViewById(R.id.rl_tag_root);
            if (root != null && name.equals(text(root, R.id.tv_text_tag))) {
                return root;
            }
        }
        return null;
    }

    private JsonArray tagIdsOfCollect() {
        // Reads the stored collect record for target 1 and returns its tagIds array, so saves are
        // checked in the store and not only on screen.
        return backend.store().find("collects", "targetId", 1).getAsJsonArray("tagIds");
    }

    @Test
    public void deleteOneTagThenPickAnotherForTheCollection() {
        PublicTagActivity tags = collectAndOpenTags();
        View must = tag(tags, "必修");
        // A long press puts the tag into the state where its iv_select_tag view is clicked to
        // delete it.
        must.performLongClick();
        click(must.findViewById(R.id.iv_select_tag));
        // The delete must both remove the tag from the screen and remove its record from the
        // store.
        waitFor(() -> tag(tags, "必修") == null);
        assertNull(backend.store().find("tags", "tagName", "必修"));

        // Clicking a shown tag copies its name into the text field, which is what the save button
        // submits.
        click(tag(tags, "复习"));
        assertEquals("复习", ((EditText) tags.findViewById(R.id.tv_tab_text)).getText().toString());
        click(tags.findViewById(R.id.topbar_tv_right1));
        waitFor(tags::isFinishing);
        assertEquals("已添加标签“复习”", ShadowToast.getTextOfLatestToast());
        // The saved tag is matched by id: the id of the stored tag record named 复习 must now be in
        // the collect's tagIds.
        assertTrue(tagIdsOfCollect().contains(backend.store().find("tags", "tagName", "复习").get("tagId")));
    }

    @Test
    public void anEmptyNameIsRefusedAndATypedOneSavedAfterIt() {
        PublicTagActivity tags = collectAndOpenTags();
        click(tags.findViewById(R.id.topbar_tv_right1));
        // A whole second passes after saving an empty name, and the screen must still be open and
        // the collect must still have no tags, so the empty name was refused.
        advance(1000);
        assertFalse(tags.isFinishing());
        assertEquals(0, tagIdsOfCollect().size());

        ((EditText) tags.findViewById(R.id.tv_tab_text)).setText("面试");
        click(tags.findViewById(R.id.topbar_tv_right1));
        waitFor(tags::isFinishing);
        assertTrue(tagIdsOfCollect().contains(backend.store().find("tags", "tagName", "面试").get("tagId")));
    }
}
