/*
 * Runs a security-question check driven by the step counter: step 1 shows llStep1, step 2 shows
 * the account's stored questions in llStep2, and any later value sends the answers to the server.
 * initData loads the question list either from a JSON intent extra (when isForget is set) or
 * through AppActionImpl.getSecurityOwn. getList then copies the question names into question1..3,
 * and changeStep redraws the panels. Each tap on tv_sure validates the current panel, increments
 * step and calls changeStep. The server callbacks reset step to 2, so a rejected answer can be
 * edited and sent again. On success the activity opens a password screen and finishes.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.mine.ModifiedPasswordActivity;
import com.weldano.sunmobile.model.api.SecurityListApiResponse;
import com.weldano.sunmobile.model.api.SecurityValiApiResponse;
import com.weldano.sunmobile.model.app.SecurityAnswerEntity;
import com.weldano.sunmobile.model.app.SecurityListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密保验证
 */
public class PwdCheckActivity extends BaseActivityWithTop {

    TextView tvQ1;
    EditText etA1;
    TextView tvQ2;
    EditText etA2;
    TextView tvQ3;
    EditText etA3;
    LinearLayout llStep1;
    TextView tvQy1;
    EditText etAy1;
    TextView tvQy2;
    EditText etAy2;
    TextView tvQy3;
    EditText etAy3;
    LinearLayout llStep2;
    TextView tvLast;
    TextView tvSure;
    TextView tvPwd;

    /**
     * Chooses both where the question list comes from and which validation call changeStep makes
     * at step 3.
     */
    boolean isForget = false;
    /**
     * 1 shows llStep1, 2 shows llStep2, and any other value makes changeStep submit answers.
     */
    int step = 1;

    String question1;
    String question2;
    String question3;
    String step2Question1;
    String step2Question2;
    String step2Question3;

    List<SecurityListEntity> securityList;
    List<SecurityAnswerEntity> selSecurityList;
    List<String> qList;
    List<String> qList1;
    List<String> qList2;
    List<String> qList3;
    /**
     * One slot per step-1 row, holding an index into qList or -1 when nothing is picked. getQA
     * skips -1 slots.
     */
    int[] selPos;
    /**
     * Indexed by row 0..2. getStep1Value and getStep2Value fill these arrays before step is
     * incremented.
     */
    String[] step1Answers;
    String[] step2Answers;

    Map<Integer, String> securityMap;

    AppActionImpl appAction;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_pwdprotection;
    }

    @Override
    public void initWidget() {
        // The dialog stays up until the question list is loaded. Every branch in initData
        // dismisses it.
        setTopBarTitle(R.string.pwd_check);
        showProgressDialog(R.string.loading);
        // Hidden by default. initData shows it only when isForget is false.
        tvPwd.setVisibility(View.GONE);
        tvQ1.setOnClickListener(this);
        tvQ2.setOnClickListener(this);
        tvQ3.setOnClickListener(this);
        tvLast.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvPwd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        isForget = getIntent().getBooleanExtra("isForget", false);
        // A JSON array of SecurityListEntity, read only on the isForget route.
        String questions = getIntent().getStringExtra("securityList");

        securityList = new ArrayList<SecurityListEntity>();
        securityMap = new HashMap<Integer, String>();
        qList = new ArrayList<String>();
        qList1 = new ArrayList<String>();
        qList2 = new ArrayList<String>();
        qList3 = new ArrayList<String>();
        selPos = new int[]{-1, -1, -1};
        step1Answers = new String[3];
        step2Answers = new String[3];

        appAction = new AppActionImpl(this);
        // Starts at step 2, so the first changeStep call shows the stored-question panel.
        step = 2;
        if (isForget) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // SecurityListEntity objects rather than generic maps.
            Type type = new TypeToken<List<SecurityListEntity>>() {
            }.getType();
            securityList = new Gson().fromJson(questions, type);
            getList();
            // Parsing is synchronous, so the dialog can close at once.
            dismissDialog();
        } else {
            tvPwd.setVisibility(View.VISIBLE);// 验证密保显示
            appAction.getSecurityOwn(AppConstants.loginUserEntity.getLoginName(),
                    new IApiCallbackListener<SecurityListApiResponse>() {
                        @Override
                        public void onFailure(String code, String msg) {
                            // An empty message is not shown, but the dialog closes either way.
                            if (!StrUtil.isEmpty(msg)) ToastUtil.showToast(PwdCheckActivity.this, msg);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(SecurityListApiResponse response) {
                            // Null data leaves securityList empty and the labels unchanged.
                            if (response.getData() != null) {
                                securityList = response.getData();
                                getList();
                            }
                            dismissDialog();
                        }
                    });
        }
        // On the server route this runs before the response arrives, so the step-2 labels first
        // show whatever question1..3 hold (null at start). getList redraws them once the list
        // arrives.
        changeStep();
    }

    @Override
    public void onWidgetClick(View view) {
        boolean cont = false;
        switch (view.getId()) {
            case R.id.tv_sure:
                // Only steps 1 and 2 validate. While a step-3 request is pending, step is 3 and
                // cont stays false, so further taps do nothing until a callback resets step to 2.
                if (step == 1) {
                    cont = getStep1Value();
                } else if (step == 2) {
                    cont = getStep2Value();
                }
                if (cont) {
                    step++;
                    changeStep();
                }
                break;
            // Opens ModifiedPasswordActivity with isCheck set and closes this screen. Other views
            // with listeners have no case here, so clicks on them do nothing.
            case R.id.tv_pwd:
                startActivity(new Intent(getApplicationContext(), ModifiedPasswordActivity.class).putExtra("isCheck", true));
                finish();
                break;

        }
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    private void getList() {
        // Only the first three entries are used. A two-entry list, for example, fills question1
        // and question2, and question3 keeps its earlier value.
        for (int i = 0; i < securityList.size(); i++) {
            if (i == 0) {
                question1 = securityList.get(i).getQuestionName();
            }
            if (i == 1) {
                question2 = securityList.get(i).getQuestionName();
            }
            if (i == 2) {
                question3 = securityList.get(i).getQuestionName();
            }

        }
        changeStep();
    }

    private void changeStep() {
        if (step == 1) {
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            tvLast.setVisibility(View.GONE);
            tvSure.setText(R.string.pwd_next);
        } else if (step == 2) {
            tvQy1.setText(question1);
            tvQy2.setText(question2);
            tvQy3.setText(question3);
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            tvSure.setText(R.string.pwd_sure);
            getQA();
        } else {
            // Rebuilds selSecurityList from the step-2 answers before either request reads it.
            getCheckQA();
            if (isForget) {
                appAction.getSecurityUser(AppConstants.loginUserEntity.getLoginName(), selSecurityList, new IApiCallbackListener<SecurityValiApiResponse>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Dropping back to step 2 lets the user edit the answers and tap again.
                        step = 2;
                        if (!StrUtil.isEmpty(msg)) ToastUtil.showToast(PwdCheckActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(SecurityValiApiResponse response) {
                        if (!StrUtil.isEmpty(response.getCodeDesc()))
                            ToastUtil.showToast(PwdCheckActivity.this, response.getCodeDesc());
                        step = 2;
                        // Only code 0 stores the retrieval token in CoreConstants.TOKEN and opens
                        // the password-change screen with isForget set.
                        if (response.getCode() == 0) {
                            CoreConstants.TOKEN = response.getRetrivePasswordToken();
                            startActivity(new Intent(getApplicationContext(), ModifiedPasswordActivity.class).putExtra("isForget", true));
                            finish();
                        }
                    }
                });
            } else {
                appAction.getSecurityValid(AppConstants.loginUserEntity.getLoginName(), "QUESTION", selSecurityList, new IApiCallbackListener<SecurityValiApiResponse>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        step = 2;
                        if (!StrUtil.isEmpty(msg)) ToastUtil.showToast(PwdCheckActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(SecurityValiApiResponse response) {
                        if (!StrUtil.isEmpty(response.getCodeDesc()))
                            ToastUtil.showToast(PwdCheckActivity.this, response.getCodeDesc());
                        step = 2;
                        // On this route the validation flag decides, not the code.
                        if (response.isValidateResult()) {
                            startActivity(new Intent(getApplicationContext(), PwdProtectionActivity.class));
                            finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * Pairs each picked row's answer with a question id. The text qList[selPos[i]] is found in
     * securityMap, and that key indexes securityList; for example, selPos {2,-1,-1} yields one
     * entry for row 0. The text must be present, because the Integer key is unboxed.
     */
    private void getQA() {
        selSecurityList = new ArrayList<SecurityAnswerEntity>();
        for (int i = 0; i < selPos.length; i++) {
            if (selPos[i] != -1) {
                String question = qList.get(selPos[i]);
                int questionIndex = getKey(securityMap, question);
                SecurityAnswerEntity entity = new SecurityAnswerEntity(securityList.get(questionIndex).getQuestionId(), step1Answers[i]);
                selSecurityList.add(entity);
            }
        }
    }
    /**
     * Row i's answer is paired with securityList entry i, so the list must hold at least three
     * entries; fewer throws IndexOutOfBoundsException.
     */
    private void getCheckQA() {
        selSecurityList = new ArrayList<SecurityAnswerEntity>();
        for (int i = 0; i < step2Answers.length; i++) {
            SecurityAnswerEntity entity = new SecurityAnswerEntity(securityList.get(i).getQuestionId(), step2Answers[i]);
            selSecurityList.add(entity);
        }
    }
    /**
     * Scans every entry and returns the last key whose value equals value, or null when none does.
     * The stored values must be non-null, since equals is called on them.
     */
    private Integer getKey(Map<Integer, String> map, String value) {
        Integer key = null;
        for (Integer candidate : map.keySet()) {
            if (map.get(candidate).equals(value)) {
                key = candidate;
            }
        }
        return key;
    }

    /**
     * Overwrites question1..3 with the step-1 labels. Returns false and shows pwd_edit_hint if any
     * label or trimmed answer is empty, for example an answer of only spaces.
     */
    private boolean getStep1Value() {
        question1 = tvQ1.getText().toString().trim();
        question2 = tvQ2.getText().toString().trim();
        question3 = tvQ3.getText().toString().trim();
        step1Answers[0] = etA1.getText().toString().trim();
        step1Answers[1] = etA2.getText().toString().trim();
        step1Answers[2] = etA3.getText().toString().trim();
        if (StrUtil.isEmpty(question1) || StrUtil.isEmpty(question2) || StrUtil.isEmpty(question3) ||
                StrUtil.isEmpty(step1Answers[0]) || StrUtil.isEmpty(step1Answers[1]) || StrUtil.isEmpty(step1Answers[2])) {
            ToastUtil.showToast(this, R.string.pwd_edit_hint);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same check on the step-2 panel, with pwd_edit_hint1. The request later takes its question
     * ids from securityList, not from these labels.
     */
    private boolean getStep2Value() {
        step2Question1 = tvQy1.getText().toString().trim();
        step2Question2 = tvQy2.getText().toString().trim();
        step2Question3 = tvQy3.getText().toString().trim();
        step2Answers[0] = etAy1.getText().toString().trim();
        step2Answers[1] = etAy2.getText().toString().trim();
        step2Answers[2] = etAy3.getText().toString().trim();
        if (StrUtil.isEmpty(step2Question1) || StrUtil.isEmpty(step2Question2) || StrUtil.isEmpty(step2Question3) ||
                StrUtil.isEmpty(step2Answers[0])|| StrUtil.isEmpty(step2Answers[1])|| StrUtil.isEmpty(step2Answers[2])) {
            ToastUtil.showToast(this, R.string.pwd_edit_hint1);
            return false;
        } else {
            return true;
        }
    }
}
