/*
 * Fills a list of study rows from two lists, all drawn with one row layout: optional catalog
 * entries come first, then course entries. getCount returns the total, and when a catalog list
 * exists it also stores that list's size in catalogSize. getView uses catalogSize to tell catalog
 * rows from course rows and to map a position to a course index. Rows are recycled through a
 * ViewHolder kept in the view tag. Every bind sets the visibility and progress colour explicitly,
 * because a reused row still carries the settings of its previous item.
 */
package com.weldano.sunmobile.study.adapter;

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

public class StudyCourseListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CourseEntity> mCourseEntityList;
    private List<CatalogEntity> mCatalogEntityList;
    /**
     * Only a scratch slot for the holder of the row currently being bound in getView.
     */
    private StudyCourseListAdapter.ViewHolder mViewHolder;
    /**
     * Written only by getCount, and only when hasCatalog is true. Without a catalog it stays 0, so
     * courseIndex equals position.
     */
    private int catalogSize;
    /**
     * Set only by the three-argument constructor.
     */
    private boolean hasCatalog;

    public StudyCourseListAdapter(Context context, List<CourseEntity> courseEntityList) {
        mContext = context;
        mCourseEntityList = courseEntityList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The catalog list must be non-null, because getCount calls size() on it.
     */
    public StudyCourseListAdapter(Context context, List<CourseEntity> courseEntityList, List<CatalogEntity> catalogEntityList) {
        mCatalogEntityList = catalogEntityList;
        hasCatalog = true;
        mContext = context;
        mCourseEntityList = courseEntityList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the size cached by the most recent getCount call, and 0 before the first call.
     */
    public int getCatalogSize() {
        return catalogSize;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Example: 2 catalogs and 5 courses give a count of 7, and catalogSize becomes 2.
        if (hasCatalog) {
            catalogSize = mCatalogEntityList.size();
            count = mCatalogEntityList.size() + mCourseEntityList.size();
        } else {
            count = mCourseEntityList.size();
        }


        return count;
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned for any position, so callers map a position through the lists
        // and getCatalogSize themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A fresh row is inflated only when the list offers no recycled view; its holder goes into
        // the tag so later binds can skip the lookups.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.study_adp_course, null);
            mViewHolder = new StudyCourseListAdapter.ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (StudyCourseListAdapter.ViewHolder) convertView.getTag();
        }
        // catalog rows come first, course rows follow them
        int courseIndex = position - catalogSize;
        // Example: with catalogSize 2, positions 0 and 1 read mCatalogEntityList, while position 3
        // reads course index 3 - 2 = 1.
        if (hasCatalog && position < catalogSize) {
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);
            // Catalog rows show the go arrow and hide the views count and progress. Course rows
            // undo this at the end of the else branch.
            mViewHolder.studyIvGo.setVisibility(View.VISIBLE);
            mViewHolder.studyIvViews.setVisibility(View.GONE);
            mViewHolder.studyTvViews.setVisibility(View.GONE);
            mViewHolder.tvProgress.setVisibility(View.GONE);

            mViewHolder.studyTvTitle.setText(catalogEntity.getCatalogName());
            mViewHolder.studyTvSubtitle.setText("");
            mViewHolder.studyTvDate.setText(catalogEntity.getCatalogCreateDate());
            ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, catalogEntity.getCatalogImg(), R.mipmap.include_course_default, R.mipmap.include_course_default);

        } else {
            CourseEntity courseEntity = mCourseEntityList.get(courseIndex);
            mViewHolder.studyTvTitle.setText(courseEntity.getCourseName());
            mViewHolder.studyTvSubtitle.setText(courseEntity.getCourseDesc());
            mViewHolder.studyTvDate.setText(courseEntity.getModifiedDate());
            mViewHolder.studyTvViews.setText(String.valueOf(courseEntity.getEnrolledTotal()));
            // The returned value is not used; the check below reads getCompTotal() again.
            courseEntity.getCompTotal();

            // Example "9/13": allTotal is "13" and part is "9", which is neither "0" nor "13", so
            // the raw "9/13" is shown. "13/13" gives "已完成" in green, and "0/13" gives "进行中". With
            // no slash, allTotal is the whole string and part is its first character.
            if (!StrUtil.isEmpty(courseEntity.getCompTotal())) {
                String compTotal = courseEntity.getCompTotal();//9/13
                String allTotal = compTotal.substring(compTotal.lastIndexOf("/") + 1);
                int slashIndex = compTotal.indexOf("/");
                String part = slashIndex > 0 ? compTotal.substring(0, slashIndex) : compTotal.substring(0, 1);

                mViewHolder.tvProgress.setVisibility(View.VISIBLE);
                // The grey colour is reset on every bind because the completed case turns this
                // recycled view green.
                mViewHolder.tvProgress.setTextColor(mContext.getResources().getColor(R.color.color_BBBAB5));
                // An empty status wins over the counts and shows "未开始" whatever compTotal holds.
                if (StrUtil.isEmpty(courseEntity.getStatus())) {
                    mViewHolder.tvProgress.setText("未开始");

                } else if ("0".equals(part)) {
                    mViewHolder.tvProgress.setText("进行中");
                } else if (part.equals(allTotal)) {
                    mViewHolder.tvProgress.setText("已完成");
                    mViewHolder.tvProgress.setTextColor(mContext.getResources().getColor(R.color.green_46bc62));
                } else {
                    mViewHolder.tvProgress.setText(courseEntity.getCompTotal());
                }

            } else {
                // Courses without a completion string hide the progress text entirely.
                mViewHolder.tvProgress.setVisibility(View.GONE);
            }


            ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, courseEntity.getCourseImg(), R.mipmap.include_course_default, R.mipmap.include_course_default);
            mViewHolder.studyIvGo.setVisibility(View.GONE);
            mViewHolder.studyIvViews.setVisibility(View.VISIBLE);
            mViewHolder.studyTvViews.setVisibility(View.VISIBLE);
        }
        return convertView;

    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * StudyCourseListAdapter$ViewHolder$$ViewBinder, once per inflated row.
     */
    static class ViewHolder {
        ImageView studyIvImg;
        TextView studyTvTitle;
        TextView studyTvSubtitle;
        TextView studyTvDate;
        TextView studyTvViews;
        ImageView studyIvViews;
        ImageView studyIvGo;
        TextView tvProgress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public boolean isHasCatalog() {
        return hasCatalog;
    }


}
