/*
 * Shows a RecyclerView of images loaded from the strings in fileList. It keeps one selected item,
 * whose mapBr overlay is hidden while every other item shows it. Selection changes on a tap or
 * through smoothMoveToPosition, and each change rebinds the old and new items.
 * smoothMoveToPosition also scrolls the target to the top. When the target lies past the last
 * visible item, this takes two steps, and the scroll listener added in the constructor finishes
 * the move.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;

import java.util.ArrayList;

public class MapResAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Index of the selected item. It starts at 0, so the first item shows as selected before any
     * tap.
     */
    private int selPosition = 0;
    private ArrayList<String> fileList;
    /**
     * Set when a target lies beyond the last visible child. It tells the scroll listener to run
     * smoothMoveToPosition again for mToPosition.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private RecyclerView recyclerView;

    public MapResAdapter(Context context, ArrayList<String> fileList, RecyclerView recyclerView) {
        this.context = context;
        this.fileList = fileList;
        this.recyclerView = recyclerView;
        // Any scroll state change triggers the second step, not only the end of a scroll. Clearing
        // the flag first means the second call arms it again only if its target is still past the
        // last visible item.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mapIv;

        ImageView mapBr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.map_res_adp, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, viewHolder.mapIv, fileList.get(position),
                R.drawable.include_course_default, R.drawable.include_course_default);
        // Both branches set visibility, so a reused holder never keeps the previous item's overlay
        // state.
        if (selPosition == position)
            viewHolder.mapBr.setVisibility(View.GONE);
        else viewHolder.mapBr.setVisibility(View.VISIBLE);
        // The click handler is attached only when a listener was set before this item was bound. A
        // listener set later reaches items as they are rebound.
        if (mOnItemClickListener != null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int last = selPosition;
                    // Reads the holder's current layout position rather than the bound one, which
                    // may be stale if items moved. This local also shadows the parameter.
                    int position = viewHolder.getLayoutPosition();
                    selPosition = position;
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                    // Notifying the new and the previous index rebinds both, hiding the overlay on
                    // the new item and showing it on the old one. Tapping the selected item again
                    // notifies the same index twice.
                    notifyItemChanged(selPosition);
                    notifyItemChanged(last);
                }
            };
            viewHolder.mapIv.setOnClickListener(onClickListener);
            viewHolder.mapBr.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return fileList == null ? 0 : fileList.size();
    }

    private OnItemClickLitener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickLitener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * 滑动到指定位置
     */
    public void smoothMoveToPosition(int position) {
        // Updates the selection first, then chooses a scroll. A target before the first visible
        // item uses smoothScrollToPosition. A visible target is scrolled by its child's top offset
        // so it lands at the top. For example, with items 3 to 7 visible, target 5 is child 2, and
        // the list scrolls by that child's top.
        if (recyclerView != null) {
            int last = selPosition;
            selPosition = position;
            notifyItemChanged(selPosition);
            notifyItemChanged(last);
            // 获取第一个可见view的位置
            int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            // 获取最后一个可见view的位置
            int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            if (position < firstItem) {
                // 如果跳转位置在firstItem之前，直接调用smoothScrollToPosition
                recyclerView.smoothScrollToPosition(position);
            } else if (position <= lastItem) { //跳转位置在firstItem之后，且在lastItem之前（显示在当前屏幕），smoothScrollBy来滑动到指定位置
                int movePosition = position - firstItem;
                if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(movePosition).getTop();
                    recyclerView.smoothScrollBy(0, top);
                }
            } else {
                //如果要跳转的位置在lastItem之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                recyclerView.smoothScrollToPosition(position);
                // Saved for the scroll listener, which calls this method again once scrolling
                // changes state. By then the target is usually visible and goes through the middle
                // branch.
                mToPosition = position;
                mShouldScroll = true;
            }
        }
    }
}
