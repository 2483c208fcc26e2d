/*
 * Tests browsing the map. Tapping a stage opens its info screen, which leads on to the phase
 * screen with category tabs. There each checkpoint row shows whether it is locked and opens either
 * the lock screen or the ranking screen. The checkpoint list of a tab also loads in pages and
 * shrinks back on refresh. Screens are reached by capturing the Intent a tap started and launching
 * it in the test.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing the map: stages, must-learn or optional, category tabs, checkpoints with their locks. */
public class MapBrowseTest extends MapTestCase {

    @Test
    public void stagesLeadToCategoryTabsAndCheckpointsThatOpenInOrder() {
        login("zhangsan", "Abc123!@");
        MapActivity map = launch(MapActivity.class, new Intent(app, MapActivity.class));
        ListView stages = (ListView) map.findViewById(R.id.include_loadmore_lv);
        // The stage rows arrive from the backend after launch, so the test waits for both of them
        // before reading any row.
        waitFor(() -> stages.getCount() == 2);
        assertEquals("能力进阶", text(row(stages, 1), R.id.map_tv_title));
        assertEquals("了解公司，熟悉岗位", text(row(stages, 0), R.id.map_tv_subtitle));

        // tapRow only returns the started Intent; the info screen exists only once the test
        // launches that Intent itself.
        Intent info = tapRow(stages, 0);
        assertEquals(MapPageInfoActivity.class.getName(), info.getComponent().getClassName());
        MapPageInfoActivity stage = launch(MapPageInfoActivity.class, info);
        assertEquals("新人启航", text(stage.getWindow().getDecorView(), R.id.topbar_tv_title));
        click(stage.mapRl2);
        // mapRl2 is the optional route. Its intent carries mustlearn 0, and the default of 1 makes
        // a missing extra fail the check. It also carries the stage with id 1.
        Intent optional = nextStarted();
        assertEquals(0, optional.getIntExtra("mustlearn", 1));
        assertEquals(1, ((MapStageListEntity) optional.getSerializableExtra("stage")).getStageid());
        // mapRl is the must-learn route, and its intent is launched to reach the phase screen.
        click(stage.mapRl);
        MapPhaseActivity phase = launch(MapPhaseActivity.class, nextStarted());

        // The tabs are built only after the pager has an adapter, that is, once the categories
        // have loaded.
        waitFor(() -> phase.vpContext.getAdapter() != null);
        PagerSlidingTabStrip tabs = phase.pagerTabs;
        assertEquals(2, tabs.getTabsContainer().getChildCount());
        assertEquals("企业文化", ((TextView) tabs.getTabsContainer().getChildAt(0)).getText().toString());
        assertEquals("岗位技能", ((TextView) tabs.getTabsContainer().getChildAt(1)).getText().toString());

        // zhangsan passed 公司简介, so 规章制度 is open too and 企业价值观 stays locked
        ListView checkpoints = checkpoints(phase, 0);
        assertEquals(3, checkpoints.getCount());
        View first = row(checkpoints, 0);
        assertEquals("公司简介", text(first, R.id.map_tv_title));
        assertEquals("已通关3人", text(first, R.id.map_tv_pass));
        assertFalse(locked(checkpoints, 0));
        assertFalse(locked(checkpoints, 1));
        assertTrue(locked(checkpoints, 2));

        // A locked row starts the lock screen instead of a ranking, and tapping start-learn there
        // finishes it.
        Intent lock = tapRow(checkpoints, 2);
        assertEquals(MapCheckLockActivity.class.getName(), lock.getComponent().getClassName());
        MapCheckLockActivity lockScreen = launch(MapCheckLockActivity.class, lock);
        click(lockScreen.mapTvStartlearn);
        assertTrue(lockScreen.isFinishing());

        // An open row passes its checkpoint, here 102, and its category id, here 1, to the ranking
        // screen.
        Intent ranking = tapRow(checkpoints, 1);
        assertEquals(MapRankingListActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(102, ((MapCheckPointList) ranking.getSerializableExtra("checkpoint")).getCheckpointid());
        assertEquals(1, ranking.getIntExtra("categoryId", 0));
    }

    @Test
    public void checkpointsComePageByPage() {
        // Adds 11 checkpoints to category 2 with orderid 3 to 13. Together with the two seeded
        // ones, that makes 13, of which the first page shows 10.
        for (int i = 0; i < 11; i++) {
            JsonObject cp = new JsonObject();
            cp.addProperty("checkpointid", 210 + i);
            cp.addProperty("categoryid", 2);
            cp.addProperty("orderid", 3 + i);
            cp.addProperty("name", "练习" + i);
            cp.addProperty("coverimg", "resources/map/cover_201.png");
            cp.addProperty("testid", 1);
            backend.store().table("mapCheckpoints").add(cp);
        }
        MapPhaseActivity phase = openPhase().get();
        ListView checkpoints = checkpoints(phase, 1);
        assertEquals(10, checkpoints.getCount());
        // The fragment is fetched so the test can call its load-more and refresh handlers
        // directly.
        MapPhaseFragment page = (MapPhaseFragment) phase.vpContext.getAdapter().instantiateItem(phase.vpContext, 1);
        // Loading more brings in the remaining 3 (10 + 3 = 13). Row 12 is 练习10, the added
        // checkpoint with the highest orderid.
        page.onLoadMore();
        waitFor(() -> checkpoints.getCount() == 13);
        assertEquals("练习10", text(row(checkpoints, 12), R.id.map_tv_title));
        // Refreshing reloads only the first page, so the count falls back from 13 to 10.
        page.onRefresh();
        waitFor(() -> checkpoints.getCount() == 10);
    }
}
