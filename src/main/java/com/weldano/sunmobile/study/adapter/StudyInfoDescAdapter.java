/*
 * Shows label and value pairs in a RecyclerView, where row i puts mLabelString[i] beside
 * mDescList.get(i). The row count comes from the label array, so mDescList needs at least as many
 * entries as there are labels. Otherwise binding the later rows throws IndexOutOfBoundsException.
 * Each created holder has its two text views bound by ButterKnife.
 */
package com.weldano.sunmobile.study.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

import java.util.List;

public class StudyInfoDescAdapter extends RecyclerView.Adapter<StudyInfoDescAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDescList;
    private String[] mLabelString;

    public StudyInfoDescAdapter(Context context, List<String> descList, String[] labelString) {
        mContext = context;
        mDescList = descList;
        this.mLabelString = labelString;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The label array alone decides how many rows exist.
        return mLabelString.length;
    }

    @Override
    public void onBindViewHolder(StudyInfoDescAdapter.ViewHolder holder, final int position) {
        holder.studyTvTermtitle.setText(mLabelString[position]);
        holder.studyTvTerm.setText(mDescList.get(position));
    }

    @Override
    public StudyInfoDescAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated without a parent; the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.study_adp_infodesc, null);
        StudyInfoDescAdapter.ViewHolder viewHolder = new StudyInfoDescAdapter.ViewHolder(view);

        return viewHolder;
    }

    /**
     * Its fields are filled by StudyInfoDescAdapter$ViewHolder$$ViewBinder when ButterKnife.bind
     * runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView studyTvTermtitle;
        TextView studyTvTerm;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
