/*
 * List adapter that shows study items in one list. When a catalog list is passed to the
 * constructor, its entries come first and the courses follow. getCount works out the split point,
 * and getView uses it to pick the list and index for each row. Catalog rows show an arrow and hide
 * the view count and progress. Course rows show the view count and a progress label derived from
 * the course's compTotal and status.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.study.CatalogEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

public class MineStudyListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CourseEntity> mCourseEntityList;
    private List<CatalogEntity> mCatalogEntityList;
    private LayoutInflater mInflater;
    /**
     * One holder reference is shared by all getView calls. Each call reassigns it, so it only
     * holds the row currently being bound.
     */
    private ViewHolder mViewHolder;
    /**
     * True only when the three-argument constructor is used. The two-argument constructor leaves
     * mCatalogEntityList null.
     */
    private boolean hasCatalog;

    public MineStudyListAdapter(Context context, List<CourseEntity> mCourseEntityList) {
        this.mContext = context;
        this.mCourseEntityList = mCourseEntityList;
        mInflater = LayoutInflater.from(mContext);
    }

    public MineStudyListAdapter(Context context, List<CourseEntity> mCourseEntityList, List<CatalogEntity> mCatalogEntityList) {
        this.mCatalogEntityList = mCatalogEntityList;
        hasCatalog = true;
        this.mContext = context;
        this.mCourseEntityList = mCourseEntityList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Number of catalog rows at the start of the list. It is set only inside getCount and stays 0
     * without a catalog, so getView relies on getCount having been called first.
     */
    private int catalogSize;
    public int getCatalogSize(){
        return catalogSize;
    }

    @Override
    public int getCount() {
        // Catalog rows come before course rows. For example, 2 catalogs and 3 courses give a count
        // of 5: positions 0 and 1 are catalogs, and positions 2 to 4 are courses at indexes 0 to
        // 2.
        if (hasCatalog) {
            catalogSize = mCatalogEntityList.size();
            return mCatalogEntityList.size() + mCourseEntityList.size();
        }
        return mCourseEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and stores its holder in the tag. A recycled row reads its
        // holder back from the tag.
        mViewHolder = null;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.study_adp_course, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Without a catalog, catalogSize is 0, so posCourse equals position.
        int posCourse = position - catalogSize;

        // The catalog branch hides the views and progress widgets and clears the subtitle.
        // Recycled course rows may have set these, so they must be reset here.
        if (hasCatalog && position < catalogSize) {
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);
            mViewHolder.studyIvGo.setVisibility(View.VISIBLE);
            mViewHolder.studyIvViews.setVisibility(View.GONE);
            mViewHolder.studyTvViews.setVisibility(View.GONE);
            mViewHolder.tvProgress.setVisibility(View.GONE);

            mViewHolder.studyTvTitle.setText(catalogEntity.getCatalogName());
            mViewHolder.studyTvSubtitle.setText("");
            mViewHolder.studyTvDate.setText(catalogEntity.getCatalogCreateDate());
            ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, catalogEntity.getCatalogImg()
                    , R.mipmap.include_course_default, R.mipmap.include_course_default);
        } else {
            CourseEntity courseEntity = mCourseEntityList.get(posCourse);
            mViewHolder.studyTvTitle.setText(courseEntity.getCourseName());
            mViewHolder.studyTvSubtitle.setText(courseEntity.getCourseDesc());
            mViewHolder.studyTvDate.setText(courseEntity.getFirstCompleteDate());
            mViewHolder.studyTvViews.setText(String.valueOf(courseEntity.getEnrolledTotal()));
            courseEntity.getCompTotal();
            // A course with an empty compTotal shows no progress label at all.
            if (StrUtil.isEmpty(courseEntity.getCompTotal())) {
                mViewHolder.tvProgress.setVisibility(View.GONE);
            } else {
                mViewHolder.tvProgress.setVisibility(View.VISIBLE);
                // compTotal is read as "done/total". done is the part before the first slash and
                // total is the part after the last slash, so "3/3" gives done "3" and total "3".
                String compTotal = courseEntity.getCompTotal();
                String total = compTotal.substring(compTotal.lastIndexOf("/") + 1);
                // When there is no slash, or the slash is the first character, indexOf gives -1 or
                // 0 and done falls back to the first character. For example, "12" gives a done of
                // "1" and a total of "12".
                String done = compTotal.substring(0, compTotal.indexOf("/") > 0 ? compTotal.indexOf("/") : 1);
                // The grey colour is set on every bind because completed rows turn the recycled
                // view green.
                mViewHolder.tvProgress.setTextColor(mContext.getResources().getColor(R.color.color_BBBAB5));
                // An empty status shows not started before the counts are checked. done "0" means
                // in progress, done equal to total means completed, and anything else shows the raw
                // value.
                if (StrUtil.isEmpty(courseEntity.getStatus())) {
                    mViewHolder.tvProgress.setText("未开始");
                } else if ("0".equals(done)) {
                    mViewHolder.tvProgress.setText("进行中");
                } else if (done.equals(total)) {
                    mViewHolder.tvProgress.setText("已完成");
                    mViewHolder.tvProgress.setTextColor(mContext.getResources().getColor(R.color.green_46bc62));
                } else {
                    // Partial progress shows the raw value. For example, "1/3" is shown as "1/3".
                    mViewHolder.tvProgress.setText(courseEntity.getCompTotal());
                }
            }

            ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, courseEntity.getCourseImg()
                    , R.mipmap.include_course_default, R.mipmap.include_course_default);
            // Course rows reverse the catalog row's visibility choices, which also resets views
            // recycled from catalog rows.
            mViewHolder.studyIvGo.setVisibility(View.GONE);
            mViewHolder.studyIvViews.setVisibility(View.VISIBLE);
            mViewHolder.studyTvViews.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView studyIvImg;
        TextView studyTvTitle;
        TextView studyTvSubtitle;
        TextView studyTvDate;
        TextView studyTvViews;
        ImageView studyIvViews;
        ImageView studyIvGo;
        TextView tvProgress;

        /**
         * ButterKnife fills the eight fields through the generated ViewBinder for this holder.
         */
        ViewHolder(View mView) {
            ButterKnife.bind(this, mView);
        }
    }

    public boolean isHasCatalog(){
        return hasCatalog;
    }
}
