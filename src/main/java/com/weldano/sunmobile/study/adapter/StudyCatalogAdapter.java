/*
 * List adapter that shows each catalog entry as a row with its name and a round image. Rows are
 * inflated once and recycled through a holder stored in the view's tag, whose fields ButterKnife
 * fills, so getView only rewrites the text and the image for each position.
 */
package com.weldano.sunmobile.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.study.CatalogEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 目录
 */
public class StudyCatalogAdapter extends BaseAdapter {

  /**
   * Holds only the holder of the row bound most recently; each getView reassigns it before use.
   */
  private ViewHolder mViewHolder;
  private LayoutInflater mInflater;
  private Context mContext;
  private List<CatalogEntity> mCatalogEntityList;

  public StudyCatalogAdapter(Context context, List<CatalogEntity> catalogEntityList) {
    this.mContext = context;
    this.mCatalogEntityList = catalogEntityList;
    mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public int getCount() {
    return mCatalogEntityList.size();
  }

  @Override
  public Object getItem(int position) {
    return mCatalogEntityList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so row ids cannot tell entries apart.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    mViewHolder = null;
    if (convertView == null) {
      // Inflating with a null parent means the layout parameters on the row's root element are not
      // applied.
      convertView = mInflater.inflate(R.layout.study_adp_catalog, null);
      mViewHolder = new ViewHolder(convertView);
      convertView.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder) convertView.getTag();
    }
    final CatalogEntity entity = (CatalogEntity) getItem(position);
    mViewHolder.studyTvTitle.setText(entity.getCatalogName());
    //图片设置
    ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvCiv, entity.getCatalogImg(),
        R.drawable.default_course_270, R.drawable.default_course_270);
    return convertView;
  }

  static class ViewHolder {

    CircleImageView studyIvCiv;
    RelativeLayout studyRlBgtop;
    TextView studyTvTitle;
    RelativeLayout studyRlBgbottom;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
