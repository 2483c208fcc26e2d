/*
 * Robolectric tests of user 1's relations screen and of its colleague finder. The lists live in
 * fragments hosted by ViewPagers. The helpers therefore switch a pager to a position, fetch that
 * page's fragment from the adapter and wait until its view exists. Row names are read as one
 * comma-joined string, which waitFor polls until the expected names arrive. One test checks the
 * four relation tabs and unfollowing from the care tab, the other the finder's expert, talent,
 * department and position categories and following from a row.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.mine.adapter.MineFragmentPagerAdapter;
import com.weldano.sunmobile.mine.frag.TabTagFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Relations: who I follow and who follows me, and finding colleagues by expert, talent, department and position. */
public class RelationTest extends MineTestCase {

    /** Names in the rows of a list. */
    private static String names(ListView list) {
        // Joins the tv_name_mine text of each row with commas and no leading comma; an empty list
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            sb.append(sb.length() == 0 ? "" : ",").append(text(row(list, i), R.id.tv_name_mine));
        }
        return sb.toString();
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.include_loadmore_lv);
    }

    /** The relations screen's tab at position, shown. */
    private ListView tab(MineAttentionActivity screen, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.mine_interPersonal_vp);
        pager.setCurrentItem(position);
        // The page's view is null until the pager has created it, hence the wait before the list
        // lookup.
        Fragment page = ((MineFragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> page.getView() != null);
        return list(page);
    }

    private MineAttentionActivity relations() {
        return open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_interpersonal_ll), MineAttentionActivity.class);
    }

    @Test
    public void tabsListAllCareFollowersAndFriendsAndUnfollowingLeavesCare() {
        MineAttentionActivity screen = relations();
        ListView all = tab(screen, 0);
        // Tab 0 shows both users that the other tabs split up. The second user is marked 关注
        // because only that user follows user 1: they appear under followers (tab 2) but not under
        // care (tab 1) or friends (tab 3).
        waitFor(() -> "李四,王五".equals(names(all)));
        assertEquals("好友", text(row(all, 0), R.id.tv_attention_mine));
        assertEquals("关注", text(row(all, 1), R.id.tv_attention_mine));
        ListView followers = tab(screen, 2);
        waitFor(() -> "李四,王五".equals(names(followers)));
        ListView friends = tab(screen, 3);
        waitFor(() -> "李四".equals(names(friends)));
        ListView care = tab(screen, 1);
        waitFor(() -> "李四".equals(names(care)));

        // Unfollowing from the care tab empties it. The store check searches the attentions
        // table's JSON text, and the trailing comma in the pattern keeps ids such as 10 or 11 from
        // matching userId 1.
        click(row(care, 0).findViewById(R.id.tv_attention_mine));
        waitForRows(care, 0);
        assertFalse(backend.store().table("attentions").toString().contains("\"userId\":1,"));
    }

    /** Opens the finder for one category from the relations screen. */
    private MineFindPersonActivity find(MineAttentionActivity screen, int button) {
        return open(screen.findViewById(button), MineFindPersonActivity.class);
    }

    /** Page `page` of the finder's type tabs. */
    private ListView typePage(MineFindPersonActivity finder, int page) {
        // The finder places a TabTagFragment in include_content_fl. The helper waits for that
        // fragment and its view, moves the inner pager to the page, then waits for that page's
        // fragment to have a view.
        waitFor(() -> finder.getSupportFragmentManager().findFragmentById(R.id.include_content_fl) != null);
        TabTagFragment types = (TabTagFragment) finder.getSupportFragmentManager().findFragmentById(R.id.include_content_fl);
        waitFor(() -> types.getView() != null);
        ((ViewPager) types.getView().findViewById(R.id.vp_context)).setCurrentItem(page);
        waitFor(() -> types.getAdapter().getItem(page).getView() != null);
        return list(types.getAdapter().getItem(page));
    }

    @Test
    public void finderListsColleaguesByExpertTypeTalentDepartmentAndPosition() {
        MineAttentionActivity screen = relations();
        MineFindPersonActivity experts = find(screen, R.id.mine_expert_tv);
        ListView sales = typePage(experts, 0);
        waitFor(() -> "李四".equals(names(sales)));
        ListView product = typePage(experts, 1);
        waitFor(() -> "王五".equals(names(product)));

        MineFindPersonActivity talents = find(screen, R.id.mine_talent_tv);
        ListView recommended = typePage(talents, 0);
        waitFor(() -> "李四".equals(names(recommended)));
        // Page 1 of the talent tabs is not visited; page 2 is selected directly.
        ListView sharers = typePage(talents, 2);
        waitFor(() -> "李四".equals(names(sharers)));

        MineFindPersonActivity department = find(screen, R.id.mine_department_tv);
        // The department and position finders put a plain list fragment in include_content_fl,
        // with no type tabs, so the list is read from that fragment.
        waitFor(() -> department.getSupportFragmentManager().findFragmentById(R.id.include_content_fl) != null);
        waitFor(() -> "李四".equals(names(list(department.getSupportFragmentManager().findFragmentById(R.id.include_content_fl)))));
        MineFindPersonActivity position = find(screen, R.id.mine_job_tv);
        waitFor(() -> position.getSupportFragmentManager().findFragmentById(R.id.include_content_fl) != null);
        ListView sameJob = list(position.getSupportFragmentManager().findFragmentById(R.id.include_content_fl));
        waitFor(() -> "王五".equals(names(sameJob)));
        // following from the finder keeps the row and shows the new state: wangwu follows zhangsan already
        assertEquals("关注", text(row(sameJob, 0), R.id.tv_attention_mine));
        click(row(sameJob, 0).findViewById(R.id.tv_attention_mine));
        waitFor(() -> "好友".equals(text(row(sameJob, 0), R.id.tv_attention_mine)));
    }
}
