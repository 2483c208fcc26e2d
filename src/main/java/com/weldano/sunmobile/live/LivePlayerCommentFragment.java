/*
 * Comment panel fragment that inflates live_frag_comment through BaseFragment; its hooks are
 * empty, so nothing here gives the bound list an adapter or data.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;

/**
 * 直播播放-评论面板
 */
public class LivePlayerCommentFragment extends BaseFragment {

    ListView imMsgListview;// 评论列表

    @Override
    protected int getLayoutId() {
        return R.layout.live_frag_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

}
