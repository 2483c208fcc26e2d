package com.weldano.sunmobile.map;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.map.adp.MapPhaseAdapter;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The map's tests: zhangsan's way from a stage to its checkpoints (seed records in data-map.json). */
abstract class MapTestCase extends AppTestCase {

    /** 新人启航's must-learn categories as MapPageInfoActivity opens them; tab 0 企业文化 (101-103), tab 1 岗位技能 (201-202). */
    protected ActivityController<MapPhaseActivity> openPhase() {
        login("zhangsan", "Abc123!@");
        Intent intent = new Intent(app, MapPhaseActivity.class).putExtra("mustlearn", 1)
                .putExtra("stage", new MapStageListEntity(1, "新人启航"));
        ActivityController<MapPhaseActivity> phase = Robolectric.buildActivity(MapPhaseActivity.class, intent).setup();
        waitFor(() -> phase.get().vpContext.getAdapter() != null);
        return phase;
    }

    /** The checkpoint list of a category tab, once its first page has arrived. */
    protected ListView checkpoints(MapPhaseActivity phase, int tab) {
        ViewPager pager = phase.vpContext;
        pager.setCurrentItem(tab);
        MapPhaseFragment page = (MapPhaseFragment) ((MapPhaseAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> page.getView() != null && list(page).getCount() > 0);
        return list(page);
    }

    protected static ListView list(MapPhaseFragment page) {
        return (ListView) page.getView().findViewById(R.id.include_loadmore_lv);
    }

    /** A row as the list shows it (rows are bound in order, as the list lays them out). */
    protected static View row(ListView list, int position) {
        View row = null;
        for (int i = 0; i <= position; i++) {
            row = list.getAdapter().getView(i, null, list);
        }
        return row;
    }

    /** Taps a row and returns the screen it started. */
    protected Intent tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        return nextStarted();
    }

    /** The ranking screen of an open checkpoint, as a tap on its row opens it. */
    protected MapRankingListActivity openRanking(ListView list, int position) {
        Intent ranking = tapRow(list, position);
        MapRankingListActivity screen = launch(MapRankingListActivity.class, ranking);
        waitFor(() -> screen.mapLv.getAdapter() != null);
        return screen;
    }

    protected static boolean locked(ListView list, int position) {
        return row(list, position).findViewById(R.id.map_ll_lock).getVisibility() == View.VISIBLE;
    }
}
