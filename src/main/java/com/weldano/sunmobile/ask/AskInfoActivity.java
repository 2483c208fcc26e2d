/*
 * Shows one question with its answers: the header holds the asker, time, reward, title, images and
 * any added text, and the list below pages through the answers. initData takes the question and
 * its detail from the Intent extras and fills the header from them, then requestData loads the
 * detail from the server. A page-1 result rebuilds the question state and header and restarts the
 * answer list, while later pages only append answers. Share and collect in the top bar, like,
 * delete and accept on answers, and deletion of the question all update the shared mKnowQuestion,
 * mKnowQuestionDetail and knowAnswerList before redrawing icons or the adapter. isAuthur and
 * isQuestionSolved are recomputed from each detail and decide which controls appear.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskInfoAdapter;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.ask.KnowAnswerEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionDetailEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.AskDelMsgEvent;
import com.weldano.sunmobile.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskInfoActivity extends BaseActivityWithTopList {

    /**
     * Question passed in by the caller; it supplies the id used in every request and holds
     * collectId and shareId, which the top-bar toggles read and write.
     */
    private KnowQuestionEntity mKnowQuestion;
    /**
     * Backing list shared with mAskInfoAdapter, so adapter positions index straight into it; on
     * page 1 it is cleared and an accepted answer, if any, goes in at index 0.
     */
    private List<KnowAnswerEntity> knowAnswerList;
    private AskInfoAdapter mAskInfoAdapter;
    private KnowQuestionDetailEntity mKnowQuestionDetail;
    private ViewHolder mHeadViewHolder;
    private AskActionImpl mAskAction;
    private AppActionImpl mIAppAction;
    /**
     * Recomputed from each detail: isAuthur when getIsAuthor() is 1, isQuestionSolved when the
     * status is SOLVED or FAQ.
     */
    private boolean isAuthur = false;
    private boolean isQuestionSolved = false;

    /**
     * Assigned by AskInfoActivity$$ViewBinder from ask_bt_answer and ask_ll_bottom and set back to
     * null on unbind.
     */
    Button askBtAnswer;
    RelativeLayout askLlBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_info;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * Top-right button 1 toggles sharing and does nothing until a detail is present. alreadyShare
     * 1 means shared, so the stored shareId is cancelled; otherwise the share window opens for
     * this question with type "Q". Both paths report back through the same listener, which flips
     * alreadyShare and redraws the icon.
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (mKnowQuestionDetail != null) {
                    IResultBackListener mIResultBackListener = new IResultBackListener() {
                        @Override
                        public void resultBack(int shareId) {
                            if (mKnowQuestionDetail.getAlreadyShare() == 1) {//已分享,则取消
                                mKnowQuestionDetail.setAlreadyShare(0);
                            } else {
                                mKnowQuestionDetail.setAlreadyShare(1);
                            }
                            // Keeps the id handed back so that the next click, when already
                            // shared, can pass it to shareOperateCancel.
                            mKnowQuestion.setShareId(shareId);
                            updateTitleUI();
                        }
                    };
                    if (mKnowQuestionDetail.getAlreadyShare() == 1) {
                        int shareId = mKnowQuestion.getShareId();
                        ViewUtils.shareOperateCancel(getApplicationContext(), shareId, mIResultBackListener);
                    } else {
                        ViewUtils.showShareWindow(getWindow(), mKnowQuestionDetail.getKnowQuestionId(), 0, "Q",
                                mKnowQuestionDetail.getTitle(), null, mIResultBackListener);
                    }
                }
            }
        };
    }

    /**
     * Top-right button 2 toggles collecting and treats a collectId above 0 as collected.
     * Cancelling resets the id to 0 and shows the plain icon. Collecting keeps only a returned id
     * above 0, then fills the icon and opens the collect window with that id. A failure leaves
     * both the state and the icon unchanged.
     */
    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (mKnowQuestion.getCollectId() > 0) {//已收藏,则取消
                    mIAppAction.collectCancel(mKnowQuestion.getCollectId(), new IActionCallbackListener<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse data, Object... objects) {
                            mKnowQuestion.setCollectId(0);
                            ToastUtil.showToast(getApplicationContext(), R.string.hint_collect_cancel);
                            changeCollectDrawable(false);
                        }

                        @Override
                        public void onFailure(String errorEvent, String message) {

                        }
                    });
                } else {
                    mIAppAction.collectQuestion(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<CollectApiResponse>() {
                        @Override
                        public void onSuccess(CollectApiResponse collectApiResponse, Object... objects) {
                            int collectId = collectApiResponse.getCollectId();
                            if (collectId > 0) {
                                changeCollectDrawable(true);
                                mKnowQuestion.setCollectId(collectId);
                                ViewUtils.showCollectWindow(getWindow(), collectId);
                            }
                        }

                        @Override
                        public void onFailure(String errorEvent, String message) {

                        }
                    });
                }
            }
        };
    }

    /**
     * 改变收藏图标的颜色
     *
     * @param flag 是否收藏
     */
    private void changeCollectDrawable(boolean flag) {
        if (flag) {
            setTopRight2Img(R.drawable.include_collect_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        } else {
            setTopRight2Img(R.drawable.include_collect, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }
    }

    /**
     * Reloads from page 1 whenever an AskInfoRefreshMsgEvent is posted; ThreadMode.MAIN makes
     * EventBus deliver it on the main thread, where the list and views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskInfoRefreshEventMain(AskInfoRefreshMsgEvent event) {
        onRefresh();
    }

    /**
     * Builds the empty answer list and the adapter that shares it. The three listener fields are
     * instance initialisers, so they already exist when they are passed here. initData later uses
     * the adapter created here.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        registerEventBus();
        setTopBarTitle(R.string.ask_info_title);
        setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
        // The collect icon starts unfilled until fillQuestionHeadView learns the real collectId
        // from the server.
        changeCollectDrawable(false);
        knowAnswerList = new ArrayList<>();
        mAskInfoAdapter = new AskInfoAdapter(this, knowAnswerList, mIZanResultBackListener,
                mIDeleteResultBackListener, mIBestResultBackListener);
    }

    @Override
    public void initData() {
        // Each extra is read in its own try, so a failed cast of one still lets the other be read;
        // a failure leaves that field null.
        try {
            mKnowQuestion = (KnowQuestionEntity) getIntent().getSerializableExtra("KnowQuestion");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mKnowQuestionDetail = (KnowQuestionDetailEntity) getIntent().getSerializableExtra("KnowQuestionDetailEntity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without both extras nothing further runs: no adapter is attached, both action objects
        // stay null and no request is sent.
        if (mKnowQuestion == null || mKnowQuestionDetail == null) {
            return;
        }
        // The header is filled from the passed-in detail first, so the page shows content before
        // requestData answers.
        initQuestionEntity(mKnowQuestionDetail);
        mAskInfoAdapter.setQuestionSolved(isQuestionSolved);
        mAskInfoAdapter.setAuthur(isAuthur);
        setAdapter(mAskInfoAdapter);
        // Created before requestData, which needs mAskAction for the request and its page counter.
        mIAppAction = new AppActionImpl(this);
        mAskAction = new AskActionImpl(this);
        requestData();
    }

    /**
     * Copies the display fields of a detail onto mKnowQuestion and recomputes both flags before
     * redrawing, so the header and bottom bar match the latest detail. Called with the Intent
     * detail and again for every page-1 response.
     */
    private void initQuestionEntity(KnowQuestionDetailEntity detailEntity) {
        mKnowQuestionDetail = detailEntity;
        mKnowQuestion.setUserEntity(detailEntity.getUserEntity());
        mKnowQuestion.setTitle(detailEntity.getTitle());
        String date = DateUtil.getStringByFormat(detailEntity.getCreateDate(), "yyyy-MM-dd HH:mm");
        mKnowQuestion.setCreateDate(date);
        mKnowQuestion.setGoldCoins(detailEntity.getGoldCoins());
        isAuthur = mKnowQuestionDetail.getIsAuthor() == 1;
        // Any other status, including null, leaves the question unsolved, because equals on a null
        // argument returns false.
        isQuestionSolved = ("SOLVED".equals(mKnowQuestionDetail.getKnowStatus()) |
                "FAQ".equals(mKnowQuestionDetail.getKnowStatus()));
        initQuestionView();
    }

    /**
     * 初始化问题头布局
     */
    private void initQuestionHeadView() {
        // The header is inflated and added to the list only on the first call; later calls reuse
        // mHeadViewHolder, so repeated page-1 loads never stack headers.
        if (mHeadViewHolder == null) {
            View headView = mInflater.inflate(R.layout.ask_info_head, null);
            mHeadViewHolder = new ViewHolder(headView);
            mLoadMoreListView.addHeaderView(headView);
        }
        // The header already exists before this return, so a question without a user still gets an
        // empty header.
        if (mKnowQuestion == null || mKnowQuestion.getUserEntity() == null) {
            return;
        }
        //头像
        ViewUtils.setHeadImg(mHeadViewHolder.askCivHead, mKnowQuestion.getUserEntity().getUserImg());
        mHeadViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), mKnowQuestion.getUserEntity().getUserId());
            }
        });
        //名字
        mHeadViewHolder.askTvName.setText(mKnowQuestion.getUserEntity().getUserName());
        //时间
        String date = DateUtil.getStringByFormat(mKnowQuestion.getCreateDate(), "yyyy-MM-dd HH:mm");
        mHeadViewHolder.askTvTime.setText(date);
        //悬赏币
        mHeadViewHolder.askTvRewardnum.setText(String.valueOf(mKnowQuestion.getGoldCoins()));
        //标题
        mHeadViewHolder.askTvContext.setText(mKnowQuestion.getTitle());

        // The delete icon appears only to the asker, matched by user id against
        // AppConstants.loginUserEntity, while the question is unsolved and not an FAQ. Otherwise
        // it is hidden, which also removes it once the question becomes solved.
        if (!isQuestionSolved && mKnowQuestion.getUserEntity().getUserId() == AppConstants.loginUserEntity.getUserId() && !"FAQ".equals(mKnowQuestionDetail.getKnowStatus())) {
            mHeadViewHolder.askIvDel.setVisibility(View.VISIBLE);
            deleteQuestion(mHeadViewHolder.askIvDel);
        } else {
            mHeadViewHolder.askIvDel.setVisibility(View.GONE);
        }

        // For FAQ questions the coin icon, the amount and the reward label are hidden; no path in
        // this class makes them visible again.
        if ("FAQ".equals(mKnowQuestionDetail.getKnowStatus())) {
            mHeadViewHolder.askIvGoldicon.setVisibility(View.GONE);
            mHeadViewHolder.askTvRewardnum.setVisibility(View.GONE);
            mHeadViewHolder.askTvReward.setVisibility(View.GONE);
        }
    }

    /**
     * 删除问题
     */
    private void deleteQuestion(ImageView iv) {
        // The confirm popup is built on the first click and kept in this listener, so later clicks
        // reuse it. Confirming deletes the question, posts AskDelMsgEvent with its id for other
        // subscribers, and closes this screen; on failure the screen stays open.
        iv.setOnClickListener(new View.OnClickListener() {
            private AppPopupWindow popupWindow;
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = new AppPopupWindow();
                    popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View view) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String... params) {
                            popupWindow.dismiss();
                            mAskAction.deleteQuestion(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse data, Object... objects) {
                                    ToastUtil.showToast(AskInfoActivity.this, data.getCodeDesc());
                                    EventBus.getDefault().post(new AskDelMsgEvent(mKnowQuestion.getKnowQuestionId()));
                                    finish();
                                }

                                @Override
                                public void onFailure(String errorEvent, String message) {

                                }
                            });
                        }
                    });
                }
                popupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_question);
            }
        });
    }

    /**
     * 初始化头布局详细信息
     */
    private void fillQuestionHeadView(final KnowQuestionDetailEntity detailEntity) {
        // collectId and shareId come only from the server detail, so the collect icon is synced
        // here rather than in initQuestionEntity.
        mKnowQuestion.setCollectId(detailEntity.getCollectId());
        mKnowQuestion.setShareId(detailEntity.getShareId());
        if (mKnowQuestion.getCollectId() > 0) {
            changeCollectDrawable(true);
        } else {
            changeCollectDrawable(false);
        }

        //头像
        ViewUtils.setHeadImg(mHeadViewHolder.askCivHead, detailEntity.getUserEntity().getUserImg());
        // This listener captures detailEntity, so it opens the user from the latest response
        // instead of from mKnowQuestion.
        mHeadViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), detailEntity.getUserEntity().getUserId());
            }
        });
        //名字
        mHeadViewHolder.askTvName.setText(detailEntity.getUserEntity().getUserName());
        //时间
        String date = DateUtil.getStringByFormat(detailEntity.getCreateDate(), "yyyy-MM-dd HH:mm");
        mHeadViewHolder.askTvTime.setText(date);
        //悬赏币
        mHeadViewHolder.askTvRewardnum.setText(String.valueOf(detailEntity.getGoldCoins()));
        //标题
        mHeadViewHolder.askTvContext.setText(detailEntity.getTitle());

        //问题下面的图片
        if (detailEntity.getKnowImgList() != null && detailEntity.getKnowImgList().size() > 0) {
            ViewUtils.showImages(this, mHeadViewHolder.askNsgvImg,
                    (ArrayList) detailEntity.getKnowImgList(),
                    AutoUtils.getPercentWidthSize(225));//225是图片宽度
            mHeadViewHolder.askNsgvImg.setVisibility(View.VISIBLE);
        } else {
            mHeadViewHolder.askNsgvImg.setVisibility(View.GONE);
        }

        // The add-question row shows only for the asker of an unsolved question that has no added
        // text yet, and it is hidden in every other case. askTvAddtext keeps its current
        // visibility in the first branch.
        if (isAuthur && !isQuestionSolved && StrUtil.isEmpty(detailEntity.getAddText())) {
            mHeadViewHolder.askRlAddquestion.setVisibility(View.VISIBLE);
            mHeadViewHolder.askBtAddquestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AskInfoActivity.this, AskAddTextActivity.class)
                            .putExtra("id", mKnowQuestion.getKnowQuestionId()));
                }
            });
        } else {
            mHeadViewHolder.askRlAddquestion.setVisibility(View.GONE);
            // A literal "null" string is treated like empty text and hides the line.
            if (StrUtil.isEmpty(detailEntity.getAddText()) || "null".equals(detailEntity.getAddText())) {
                mHeadViewHolder.askTvAddtext.setVisibility(View.GONE);
            } else {
                mHeadViewHolder.askTvAddtext.setVisibility(View.VISIBLE);
                // The text is the label, the added text, four carriage returns and the date of the
                // added text; the spans below index into it using those lengths.
                String text = getResources().getText(R.string.ask_info_addask) + detailEntity.getAddText() + "\r\r\r\r" + detailEntity.getAddTextCreateDate();
                mHeadViewHolder.askTvAddtext.setText(text);
                // addAskCount is where the date part starts. With a 5-character label and
                // 10-character added text it is 15: the label span greys 0 to 5, and the size and
                // grey spans run from 15 to the end, covering the carriage returns and the date
                // and leaving the added text unstyled.
                int addAskCount = getResources().getText(R.string.ask_info_addask).length() + detailEntity.getAddText().length();
                SpannableStringBuilder style = new SpannableStringBuilder(mHeadViewHolder.askTvAddtext.getText().toString());//获取Textview的文本
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 0, getResources().getText(R.string.ask_info_addask).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                style.setSpan(new AbsoluteSizeSpan(AutoUtils.getPercentWidthSize(26)), addAskCount, mHeadViewHolder.askTvAddtext.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的大小
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), addAskCount, mHeadViewHolder.askTvAddtext.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                mHeadViewHolder.askTvAddtext.setText(style);
            }
        }

    }

    /**
     * 初始化问题详情页面
     */
    private void initQuestionView() {
        // Redraws the header and sets the bottom answer bar, which is hidden for the asker or a
        // solved question and shown otherwise. The answer button uses this activity as its click
        // listener, and its id is handled in onWidgetClick.
        initQuestionHeadView();
        askBtAnswer.setOnClickListener(this);
        if (isQuestionSolved || isAuthur) {
            askLlBottom.setVisibility(View.GONE);
        } else {
            askLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求详情数据
     */
    private void requestData() {
        // mAskAction.page decides how a success is handled. Page 1 rebuilds the question state,
        // flags, share icon and header, and restarts the list with the accepted answer first when
        // its id is above 0. Every page then appends its answers and ends the refresh.
        mAskAction.getKnowQuestionDetails(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<KnowQuestionDetailEntity>() {
            @Override
            public void onSuccess(KnowQuestionDetailEntity data, Object... objects) {
                if (mAskAction.page == 1) {
                    initQuestionEntity(data);
                    mAskInfoAdapter.setQuestionSolved(isQuestionSolved);
                    mAskInfoAdapter.setAuthur(isAuthur);
                    updateTitleUI();
                    knowAnswerList.clear();
                    if (data.getBestAnswerEntity() != null && data.getBestAnswerEntity().getKnowAnswerId() > 0) {
                        data.getBestAnswerEntity().setBestAnswer(true);
                        knowAnswerList.add(data.getBestAnswerEntity());
                    }
                    fillQuestionHeadView(data);
                }
                knowAnswerList.addAll(data.getKnowAnswerList());
                mAskInfoAdapter.notifyDataSetChanged();

                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // A failed later page rolls back the increment made by onLoadMore, so the next
                // load asks for the same page again; page 1 is never lowered.
                if (mAskAction.page > 1) {
                    mAskAction.page--;
                }
                refreshComplete();
            }
        });
    }

    /**
     * 更新标题信息
     */
    private void updateTitleUI() {
        // The share icon follows alreadyShare: 1 shows the filled drawable and any other value the
        // plain one.
        if (mKnowQuestionDetail == null) {
            return;
        }
        if (mKnowQuestionDetail.getAlreadyShare() == 1) {
            setTopRight1Img(R.drawable.include_share_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        } else {
            setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }
    }

    /**
     * 赞 其中的参数selPosition是一个可变值,更新数据的时候要注意这个值(这个值是特别容易出错的地方)
     * 下面的BestAnswer一样
     */
    private IResultBackListener mIZanResultBackListener = new IResultBackListener() {
        @Override
        public void resultBack(int position) {
            // When AppUtil.isFastClick() returns true the tap is dropped and no request is sent.
            if (!AppUtil.isFastClick()) {
                final int selPosition = position;
                mIAppAction.zanQuestion(knowAnswerList.get(position).getKnowAnswerId(), new IActionCallbackListener<ZanApiResponse>() {
                    @Override
                    public void onSuccess(ZanApiResponse data, Object... objects) {
                        knowAnswerList.get(selPosition).setZanId(data.getZanId());
                        // A zanId above 0 means the answer is now liked: the total goes up by one
                        // and the current user is put at the head of zanList. Otherwise the total
                        // goes down, never below 0, and the current user leaves zanList.
                        if (data.getZanId() > 0) {
                            knowAnswerList.get(selPosition).setZanTotal(knowAnswerList.get(selPosition).getZanTotal() + 1);
                            knowAnswerList.get(selPosition).getZanList().add(0, AppConstants.loginUserEntity);
                        } else {
                            // For example, a total of 3 becomes 4 on a like and 2 on an unlike,
                            // while a total of 0 stays 0. Every zanList entry with the current
                            // user's id is removed, not just the first.
                            if (knowAnswerList.get(selPosition).getZanTotal() > 0) {
                                knowAnswerList.get(selPosition).setZanTotal(knowAnswerList.get(selPosition).getZanTotal() - 1);
                            }
                            for (Iterator<UserEntity> it = knowAnswerList.get(selPosition).getZanList().iterator(); it.hasNext(); ) {
                                if (it.next().getUserId() == AppConstants.loginUserEntity.getUserId()) {
                                    it.remove();
                                }
                            }
                        }
                        mAskInfoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
            }
        }
    };

    /**
     * 删除回答弹出框
     */
    private IResultBackListener mIDeleteResultBackListener = new IResultBackListener() {
        private AppPopupWindow popupWindow;
        // Starts at -1, but resultBack always assigns it before the popup can be shown, so the
        // confirm handler reads the latest position.
        private int selPosition = -1;

        @Override
        public void resultBack(final int position) {
            //弹出框只创建一次,所以每次都记录当前要删除的位置
            selPosition = position;
            if (popupWindow == null) {
                popupWindow = new AppPopupWindow();
                popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                    @Override
                    public void onCancelClick(View view) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onSureClick(View view, String... params) {
                        // A progress dialog covers the request and is dismissed on both success
                        // and failure. Success removes the entry at selPosition from the shared
                        // list and redraws the adapter.
                        showProgressDialog(R.string.delete);
                        mAskAction.deleteAnswer(mKnowQuestion.getKnowQuestionId(), knowAnswerList.get(selPosition).getKnowAnswerId(),
                                new IActionCallbackListener<ApiResponse>() {
                                    @Override
                                    public void onSuccess(ApiResponse data, Object... objects) {
                                        dismissDialog();
                                        ToastUtil.showToast(AskInfoActivity.this, data.getCodeDesc());
                                        knowAnswerList.remove(selPosition);
                                        mAskInfoAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(String errorEvent, String message) {
                                        dismissDialog();
                                    }
                                });
                    }
                });
            }
            popupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_answer);
        }
    };

    /**
     * 采纳
     */
    private IResultBackListener mIBestResultBackListener = new IResultBackListener() {
        @Override
        public void resultBack(final int position) {
            final int selPosition = position;
            mAskAction.setBestAnswer(mKnowQuestion.getKnowQuestionId(), knowAnswerList.get(position).getKnowAnswerId(), new IActionCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data, Object... objects) {
                    // The best-answer flag and the adapter's solved state change here.
                    // isQuestionSolved is set as well, and initQuestionView reads that value.
                    knowAnswerList.get(selPosition).setBestAnswer(true);
                    mAskInfoAdapter.setQuestionSolved(true);
                    isQuestionSolved = true;
                    mHeadViewHolder.askRlAddquestion.setVisibility(View.GONE);

                    // Running initQuestionView again with isQuestionSolved true hides the delete
                    // icon in the header and the bottom answer bar.
                    initQuestionView();
                    mAskInfoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                }
            });
        }
    };

    @Override
    public void onRefresh() {
        // Refresh restarts paging at 1, which makes requestData rebuild the header and clear the
        // list.
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page before requesting, and a failure steps it back.
        mAskAction.page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onWidgetClick(View view) {
        // Only the answer button is handled: it opens AskAnswerActivity with the question id under
        // the extra key knwnQuestionId.
        switch (view.getId()) {
            case R.id.ask_bt_answer:
                startActivity(new Intent(AskInfoActivity.this, AskAnswerActivity.class).putExtra("knwnQuestionId", mKnowQuestion.getKnowQuestionId()));
                break;
        }
    }

    /**
     * Holds the header's views; the constructor binds them from the inflated ask_info_head view
     * through AskInfoActivity$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        CircleImageView askCivHead;
        TextView askTvName;
        TextView askTvTime;
        ImageView askIvGoldicon;
        TextView askTvRewardnum;
        TextView askTvReward;
        TextView askTvContext;
        NoScrollGridView askNsgvImg;
        //追加问题
        TextView askTvAddtext;
        LinearLayout askLlContent;
        Button askBtAddquestion;
        RelativeLayout askRlAddquestion;
        ImageView askIvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
