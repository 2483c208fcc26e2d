/*
 * Shows the collected notes for one tag as a paged list and opens MineNoteDetailActivity for a
 * result when a permitted row is tapped. newInstance stores the TagEntity in the arguments, and
 * initData reads it back, binds mNoteList to a MineNoteAdapter and loads the first page. The page
 * number is kept in IMineActionImpl.page: onRefresh sets it to 1, onLoadMore increments it, and
 * the callback reads it to choose between replacing and appending. A missing tag skips the request
 * and only ends the refresh state.
 */
package com.weldano.sunmobile.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.MineNoteDetailActivity;
import com.weldano.sunmobile.mine.adapter.MineNoteAdapter;
import com.weldano.sunmobile.model.api.MineCollectNoteApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.JumpPermissionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineCollectNoteFragment extends BaseFragmentWithList {

    private TagEntity mTabTag;
    private IMineActionImpl mActionImpl;
    private List<MineNoteEntity> mNoteList;
    private MineNoteAdapter mAdapter;

    private void getData() {
        // A missing or non-TagEntity argument leaves no tag id. getData then only ends the refresh
        // so a triggering pull or load-more is closed.
        if (mTabTag == null) {
            refreshComplete();
            return;
        }
        mActionImpl.getCollectNoteList(mTabTag.getTagId(), "", new IApiCallbackListener<MineCollectNoteApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Takes back the increment from onLoadMore, so a failed page 2 returns to 1 and
                // the next scroll asks for page 2 again. Page 1 stays at 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
            }

            @Override
            public void onSuccess(MineCollectNoteApiResponse apiResponse) {
                // A non-zero code changes no rows, but the view state, the dialog and the refresh
                // completion below still run.
                if (apiResponse.getCode() == 0) {
                    List<MineNoteEntity> mGetLists = apiResponse.getCollectList();
                    // Page 1 replaces the list and later pages append. The adapter is notified
                    // whenever the list changes.
                    if (mActionImpl.page == 1) {
                        mNoteList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mGetLists != null && mGetLists.size() > 0) {
                        mNoteList.addAll(mGetLists);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The view state depends on all loaded notes. A filled list shows the content view
                // even if this page was empty, and an empty list shows the loading view.
                if (mNoteList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }

    public static MineCollectNoteFragment newInstance(TagEntity mTabTag) {
        MineCollectNoteFragment fragment = new MineCollectNoteFragment();
        // A null tag produces a fragment with no arguments. initData copes by checking
        // getArguments for null.
        if (mTabTag != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.ACTIVITY_TYPE, mTabTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initData() {
        // Only a TagEntity is kept as mTabTag. Anything else makes every later getData return
        // without requesting.
        Serializable serializable = getArguments() == null ? null : getArguments().getSerializable(AppConstants.ACTIVITY_TYPE);
        if (serializable != null && serializable instanceof TagEntity) {
            mTabTag = (TagEntity) serializable;
        }
        mActionImpl = new IMineActionImpl(getContext());
        mNoteList = new ArrayList<>();
        mAdapter = new MineNoteAdapter(getContext(), mNoteList);
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions not backed by a loaded note are ignored.
        if (position >= mNoteList.size()) {
            return;
        }
        MineNoteEntity entity = mNoteList.get(position);
        // The detail screen receives the note id, the tapped position, and an isAuthor flag that
        // is true only when getIsAuthor() returns 1.
        if (JumpPermissionUtil.getNotePermission(getContext(), entity)) {
            Intent intent = new Intent(getContext(), MineNoteDetailActivity.class);
            intent.putExtra("noteId", entity.getNoteId());
            intent.putExtra("position", position);
            intent.putExtra("isAuthor", entity.getIsAuthor() == 1);
            // MineNoteDetailActivity.RESULT_STATE_CODE serves as the request code, so the result
            // comes back to this fragment under that code.
            startActivityForResult(intent, MineNoteDetailActivity.RESULT_STATE_CODE);
        }
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
