/*
 * Drives the Q&A screens against the stub backend's seeded questions: the tab's three pages
 * (newest, most answered, experts), paging by pull-up and pull-down, the filter popup, and the
 * search screen opened from AskOldActivity. Robolectric only records the screens the app starts,
 * so each test takes the next started Intent and launches it itself. Row checks read fresh row
 * views through the adapter, so they do not depend on what the list has laid out.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.main.SearchModuleActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Browsing questions: the Q&A tab's lists, experts, filter and pages, and the search from the Q&A screen. */
public class AskBrowseTest extends AskTestCase {

    @Test
    public void tabsListQuestionsNewestOrMostAnsweredAndExpertsTheFilterNarrowsAndPagesLoad() {
        login("zhangsan", "Abc123!@");
        // Adds ids 6 to 13 as copies of question 4, making 13 questions with the five seeded ones;
        // deepCopy keeps the stored question 4 itself unchanged.
        for (int id = 6; id <= 13; id++) {
            JsonObject q = question(4).deepCopy();
            q.addProperty("knowQuestionId", id);
            q.addProperty("title", "问题" + id);
            backend.store().table("knowQuestions").add(q);
        }
        AskFragment tab = openAskTab();
        Fragment all = page(tab.getView(), 0);
        ListView questions = list(all);
        // The first page holds 10 rows, newest first: rows 0 to 7 are 问题13 down to 问题6, so row 8
        // is seeded question 5.
        waitFor(() -> rows(questions).getCount() == 10);
        assertEquals("问题13", text(row(questions, 0), R.id.ask_tv_title));
        View reimburse = row(questions, 8);
        assertEquals("报销流程需要哪些单据？", text(reimburse, R.id.ask_tv_title));
        assertEquals("李四", text(reimburse, R.id.ask_tv_name));
        assertEquals("5", text(reimburse, R.id.ask_tv_rewardnum));
        assertEquals("1", text(reimburse, R.id.ask_tv_answernum));
        assertEquals("待解决", text(reimburse, R.id.ask_tv_state));
        // pulling up adds the next page, pulling down starts again
        ((AskListFragment) all).onLoadMore();
        // Loading more appends the remaining 3 seeded questions, 10 + 3 = 13, with the oldest,
        // question 1, at row 12.
        waitFor(() -> rows(questions).getCount() == 13);
        assertEquals("新产品的目标客户是谁？", text(row(questions, 12), R.id.ask_tv_title));
        assertEquals("已解决", text(row(questions, 12), R.id.ask_tv_state));
        ((AskListFragment) all).onRefresh();
        // Refreshing drops the appended rows and reloads only the first 10.
        waitFor(() -> rows(questions).getCount() == 10);

        // 热门: the most answered first
        ListView hot = list(page(tab.getView(), 1));
        // The hot page also fills to a full page of 10.
        waitFor(() -> rows(hot).getCount() == 10);
        assertEquals("年假可以分几次休？", text(row(hot, 0), R.id.ask_tv_title));
        // 知识达人: whose answers were adopted
        ListView experts = list(page(tab.getView(), 2));
        waitForTexts(experts, R.id.tv_user_name, "李四");
        assertEquals("被采纳数：1", text(row(experts, 0), R.id.tv_user_argee_count));

        // filter: my questions that are still open
        click(all.getView().findViewById(R.id.iv_choice_menu));
        // The filter options sit in a ListView inside the popup; row 1 is the "my questions"
        // option, and row 3 is the other option chosen below.
        ListView options = (ListView) popup().findViewById(R.id.include_loadmore_lv);
        assertEquals("我的提问", text(options.getChildAt(1), R.id.tv_selector_name));
        click(options.getChildAt(1).findViewById(R.id.ll_selector_choice));
        // The options list is fetched again from the latest popup after the first choice instead
        // of reusing the earlier reference.
        options = (ListView) popup().findViewById(R.id.include_loadmore_lv);
        click(options.getChildAt(3).findViewById(R.id.ll_selector_choice));
        // A count of 10 alone would also hold for the unfiltered first page, so the wait also
        // needs question 3 present and question 5 absent.
        click(popup().findViewById(R.id.tv_sure_popup));
        waitFor(() -> rows(questions).getCount() == 10 && texts(questions, R.id.ask_tv_title).contains("季度考核怎么评分？")
                && !texts(questions, R.id.ask_tv_title).contains("报销流程需要哪些单据？"));
        // Filtered, the 8 copies of question 4, question 4 itself and question 3 fill the 10 rows,
        // newest first, so question 3 lands on row 9.
        assertEquals("问题13", text(row(questions, 0), R.id.ask_tv_title));
        assertEquals("季度考核怎么评分？", text(row(questions, 9), R.id.ask_tv_title));
    }

    @Test
    public void theSearchFromTheQuestionsScreenListsQuestionsWhoseTitleHasTheWord() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        // The menu's ask button is looked up only once it exists, so the test waits for it before
        // clicking.
        waitFor(() -> menu.findViewById(R.id.home_bt_ask) != null);
        click(menu.findViewById(R.id.home_bt_ask));
        Intent open = waitForStarted();
        assertStarted(AskOldActivity.class, open);
        AskOldActivity ask = launch(AskOldActivity.class, open);
        // Page 1 of the older Q&A screen must list all five seeded titles before the search is
        // opened.
        waitForTexts(list(page(ask.findViewById(android.R.id.content), 1)), R.id.ask_tv_title,
                "年假可以分几次休？", "报销流程需要哪些单据？", "季度考核怎么评分？", "新产品的目标客户是谁？", "公司有哪些内部培训？");

        click(ask.findViewById(R.id.topbar_tv_right1));
        Intent search = nextStarted();
        assertStarted(SearchModuleActivity.class, search);
        // The Q&A screen passes search type 1; the results come from a fragment the search screen
        // adds into include_content_fl after the first search, so the test waits for that
        // fragment.
        assertEquals(1, search.getIntExtra("INTENT_SEARCH_TYPE", 0));
        SearchModuleActivity s = launch(SearchModuleActivity.class, search);
        ((EditText) s.findViewById(R.id.search_et)).setText("考核");
        click(s.findViewById(R.id.topbar_tv_search));
        waitFor(() -> s.getSupportFragmentManager().findFragmentById(R.id.include_content_fl) != null);
        ListView found = list(s.getSupportFragmentManager().findFragmentById(R.id.include_content_fl));
        waitForTexts(found, R.id.ask_tv_title, "季度考核怎么评分？");
        // a second word searches the same list again
        ((EditText) s.findViewById(R.id.search_et)).setText("客户");
        // The second search refills the same fragment's list, which is why the list found after
        // the first search is checked again.
        click(s.findViewById(R.id.topbar_tv_search));
        waitForTexts(found, R.id.ask_tv_title, "新产品的目标客户是谁？");
    }
}
