/*
 * Search entry screen. The user picks a category with radio buttons spread over two RadioGroups,
 * enters a keyword and launches a search; each search is recorded in a history list and then opens
 * a result screen. initWidget wires things in order: presenter first, then the initial category
 * from the launching Intent, the listeners, the history list read through the presenter, and a
 * hot-search list fetched asynchronously through AppActionImpl. The search button, the keyboard's
 * search action, a history row and a hot row all end in startAct. startAct stamps the current
 * category onto the entry, reorders and persists the history, and picks SearchCourseActivity or
 * SearchGlobalActivity. The field type is the state all these paths read, and whether the box
 * holds text switches between the category panel and the hot list.
 */
package com.weldano.sunmobile.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.SearchHotApiResponse;
import com.weldano.sunmobile.model.app.HotListBean;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.study.SearchCourseActivity;
import com.weldano.sunmobile.study.adapter.mvp.CommonAdapter;
import com.weldano.sunmobile.study.adapter.mvp.INewSearchView;
import com.weldano.sunmobile.study.adapter.mvp.MultiItemTypeAdapter;
import com.weldano.sunmobile.study.adapter.mvp.NewSearchPresenter;
import com.weldano.sunmobile.study.adapter.mvp.NewSearchPresenterImpl;
import com.weldano.sunmobile.study.adapter.mvp.ViewHolder;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewSearchActivity extends BaseActivity implements INewSearchView, TextView.OnEditorActionListener {

    /**
     * Category codes run from 0x79 to 0x81 with 0x7D unused. The selected one is kept in type and
     * copied into each search entry's searchType.
     */
    public static final int NEWS_TYPE = 0X79;
    public static final int COURSE_TYPE = 0X7A;
    public static final int FIND_POP_TYPE = 0X7B;
    public static final int PXB_TYPE = 0X7C;
    public static final int GROUP_TYPE = 0X7E;
    public static final int ALL_TYPE = 0X7F;
    public static final int LIVE_ANNOUNCE = 0X80;
    public static final int LIVE_PLAYBACK = 0X81;

    public static final String SEARCH_DATA = "search_data";
    /**
     * Request code for the result screens launched with startActivityForResult. It has the same
     * value as FIND_POP_TYPE but is only ever passed as a request code.
     */
    private static final int STRTACT_CODE = 0X7B;
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_TYPE_DATA = "search_type";
    /**
     * Assigned by NewSearchActivity$$ViewBinder, which is why these fields are package-visible;
     * they are null until that binder has run.
     */
    RelativeLayout rlBrackSearch;
    ImageView ivSearchTemp;
    EditText etSearchContent;
    RelativeLayout rlEtsearch;
    RelativeLayout rlSearchBtn;
    RadioButton cbSearchTypeNews;
    RadioButton cbSearchTypeCourse;
    RadioButton cbSearchTypeFindPop;
    RadioButton cbSearchTypeClass;
    RadioGroup rg1;
    RadioButton cbSearchTypeMail;
    RadioButton cbSearchTypeGourp;
    RadioButton cbSearchTypeAll;
    RadioGroup rg2;
    LinearLayout llSearchType;
    TextView tvClearSearchHistory;
    RecyclerView rySearchHistory;
    LinearLayout llSearchHistory;
    LinearLayout llSearchTypeGroup;
    RecyclerView rvSearchList;
    RadioButton cbSearchTypeLiveannounce;
    RadioButton cbSearchTypeLiveplayback;
    /**
     * Set while the RadioGroup listener is clearing the other group, so the callback this causes
     * is ignored.
     */
    private boolean ChangedGroup = false;

    private NewSearchPresenter mNewSearchPresenter;

    //搜索类型
    private int type;
    /**
     * History entries behind the history list, newest first after any search. initHistoryRv
     * replaces this with the presenter's result, and it is written back through the presenter on
     * each search.
     */
    private List<SearchHistoryBean.SearchListBean> mHistoryBeanList;
    private CommonAdapter mHisoryAdapter;
    private CommonAdapter<HotListBean> mSearchListAdapter;
    private AppActionImpl appActionImpl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_search;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {

        mNewSearchPresenter = new NewSearchPresenterImpl(this, this);
        // An absent extra yields ALL_TYPE. A value with no matching case checks no button but
        // stays in type, so startAct later sends it to the global search.
        type = getIntent().getIntExtra("INTENT_SEARCH_TYPE", ALL_TYPE);

        switch (type) {
            case NEWS_TYPE:
                cbSearchTypeNews.setChecked(true);
                break;
            case COURSE_TYPE:
                cbSearchTypeCourse.setChecked(true);
                break;
            case FIND_POP_TYPE:
                cbSearchTypeFindPop.setChecked(true);
                break;
            case PXB_TYPE:
                cbSearchTypeClass.setChecked(true);
                break;
            case GROUP_TYPE:
                cbSearchTypeGourp.setChecked(true);
                break;
            case ALL_TYPE:
                cbSearchTypeAll.setChecked(true);
                break;
            case LIVE_ANNOUNCE:
                cbSearchTypeLiveannounce.setChecked(true);
                break;
            case LIVE_PLAYBACK:
                cbSearchTypeLiveplayback.setChecked(true);
                break;
        }

        // These listeners are attached only after the initial setChecked above, so that first
        // check fires neither listener; type already holds the matching value.
        rg1.setOnCheckedChangeListener(listener);
        rg2.setOnCheckedChangeListener(listener);

        cbSearchTypeNews.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeCourse.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeFindPop.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeClass.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeGourp.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeLiveannounce.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeLiveplayback.setOnCheckedChangeListener(buttonChangeListener);
        cbSearchTypeAll.setOnCheckedChangeListener(buttonChangeListener);
        etSearchContent.setOnEditorActionListener(this);
        etSearchContent.addTextChangedListener(mEditTextSearchListent);
        // Repeats the text watcher's rule whenever the box gains focus: non-empty text shows the
        // hot list and hides the category panel, and empty text does the reverse.
        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    boolean hasContent = !TextUtils.isEmpty(getText(etSearchContent));
                    llSearchTypeGroup.setVisibility(hasContent ? View.GONE : View.VISIBLE);
                    rvSearchList.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Must run before any search can start, because startAct uses mHistoryBeanList and
        // mHisoryAdapter, which are created only in initHistoryRv.
        initHistoryRv();
        initHotList();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_brack_search:
                finish();
                break;
            case R.id.rl_search_btn:
                checkSearchBtn();
                break;
            case R.id.tv_clear_search_history:
                // Clears the stored history through the presenter, then empties the in-memory list
                // and refreshes the adapter so the rows disappear.
                mNewSearchPresenter.clearHistroyBean();
                mHistoryBeanList.clear();
                mHisoryAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    /**
     * Makes the two RadioGroups act as one choice, where checking in one clears the other.
     * clearCheck on the other group fires this listener again with checkedId -1; ChangedGroup is
     * true at that point, so the nested call returns without clearing the group just checked.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (ChangedGroup == false) {
                ChangedGroup = true;
                if (group == rg1) {
                    rg2.clearCheck();
                } else {
                    rg1.clearCheck();
                }
                // Reset afterwards so the next selection by the user is handled.
                ChangedGroup = false;
            }

        }
    };

    private MultiItemTypeAdapter.OnItemClickListener mHistoryItemListent = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Reuses the stored entry and its name; startAct then overwrites its searchType with
            // the category that is selected now.
            SearchHistoryBean.SearchListBean listBean = (SearchHistoryBean.SearchListBean) mHisoryAdapter.getItemSource(position);
            startAct(listBean);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    private MultiItemTypeAdapter.OnItemClickListener mSearchHotItemListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            HotListBean hotListBean = mSearchListAdapter.getItemSource(position);

            // A hot item carries only a name, so a new history entry is built from it; startAct
            // fills in the category.
            SearchHistoryBean.SearchListBean listBean = new SearchHistoryBean.SearchListBean();

            listBean.setSearchName(hotListBean.getName());

            startAct(listBean);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    /**
     * Only the button that became checked updates type; the matching uncheck events, where
     * isChecked is false, are ignored. cbSearchTypeMail has no such listener, so checking it
     * leaves type at its previous value.
     */
    private CompoundButton.OnCheckedChangeListener buttonChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_search_type_news:
                        //资讯
                        type = NEWS_TYPE;
                        break;
                    case R.id.cb_search_type_course:
                        //课程
                        type = COURSE_TYPE;
                        break;
                    case R.id.cb_search_type_find_pop:
                        //问答
                        type = FIND_POP_TYPE;
                        break;
                    case R.id.cb_search_type_class:
                        //培训班
                        type = PXB_TYPE;
                        break;
                    case R.id.cb_search_type_gourp:
                        //小组
                        type = GROUP_TYPE;
                        break;
                    case R.id.cb_search_type_all:
                        //全部
                        type = ALL_TYPE;
                        break;
                    case R.id.cb_search_type_liveannounce:
                        //直播预告
                        type = LIVE_ANNOUNCE;
                        break;
                    case R.id.cb_search_type_liveplayback:
                        //直播回放
                        type = LIVE_PLAYBACK;
                        break;
                }
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            checkSearchBtn();
        }
        // Returning false leaves the action unconsumed, so the editor's own handling of it still
        // runs after the search starts.
        return false;
    }

    /**
     * 检查是否可以进入下一步(搜索)
     */
    private void checkSearchBtn() {
        // The text is trimmed first, so a box holding only spaces counts as empty and shows a
        // toast instead of searching.
        if (TextUtils.isEmpty(getText(etSearchContent))) {
            ToastUtil.showToast(this, "请输入搜索的关键字");
            return;
        } else {
            //如果键盘处于打开状态，则隐藏键盘
            InputMethodManager inputManager = (InputMethodManager) etSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused window's token; HIDE_NOT_ALWAYS hides the keyboard unless it was
            // shown with SHOW_FORCED.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Passing null tells startAct to build the entry from the box's trimmed text.
        startAct(null);
    }

    /**
     * 跳转到搜索结果界面
     */
    private void startAct(SearchHistoryBean.SearchListBean listBean) {
        if (listBean == null) {
            listBean = new SearchHistoryBean.SearchListBean();
            listBean.setSearchName(getText(etSearchContent));
        }
        // The current category replaces whatever type a history entry was saved with.
        listBean.setSearchType(type);

        // For an empty history the entry is stored with a single add instead of rewriting the
        // whole list.
        if (mHistoryBeanList.size() == 0 || mHistoryBeanList == null) {
            mNewSearchPresenter.addHistroyBean(listBean);
            mHistoryBeanList.add(listBean);
        } else {
            // Drops earlier entries whose trimmed name equals the new name, so a repeated search
            // moves to the front instead of appearing twice.
            for (int index = 0; index < mHistoryBeanList.size(); index++) {
                if (mHistoryBeanList.get(index).getSearchName().trim().equals(listBean.getSearchName())) {
                    mHistoryBeanList.remove(index);
                }
            }
            // Makes room before inserting. Example: [a,b,c,d,e] plus a search for f removes e and
            // gives [f,a,b,c,d]; searching c instead first removes c, leaving four entries, and
            // gives [c,a,b,d,e].
            if (mHistoryBeanList.size() >= 5) {
                mHistoryBeanList.remove(mHistoryBeanList.size() - 1);
            }
            // The persisted history is replaced as a whole: cleared, then the reordered list is
            // written back in its new order.
            mNewSearchPresenter.clearHistroyBean();
            mHistoryBeanList.add(0, listBean);
            mNewSearchPresenter.addList(mHistoryBeanList);
        }
        mHisoryAdapter.notifyDataSetChanged();

        // Every known category except ALL_TYPE opens SearchCourseActivity with the whole entry.
        // Course and training-class searches are started without a request code; the others use
        // STRTACT_CODE.
        if (NEWS_TYPE == listBean.getSearchType()) {
            //进入搜索资讯
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivityForResult(intent, STRTACT_CODE);
        } else if (COURSE_TYPE == listBean.getSearchType()) {
            //进入搜索课程
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivity(intent);
        } else if (FIND_POP_TYPE == listBean.getSearchType()) {
            //进入搜索问答
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivityForResult(intent, STRTACT_CODE);
        } else if (PXB_TYPE == listBean.getSearchType()) {
            //进入搜索培训班证书
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivity(intent);
        } else if (GROUP_TYPE == listBean.getSearchType()) {
            //进入搜索小组
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivityForResult(intent, STRTACT_CODE);
        } else if (LIVE_ANNOUNCE == listBean.getSearchType()) {//直播预告
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivityForResult(intent, STRTACT_CODE);
        } else if (LIVE_PLAYBACK == listBean.getSearchType()) {//直播回放
            Intent intent = new Intent(this, SearchCourseActivity.class);
            intent.putExtra(SEARCH_DATA, listBean);
            this.startActivityForResult(intent, STRTACT_CODE);
        } else {
            //全局的搜索
            Intent intent = new Intent(this, SearchGlobalActivity.class);
            intent.putExtra(SEARCH_DATA, listBean.getSearchName());
            this.startActivityForResult(intent, STRTACT_CODE);
        }
    }

    /**
     * 获取TextView的信息
     */
    public String getText(TextView tv) {
        // Returns trimmed text; both the empty check and the names of new history entries use it.
        return tv.getText().toString().trim();
    }

    @Override
    public void onSearchFail(String errorMsg) {

    }

    /**
     * 清空搜索关键字
     */
    @Override
    protected void onResume() {
        // Also runs on return from a result screen, so the box is empty again. Clearing it fires
        // the text watcher, which shows the category panel and hides the hot list.
        super.onResume();
        etSearchContent.getText().clear();
    }

    @Override
    public void onCalllBackSearchResult(Object result) {

    }


    @Override
    public void onClearSearchHistorySuccess() {
    }

    /**
     * 初始化搜索历史记录的适配器
     */
    private void initHistoryRv() {

        LinearLayoutManager lm3 = new LinearLayoutManager(this);
        lm3.setOrientation(LinearLayoutManager.VERTICAL);

        rySearchHistory.setLayoutManager(lm3);

        // The new empty list is replaced straight away by the presenter's result; the null check
        // below is what guarantees a usable list.
        mHistoryBeanList = new LinkedList<>();
        mHistoryBeanList = mNewSearchPresenter.getSearchHistory();
        if (mHistoryBeanList == null) mHistoryBeanList = new LinkedList<>();
        // The adapter is built over mHistoryBeanList, and startAct and onClick call
        // notifyDataSetChanged after they change that list.
        mHisoryAdapter = new CommonAdapter<SearchHistoryBean.SearchListBean>(this, R.layout.item_search_history_list, mHistoryBeanList) {
            @Override
            protected void convert(ViewHolder holder, SearchHistoryBean.SearchListBean listBean, int position) {
                holder.setText(R.id.item_tv_search_name, listBean.getSearchName());
            }
        };
        rySearchHistory.setAdapter(mHisoryAdapter);
        mHisoryAdapter.setOnItemClickListener(mHistoryItemListent);
    }

    /**
     * Filled by the hot-search callback; the hot-list adapter below is built over this list.
     */
    private List<HotListBean> hotList = new ArrayList<>();

    private void initHotList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(mLayoutManager);

        // Reuses the history row layout and shows only each hot item's name.
        mSearchListAdapter = new CommonAdapter<HotListBean>(this, R.layout.item_search_history_list, hotList) {
            @Override
            protected void convert(ViewHolder holder, HotListBean homeHotBean, int position) {
                holder.setText(R.id.item_tv_search_name, homeHotBean.getName());
            }
        };
        mSearchListAdapter.setOnItemClickListener(mSearchHotItemListener);
        rvSearchList.setAdapter(mSearchListAdapter);

        appActionImpl = new AppActionImpl(this);

        // The result arrives later through this callback. Until then, and after a failure, which
        // is ignored, the hot list stays empty.
        appActionImpl.getHotSearchList(new IApiCallbackListener<SearchHotApiResponse>() {
            @Override
            public void onSuccess(SearchHotApiResponse response) {
                List<HotListBean> hotListBeen = response.getResultList().getHotList();
                // Only a non-empty result is appended and triggers showContent; the refresh below
                // runs either way.
                if (hotListBeen != null && hotListBeen.size() != 0) {
                    hotList.addAll(hotListBeen);
                    showContent();
                }
                mSearchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorEvent, String message) {

            }
        });
    }


    private TextWatcher mEditTextSearchListent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed, so typing only spaces keeps the category panel showing and the hot list
            // hidden.
            boolean hasContent = !TextUtils.isEmpty(s.toString().trim());

            llSearchTypeGroup.setVisibility(hasContent ? View.GONE : View.VISIBLE);
            rvSearchList.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
