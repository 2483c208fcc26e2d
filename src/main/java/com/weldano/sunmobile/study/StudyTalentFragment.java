/*
 * Shows a paged list of talent entries and opens a person's profile when one is tapped. Refresh
 * and load-more both set the page counter held on the action object and then call requestData. The
 * callback replaces the list on page 1 or appends to it on later pages, and rolls the counter back
 * when a later page fails.
 */
package com.weldano.sunmobile.study;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.model.api.StudyTalentApiResponse;
import com.weldano.sunmobile.model.app.study.StudyTalentEntity;
import com.weldano.sunmobile.study.adapter.StudyTalentAdapter;
import com.weldano.sunmobile.utils.IntentJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才库
 */
public class StudyTalentFragment extends BaseFragmentWithList {

  private StudyTalentAdapter mAdapter;
  private StudyActionImpl mActionImpl;
  private List<StudyTalentEntity> mStudyTalentList;

  @Override
  public void onWidgetClick(View view) {

  }

  @Override
  public void initData() {
    mActionImpl = new StudyActionImpl(this);
    mStudyTalentList = new ArrayList<>();
    mAdapter = new StudyTalentAdapter(getContext(), mStudyTalentList);
    setAdapter(mAdapter);
    requestData();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
    IntentJumpUtil.jumpPersonInfoIntent(getContext(), mStudyTalentList.get(i).getUserId());
  }

  @Override
  public void onRefresh() {
    mActionImpl.page = 1;
    requestData();
  }

  @Override
  public void onLoadMore() {
    // The net effect is a single increment: the pre-increment bumps page and the assignment stores
    // that same value.
    mActionImpl.page = ++mActionImpl.page;
    requestData();
  }

  //请求人才库
  private void requestData() {
    mActionImpl.getStudyTalentList(new IApiCallbackListener<StudyTalentApiResponse>() {
      @Override
      public void onSuccess(StudyTalentApiResponse data) {
        // Page 1 means a refresh, so old entries are dropped before adding; a null result adds
        // nothing.
        if (mActionImpl.page == 1) {
          mStudyTalentList.clear();
        }
        List<StudyTalentEntity> result = data.getResult();
        if (result != null) {
          mStudyTalentList.addAll(result);
        }
        if (mStudyTalentList.size() > 0) {
          showContent();
        } else {
          // An empty list after the update calls showLoading rather than showContent.
          showLoading();
        }
        notifyDataSetChanged();
        refreshComplete();
      }

      @Override
      public void onFailure(String returnCode, String errorMsg) {
        // Undo the load-more increment so a retry asks for the same page: if page 3 fails the
        // counter drops back to 2, and the next load-more requests 3 again. Page 1 is never
        // lowered.
        if (mActionImpl.page > 1) {
          mActionImpl.page--;
        }
        refreshComplete();
      }
    });
  }
}
