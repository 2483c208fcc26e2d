/*
 * Holds the views of a top bar, bound by ButterKnife in the constructor. The title, the left text
 * and the two right texts may be null. The bar container must exist in the layout.
 */
package com.weldano.sunmobile.base.app;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TopViewHolder {
    @Nullable
    TextView topbarTvTitle;
    @Nullable
    TextView topbarTvLeft;
    @Nullable
    TextView topbarTvRight1;
    @Nullable
    TextView topbarTvRight2;
    RelativeLayout topbarRl;

    TopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @Nullable
    public RelativeLayout getTopbarRl() {
        return topbarRl;
    }

    @Nullable
    public TextView getTopbarTvRight1() {
        return topbarTvRight1;
    }

    @Nullable
    public TextView getTopbarTvRight2() {
        return topbarTvRight2;
    }

}
