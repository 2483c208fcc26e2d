/*
 * Tests NewSearchActivity and the screens it opens. search() focuses the field, types a word, taps
 * search and returns the started intent. bean() asserts that the intent targets
 * SearchCourseActivity and extracts the SearchListBean that carries the word and the type. words()
 * binds a fresh view holder for every adapter position, so the text it returns covers all items
 * whether or not they are attached as children. The tests cover hot words, the five-entry history,
 * focus handling, grouped whole-site results and module search.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.study.SearchCourseActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search: hot words, the history, results by type, the whole-site search and the module search. */
public class SearchTest extends MainTestCase {

    private NewSearchActivity openSearch(int type) {
        return launch(NewSearchActivity.class, new Intent(app, NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", type));
    }

    private static EditText field(NewSearchActivity s) {
        return (EditText) s.findViewById(R.id.et_search_content);
    }

    /** Taps the field, types a word, taps search and returns the results screen it opened. */
    private Intent search(NewSearchActivity s, String word) {
        field(s).requestFocus();
        shadowOf(s).setCurrentFocus(field(s)); // Robolectric's getCurrentFocus reports only what it is told
        field(s).setText(word);
        click(s.findViewById(R.id.rl_search_btn));
        advance(10); // ButterKnife's click debounce lets the next click through once the looper runs
        return nextStarted();
    }

    private static SearchHistoryBean.SearchListBean bean(Intent results) {
        assertEquals(SearchCourseActivity.class.getName(), results.getComponent().getClassName());
        // The results screen receives the word and type as one Serializable under SEARCH_DATA.
        return (SearchHistoryBean.SearchListBean) results.getSerializableExtra(NewSearchActivity.SEARCH_DATA);
    }

    /** The words a recycler list holds, in order, each as its row shows it. */
    @SuppressWarnings("unchecked")
    private static String words(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of its own view type, bound directly through the
            // adapter.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // A space goes only between words, so the result looks like "产品 考核 销售" with no leading
            // or trailing space.
            sb.append(sb.length() == 0 ? "" : " ").append(text(row.itemView, R.id.item_tv_search_name));
        }
        return sb.toString();
    }

    @Test
    public void hotWordsAndATypedSearchOpenTheResultsOfTheChosenType() {
        login("zhangsan", "Abc123!@");
        NewSearchActivity s = openSearch(NewSearchActivity.ALL_TYPE);
        RecyclerView hot = (RecyclerView) s.findViewById(R.id.rv_search_list);
        field(s).setText("通");
        // With text typed, the hot-word list stays visible and the type group stays hidden.
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_type_group).getVisibility());
        // The hot words arrive from the backend, so the test polls until all three are bound.
        waitFor(() -> "产品 考核 销售".equals(words(hot)));

        // Checking the news type first means the tapped hot word opens results of NEWS_TYPE.
        click(s.findViewById(R.id.cb_search_type_news));
        // Child 1 is the second hot word, the one the bean is expected to carry.
        hot.getChildAt(1).performClick();
        SearchHistoryBean.SearchListBean tapped = bean(nextStarted());
        assertEquals("考核", tapped.getSearchName());
        assertEquals(NewSearchActivity.NEWS_TYPE, tapped.getSearchType());

        Intent results = search(s, "通知");
        assertEquals("通知", bean(results).getSearchName());
        SearchCourseActivity r = launch(SearchCourseActivity.class, results);
        // The word matches four news rows; only the first and last titles are checked.
        ListView list = waitForRows(list(view(r)), 4);
        assertEquals("关于年终考核的通知", text(row(list, 0), R.id.tv_title_info));
        assertEquals("停车场临时封闭通知", text(row(list, 3), R.id.tv_title_info));
    }

    @Test
    public void theHistoryKeepsTheFiveNewestWordsOnceEach() {
        login("zhangsan", "Abc123!@");
        NewSearchActivity s = openSearch(NewSearchActivity.NEWS_TYPE);
        // Seven searches with "三" repeated: the history holds five words, newest first. After "六"
        // it reads 六 五 四 三 二 with "一" dropped. The second "三" moves to the front rather than
        // appearing twice, giving 三 六 五 四 二.
        for (String word : new String[]{"一", "二", "三", "四", "五", "六", "三"}) {
            search(s, word);
        }
        // A fresh screen is opened, so the history shown is what was kept between screens.
        RecyclerView history = (RecyclerView) openSearch(NewSearchActivity.NEWS_TYPE).findViewById(R.id.ry_search_history);
        assertEquals("三 六 五 四 二", words(history));
    }

    @Test
    public void typedTextKeepsTheHotWordsShownWhenTheFieldTakesFocusAgain() {
        login("zhangsan", "Abc123!@");
        NewSearchActivity s = openSearch(NewSearchActivity.ALL_TYPE);
        field(s).setText("产品");
        // Dropping focus and taking it back must not hide the hot words while the field still
        // holds text.
        field(s).clearFocus();
        field(s).requestFocus();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rv_search_list).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_type_group).getVisibility());
    }

    @Test
    public void allShowsTwoRowsASectionAndMoreOpensThatSectionsResults() {
        login("zhangsan", "Abc123!@");
        // With ALL_TYPE, search opens SearchGlobalActivity rather than the single-type results
        // screen.
        Intent global = search(openSearch(NewSearchActivity.ALL_TYPE), "年");
        assertEquals(SearchGlobalActivity.class.getName(), global.getComponent().getClassName());
        SearchGlobalActivity g = launch(SearchGlobalActivity.class, global);
        // news: 3 hits, 2 shown and "more"; live trailers: 1 hit
        ListView list = waitForRows(list(view(g)), 6);
        // The rows are laid out as: 0 news header, 1–2 news items, 3 "more", 4 live header, 5 live
        // trailer, six in all.
        assertEquals("资讯", text(row(list, 0), R.id.tv_type));
        assertEquals("关于年终考核的通知", text(row(list, 1), R.id.tv_title_info));
        assertEquals("年会节目征集", text(row(list, 2), R.id.tv_title_info));
        assertEquals("直播预告", text(row(list, 4), R.id.tv_type));
        assertEquals("年度产品发布解读", text(row(list, 5), R.id.tv_liveTitle));

        // Row 3 is "more", which opens the news results for the same word.
        clickRow(list, 3);
        SearchHistoryBean.SearchListBean more = bean(nextStarted());
        assertEquals("年", more.getSearchName());
        assertEquals(NewSearchActivity.NEWS_TYPE, more.getSearchType());
        // Row 2 is the second news item, an announcement with id 2.
        clickRow(list, 2);
        assertEquals(2, nextStarted().getIntExtra("announceId", 0));
        // Row 5 is the live trailer, which opens its detail screen with ACTIVITY_ID 1.
        clickRow(list, 5);
        Intent live = nextStarted();
        assertEquals(LiveTrailerDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra(AppConstants.ACTIVITY_ID, 0));
    }

    @Test
    public void moduleSearchShowsTheCoursesOrQuestionsOfTheScreenItCameFrom() {
        login("zhangsan", "Abc123!@");
        // Each case gives the search type as text parsed to int, the word, and the row expected.
        // Type 0 searches courses and type 1 searches questions.
        String[][] cases = {{"0", "客户", "客户拜访技巧"}, {"1", "报销", "报销流程需要哪些单据？"}};
        for (String[] c : cases) {
            SearchModuleActivity m = launch(SearchModuleActivity.class, new Intent(app, SearchModuleActivity.class)
                    .putExtra("INTENT_SEARCH_TYPE", Integer.parseInt(c[0])));
            ((EditText) m.findViewById(R.id.search_et)).setText(c[1]);
            click(m.findViewById(R.id.topbar_tv_search));
            // c is a new variable on each pass, so the lambda captures the current case.
            waitFor(() -> shows(view(m), c[2]));
        }
    }
}
