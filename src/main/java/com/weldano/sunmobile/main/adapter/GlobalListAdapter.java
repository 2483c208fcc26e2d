/*
 * Lists mixed search results of several kinds in one ListView, with each SearchEntity carrying an
 * int type. getView stores the row's type in mType before the base adapter builds the row, so
 * getLayout and getViewHolder choose the layout and holder for that type. initializeViews then
 * fills title rows with the object's text and announcement rows with an AnnounceEntity's fields,
 * and leaves loading rows as inflated. Because getItemViewType reports the same type, ListView
 * only hands a recycled row to a position of the same type.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.SearchEntity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;

import java.util.List;

public class GlobalListAdapter extends BaseListAdapter<SearchEntity> {
    //公告
    public final static int NEWS = 1;
    public final static int COURSE = 2;
    public final static int ASK = 2;
    public final static int CLASSMATE = 3;
    public final static int CLASS = 4;
    public final static int GROUP = 6;
    /**
     * Type of the loading row; only TITLE, NEWS and LONDING have a layout and handling below.
     */
    public final static int LONDING = 9;
    public final static int TITLE = 0;

    /**
     * Same list given to the base class, kept here so getItemViewType and initializeViews can read
     * entries by position.
     */
    private final List<SearchEntity> list;
    /**
     * Type of the item whose row is being built, set in getView before the row is created.
     * getLayout and getViewHolder choose by it.
     */
    private int mType;
    private final Context context;//缓存的context

    public GlobalListAdapter(Context context, List<SearchEntity> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the type falls back to TITLE (0).
        return list != null ? list.get(position).type : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mType = getItemViewType(position);
        return super.getView(position, convertView, parent);
    }

    @Override
    protected int getLayout() {
        int resourceId = 0;
        switch (mType) {
            case TITLE:
                resourceId = R.layout.searchactivityadapter_title;
                break;
            case NEWS:
                //公告
                resourceId = R.layout.main_adp_announce;
                break;
            case LONDING:
                //加载中
                resourceId = R.layout.searchactivityadapter_loading;
                break;
        }
        // Any type outside the three cases leaves resourceId at 0.
        return resourceId;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View row) {
        BaseListAdapter.ViewHolder viewHolder = null;
        switch (mType) {
            case TITLE:
                viewHolder = new ViewTitleHolder(row);
                break;
            case NEWS:
                viewHolder = new ViewHolder(row);
                break;
            case LONDING:
                // A loading row gets no holder, so the null result reaches initializeViews, whose
                // LONDING case does not touch it.
                break;
        }
        return viewHolder;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to lie between 0 and this count minus
        // 1; the types used here go up to 9.
        return 20;
    }

    @Override
    protected void initializeViews(SearchEntity object, BaseListAdapter.ViewHolder holder, int position) {
        // Sets the shared field again from the entity itself, so the switch matches the holder
        // made for this row.
        mType = object.type;
        switch (mType) {
            case TITLE:
                ((ViewTitleHolder) holder).tvType.setText(list.get(position).getObject().toString());
                break;
            case NEWS:
                AnnounceEntity announceEntity = (AnnounceEntity) object.getObject();
                ViewHolder announceHolder = (ViewHolder) holder;
                announceHolder.tvTitleInfo.setText(announceEntity.getTitle());
                ImageLoad.getInstance().displayImage(context,announceHolder.ivHeadInfo,
                        announceEntity.getIcon(),
                        R.drawable.include_course_default,
                        R.drawable.include_course_default);
                announceHolder.tvDateInfo.setText(announceEntity.getModifiedDate());
                announceHolder.tvPraiseInclude.setText(String.valueOf(announceEntity.getZanTotal()));
                announceHolder.tvCommentInclude.setText(String.valueOf(announceEntity.getCommentTotal()));
                break;
            case LONDING:
                break;
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivHeadInfo;
        TextView tvTitleInfo;
        TextView tvDateInfo;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    static class ViewTitleHolder extends BaseListAdapter.ViewHolder {
        TextView tvType;
        ViewTitleHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
