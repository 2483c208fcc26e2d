/*
 * Loads the points rules from the mine API and renders them as a grouped list inside ll_content.
 * initData shows a progress dialog and requests the rules. On success, the response list is stored
 * in rulesList and init rebuilds the container, adding a title row whenever the category changes
 * and one content row per rule. Both callbacks end by completing the refresh and closing the
 * dialog.
 */
package com.weldano.sunmobile.mine;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineIntegralRuleApiResponse;
import com.weldano.sunmobile.model.app.mine.IntegralRuleBean;

import java.util.List;

public class IntegralRuleActivity extends BaseActivityWithTop {

    @Bind(R.id.ll_content)
    LinearLayout ll_content;

    View titleView;//标题
    View contentView;//内容

    private IMineActionImpl mActionImpl;

    private List<IntegralRuleBean> rulesList;

    @Override
    protected int getLayoutId() {
        return R.layout.integral_rule_activity;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * Rebuilds ll_content from rulesList, so it must run only after rulesList is set. Grouping
     * compares each rule only with the one before it, so the categories A, A, B, A produce three
     * title rows.
     */
    public void init() {
        titleView = LayoutInflater.from(IntegralRuleActivity.this).inflate(R.layout.integral_title_item, null);
        contentView = LayoutInflater.from(IntegralRuleActivity.this).inflate(R.layout.integral_content_item, null);
        // Both views were just inflated, so the container is cleared before rows are added, and a
        // repeated load does not stack old rows.
        if (titleView != null || contentView != null) {
            ll_content.removeAllViews();
        }
        contentView = LayoutInflater.from(IntegralRuleActivity.this).inflate(R.layout.integral_content_item, null);
        // Holds the category of the previous rule; a title row is added whenever the current
        // rule's category differs from it.
        String lastCategory = "";
        if (rulesList.size() > 0) {
            for (int i = 0; i < rulesList.size(); i++) {
                if (!lastCategory.trim().equals(rulesList.get(i).getCategoryname())) {
                    lastCategory = rulesList.get(i).getCategoryname();
                    titleView = LayoutInflater.from(IntegralRuleActivity.this).inflate(R.layout.integral_title_item, null);
                    TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
                    tv_title.setText(rulesList.get(i).getCategoryname());
                    ll_content.addView(titleView);
                }
                contentView = LayoutInflater.from(IntegralRuleActivity.this).inflate(R.layout.integral_content_item, null);
                TextView tv_item1 = (TextView) contentView.findViewById(R.id.tv_item1);
                TextView tv_item2 = (TextView) contentView.findViewById(R.id.tv_item2);
                TextView tv_item3 = (TextView) contentView.findViewById(R.id.tv_item3);
                tv_item1.setText(rulesList.get(i).getName());
                // Appending to an empty string turns the points value into text; an int passed
                // straight to setText would be read as a string resource id.
                tv_item2.setText(rulesList.get(i).getCreditpoint() + "");
                // A times value of 0 leaves the third column at its layout text; with 3 it shows
                // the per-day limit line with the 3 in red.
                if (rulesList.get(i).getTimes() != 0) {
                    tv_item3.setText(Html.fromHtml("一天最多算<font color =\"#d93030\">" + rulesList.get(i).getTimes() + "</font>次"));
                }
                ll_content.addView(contentView);
            }
        }
    }

    @Override
    public void initData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mActionImpl.getIntegralRuleList(new IApiCallbackListener<MineIntegralRuleApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineIntegralRuleApiResponse response) {
                rulesList = response.getRules();
                init();
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.mine_integral_rule_title);
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
