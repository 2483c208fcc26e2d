/*
 * Lists notes that match a search term, page by page, and opens a note's detail screen when a row
 * is tapped. The term comes first from the newInstance arguments. Later it comes from
 * MainSearchMsgEvent posts on the event bus, and each of these restarts at page 1. onRefresh and
 * onLoadMore set the page counter on the action object before getNoteList is called with the
 * current term. Page 1 results replace the list and later pages append to it. The fragment
 * registers for events in initData and unregisters in onDestroy.
 */
package com.weldano.sunmobile.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.MineNoteDetailActivity;
import com.weldano.sunmobile.mine.adapter.MineNoteAdapter;
import com.weldano.sunmobile.model.api.MineNoteApiResponse;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * note列表
 */
public class MineNoteListFragment extends BaseFragmentWithList {

    private IMineActionImpl mActionImpl;
    private String searchContent;

    private List<MineNoteEntity> mList;
    private MineNoteAdapter mAdapter;

    /**
     * Both callbacks end the pull or load-more state and close the progress dialog. A failed later
     * page moves the counter back, so the next load-more requests that page again.
     */
    private void getData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getNoteList(searchContent, new IApiCallbackListener<MineNoteApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineNoteApiResponse response) {
                refreshComplete();
                // A non-zero code leaves the list as it was; only the refresh state and the dialog
                // are reset.
                if (response.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mList.clear();
                    }
                    List<MineNoteEntity> list = response.getNoteList();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mList.size() > 0) {
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    }else{
                        // An empty result shows the loading state rather than an empty list, even
                        // on page 1 after a new search.
                        showLoading();
                    }
                }
                dismissDialog();
            }
        });
    }

    /**
     * The term is stored under "searchContent", which initData reads back.
     */
    public static MineNoteListFragment newInstance(String searchContent) {
        MineNoteListFragment fragment = new MineNoteListFragment();
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initData() {
        registerEventBus();
        searchContent = getArguments().getString("searchContent");
        // The list is set up for every term, so a later search or pull can load it. The first
        // load runs only for a non-empty search term.
        showLoading();
        mLoadMoreListView.setDividerHeight(0);
        mLoadMoreListView.setBackgroundColor(getResources().getColor(R.color.color_F6F6F6));
        mActionImpl = new IMineActionImpl(getContext());
        mList = new ArrayList<>();
        mAdapter = new MineNoteAdapter(getContext(), mList);
        mLoadMoreListView.setAdapter(mAdapter);
        // Row taps are handled here, on the list view directly; the class-level onItemClick
        // override stays empty.
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), MineNoteDetailActivity.class);
                // The row position is used as an index into mList. The note id, the position and
                // whether the author flag equals 1 go to the detail screen, which is started for a
                // result with RESULT_STATE_CODE as the request code.
                MineNoteEntity mineNote = mList.get(position);
                intent.putExtra("noteId", mineNote.getNoteId());
                intent.putExtra("position", position);
                intent.putExtra("isAuthor", mineNote.getIsAuthor() == 1);
                startActivityForResult(intent, MineNoteDetailActivity.RESULT_STATE_CODE);
            }
        });
        // With an empty term the list stays in its loading state until a search event or a pull
        // triggers onRefresh.
        if (!StrUtil.isEmpty(searchContent)) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initData so search events stop reaching the destroyed
        // fragment.
        unregisterEventBus();
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Delivered on the main thread. Replaces the term and reloads from page 1, and the list is
     * cleared when that page succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        searchContent = event.getSearchContent();
        onRefresh();
    }
}
