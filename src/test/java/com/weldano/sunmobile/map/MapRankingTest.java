package com.weldano.sunmobile.map;

import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** An open checkpoint's ranking: my score, the average, the ranking by score. */
public class MapRankingTest extends MapTestCase {

    @Test
    public void openCheckpointShowsMyScoreTheAverageAndTheRankingWithSharedPlaces() {
        ListView checkpoints = checkpoints(openPhase().get(), 0);
        MapRankingListActivity ranking = openRanking(checkpoints, 0);

        // best scores (policy M): 张三 90, 王五 90, 李四 70 (50, then 70)
        assertEquals("90分\n我的得分", ranking.mapTvMyscore.getText().toString());
        assertEquals("83分\n平均得分", ranking.mapTvScoreavg.getText().toString());
        ListView list = ranking.mapLv;
        assertEquals(3, list.getCount());
        String[][] expected = {{"1", "张三", "zhangsan", "90"}, {"1", "王五", "wangwu", "90"}, {"3", "李四", "lisi", "70"}};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(expected[i][0], text(row, R.id.map_tv_rank));
            assertEquals(expected[i][1], text(row, R.id.map_tv_name));
            assertEquals(expected[i][2], text(row, R.id.map_tv_account));
            assertEquals(expected[i][3], text(row, R.id.map_tv_score));
        }
        // learnt already: both ways on are offered
        assertEquals(View.VISIBLE, ranking.mapTvStarttest.getVisibility());
    }
}
