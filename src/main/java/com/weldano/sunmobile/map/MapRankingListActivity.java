/*
 * Shows the ranking for one checkpoint, whose data and category id arrive as extras from the
 * checkpoint list. initWidget shows placeholder scores of 0 and hides the test button. The ranking
 * request in initData fills in the real scores, the list and the button listeners once it
 * succeeds. Tapping learn opens the checkpoint screen for a result, which this activity hands
 * straight back to its own caller before closing. Tapping test opens the exam screen and closes
 * this one.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapRankingListAdapter;
import com.weldano.sunmobile.model.api.MapRankListApiResponse;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.model.app.map.MapRankListsEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.CircleImageView;

/**
 * 路线排行榜
 */
public class MapRankingListActivity extends BaseActivity {


    private MapCheckPointList mapCheckPointList;
    private MapActionImpl mapAction;
    private MapRankingListAdapter mMapRankingListAdapter;
    /**
     * Stays null until the rank request succeeds, and initRankInfo does nothing while it is null.
     */
    private MapRankListsEntity rankLists;
    private int categoryId;


    TextView mapTvMyscore;
    TextView mapTvScoreavg;
    ListView mapLv;
    TextView mapTvStartlearn;
    TextView mapTvStarttest;

    CircleImageView mineHeadImgCiv;
    LinearLayout mapLl;

    @Override
    protected int getLayoutId() {
        return R.layout.map_act_rankinglist;
    }

    @Override
    public void initData() {
        mapCheckPointList = (MapCheckPointList) getIntent().getSerializableExtra("checkpoint");
        // The field's current value, 0 at this point, is used when the extra is missing.
        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        // With no checkpoint there is nothing to rank, so the screen closes before any request is
        // made.
        if (mapCheckPointList == null) {
            finish();
            return;
        }
        mapAction = new MapActionImpl(this);
        mapAction.getRankList(categoryId, mapCheckPointList.getCheckpointid(), new IActionCallbackListener<MapRankListApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {

            }

            @Override
            public void onSuccess(MapRankListApiResponse data, Object... extr) {
                rankLists = data.getRankLists();
                initRankInfo();
            }
        });

    }


    @Override
    public void initWidget() {
        // A touch outside the window closes the activity; this only takes effect when the activity
        // is shown as a dialog.
        setFinishOnTouchOutside(true);
        mapLv.setDividerHeight(0);
        formatHtml(mapTvMyscore, R.string.map_score, 0);
        formatHtml(mapTvScoreavg, R.string.map_scoreavg, 0);
        // Stays hidden until the rank data shows a learn status of 1.
        mapTvStarttest.setVisibility(View.GONE);
        ImageLoad.getInstance().displayImage(this, mineHeadImgCiv, AppConstants.loginUserEntity.getUserImg(), R.drawable.head_img, R.drawable.head_img);
    }


    private void initRankInfo() {
        if (rankLists != null) {
            formatHtml(mapTvMyscore, R.string.map_score, rankLists.getMyscore());
            formatHtml(mapTvScoreavg, R.string.map_scoreavg, rankLists.getAvgscore());
            mMapRankingListAdapter = new MapRankingListAdapter(this, rankLists.getRankingList());
            mapLv.setAdapter(mMapRankingListAdapter);
            // Listeners are attached only here, after the ranking has loaded.
            mapTvStartlearn.setOnClickListener(this);
            if(mapCheckPointList.getLearnststus()==1){
                mapTvStarttest.setOnClickListener(this);
                mapTvStarttest.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Formats the string resource with the value as its argument, then enlarges and recolours the
     * leading characters. E.g. for 85 the size span covers indices 0 to 1, and the colour span
     * covers indices 0 to 2. The spans land on the number only when the formatted text starts with
     * it.
     */
    private void formatHtml(TextView view, int resId, int value) {
        String var = String.valueOf(value);
        SpannableString sp = new SpannableString(getResources().getString(resId, var));
        sp.setSpan(new RelativeSizeSpan(1.8f), 0, var.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2a2a2a)), 0, var.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(sp);
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.map_tv_startlearn:
                // Request code 1000; whatever the checkpoint screen returns is forwarded by
                // onActivityResult.
                startActivityForResult(new Intent(this, MapCheckpointActivity.class)
                        .putExtra("checkpoint", mapCheckPointList)
                        .putExtra("categoryId", categoryId),1000);
                break;
            case R.id.map_tv_starttest:
                startActivity(new Intent(this, MapExamTestDetailActivity.class)
                        .putExtra("checkpoint", mapCheckPointList)
                        .putExtra("categoryId", categoryId));
                // The ranking screen closes as the exam opens, and it sets no result.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child's result code and data through unchanged, so MapPhaseFragment receives
        // them as this activity's result; this happens for every returning request.
        setResult(resultCode,data);
        finish();
    }
}
