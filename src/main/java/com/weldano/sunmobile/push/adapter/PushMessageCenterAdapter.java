/*
 * Adapter for PushMessageEntity lists built on BaseListAdapter. Its overrides return layout id 0
 * and a null holder, and its per-row binding does nothing.
 */
package com.weldano.sunmobile.push.adapter;

import android.content.Context;
import android.view.View;

import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;

import java.util.List;

/**
 * <p>
 * 消息中心适配器
 */

public class PushMessageCenterAdapter extends BaseListAdapter<PushMessageEntity> {

    /**
     * 构造器
     *
     * @param context context
     * @param list    list
     */
    public PushMessageCenterAdapter(Context context, List<PushMessageEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    protected void initializeViews(final PushMessageEntity bean, final ViewHolder holder, int position) {

    }
}
