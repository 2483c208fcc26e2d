/*
 * Shows a paged list of notes with pull-to-refresh, load-more and swipe-to-delete, and keeps that
 * list in step with the note editor and the detail screen. mList is the single list the adapter
 * shows. requestData fills it page by page using the page counter held on mActionImpl; onRefresh
 * resets that counter to 1 and onLoadMore advances it. Deletes, new notes and edits returned
 * through onActivityResult change mList in place and then pass through notifyDataSetChanged, which
 * chooses between the list and the empty view.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.SearchModuleActivity;
import com.weldano.sunmobile.mine.adapter.MineNoteAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MineNoteApiResponse;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MineNoteListActivity extends BaseActivityWithTop implements ILoadMoreListener, SwipeListView.OnItemClickListener {

    /**
     * Created on the first swipe-menu click and then reused for every later delete confirmation.
     */
    private AppPopupWindow mAppPopupWindow; // 弹出选择提示框

    PtrClassicFrameLayout mPtrFrameLayout;

    SwipeListView mLoadMoreListView;

    EditText mEtNewNote;

    private MineNoteAdapter mAdapter;

    private List<MineNoteEntity> mList;

    private IMineActionImpl mActionImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_note;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(MineNoteListActivity.this, SearchModuleActivity.class)
                        .putExtra("INTENT_SEARCH_TYPE", 4));
            }
        };
    }

    @Override
    protected void initContentView() {
        initTopBar();

        // The empty view goes first in the root with zero height and weight 1, so it fills the
        // height the other children leave. showContent and showLoading then swap it with the
        // refresh frame.
        if (getLayoutId() != 0) {
            initRootView();

            initEmptyView();
            mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            ((ViewGroup) mRootView).addView(mEmptyView, 0);

            mTopContentView.addView(mRootView);
        }
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_note_title);
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);

        initSwipeMenu();
        mLoadMoreListView.setDividerHeight(0);
        mLoadMoreListView.setBackgroundColor(getResources().getColor(R.color.color_F6F6F6));

        // Must exist before requestData below, because the request and its page counter live on
        // this object.
        mActionImpl = new IMineActionImpl(getApplicationContext());

        // The same list object is handed to the adapter, so later changes to mList appear after
        // notifyDataSetChanged without setting a new adapter.
        mList = new ArrayList<>();

        mAdapter = new MineNoteAdapter(getApplicationContext(), mList);
        mLoadMoreListView.setAdapter(mAdapter);

        requestData();

        // Made non-focusable so a tap does not start typing in place; the et_new_note case in
        // onWidgetClick opens the editor instead.
        mEtNewNote.setFocusable(false);
        mEtNewNote.setOnClickListener(this);
        mLoadMoreListView.setOnItemClickListener(this);
    }

    @Override
    public void initWidget() {
        initPtrFrameLayout(mPtrFrameLayout);
        setILoadMoreListener(this);

        // Keeps the header shown while a refresh runs, and ignores horizontal drags, so swiping a
        // row open does not pull down a refresh.
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.disableWhenHorizontalMove(true);

        // Starts on the empty view; the first successful load that has items switches to the list
        // through notifyDataSetChanged.
        showLoading();
    }

    private void initSwipeMenu() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu, Object data, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setWidth(DisplayUtil.dip2px(getApplicationContext(), 88.0f));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(17);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem, new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));
            }
        };
        // set creator
        mLoadMoreListView.setSwipeEnable(true);
        mLoadMoreListView.setMenuCreator(swipeMenuCreator);
        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, Object data, int index) {
                if (mAppPopupWindow == null) {
                    mAppPopupWindow = new AppPopupWindow();
                }
                // set the listener on every click so the current position is deleted
                mAppPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                    @Override
                    public void onCancelClick(View view) {
                        mAppPopupWindow.dismiss();
                    }

                    @Override
                    public void onSureClick(View view, String... params) {
                        // position was captured when the menu item was clicked and is used after
                        // the server answers, so it must still point at the same row in mList.
                        deleteNote(position);
                    }
                });
                mAppPopupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_note);
            }
        });
    }

    /**
     * Deletes by index into mList. The note id is read now, but the row is removed only when the
     * server answers with code 0; any other code, or a failure, leaves the list unchanged and only
     * closes the progress dialog.
     */
    private void deleteNote(final int position) {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.deleteNote(mList.get(position).getNoteId(), new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse result) {
                if (result.getCode() == 0) {
                    mList.remove(position);
                    notifyDataSetChanged();
                }

                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code, not the request code, chooses the branch: the editor's new-note code
        // inserts a fresh entity at the top, and the detail screen's code updates the entity at
        // the returned position.
        if (data != null) {
            if (resultCode == MineNoteEditActivity.EDIT_ESSAY_NEW_NOTE_CODE) {
                MineNoteEntity entity = new MineNoteEntity();
                updateUiResult(entity, data);
                mList.add(0, entity);
                notifyDataSetChanged();
            } else if (resultCode == MineNoteDetailActivity.RESULT_STATE_CODE) {
                int position = data.getIntExtra("position", -1);
                // Guards the index, because position defaults to -1 when the extra is missing and
                // the list may have shrunk; for example, position 3 with 3 items is skipped.
                if (position < mList.size() && position >= 0) {
                    MineNoteEntity entity = mList.get(position);
                    updateUiResult(entity, data);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies the note fields from the result extras, and missing ints become 0. The creation date
     * is set to the current local time in the form yyyy-MM-dd HH:mm:ss, also when an existing note
     * is edited, rather than being read from the result.
     */
    private void updateUiResult(MineNoteEntity entity, Intent data) {
        entity.setNoteId(data.getIntExtra("noteId", 0));
        entity.setTitle(data.getStringExtra("noteTitle"));
        entity.setContent(data.getStringExtra("noteContent"));
        entity.setCreateDate(DateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        entity.setNoteType(data.getStringExtra("noteType"));
        entity.setZanTotal(data.getIntExtra("zanTotal", 0));
    }

    /**
     * With at least one item it shows the list and refreshes the adapter; with none it shows the
     * empty view and does not call the adapter.
     */
    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            } else {
                showLoading();
            }
        }
    }

    /**
     * Fetches the page currently held in mActionImpl.page. Page 1 replaces mList, later pages
     * append to it, and a non-zero code changes nothing. On failure a page above 1 is stepped
     * back: after a failed load of page 3 the counter returns to 2, so the next onLoadMore asks
     * for page 3 again.
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getNoteList("", new IApiCallbackListener<MineNoteApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                refreshComplete();
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
            }

            @Override
            public void onSuccess(MineNoteApiResponse result) {
                // Ends the refresh indicator first, whatever the result code.
                refreshComplete();

                if (result.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mList.clear();
                    }

                    List<MineNoteEntity> noteList = result.getNoteList();
                    if (noteList != null && noteList.size() > 0) {
                        mList.addAll(noteList);
                    }

                    notifyDataSetChanged();
                }

                dismissDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the row position to the detail screen so its result can be matched back to the
        // same entry in onActivityResult.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            startActivityForResult(new Intent(getApplicationContext(), MineNoteDetailActivity.class)
                            .putExtra("noteId", mList.get(position).getNoteId())
                            .putExtra("position", position)
                            .putExtra("isAuthor", true)
                    , MineNoteDetailActivity.RESULT_STATE_CODE);
        }
    }

    @Override
    public void onLoadMore() {
        // Advances first, because requestData reads this counter and steps it back on failure.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the success path clears mList before adding the new items.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.et_new_note:
                // Opens the editor with no existing note data; when it returns, the
                // EDIT_ESSAY_NEW_NOTE_CODE branch of onActivityResult adds the new note at the
                // top.
                MineNoteEditActivity.jumpNoteEdit(this, 0, null, null, 0,
                        "ESSAY", MineNoteEditActivity.EDIT_ESSAY_NEW_NOTE_CODE,
                        getString(R.string.mine_new_note_title), null);
                break;
        }
    }

    /**
     * Besides the base handling, also ends the refresh on this screen's frame; the null check
     * covers calls made before the views are bound.
     */
    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showContent() {
        // Only swaps visibility: the refresh frame is shown and the empty view hidden.
        mEmptyView.setVisibility(View.GONE);
        mPtrFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Used both for the initial state and whenever the list has no items; it shows the empty
        // view and hides the refresh frame.
        mEmptyView.setVisibility(View.VISIBLE);
        mPtrFrameLayout.setVisibility(View.GONE);
    }
}
