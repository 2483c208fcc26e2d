/*
 * Tests the collections screen reached from the mine tab. Items collected through AppActionImpl
 * are listed under the course, question and note tabs. Each tab is a pager with "all" first,
 * followed by the user's tags. A note collected and later deleted by its author still shows in the
 * list, but tapping it only raises a toast. The collect helper returns the new collect id so that
 * a tag can be saved on it.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.mine.frag.TabTagFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Collections by type (course, question, note) and by tag, "all" first. */
public class CollectTest extends MineTestCase {

    private int collect(String type, int id) {
        // act runs a call that takes a listener, and the collect id is read from the response it
        // yields.
        CollectApiResponse collected = act(l -> new AppActionImpl(app).collect(type, id, l));
        return collected.getCollectId();
    }

    /** The list on page `page` of the type tab whose fragment tag is `tab` ("all" is page 0). */
    private ListView list(MineCollectActivity screen, String tab, int page) {
        // Each type tab's fragment is found by the string at its index in mine_collect_rl, and it
        // may not be added yet, hence the wait.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tab) != null);
        TabTagFragment types = (TabTagFragment) screen.getSupportFragmentManager().findFragmentByTag(tab);
        ((ViewPager) types.getView().findViewById(R.id.vp_context)).setCurrentItem(page);
        // A page's fragment has a view only after the pager has created that page.
        waitFor(() -> types.getAdapter().getItem(page).getView() != null);
        return (ListView) types.getAdapter().getItem(page).getView().findViewById(R.id.include_loadmore_lv);
    }

    @Test
    public void tabsListCollectedCoursesQuestionsAndNotesUnderEachTag() {
        login("zhangsan", "Abc123!@");
        // The id of course 1's collection is kept so the tag can be saved on it.
        int culture = collect("C", 1);
        collect("C", 3);
        collect("Q", 1);
        collect("N", 3);
        reply(l -> new AppActionImpl(app).saveTag("入职", culture, l));

        MineCollectActivity screen = open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_collect_tv), MineCollectActivity.class);
        String[] tabs = screen.getResources().getStringArray(R.array.mine_collect_rl);
        // Both collected courses show under "all", course 3 first.
        ListView all = waitForRows(list(screen, tabs[0], 0), 2);
        TabTagFragment courses = (TabTagFragment) screen.getSupportFragmentManager().findFragmentByTag(tabs[0]);
        assertEquals("全部", courses.getAdapter().getPageTitle(0));
        // the user's tags follow (two of them seeded), then the one just saved
        assertEquals("入职", courses.getAdapter().getPageTitle(3));
        assertEquals("客户拜访技巧", text(row(all, 0), R.id.study_tv_title));
        assertEquals("公司文化与价值观", text(row(all, 1), R.id.study_tv_title));
        // The tag's page lists only the collection it was saved on.
        ListView tagged = waitForRows(list(screen, tabs[0], 3), 1);
        assertEquals("公司文化与价值观", text(row(tagged, 0), R.id.study_tv_title));

        click(screen.findViewById(R.id.mine_collect_question_tv));
        ListView questions = waitForRows(list(screen, tabs[1], 0), 1);
        assertEquals("新产品的目标客户是谁？", text(row(questions, 0), R.id.ask_tv_title));
        // The question row shows its answer count, 1.
        assertEquals("1", text(row(questions, 0), R.id.ask_tv_answernum));
        click(screen.findViewById(R.id.mine_collect_note_tv));
        ListView notes = waitForRows(list(screen, tabs[2], 0), 1);
        assertEquals("客户拜访要点", text(row(notes, 0), R.id.tv_note_title));
    }

    @Test
    public void aCollectedNoteThatItsAuthorDeletedStaysListedAndSaysSo() {
        login("zhangsan", "Abc123!@");
        collect("N", 3);
        // The note's author logs in to delete it; code 0 means the delete went through.
        login("lisi", "Sun2024#ok");
        MineAttentionApiResponse deleted = reply(l -> new IMineActionImpl(app).deleteNote(3, l));
        assertEquals(0, deleted.getCode());

        MineCollectActivity screen = open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_collect_tv), MineCollectActivity.class);
        click(screen.findViewById(R.id.mine_collect_note_tv));
        ListView notes = waitForRows(list(screen, screen.getResources().getStringArray(R.array.mine_collect_rl)[2], 0), 1);
        tapRow(notes, 0);
        assertEquals("该笔记已被删除", ShadowToast.getTextOfLatestToast());
        // The tap shows the toast and starts no screen.
        assertNull(nextStarted());
    }
}
