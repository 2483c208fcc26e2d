/*
 * Wires the two views of one exam-test search row into a MapExamTestSearchAdapter.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor reaches bind, and unbind drops
 * both view references.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapExamTestSearchAdapter$ViewHolder$$ViewBinder<T extends MapExamTestSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field if the row layout lacks this
    // id, so a missing view shows up at binding time.
    target.tvTestIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test_index, "field 'tvTestIndex'"), R.id.tv_test_index, "field 'tvTestIndex'");
    target.ivTestStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_test_status, "field 'ivTestStatus'"), R.id.iv_test_status, "field 'ivTestStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvTestIndex = null;
    target.ivTestStatus = null;
  }
}
