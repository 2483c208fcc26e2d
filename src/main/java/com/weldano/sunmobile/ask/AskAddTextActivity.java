/*
 * Lets the user add a supplementary description to an existing question. initData reads the
 * question id from the launching intent and creates the ask action. The top-bar submit button
 * trims the text, rejects an empty value with a toast, shows a progress dialog and sends the id
 * and text through saveQuestionAddText. On success it posts AskInfoRefreshMsgEvent and closes; on
 * failure it shows an error dialog and stays open.
 */
package com.weldano.sunmobile.ask;

import android.view.View;
import android.widget.EditText;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.core.ask.IAskAction;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 补充问题描述
 *
 */
public class AskAddTextActivity extends BaseActivityWithTop {
    EditText includeEditDesc;
    /**
     * Question id from the "id" extra; it stays 0 when the extra is missing, and 0 is then what
     * gets submitted.
     */
    private int id = 0;

    /**
     * Created in initData and used only by the submit listener, so initData must have run before
     * submit is tapped.
     */
    private IAskAction mIAskAction;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_add_text;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {

            @Override
            public void onTopClickListener() {
                // Trimming first means a field holding only spaces counts as empty and triggers
                // the toast instead of a request.
                String str = includeEditDesc.getText().toString().trim();
                if (StrUtil.isEmpty(str)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                    return;
                }
                showProgressDialog(R.string.alert_submit_ing);
                mIAskAction.saveQuestionAddText(id, includeEditDesc.getText().toString().trim(),
                        new IActionCallbackListener<ApiResponse>() {

                            @Override
                            public void onSuccess(ApiResponse data, Object... t) {
                                // 通知问答详情刷新问题描述
                                EventBus.getDefault().post(new AskInfoRefreshMsgEvent());
                                // The screen closes only on success, so after a failure the typed
                                // text is still there for another attempt.
                                finish();
                            }

                            @Override
                            public void onFailure(String errorNo, String strMsg) {
                                showErrorDialog(R.string.alert_addtext_faile);
                            }
                        });
            }
        };
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        // Passing this activity lets the action implementation work with this screen's context.
        mIAskAction = new AskActionImpl(this);
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask_addtext_title);
        setTopRight1Text(R.string.ask_quesiton_submit);

        includeEditDesc.setHint(R.string.hint_ask_add_content_input);
        // The watcher gets the field and the input_length_500 integer resource as its limit. It is
        // fully configured, including the over-limit hint, before it is registered, so the first
        // keystroke already sees both.
        StringTextWatcher stw = new StringTextWatcher(includeEditDesc, getResources().getInteger(R.integer.input_length_500));
        stw.setHint(getString(R.string.hint_ask_add_content_beyond));
        includeEditDesc.addTextChangedListener(stw);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
