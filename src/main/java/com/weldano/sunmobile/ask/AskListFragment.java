/*
 * Shows a paged question-and-answer list, with pull-to-refresh, load-more, a filter popup and a
 * button that opens the ask-question screen; the "type" argument picks where the list comes from.
 * initData builds the list and its adapter. requestData then picks a fetch method by type and
 * passes the reply through a sequence-checked callback into mActionCallbackListener, which
 * replaces or extends mKnowQuestionList. Paging state lives in mAskAction.page: onRefresh and
 * onSureClick set it to 1, onLoadMore raises it, and a failed load-more lowers it again. EventBus
 * events refresh the list after a save, drop a deleted question, or swap in new search text and
 * refresh.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskListAdapter;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseFragmentWithListAndScreen;
import com.weldano.sunmobile.base.app.IncludePopupAdapter;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.AskQuestionListApiResponse;
import com.weldano.sunmobile.model.app.SelectorEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.model.app.ask.Rank;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.eventbus.AskDelMsgEvent;
import com.weldano.sunmobile.utils.eventbus.AskSaveMsgEvent;
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述： 问答
 */
public class AskListFragment extends BaseFragmentWithListAndScreen implements
        AppPopupWindow.OnClickPopupListener {

    /*请求类型*/
    private String type;
    /**
     * Category filter sent with each non-search request. It starts as "ALL" and is replaced by the
     * popup choice, by the arguments, or by an empty string while search text is set.
     */
    private String ctype = "ALL";
    /*弹框选择器*/
    private AppPopupWindow mScreenPopup;
    /**
     * Five filter rows, built the first time the popup opens; each pairs a title from
     * R.array.ask_maintitle with a type code.
     */
    private List<SelectorEntity> mPopupList;
    private IncludePopupAdapter mPopupAdapter;
    private Rank[] ranks = {
            new Rank(0, "全部问题", false),
            new Rank(1, "我提出的问题", false),
            new Rank(2, "我回答的回答", false),
            new Rank(3, "待解决", false),
            new Rank(4, "已解决", false),};
    /*请求对象*/
    private AskActionImpl mAskAction;
    /**
     * Counts requests. Each requestData call takes the next number, and only a callback holding
     * the current number is passed on.
     */
    private int mRequestSeq;
    private List<KnowQuestionEntity> mKnowQuestionList;
    private AskListAdapter mAskListAdapter;
    private String searchContent;


    /**
     * Keys stored here are read back in initData and requestData; a key that was not put reads
     * back as null.
     */
    public static AskListFragment newInstance(String type) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AskListFragment newInstance(String type, String searchContent) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ctype from here is read only for the MYPROVIDE, MYANSWER, SOLVED and PENDING types, where it
     * replaces the "ALL" default.
     */
    public static AskListFragment newInstance(String type, String ctype, String searchContent) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("ctype", ctype);
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy. Registration comes after the list and
        // the request object exist, so a sticky event delivered at once can use them.
        type = getArguments().getString("type");
        mKnowQuestionList = new ArrayList<>();
        mAskListAdapter = new AskListAdapter(getContext(), mKnowQuestionList);
        setAdapter(mAskListAdapter);
        mAskAction = new AskActionImpl(getContext());
        searchContent = getArguments().getString("searchContent");
        requestData();
        registerEventBus();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The loading view stays until a reply brings at least one question.
        showLoading();
        mIvChoiceMenu.setOnClickListener(this);
        mIvAskQuestion.setOnClickListener(this);
    }

    private void requestData() {
        // Only the reply to the latest request is handled.
        final int seq = ++mRequestSeq;
        final IActionCallbackListener<AskQuestionListApiResponse> callback = new IActionCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse response, Object... objects) {
                // Example: a refresh takes seq 3 and a load-more then takes 4, so when the reply
                // for 3 arrives mRequestSeq is 4 and that reply is dropped.
                if (seq == mRequestSeq) mActionCallbackListener.onSuccess(response, objects);
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                if (seq == mRequestSeq) mActionCallbackListener.onFailure(errorEvent, message);
            }
        };
        // Each branch calls a different fetch on AskActionImpl. A type that matches no branch
        // sends no request, so refreshComplete is never reached.
        if ("ALL".equals(type)) {
            mAskAction.getKnowQuestionListForAll(ctype, callback);
        } else if ("HOT".equals(type)) {
            mAskAction.getKnowQuestionListForHot(ctype, callback);
        } else if ("MYPROVIDE".equals(type)) {
            // For these four types ctype is taken from the arguments on every request.
            ctype = getArguments().getString("ctype");
            mAskAction.getKnowQuestionListForMyProvide(ctype, callback);
        } else if ("MYANSWER".equals(type)) {
            ctype = getArguments().getString("ctype");
            mAskAction.getKnowQuestionListForMyAnswer(ctype, callback);
        } else if ("SOLVED".equals(type)) {
            ctype = getArguments().getString("ctype");
            mAskAction.getKnowQuestionListForSolved(ctype, callback);
        } else if ("PENDING".equals(type)) {
            ctype = getArguments().getString("ctype");
            mAskAction.getKnowQuestionListForPending(ctype, callback);
        } else if ("ASK_TYPE_SEARCH".equals(type)) {
            mAskAction.getKnowQuestionListForSearch(searchContent, callback);
        }
    }

    private IActionCallbackListener<AskQuestionListApiResponse> mActionCallbackListener = new IActionCallbackListener<AskQuestionListApiResponse>() {

        @Override
        public void onSuccess(AskQuestionListApiResponse response, Object... objects) {
            // Page 1 is a fresh load, so old rows are cleared before the reply is added; later
            // pages append, e.g. 10 rows plus a page of 10 gives 20.
            if (mAskAction.page == 1) {
                mKnowQuestionList.clear();
            }
            mKnowQuestionList.addAll(response.getKnowQuestionList());
            // An empty result shows the loading view, not an empty content view.
            if (mKnowQuestionList.size() > 0) {
                showContent();
            } else {
                showLoading();
            }
            mAskListAdapter.notifyDataSetChanged();
            refreshComplete();
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            // Failure stops the refresh indicator and steps a load-more page back. The list stays as
            // it was.
            if (mAskAction.page > 1) {
                // Example: a failed page 3 sets page back to 2, so the next onLoadMore asks for
                // page 3 again.
                mAskAction.page--;
            }
            refreshComplete();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * 更新数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAskSaveMsgEventMain(AskSaveMsgEvent event) {
        // Being sticky, the last save event is also delivered on registration. This refresh then
        // supersedes the request initData just sent, and the sequence check drops that earlier
        // reply.
        onRefresh();
    }

    /**
     * 更新数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAskSaveMsgEventMain(AskDelMsgEvent event) {
        // Removes the question whose id matches the event. The loop stops right after the removal,
        // because going on with a for-each over a list just changed would throw
        // ConcurrentModificationException.
        if (mKnowQuestionList != null) {
            for (KnowQuestionEntity askQuestionEntity : mKnowQuestionList) {
                if (askQuestionEntity.getKnowQuestionId() == event.getAskId()) {
                    mKnowQuestionList.remove(askQuestionEntity);
                    mAskListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        // Not sticky, so only searches posted while registered arrive here. The new text is used
        // by the ASK_TYPE_SEARCH request that onRefresh sends.
        searchContent = event.getSearchContent();
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the list size are ignored.
        if (position < mKnowQuestionList.size()) {
            KnowQuestionEntity askQuestionEntity = mKnowQuestionList.get(position);
            IntentJumpUtil.jumpAskInfoIntent(getContext(), askQuestionEntity);
        }
    }

    @Override
    public void onRefresh() {
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFailure lowers it again if this page fails.
        mAskAction.page++;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choice_menu:
                // The popup and its rows are built once and then reused.
                if (mScreenPopup == null) {
                    mPopupList = new ArrayList<>();
                    String[] endArr = getResources().getStringArray(R.array.ask_maintitle);
                    mPopupList.add(new SelectorEntity(endArr[0], "ALL"));
                    mPopupList.add(new SelectorEntity(endArr[1], "MYPROVIDE"));
                    mPopupList.add(new SelectorEntity(endArr[2], "MYANSWER"));
                    mPopupList.add(new SelectorEntity(endArr[3], "PENDING"));
                    mPopupList.add(new SelectorEntity(endArr[4], "SOLVED"));
                    mScreenPopup = new AppPopupWindow();
                    mScreenPopup.setListener(this);
                }
                // A new adapter over the same rows is made on every open, and onSureClick reads
                // the choice from this latest adapter.
                mPopupAdapter = new IncludePopupAdapter(getContext(), mPopupList, -1);
                mScreenPopup.showSelectorPopup(getActivity().getWindow(), mPopupAdapter);
                break;
            case R.id.iv_ask_question:
                startActivity(new Intent(getActivity(), AskQuestionActivity.class));
                break;
        }
    }

    @Override
    public void onSureClick(View v, String... params) {
        mScreenPopup.dismiss();
        // With no search text the popup's choice becomes ctype; with search text ctype is cleared.
        // The page is then reset for a fresh first-page request.
        if (StrUtil.isEmpty(searchContent)) {
            ctype = mPopupAdapter.getAllType();
        } else {
            ctype = "";
        }
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onCancelClick(View v) {
    }
}
