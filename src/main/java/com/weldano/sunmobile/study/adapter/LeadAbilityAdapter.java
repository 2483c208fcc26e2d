/*
 * Adapter for a two-level course menu: the outer list shows categories and highlights one, and the
 * selected category's children appear in a separate RecyclerView passed in at construction.
 * Binding the selected row rebuilds that child list's adapter. A child tap records both indexes,
 * redraws the list and reports the child's name and type to the registered listener.
 */
package com.weldano.sunmobile.study.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.study.CourseListBean;
import com.weldano.sunmobile.study.adapter.mvp.CommonAdapter;
import com.weldano.sunmobile.study.adapter.mvp.MultiItemTypeAdapter;
import com.weldano.sunmobile.study.adapter.mvp.ViewHolder;

import java.util.List;

public class LeadAbilityAdapter extends CommonAdapter<CourseListBean.ListResultBean> {
  /**
   * Index of the selected category; it starts at 0, so the first category is expanded before any
   * tap.
   */
  public int currentShowItem = 0;
  /**
   * Shared by all rows; only the selected row installs an adapter on it.
   */
  private RecyclerView mChildRecyclerView;//子rcv
  public int currentChildShowItem = -1;//选中的二级栏目位置，-1为未选中


  public LeadAbilityAdapter(Context context, int layoutId, List<CourseListBean.ListResultBean> datas, RecyclerView childRecyclerView) {
    super(context, layoutId, datas);
    this.mChildRecyclerView = childRecyclerView;
  }

  @Override
  protected void convert(ViewHolder holder, CourseListBean.ListResultBean bean, int position) {
    final RelativeLayout relativeLayout = holder.getView(R.id.rl_item_leadability);
    final ImageView imageView = holder.getView(R.id.iv_item_leadability_more);
    //设置内容
    holder.setText(R.id.tv_item_leadability_name, bean.getName());
    // Every rebind of the selected row, including those caused by notifyDataSetChanged, creates a
    // new child adapter and layout manager for the shared child list.
    if (position == currentShowItem) {
      //点击项属性设置
      imageView.setVisibility(View.VISIBLE);
      relativeLayout.setBackgroundResource(R.color.color_F9F0F1);
      //创建二级栏目的列表
      creatChildRv(position, bean.getChildBeanList());
    } else {
      //非点击项属性设置
      imageView.setVisibility(View.GONE);
      relativeLayout.setBackgroundResource(R.color.white);
    }
  }

  //二级栏目的子rv
  private void creatChildRv(final int position, List<CourseListBean.ListResultBean.CourseListChildBean> childBeanList) {
    final CommonAdapter commonAdapter = new CommonAdapter<CourseListBean.ListResultBean.CourseListChildBean>(mContext, R.layout.item_course_list, childBeanList) {
      @Override
      protected void convert(ViewHolder holder, CourseListBean.ListResultBean.CourseListChildBean bean, int childPosition) {
        holder.getView(R.id.iv_item_leadability_more).setVisibility(View.GONE);
        //二级菜单
        int color = position == currentShowItem && childPosition == currentChildShowItem ? R.color.color_D93030 : R.color.color_333333;
        holder.setTextColor(R.id.tv_item_leadability_name, mContext.getResources().getColor(color));
        holder.setText(R.id.tv_item_leadability_name, bean.getChildName());
      }
    };
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mChildRecyclerView.setLayoutManager(layoutManager);
    mChildRecyclerView.setAdapter(commonAdapter);
    //设置Item点击事件
    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int childPosition) {
        // With no listener set, a child tap changes neither the selection nor the colors.
        if (mOnChildClickListener != null) {
          CourseListBean.ListResultBean.CourseListChildBean source = (CourseListBean.ListResultBean.CourseListChildBean) commonAdapter.getItemSource(childPosition);
          String childName = source.getChildName();
          // Order matters: setCurrentShowItem resets the child index to -1 when the category
          // changes, so the child index must be stored after it or the new selection would be
          // cleared.
          setCurrentShowItem(position);
          currentChildShowItem = childPosition;
          mOnChildClickListener.onChildClick(source.getChildName(), source.getChildType());
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  public int getCurrentShowItem() {
    return currentShowItem;
  }

  public void setCurrentShowItem(int currentShowItem) {
    // Switching from category 1 to 3 clears the child highlight, while calling again with the same
    // index keeps it; either way the whole list is redrawn.
    if (this.currentShowItem != currentShowItem) {
      currentChildShowItem = -1;
    }
    this.currentShowItem = currentShowItem;
    notifyDataSetChanged();
  }

  //二级点击事件监听器
  public interface OnChildClickListent {
    void onChildClick(String childName, int childType);
  }

  private OnChildClickListent mOnChildClickListener;

  public void setOnChildClickListener(OnChildClickListent onChildClickListener) {
    this.mOnChildClickListener = onChildClickListener;
  }

}
