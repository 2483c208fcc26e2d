/*
 * Shows announcements in a load-more list and opens a detail screen when a row is tapped. initData
 * creates an empty backing list and gives it to the adapter, so later edits to that list appear
 * after notifyDataSetChanged. A row tap sends the announcement id and the row position to the
 * detail activity. When that activity returns an edited announcement with the same position,
 * onActivityResult swaps it into the list in place.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.adapter.AnnounceListAdapter;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class AnnounceFragment extends BaseFragmentWithList {
    /**
     * Sent as the request code to the detail screen, and compared against the result code that
     * screen returns with an edited entry.
     */
    public static final int RESULT_STATE_CODE = 1201;

    private List<AnnounceEntity> mAnnounceList;
    private AppActionImpl mActionImpl;
    private AnnounceListAdapter mAdapter;
    private String mAnnounceType;

    static public AnnounceFragment newInstance(String type) {
        AnnounceFragment fragment = new AnnounceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("announceType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        mAnnounceList = new ArrayList<>();
        mActionImpl = new AppActionImpl(getContext());

        mAdapter = new AnnounceListAdapter(getContext(), mAnnounceList);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), AnnounceDetailActivity.class);
                // position indexes straight into mAnnounceList, so the adapter must show that list
                // in the same order.
                intent.putExtra("announceId", mAnnounceList.get(position).getAnnounceId());
                //该listview中该条目的index（listview）
                intent.putExtra(AppConstants.ACTIVITY_TYPE, position);
                startActivityForResult(intent,RESULT_STATE_CODE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onLoadMore() {
        // page lives on the action object; here load-more only advances it and refresh only resets
        // it to 1.
        mActionImpl.page++;
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_STATE_CODE && data != null) {
            Serializable serializable = data.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
            //该listview中该条目的index（listview）
            int index = data.getIntExtra(AppConstants.ACTIVITY_TYPE, -1);
            // -1 is the default when no index extra came back, so a reply without an index changes
            // nothing.
            if (serializable instanceof AnnounceEntity && index != -1) {
                assert index >= 0 && index < mAnnounceList.size();
                // Removing and then adding at the same index replaces the entry: index 2 in a list
                // of 5 keeps the size at 5, with the new entity at 2.
                mAnnounceList.remove(index);
                mAnnounceList.add(index, (AnnounceEntity) serializable);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
