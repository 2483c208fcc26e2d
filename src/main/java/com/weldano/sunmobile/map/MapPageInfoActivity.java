/*
 * Shows one stage passed in under the "stage" extra and offers two entries that both open
 * MapPhaseActivity for that stage, differing only in the mustlearn flag. initData reads the stage
 * and sets the title from its name. initWidget registers the activity itself as the click listener
 * on both rows.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;

public class MapPageInfoActivity extends BaseActivityWithTop {

    ImageView mapIv;
    TextView mapTvTitle;
    TextView mapTvSubtitle;
    RelativeLayout mapRl;

    ImageView mapIv2;
    TextView mapTvTitle2;
    TextView mapTvSubtitle2;
    RelativeLayout mapRl2;

    private MapStageListEntity mapStageListEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.map_act_pageinfo;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        mapStageListEntity = (MapStageListEntity) getIntent().getSerializableExtra("stage");

        if (mapStageListEntity == null)
            finish();
        setTopBarTitle(mapStageListEntity.getName());
    }

    @Override
    public void initWidget() {
        mapRl.setOnClickListener(this);
        mapRl2.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        // The row with id map_rl sends mustlearn 1 and map_rl2 sends 0; both forward the same
        // stage object, from which MapPhaseActivity reads its stage id.
        if (v.getId() == R.id.map_rl) {
            startActivity(new Intent(this, MapPhaseActivity.class)
                    .putExtra("mustlearn", 1).putExtra("stage", mapStageListEntity));

        } else if (v.getId() == R.id.map_rl2) {
            startActivity(new Intent(this, MapPhaseActivity.class)
                    .putExtra("mustlearn", 0).putExtra("stage", mapStageListEntity));

        }
    }



}
