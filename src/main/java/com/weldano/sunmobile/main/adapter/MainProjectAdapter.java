/*
 * Feeds a grid of ProjectEntity items, where each cell shows a round project image and the app
 * name. getView inflates a cell only when no recycled view is passed in. It keeps the cell's
 * ViewHolder in the view's tag, so a reused cell skips the view lookups, and then fills the cell
 * from the item at that position.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.dynamicgrid.BaseDynamicGridAdapter;

import java.util.List;

public class MainProjectAdapter extends BaseDynamicGridAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ViewHolder mViewHolder;

    public MainProjectAdapter(Context context, List<ProjectEntity> items) {
        super(context, items, 3);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mViewHolder is rewritten on every call, so it only refers to the cell being filled right
        // now.
        mViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.main_pw_adp_project, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        ProjectEntity info = (ProjectEntity) getItem(position);
        // Clears any background resource before the loader sets the picture. The same drawable
        // serves as both the placeholder and the error image.
        mViewHolder.civProjectImg.setBackgroundResource(0);
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.civProjectImg, info.getImg(), R.drawable.default_course_270, R.drawable.default_course_270);
        mViewHolder.tvProjectName.setText(info.getAppName());
        return convertView;
    }

    static class ViewHolder {

        CircleImageView civProjectImg;
        TextView tvProjectName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
