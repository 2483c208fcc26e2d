/*
 * Runs a two-step screen where the user picks three security questions, types answers, then
 * retypes the answers to confirm before they are saved. initData loads the question list
 * asynchronously into securityMap and qList, and the three pickers build their options from those
 * and record choices in selPos. The confirm button raises the step counter, whose value drives
 * changeStep: step 1 shows entry, step 2 shows confirmation and builds selSecurityList, and step 3
 * sends that list to the server. A firstFlag intent extra marks the first-time flow, which hides
 * the back button and opens the main menu when the screen is left through the top-right button or
 * a successful save.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.widget.CustomPicker;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.SecurityListApiResponse;
import com.weldano.sunmobile.model.app.SecurityAnswerEntity;
import com.weldano.sunmobile.model.app.SecurityListEntity;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全问题
 */
public class PwdProtectionActivity extends BaseActivityWithTop {

    /**
     * Step 1 views, filled by the view binder: the question labels open the pickers, and the
     * inputs take the answers.
     */
    TextView tvQ1;
    EditText etA1;
    TextView tvQ2;
    EditText etA2;
    TextView tvQ3;
    EditText etA3;
    LinearLayout llStep1;

    /**
     * Step 2 counterparts: labels that receive the chosen questions in changeStep, plus inputs for
     * retyping each answer.
     */
    TextView tvQy1;
    EditText etAy1;
    TextView tvQy2;
    EditText etAy2;
    TextView tvQy3;
    EditText etAy3;
    LinearLayout llStep2;
    /**
     * tvLast goes back to step 1, tvSure advances a step, and tvPwd is hidden in initWidget.
     */
    TextView tvLast;
    TextView tvSure;
    TextView tvPwd;

    String q1, q2, q3;
    String qy1, qy2, qy3;
    /**
     * answers holds the trimmed step 1 answers in slots 0 to 2; confirmAnswers holds the step 2
     * retypes, compared against them slot by slot.
     */
    String[] answers;
    String[] confirmAnswers;
    boolean firstFlag = false;

    List<SecurityListEntity> securityList;
    /**
     * Maps -1 to the placeholder and each securityList index i to that question's name, in
     * insertion order, so position p in qList holds securityList index p - 1.
     */
    Map<Integer, String> securityMap;

    /**
     * qList is the full option list with the placeholder first, and selPos indexes into it; qList1
     * to qList3 are per-picker copies, rebuilt on each tap, with the other two slots' choices
     * removed.
     */
    List<String> qList;
    List<String> qList1;
    List<String> qList2;
    List<String> qList3;

    int[] selPos;// 已选择问题对应的位置  下标为0、1、2，值为-1代表未选择
    CustomPicker customPicker;
    AppActionImpl appAction;
    /**
     * Built by getQA on entering step 2, with one entry per chosen slot pairing the question id
     * with its answer; the step 3 save sends it.
     */
    List<SecurityAnswerEntity> selSecurityList;
    /**
     * Current step: 1 is entry, 2 is confirmation, 3 is saving; changeStep reads it after each
     * change.
     */
    int step = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_pwdprotection;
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
                // Does nothing outside the first-time flow, where initWidget gives this button no
                // text.
                if (firstFlag) {
                    startActivity(new Intent(PwdProtectionActivity.this, MainMenuActivity.class));
                    finish();
                }
            }
        };
    }

    @Override
    public void initData() {
        securityList = new ArrayList<>();
        securityMap = new LinkedHashMap<>();
        qList = new ArrayList<>();
        qList1 = new ArrayList<>();
        qList2 = new ArrayList<>();
        qList3 = new ArrayList<>();
        // Every slot starts unselected; answers and confirmAnswers are filled only when their step
        // is validated.
        selPos = new int[]{-1, -1, -1};
        answers = new String[3];
        confirmAnswers = new String[3];
        customPicker = new CustomPicker(this);
        appAction = new AppActionImpl(this);
        // The request is asynchronous. fillList runs only on success with non-null data, and the
        // loading dialog from initWidget is dismissed on either outcome. When data is null or the
        // call fails, securityMap stays empty and the pickers have no options.
        appAction.getSecurityList(new IApiCallbackListener<SecurityListApiResponse>() {
            @Override
            public void onSuccess(SecurityListApiResponse response) {
                if (response.getData() != null) {
                    securityList = response.getData();
                    fillList();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtil.showToast(PwdProtectionActivity.this, msg);
                }
                dismissDialog();
            }
        });

        // Runs right after the request is sent, without waiting for it, so step 1 is laid out
        // while the questions are still loading.
        changeStep();
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.mine_pwd_protection);
        // On the first-time flow the back button is hidden and the top-right button gets text, so
        // it becomes the way to leave.
        firstFlag = getIntent().getBooleanExtra("firstFlag", false);
        if (firstFlag) {
            setTopRight1Text(R.string.pwd_break);
            setTopBarBackVisible(false);
        }
        showProgressDialog(R.string.loading);
        tvPwd.setVisibility(View.GONE);
        tvQ1.setOnClickListener(this);
        tvQ2.setOnClickListener(this);
        tvQ3.setOnClickListener(this);
        tvLast.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        String item;
        switch (view.getId()) {
            // Validates the current step and advances only on success; going from step 2 to 3
            // makes changeStep send the save request.
            case R.id.tv_sure:
                boolean success = false;
                if (step == 1) {
                    success = getStep1Value();
                } else if (step == 2) {
                    success = getStep2Value();
                }
                if (success) {
                    step++;
                    changeStep();
                }
                break;
            case R.id.tv_q1:
                // Options start from every map value, placeholder included, then drop whatever
                // slots 2 and 3 hold, so a question chosen in another slot is not offered here.
                qList1 = new ArrayList<>(securityMap.values());
                if (selPos[1] != -1) {
                    item = qList.get(selPos[1]);
                    qList1.remove(item);
                }
                if (selPos[2] != -1) {
                    item = qList.get(selPos[2]);
                    qList1.remove(item);
                }
                customPicker.show(qList1, new CustomPicker.ResultHandler() {
                    @Override
                    public void handle(int index) {
                        String item = qList1.get(index);
                        tvQ1.setText(item);
                        // Stores the position in the full qList, not the picker index. Example:
                        // questions A, B, C give qList [placeholder, A, B, C]; with B in slot 2,
                        // qList1 is [placeholder, A, C], and picking index 2 gives C, so selPos[0]
                        // becomes 3.
                        selPos[0] = qList.indexOf(item);
                    }
                });
                break;
            case R.id.tv_q2:
                qList2 = new ArrayList<>(securityMap.values());
                if (selPos[0] != -1) {
                    item = qList.get(selPos[0]);
                    qList2.remove(item);
                }
                if (selPos[2] != -1) {
                    item = qList.get(selPos[2]);
                    qList2.remove(item);
                }
                customPicker.show(qList2, new CustomPicker.ResultHandler() {
                    @Override
                    public void handle(int index) {
                        String item = qList2.get(index);
                        tvQ2.setText(item);
                        selPos[1] = qList.indexOf(item);
                    }
                });
                break;
            // Same pattern for slot 3, excluding the choices in slots 1 and 2.
            case R.id.tv_q3:
                qList3 = new ArrayList<>(securityMap.values());
                if (selPos[0] != -1) {
                    item = qList.get(selPos[0]);
                    qList3.remove(item);
                }
                if (selPos[1] != -1) {
                    item = qList.get(selPos[1]);
                    qList3.remove(item);
                }
                customPicker.show(qList3, new CustomPicker.ResultHandler() {
                    @Override
                    public void handle(int index) {
                        String item = qList3.get(index);
                        tvQ3.setText(item);
                        selPos[2] = qList.indexOf(item);
                    }
                });
                break;
            case R.id.tv_last:
                // Returns to entry without clearing answers or selections, so the user can edit
                // them and confirm again.
                step = 1;
                changeStep();
                break;
        }
    }

    private boolean getStep1Value() {
        q1 = tvQ1.getText().toString().trim();
        q2 = tvQ2.getText().toString().trim();
        q3 = tvQ3.getText().toString().trim();
        answers[0] = etA1.getText().toString().trim();
        answers[1] = etA2.getText().toString().trim();
        answers[2] = etA3.getText().toString().trim();
        // selPos 0 means the placeholder was picked, since it sits first in qList; that case is
        // rejected just like an empty field.
        if (StrUtil.isEmpty(q1) || StrUtil.isEmpty(q2) || StrUtil.isEmpty(q3)
                || StrUtil.isEmpty(answers[0]) || StrUtil.isEmpty(answers[1])
                || StrUtil.isEmpty(answers[2])
                || selPos[0] == 0 || selPos[1] == 0 || selPos[2] == 0) {
            ToastUtil.showToast(this, R.string.pwd_edit_hint);
            return false;
        }

        return true;
    }

    private boolean getStep2Value() {
        qy1 = tvQy1.getText().toString().trim();
        qy2 = tvQy2.getText().toString().trim();
        qy3 = tvQy3.getText().toString().trim();
        confirmAnswers[0] = etAy1.getText().toString().trim();
        confirmAnswers[1] = etAy2.getText().toString().trim();
        confirmAnswers[2] = etAy3.getText().toString().trim();
        if (StrUtil.isEmpty(qy1) || StrUtil.isEmpty(qy2) || StrUtil.isEmpty(qy3)
                || StrUtil.isEmpty(confirmAnswers[0]) || StrUtil.isEmpty(confirmAnswers[1])
                || StrUtil.isEmpty(confirmAnswers[2])) {
            ToastUtil.showToast(this, R.string.pwd_edit_hint1);
            return false;
        }

        // Answers must match exactly after trimming, case included. The first mismatch is reported
        // with its slot number formatted into the message, and the check stops there.
        if (!answers[0].equals(confirmAnswers[0])) {
            ToastUtil.showToast(this, getString(R.string.pwd_edit_err, 1));
            return false;
        }
        if (!answers[1].equals(confirmAnswers[1])) {
            ToastUtil.showToast(this, getString(R.string.pwd_edit_err, 2));
            return false;
        }
        if (!answers[2].equals(confirmAnswers[2])) {
            ToastUtil.showToast(this, getString(R.string.pwd_edit_err, 3));
            return false;
        }

        return true;
    }

    private void fillList() {
        // The placeholder goes in first under key -1, so it lands at position 0 of qList.
        securityMap.put(-1, "请选择");
        for (int i = 0; i < securityList.size(); i++) {
            securityMap.put(i, securityList.get(i).getQuestionName());
        }
        // qList is a snapshot of the map values; the pickers copy securityMap again on each tap.
        qList = new ArrayList<>(securityMap.values());
    }

    private void getQA() {
        selSecurityList = new ArrayList<>();
        String question;
        // Unselected slots are skipped, so the list can hold fewer than three entries.
        for (int i = 0; i < selPos.length; i++) {
            if (selPos[i] != -1) {
                question = qList.get(selPos[i]);
                // Maps the question text back to its securityList index. In the earlier example, C
                // at qList position 3 yields key 2, which is securityList index 2. With duplicate
                // question names the last matching key wins, so the id comes from the later
                // duplicate.
                Integer questionIndex = getKey(securityMap, question);
                selSecurityList.add(new SecurityAnswerEntity(securityList.get(questionIndex)
                        .getQuestionId(), answers[i]));
            }
        }
    }

    // 返回最后一个对应该值的键，没有则返回 null
    private Integer getKey(Map<Integer, String> map, String value) {
        Integer key = null;
        // Scans every entry instead of stopping at the first match, so the last match is what
        // remains in key.
        for (Integer candidate : map.keySet()) {
            if (map.get(candidate).equals(value)) {
                key = candidate;
            }
        }

        return key;
    }

    /**
     * Step 2 copies the step 1 questions into the confirmation labels and builds selSecurityList;
     * any step above 2 saves without touching the views.
     */
    private void changeStep() {
        if (step == 1) {
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            tvLast.setVisibility(View.GONE);
            tvSure.setText(R.string.pwd_next);
        } else if (step == 2) {
            tvQy1.setText(q1);
            tvQy2.setText(q2);
            tvQy3.setText(q3);
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.VISIBLE);
            tvSure.setText(R.string.pwd_sure);

            getQA();
        } else {
            // On success the server's message is always shown and step drops back to 2. Only code
            // 0 closes the screen, opening the main menu first on the first-time flow; otherwise
            // the step 2 views, untouched during saving, stay on screen for another try.
            appAction.saveSecurity(selSecurityList, new IApiCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    ToastUtil.showToast(PwdProtectionActivity.this, response.getCodeDesc());
                    step = 2;
                    if (response.getCode() == 0) {
                        if (firstFlag) {
                            startActivity(new Intent(PwdProtectionActivity.this, MainMenuActivity.class));
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtil.showToast(PwdProtectionActivity.this, msg);
                    }
                    // A failed save also returns to step 2, redrawing it and rebuilding
                    // selSecurityList from the unchanged selections.
                    step = 2;
                    changeStep();
                }
            });
        }
    }

}
