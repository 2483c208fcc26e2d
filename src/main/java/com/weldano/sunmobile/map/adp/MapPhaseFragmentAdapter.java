/*
 * Lists the checkpoints of a map phase, each with a cover image, name, phrase, a pass count whose
 * digits are tinted, and a lock overlay. Which rows are unlocked follows from teststatus: every
 * row up to one past the last checkpoint with teststatus 1 hides the lock. Each time
 * initializeViews binds a row, it recomputes that boundary into nextIndex, and getNextIndex
 * exposes it to callers.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;

import java.util.List;

public class MapPhaseFragmentAdapter extends BaseListAdapter {

    /**
     * Starts at 0, which is also what computeNextIndex returns when no entry has teststatus 1. In
     * that case only row 0 is unlocked.
     */
    private int nextIndex = 0;

    public MapPhaseFragmentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.map_adp_phase;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(Object object, BaseListAdapter.ViewHolder holder, int position) {
        // The list must hold MapCheckPointList entries; the object argument is not read.
        MapCheckPointList mapCheckPointList = (MapCheckPointList) mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The last item with teststatus 1 moves nextIndex to the following position. For example, if item 2
        // has teststatus 1, nextIndex becomes 3 and items 0 to 3 hide the lock.
        nextIndex = computeNextIndex();
        // nextIndex is worked out from the whole list on each call, so the outcome does not depend on
        // the order in which rows are bound.
        if (position <= nextIndex) {
            viewHolder.mapLlLock.setVisibility(View.GONE);
        } else {
            viewHolder.mapLlLock.setVisibility(View.VISIBLE);
        }
        ImageLoad.getInstance().displayImage(context, viewHolder.mapIv, mapCheckPointList.getCoverimg(),
                R.drawable.default_course_270, R.drawable.default_course_270);
        viewHolder.mapTvTitle.setText(mapCheckPointList.getName());
        viewHolder.mapTvSubtitle.setText(mapCheckPointList.getPhrase());
        // Tints the count inside the formatted map_pass_person text starting at character 3. The
        // tint covers exactly the count's digits only when the format puts the argument at that
        // offset.
        formatHtml(viewHolder.mapTvPass, R.string.map_pass_person,
                String.valueOf(mapCheckPointList.getClearancecount()), 3);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        ImageView mapIv;

        TextView mapTvTitle;

        TextView mapTvSubtitle;

        TextView mapTvPass;

        RelativeLayout mapRl;

        LinearLayout mapLlLock;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getNextIndex() {
        return nextIndex;
    }

    /**
     * Scans the whole list and keeps i + 1 for the last match, so gaps don't matter. For example,
     * statuses 1, 0, 1, 0 give 3, and rows 0 to 3 unlock. An empty list gives 0.
     */
    private int computeNextIndex() {
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (((MapCheckPointList) mList.get(i)).getTeststatus() == 1) {
                index = i + 1;
            }
        }
        return index;
    }

    /**
     * A value set here lasts only until the next row is bound, because initializeViews overwrites
     * it.
     */
    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    private void formatHtml(TextView textView, int resId, String
            text, int start) {
        // getString substitutes text into the resource's format argument before the span offsets
        // are applied.
        String string = context.getResources().getString(resId, text);
        SpannableString spannableString = new SpannableString(string);
        // The span runs from start to start + text.length(). For a count of 42 and start 3, it
        // covers characters 3 and 4. SPAN_INCLUSIVE_INCLUSIVE would also stretch it over text
        // later inserted at either end.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D93030)),
                start, text.length() + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

}
