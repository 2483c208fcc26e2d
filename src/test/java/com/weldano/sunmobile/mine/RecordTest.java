/*
 * Robolectric tests of the history lists and money records reached from the mine tab. Each test
 * seeds state in one of two ways: through the real action classes (starting and submitting exam
 * module 102, marking live 3 as studied), or by adding rows straight to the backend's payRecords
 * table. It then opens the matching list screen and checks the row text and the extras of the
 * screen a row starts. The tip test also drives the date-range picker by the position of its child
 * views. It checks that the total and the rows follow the chosen range, then views the same
 * payments from the receiver's side.
 */
package com.weldano.sunmobile.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.examine.ExamineTestDetailActivity;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ExamineStartTestApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.train.TrainClassDetailActivity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Histories (courses studied, tests taken, classes), live records given and joined, income and tips. */
public class RecordTest extends MineTestCase {

    /**
     * One day in milliseconds, used to place payments one and three days back.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Taps row i, waits for the next started intent and fails unless that intent targets the given
     * screen. The intent is returned so callers can read its extras.
     */
    private Intent tapAndWait(ListView list, int i, Class<?> screen) {
        tapRow(list, i);
        Intent next = waitForStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void historiesListStudiedCoursesTakenTestsAndClasses() {
        login("zhangsan", "Abc123!@");
        ExamineActionImpl exams = new ExamineActionImpl(app);
        // Starting module 102 returns the ids that the submit call needs. Submitting with an empty
        // answer map is enough for the test-history list below to show that exam.
        ExamineStartTestEntity s = this.<ExamineStartTestApiResponse>reply(l -> exams.startTest(102, l)).getExamActivityEntity();
        this.<ApiResponse>reply(l -> exams.saveSubmit(s.getExamActivityId(), s.getModuleId(), s.getActTestAttId(), s.getActTestHistoryId(),
                s.getStartTimestamp(), new HashMap<String, String>(), l));

        MainMenuActivity menu = mineTab("zhangsan", "Abc123!@");
        MineStudyHistoryActivity study = open(menu.findViewById(R.id.mine_study_ll), MineStudyHistoryActivity.class);
        assertEquals("学习记录", text(study, R.id.topbar_tv_title));
        ListView courses = waitForRows((ListView) study.findViewById(R.id.include_loadmore_lv), 2);
        assertEquals("客户拜访技巧", text(row(courses, 0), R.id.study_tv_title));
        assertEquals("进行中", text(row(courses, 0), R.id.study_tv_progress));
        assertEquals("已完成", text(row(courses, 1), R.id.study_tv_progress));
        // The progress label of the finished course is checked for visibility as well as for its
        // text.
        assertEquals(View.VISIBLE, row(courses, 1).findViewById(R.id.study_tv_progress).getVisibility());
        // The intent carries the whole CourseEntity, serialized under the key Course; the first
        // row is course 3.
        assertEquals(3, ((CourseEntity) tapAndWait(courses, 0, StudyInfoActivity.class).getSerializableExtra("Course")).getCourseId());

        MineTestHistoryActivity tests = open(menu.findViewById(R.id.mine_test_ll), MineTestHistoryActivity.class);
        assertEquals("考试记录", text(tests, R.id.topbar_tv_title));
        ListView taken = waitForRows((ListView) tests.findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("产品知识测验", text(row(taken, 0), R.id.tv_examine_name));
        // The exam row opens the detail screen for the same module id 102 that was submitted
        // above.
        assertEquals(102, tapAndWait(taken, 0, ExamineTestDetailActivity.class).getIntExtra("moduleId", 0));

        MineTrainHistoryActivity classes = open(menu.findViewById(R.id.mine_train_ll), MineTrainHistoryActivity.class);
        ListView attended = waitForRows((ListView) classes.findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("新员工集中培训", text(row(attended, 0), R.id.tv_name_train));
        assertEquals(1, tapAndWait(attended, 0, TrainClassDetailActivity.class).getIntExtra(AppConstants.ACTIVITY_ID, 0));
    }

    @Test
    public void liveRecordsListTheLivesIGaveAndJoined() {
        // zhangsan watched the live of 销售话术复盘, then studies a chapter of 安全生产月回顾
        MainMenuActivity menu = mineTab("zhangsan", "Abc123!@");
        // Marks live 3 as studied, with an empty second argument. With the live already watched
        // this gives two joined rows, and the one just studied comes first.
        act(l -> new LiveActionImpl(app).updateLearningStatus(3, "", l));
        MineJoinLiveActivity joined = open(menu.findViewById(R.id.mine_livein_ll), MineJoinLiveActivity.class);
        ListView lives = waitForRows((ListView) joined.findViewById(R.id.include_loadmore_lv), 2);
        assertEquals("安全生产月回顾", text(row(lives, 0), R.id.tv_liveBackTitle));
        assertEquals("销售话术复盘", text(row(lives, 1), R.id.tv_liveBackTitle));
        assertEquals(1, tapAndWait(lives, 1, LivePlaybackDetailActivity.class).getIntExtra(AppConstants.ACTIVITY_ID, 0));

        // lisi, whose anchor application was approved, also has the lives she gave
        menu = mineTab("lisi", "Sun2024#ok");
        // The lives given are listed under a separate entry, checked here for user 2.
        MineLiveRecordeActivity given = open(menu.findViewById(R.id.mine_live_ll), MineLiveRecordeActivity.class);
        lives = waitForRows((ListView) given.findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("销售话术复盘", text(row(lives, 0), R.id.tv_liveBackTitle));
    }

    /**
     * Adds a paid tip from user `from` to user `to` directly to payRecords. The user names are
     * copied from the users table so the rows can show them, and rows built this way display 已转给主播
     * below. payTime is stored as text in the given format.
     */
    private void pay(int from, int to, double money, String when) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", from);
        p.addProperty("toUserId", to);
        p.addProperty("fromUserName", record("users", "userId", from).get("userName").getAsString());
        p.addProperty("toUserName", record("users", "userId", to).get("userName").getAsString());
        p.addProperty("toImgUrl", "");
        p.addProperty("payMoney", money);
        p.addProperty("totalPrice", money);
        p.addProperty("payType", 1);
        p.addProperty("status", 3);
        p.addProperty("payToAnchor", 1);
        p.addProperty("payTime", when);
        backend.store().table("payRecords").add(p);
    }

    @Test
    public void tipsAndIncomeFollowTheChosenDates() {
        // the screen starts on the last three days
        long now = System.currentTimeMillis();
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        pay(1, 2, 5, minute.format(new Date(now - DAY)));
        pay(1, 2, 2.5, minute.format(new Date(now - DAY - 3600 * 1000)));
        // Formatting only the date and appending 00:01 puts this payment at the start of that day,
        // whatever the current time is.
        pay(1, 2, 8, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(now - 3 * DAY)) + " 00:01");
        MainMenuActivity menu = mineTab("zhangsan", "Abc123!@");
        assertTrue(shows(menu.findViewById(R.id.mine_income_ll), "我的打赏"));
        MineAccountActivity tips = open(menu.findViewById(R.id.mine_income_ll), MineAccountActivity.class);
        // Rows come newest first: the 5.00 from one day ago precedes the 2.50 from an hour
        // earlier. The minus sign shows that user 1 is the payer.
        ListView list = waitForRows((ListView) tips.findViewById(R.id.include_loadmore_lv), 2);
        assertEquals("7.50", text(tips, R.id.tv_money));
        assertEquals("打赏给 李四", text(row(list, 0), R.id.tv_user_name));
        assertEquals("-5.00", text(row(list, 0), R.id.tv_pay_money));
        assertEquals("已转给主播", text(row(list, 0), R.id.tv_pay_state));

        // the first day of the range on its own: the picker's start and end both stay on it
        click(tips.findViewById(R.id.rl_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's controls are reached by position: the content frame's first child, then
        // that view's first child as the bar. Tapping the bar's third child twice narrows the
        // range so that only the 8.00 payment remains, as one row.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) content.getChildAt(0);
        click(bar.getChildAt(2));
        click(bar.getChildAt(2));
        waitFor(() -> "8.00".equals(text(tips, R.id.tv_money)));
        assertEquals(1, rows(list));

        menu = mineTab("lisi", "Sun2024#ok");
        // For user 2 the same entry is labelled 我的收益. The same two payments appear as income, with
        // a plus sign and the payer's name.
        assertTrue(shows(menu.findViewById(R.id.mine_income_ll), "我的收益"));
        MineAccountActivity income = open(menu.findViewById(R.id.mine_income_ll), MineAccountActivity.class);
        ListView received = waitForRows((ListView) income.findViewById(R.id.include_loadmore_lv), 2);
        assertEquals("7.50", text(income, R.id.tv_money));
        assertEquals("张三 打赏了我", text(row(received, 0), R.id.tv_user_name));
        assertEquals("+5.00", text(row(received, 0), R.id.tv_pay_money));
    }
}
