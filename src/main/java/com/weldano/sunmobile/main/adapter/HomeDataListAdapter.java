/*
 * Shows the home page as a list of sections, one per MainHomeListEntity, each with a title, its
 * own inner RecyclerView and a "more" view. The entity's type, 1 to 5, picks the title, the inner
 * adapter class and a tag stored on the "more" view. initializeViews hands the entity's data list
 * to that inner adapter. It then lays the inner list out as a 2-column grid with spacing for types
 * 1 to 4, or as a plain vertical list for type 5. Clicking "more" reads the tag back to choose
 * which activity to open. One spacing decoration, built in the constructor, is shared by every
 * row.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.live.LiveListActivity;
import com.weldano.sunmobile.main.AnnounceListActivity;
import com.weldano.sunmobile.model.app.home.MainHomeListEntity;
import com.weldano.sunmobile.study.StudyCourseActivity;

import java.util.List;

/**
 *首页列表适配器
 */
public class HomeDataListAdapter extends BaseListAdapter<MainHomeListEntity> {

    /**
     * The decoration uses 2 columns to match the grid below, with spacing read from a dimen
     * resource in pixels; includeEdge false means only the gaps between columns are padded.
     */
    public HomeDataListAdapter(Context context,List<MainHomeListEntity> items){
        super(context, items);
        mItemDecoration = new MyItemDecoration(2,(int)context.getResources()
                .getDimension(R.dimen.common_measure_5dp),false);
    }

    /**
     * Holds the row's title, inner list and "more" view, filled by ButterKnife from the row
     * layout.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvHomeTag;
        RecyclerView rvHomeList;
        TextView tvHomemore;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.main_adp_home;
    }
    /**
     * Shared by all rows. Each inner RecyclerView's own tag records whether this decoration is
     * attached, so it is added at most once per list even when rows are recycled.
     */
    private MyItemDecoration mItemDecoration;
    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(MainHomeListEntity object, BaseListAdapter.ViewHolder holder, int position) {
        // getViewHolder always returns this ViewHolder, so the check only guards against a holder
        // from elsewhere.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;

            // Each case casts the entity's adapter to the class for its type, so a type paired
            // with the wrong adapter class throws ClassCastException. A type outside 1 to 5 sets
            // no title, tag or data.
            switch (object.getType()){
                case 1://最新课程

                    viewHolder.tvHomeTag.setText(context.getResources().getString(R.string.main_home_new_course));
                    // The tag is the type minus one (0 to 4), and the click listener below maps it
                    // to an activity.
                    viewHolder.tvHomemore.setTag(0);
                    ((HomeCourseAdatper) object.getAdapter()).setDataList(object.getDataList());
                    break;

                case 2://热门课程

                    viewHolder.tvHomeTag.setText(context.getResources().getString(R.string.main_home_hot_course));
                    viewHolder.tvHomemore.setTag(1);
                    ((HomeCourseAdatper) object.getAdapter()).setDataList(object.getDataList());
                    break;

                case 3://预告直播

                    viewHolder.tvHomeTag.setText(context.getResources().getString(R.string.main_home_trailer_live));
                    viewHolder.tvHomemore.setTag(2);
                    ((HomeLiveTrailerAdatper) object.getAdapter()).setDataList(object.getDataList());
                    break;

                case 4://回放直播

                    viewHolder.tvHomeTag.setText(context.getResources().getString(R.string.main_home_playback_live));
                    viewHolder.tvHomemore.setTag(3);
                    ((HomeLivePlaybackAdatper) object.getAdapter()).setDataList(object.getDataList());
                    break;

                case 5://最新公告

                    viewHolder.tvHomeTag.setText(context.getResources().getString(R.string.main_home_new_announce));
                    viewHolder.tvHomemore.setTag(4);
                    ((HomeNewAnnounceAdatper) object.getAdapter()).setDataList(object.getDataList());

                    break;
            }


            // With no inner adapter the inner list keeps whatever layout manager, decoration and
            // adapter it already had.
            if(object.getAdapter()!=null){

                viewHolder.rvHomeList.setClipToPadding(true);

               // For a grid the decoration is added only if the list's tag does not already hold
               // it, so rebinding a recycled row does not stack the spacing twice.
               if(object.getType()!=5){
                   GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                   viewHolder.rvHomeList.setLayoutManager(gridLayoutManager);
                   if (!(viewHolder.rvHomeList.getTag() instanceof MyItemDecoration)) {
                       viewHolder.rvHomeList.addItemDecoration(mItemDecoration);
                       viewHolder.rvHomeList.setTag(mItemDecoration);
                   }
               }else{
                   // Announcements use a single vertical column. A list recycled from a grid row
                   // still carries the decoration, so it is removed and the tag cleared.
                   LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                   viewHolder.rvHomeList.setLayoutManager(linearLayoutManager);
                   if (viewHolder.rvHomeList.getTag() instanceof MyItemDecoration) {
                       viewHolder.rvHomeList.removeItemDecoration(mItemDecoration);
                       viewHolder.rvHomeList.setTag(null);
                   }

               }

                viewHolder.rvHomeList.setAdapter(object.getAdapter());
            }
            // A new listener is set on every bind, replacing the previous one, so a recycled row
            // always follows its current tag.
            viewHolder.tvHomemore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getTag()!=null){
                        // The tag was stored as an Integer, so this cast unboxes it.
                        int  typeNext = (int)v.getTag();

                        // Mapping: 0 opens StudyCourseActivity with position 1, 1 opens it with
                        // position 2, 2 opens LiveListActivity with no extra, 3 opens it with
                        // position 2, and 4 opens AnnounceListActivity.
                        if(typeNext==0){
                            Intent intent = new Intent(context, StudyCourseActivity.class);
                            intent.putExtra("position", 1);
                            context.startActivity(intent);

                        }else if(typeNext==1){
                            Intent intent = new Intent(context, StudyCourseActivity.class);
                            intent.putExtra("position", 2);
                            context.startActivity(intent);
                        }else if(typeNext==2){
                            Intent intent = new Intent(context, LiveListActivity.class);
                            context.startActivity(intent);
                        }else if(typeNext==3){
                            Intent intent = new Intent(context, LiveListActivity.class);
                            intent.putExtra("position", 2);
                            context.startActivity(intent);
                        }else if(typeNext==4){
                            Intent intent = new Intent(context,AnnounceListActivity.class);
                            context.startActivity(intent);
                        }

                    }
                }
            });
        }
    }

    /**
     * Spaces the cells of a grid so every column gets the same total horizontal offset. Each item
     * also gets a bottom gap of one spacing.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        MyItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is the adapter position modulo spanCount; for example, with 2 columns,
            // position 5 is column 1.
            int column = position % spanCount;if (includeEdge) {
                // With edges: for spacing 10 and 2 columns, column 0 gets left 10 and right 5, and
                // column 1 gets left 5 and right 10. Only the first row gets a top gap.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, which this adapter uses: for spacing 10 and 2 columns, column 0
                // gets left 0 and right 10 - 5 = 5, and column 1 gets left 5 and right 0, so the
                // inner gap is 10 and the outer edges get none. With spacing 9, integer division
                // gives column 0 right 9 - 4 = 5 and column 1 left 4, still 9 in total.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                    outRect.bottom = spacing;
            }
        }
    }


}
