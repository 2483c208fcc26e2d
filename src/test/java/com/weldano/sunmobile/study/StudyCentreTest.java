/*
 * Drives the course-centre screens through Robolectric against the seeded backend, checking what
 * each list shows and which screen each tap starts. Each test launches an activity, waits until
 * the asynchronously filled adapter reaches an expected count, then reads rendered rows through
 * row and text. Started screens are captured with nextStarted and are either inspected or launched
 * in turn. The centre's pager tabs are reached by index, and the tests use 0 for the catalog, 1
 * for newest, 2 for hottest and 3 for talents. The last test seeds attendance and learning rows
 * through learnt before launching, since the lists read the store when they load.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.mine.MineOtherInfoActivity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The course centre: catalog tab, the newest and hottest lists, talents, search. */
public class StudyCentreTest extends StudyTestCase {

    /**
     * Every list tab holds its ListView under the same id, include_loadmore_lv, so only the tab
     * index picks the list. The fragment returned by page must already have a view, so the pager
     * has to have created that tab first.
     */
    private static ListView list(StudyCourseActivity centre, int tab) {
        return (ListView) page(centre.vpContext, tab).getView().findViewById(R.id.include_loadmore_lv);
    }

    @Test
    public void aCatalogPickRenamesTheTabAndFiltersTheLists() {
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        // The home button starts the centre with extra position 1, which puts the newest tab first
        // when the captured intent is launched.
        click(menu.findViewById(R.id.home_bt_course));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("position", 0));
        StudyCourseActivity centre = launch(StudyCourseActivity.class, intent);
        assertEquals(1, centre.vpContext.getCurrentItem());
        ListView newest = list(centre, 1);
        // The adapter is filled only when the backend answers, so the count is awaited rather than
        // read at once.
        waitFor(() -> newest.getAdapter().getCount() == 3);
        assertEquals("客户拜访技巧", text(row(newest, 0), R.id.study_tv_title));
        // No attendance exists yet for the logged-in user, so the first newest row shows 未开始.
        assertEquals("未开始", text(row(newest, 0), R.id.study_tv_progress));

        centre.vpContext.setCurrentItem(0);
        RecyclerView parents = (RecyclerView) page(centre.vpContext, 0).getView().findViewById(R.id.iten_rv_parent);
        RecyclerView children = (RecyclerView) page(centre.vpContext, 0).getView().findViewById(R.id.iten_rv_child);
        // The parent catalog list fills asynchronously. Picking its third entry loads the two
        // children that the next wait expects.
        waitFor(() -> parents.getAdapter().getItemCount() == 3);
        parents.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        // Picking a child catalog renames tab 0 to that catalog's name and switches to tab 1.
        // There the same newest ListView is refiltered down to the catalog's single course.
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("产品知识", ((TextView) centre.pagerTabs.getTabsContainer().getChildAt(0)).getText().toString());
        assertEquals(1, centre.vpContext.getCurrentItem());
        waitFor(() -> newest.getAdapter().getCount() == 1);
        assertEquals("产品线总览", text(row(newest, 0), R.id.study_tv_title));
    }

    @Test
    public void theHottestListTheTalentsAndACourseRowOpenTheirScreens() {
        // Giving position 2 directly selects the hottest tab without going through the home menu.
        Intent intent = new Intent(app, StudyCourseActivity.class).putExtra("position", 2);
        StudyCourseActivity centre = launch(StudyCourseActivity.class, intent);
        ListView hottest = list(centre, 2);
        waitFor(() -> hottest.getAdapter().getCount() == 3);
        assertEquals("产品线总览", text(row(hottest, 0), R.id.study_tv_title));
        // Clicking the first hottest row starts the detail with the row's course serialized under
        // "Course", which here is course 2.
        hottest.performItemClick(row(hottest, 0), 0, 0);
        Intent detail = nextStarted();
        assertEquals(StudyInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((CourseEntity) detail.getSerializableExtra("Course")).getCourseId());

        centre.vpContext.setCurrentItem(3);
        ListView talents = list(centre, 3);
        // The talents tab's adapter can still be null before its first load, so the null check
        // comes before the count.
        waitFor(() -> talents.getAdapter() != null && talents.getAdapter().getCount() == 1);
        assertEquals("李四", text(row(talents, 0), R.id.tv_name_talent));
        talents.performItemClick(row(talents, 0), 0, 0);
        Intent person = nextStarted();
        assertEquals(MineOtherInfoActivity.class.getName(), person.getComponent().getClassName());
        // A talent row starts that person's profile with their user id under ACTIVITY_ID, which is
        // 2 for the single seeded talent.
        assertEquals(2, person.getIntExtra(AppConstants.ACTIVITY_ID, 0));
    }

    @Test
    public void searchFindsCoursesByTheirNameOrDescription() {
        StudyCourseActivity centre = launch(StudyCourseActivity.class, new Intent(app, StudyCourseActivity.class));
        // The search button starts the search screen with type 122. The test then builds the
        // results intent itself, as the search screen would send it.
        click(centre.findViewById(R.id.topbar_tv_right1));
        Intent search = nextStarted();
        assertEquals(122, search.getIntExtra("INTENT_SEARCH_TYPE", 0));
        // the search screen (main) opens the results with the typed text and the course type
        SearchHistoryBean.SearchListBean typed = new SearchHistoryBean.SearchListBean();
        typed.setSearchName("沟通");
        typed.setSearchType(122);
        // The results screen reads the SearchListBean under SEARCH_DATA. 沟通 is not in the matching
        // course's title, so its one hit must come from the description.
        SearchCourseActivity results = launch(SearchCourseActivity.class,
                new Intent(app, SearchCourseActivity.class).putExtra(NewSearchActivity.SEARCH_DATA, typed));
        ListView list = (ListView) results.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("客户拜访技巧", text(row(list, 0), R.id.study_tv_title));
    }

    @Test
    public void catalogBrowseShowsSubCatalogsFirstThenTheProjectsCourses() {
        // the project picked last (ProjectManagerActivity posts it sticky)
        AppConstants.selectProjectEntity = new ProjectEntity(2);
        // The static selection and the sticky event are both set to project 2 before the host
        // launches. EventBus delivers a sticky event to a subscriber that registers after the
        // post, so the fragment still receives it.
        EventBus.getDefault().postSticky(new ProjectMsgEvent(2));
        CatalogFragmentHost host = launch(CatalogFragmentHost.class, null);
        GridView grid = (GridView) host.findViewById(R.id.load_more_grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // getView(1) renders the second grid cell on its own, so the click below is passed a bound
        // view.
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("专业能力", text(second, R.id.study_tv_title));
        grid.performItemClick(second, 1, 1);

        // The catalog screen is launched from the intent the grid click started, and its top bar
        // shows the catalog name passed in that intent.
        StudyCatalogListActivity catalog = launch(StudyCatalogListActivity.class, nextStarted());
        assertEquals("专业能力", text(catalog.getWindow().getDecorView(), R.id.topbar_tv_title));
        ListView list = (ListView) catalog.findViewById(R.id.include_loadmore_lv);
        // Sub-catalogs fill rows 0 and 1 ahead of the course in row 2.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("产品知识", text(row(list, 0), R.id.study_tv_title));
        assertEquals("销售技巧", text(row(list, 1), R.id.study_tv_title));
        assertEquals("客户拜访技巧", text(row(list, 2), R.id.study_tv_title));
        // A course row starts the detail with course 3, while a sub-catalog row starts another
        // catalog list titled with that sub-catalog's name.
        list.performItemClick(row(list, 2), 2, 2);
        assertEquals(3, ((CourseEntity) nextStarted().getSerializableExtra("Course")).getCourseId());
        list.performItemClick(row(list, 0), 0, 0);
        Intent sub = nextStarted();
        assertEquals(StudyCatalogListActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("产品知识", sub.getStringExtra(AppConstants.ACTIVITY_TITLE));
    }

    /**
     * Seeds the store as if userId had taken courseId. It adds one courseAttendances row, plus one
     * resourceLearns row per resId, each marked learned with learnTime 60. With no resIds only the
     * attendance row is added. The rows go straight into the tables, so they must exist before the
     * screen loads.
     */
    private void learnt(int userId, int courseId, int... resIds) {
        JsonObject attendance = new JsonObject();
        // nextId supplies an actAttId not yet in the table, so repeated calls do not collide.
        attendance.addProperty("actAttId", backend.store().nextId("courseAttendances", "actAttId"));
        attendance.addProperty("userId", userId);
        attendance.addProperty("courseId", courseId);
        backend.store().table("courseAttendances").add(attendance);
        for (int resId : resIds) {
            JsonObject learn = new JsonObject();
            learn.addProperty("userId", userId);
            learn.addProperty("courseId", courseId);
            learn.addProperty("resId", resId);
            learn.addProperty("learnTime", 60);
            learn.addProperty("learned", 1);
            backend.store().table("resourceLearns").add(learn);
        }
    }

    @Test
    public void eachRowShowsTheLearnersCompletionAndCompletedCoursesMakeTalents() {
        // User 1 is given three states: course 3 attended with nothing learned, course 1 with one
        // of its three resources, and course 2 with all three (21, 22, 23). These produce 进行中, 1/3
        // and 已完成 on the rows below.
        learnt(1, 3);
        learnt(1, 1, 11);
        learnt(1, 2, 21, 22, 23);
        StudyCourseActivity centre = launch(StudyCourseActivity.class, new Intent(app, StudyCourseActivity.class));
        ListView newest = list(centre, 1);
        waitFor(() -> newest.getAdapter().getCount() == 3);
        // 客户拜访技巧 begun, 产品线总览 done, 公司文化与价值观 one of three
        assertEquals("进行中", text(row(newest, 0), R.id.study_tv_progress));
        assertEquals("已完成", text(row(newest, 1), R.id.study_tv_progress));
        assertEquals("1/3", text(row(newest, 2), R.id.study_tv_progress));

        centre.vpContext.setCurrentItem(3);
        ListView talents = list(centre, 3);
        // The talents list grows from the one row seen in the other test to two, once user 1 has
        // fully completed course 2.
        waitFor(() -> talents.getAdapter() != null && talents.getAdapter().getCount() == 2);
        assertEquals("学习积分：3", text(row(talents, 1), R.id.tv_integral_talent));
    }
}
