/*
 * Covers training classes: the list with its role switch and likes, search, enrolling from the
 * intro, and the detail's resources, schedule and survey. It also covers QR-code sign-in and an
 * instructor's photo upload. Tests use the TrainTestCase helpers and check both the screens
 * started and the rows written to the backend store. The sign-in test first shows a class's code
 * through showCode, then logs in as zhangsan and feeds that image to the capture screen's camera
 * as a preview frame, so the two halves must run in that order. tap sends a synthetic down and up
 * pair at a recycler cell's centre.
 */
package com.weldano.sunmobile.train;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.study.StudyResPDFActivity;
import com.weldano.sunmobile.examine.ExamineTestAnswerActivity;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.study.SearchCourseActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.zxing.activity.CaptureActivity;
import com.weldano.sunonmobile.play.PlayerUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training classes' jobs, from the home tab's training button on. */
public class TrainClassTest extends TrainTestCase {

    @Test
    public void theListShowsTheClassesOfEachRoleTakesLikesAndOpensDetailOrIntro() {
        TrainClassListActivity screen = openList();
        ListView list = list(screen);
        // Two classes are listed under the default role before any filter is applied.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新员工入职培训班", text(row(list, 0), R.id.tv_name_train));
        assertEquals("销售精英训练营", text(row(list, 1), R.id.tv_name_train));

        // The like is awaited on a freshly rendered row, since row binds the adapter's current
        // data each time. The store then holds one zan for class 502.
        click(row(list, 1).findViewById(R.id.ll_praise_train));
        waitFor(() -> "1".equals(text(row(list, 1), R.id.tv_praise_train)));
        assertEquals(1, backend.store().count("zans", "targetId", 502));

        // Class 502 starts the intro screen with its id. After the role switch below, class 503
        // starts the detail instead, with role INSTR.
        list.performItemClick(row(list, 1), 1, 1);
        Intent intro = nextStarted();
        assertEquals(TrainClassIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(502, intro.getIntExtra(AppConstants.ACTIVITY_ID, 0));

        // The annular menu must be opened before its second button can be clicked. That button
        // narrows the list to the one class 503.
        click(screen.findViewById(R.id.btn_annular_menu));
        click(screen.findViewById(R.id.btn2_annular));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("管理者领导力提升班", text(row(list, 0), R.id.tv_name_train));
        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = nextStarted();
        assertEquals(TrainClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(503, detail.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        assertEquals("INSTR", detail.getStringExtra("role"));
    }

    @Test
    public void theSearchFindsClassesByName() {
        TrainClassListActivity screen = openList();
        click(screen.findViewById(R.id.topbar_tv_right1));
        Intent intent = nextStarted();
        // Class search uses type 124, where course search used 122.
        assertEquals(124, intent.getIntExtra("INTENT_SEARCH_TYPE", 0));
        NewSearchActivity search = launch(NewSearchActivity.class, intent);
        EditText box = (EditText) search.findViewById(R.id.et_search_content);
        // The box is focused and the search IME action is fired on it, as the keyboard's search
        // key would. The results screen it starts is the same SearchCourseActivity, here rendering
        // class rows.
        shadowOf(search).setCurrentFocus(box);
        box.setText("销售");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchCourseActivity results = launch(SearchCourseActivity.class, nextStarted());
        ListView list = list(results);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("销售精英训练营", text(row(list, 0), R.id.tv_name_train));
    }

    @Test
    public void enrollingFromTheIntroOpensTheDetail() {
        login("zhangsan", "Abc123!@");
        Intent intent = new Intent(app, TrainClassIntroActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 502).putExtra("position", 1).putExtra("role", "LRN");
        TrainClassIntroActivity intro = launch(TrainClassIntroActivity.class, intent);
        waitFor(() -> "销售精英训练营".equals(text(intro, R.id.tv_name_train)));
        assertEquals("华东分公司", text(intro, R.id.tv_address_train));
        View schedule = intro.findViewById(R.id.lv_schedule_train);
        // The schedule list is shown by tapping the schedule icon.
        click(intro.findViewById(R.id.iv_schedule_intro));
        assertEquals(View.VISIBLE, schedule.getVisibility());

        // Enrolling goes through the backend, so the started detail is awaited. The intro also
        // sets RESULT_STATE_CODE with enrollStatus ENROLLED.
        click(intro.findViewById(R.id.tv_enroll_train));
        Intent detail = waitForStarted();
        assertEquals(TrainClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(502, detail.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        assertEquals(TrainClassListActivity.RESULT_STATE_CODE, shadowOf(intro).getResultCode());
        assertEquals("ENROLLED", shadowOf(intro).getResultIntent().getStringExtra("enrollStatus"));
        assertEquals(1, shadowOf(intro).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void theDetailShowsResourcesAndScheduleAndItsSurveyOpensTheAnswerSheet() {
        login("zhangsan", "Abc123!@");
        TrainClassDetailActivity detail = openDetail(501, "LRN");
        assertEquals("新员工入职培训班", text(detail, R.id.tv_name_train));
        // Tab 1 holds the two schedule entries, and for this learner the first entry's sign-in
        // button is hidden.
        RecyclerView schedule = tab(detail, 1);
        assertEquals(2, schedule.getAdapter().getItemCount());
        assertEquals("主题：公司制度与文化", text(row(schedule, 0), R.id.tv_theme_schedule));
        assertEquals(View.GONE, row(schedule, 0).findViewById(R.id.tv_sign_in).getVisibility());

        RecyclerView resources = tab(detail, 0);
        assertEquals(3, resources.getAdapter().getItemCount());
        assertEquals("员工手册", text(row(resources, 0), R.id.study_tv_title));
        // a class resource learns like a course resource: its attendance is saved, then it opens
        click(row(resources, 0).findViewById(R.id.study_rl));
        assertEquals(StudyResPDFActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // After the PDF opens, the store holds exactly one learning row for resource 801.
        assertEquals(1, backend.store().count("resourceLearns", "resId", 801));
        click(row(resources, 1).findViewById(R.id.study_rl));
        PlayerUtil video = waitForStarted().getParcelableExtra("config");
        // A class video is played from API_URL_VIDEO, just as a course video is.
        assertEquals(ApiConstants.API_URL_VIDEO + "resources/train/safety.mp4", video.url);
        View survey = row(resources, 2);
        assertEquals("产品知识测验", text(survey, R.id.study_tv_title));
        // The survey resource starts the answer sheet with isTrain true.
        click(survey.findViewById(R.id.study_rl));
        Intent answer = waitForStarted();
        assertEquals(ExamineTestAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(answer.getBooleanExtra("isTrain", false));
    }

    @Test
    public void theMastersCodeSignsTheLearnerInAndTheSignListShowsIt() throws Exception {
        openWindows(601);
        // showCode returns JSON whose imgPath is the code image used for the scan below, and its
        // popup is titled with the class name.
        String image = showCode(501, true).get("imgPath").getAsString();
        assertEquals("新员工入职培训班", text(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.tv_title_dialog));

        login("zhangsan", "Abc123!@");
        TrainClassDetailActivity learner = openDetail(501, "LRN");
        click(learner.findViewById(R.id.btn_tack_pic));
        // For a learner, the photo button starts the scanner for result.
        Intent scan = shadowOf(learner).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The camera permission is granted before setup so that the capture screen opens its
        // camera. The private mCamera field is then read by reflection so its shadow can be
        // driven.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        Field field = CaptureActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture.get());
        // frameOf turns the code image into a preview frame for that camera. Decoding it finishes
        // the capture screen, and its result is handed back to the learner screen, which reports
        // 签到成功.
        shadowOf(camera).invokePreviewCallback(frameOf(image, camera));
        assertTrue(capture.get().isFinishing());
        shadowOf(learner).receiveResult(scan, shadowOf(capture.get()).getResultCode(),
                shadowOf(capture.get()).getResultIntent());
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));

        click(learner.findViewById(R.id.topbar_tv_right1));
        // The sign list started from the top bar shows the one signed schedule with its 签到时间 line.
        TrainSignActivity signs = launch(TrainSignActivity.class, nextStarted());
        ListView list = list(signs);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("公司制度与文化", text(row(list, 0), R.id.tv_theme_schedule));
        assertTrue(text(row(list, 0), R.id.tv_start_time_schedule).startsWith("签到时间："));
    }

    @Test
    public void anInstructorUploadsClassPhotos() throws Exception {
        login("zhangsan", "Abc123!@");
        TrainClassDetailActivity detail = openDetail(503, "INSTR");
        // For an instructor on class 503, the same button starts the photo screen with the class
        // id.
        click(detail.findViewById(R.id.btn_tack_pic));
        Intent intent = nextStarted();
        assertEquals(503, intent.getIntExtra(AppConstants.ACTIVITY_ID, 0));
        TrainTakePicActivity screen = launch(TrainTakePicActivity.class, intent);
        RecyclerView images = (RecyclerView) screen.findViewById(R.id.rv_image_include);
        // A touch is used on the first image cell rather than a click. The popup it opens offers
        // the album, which starts a picker for result.
        tap(images, 0);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album_popup));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(app.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file begins with the PNG signature bytes 0x89 'P' 'N' 'G' followed by i, so
                // the two files differ.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            photos.add(f.getPath());
        }
        // The picker's answer is handed back as the path list under SELECTED_PHOTOS.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_PHOTOS", photos));
        ((EditText) screen.findViewById(R.id.et_title_train)).setText("第一天");
        ((EditText) screen.findViewById(R.id.et_content_train)).setText("大家认真听讲");
        // Submitting uploads asynchronously and finishes the screen. The store then holds one
        // classPhotos row for 503 with the title, the content and both images.
        click(screen.findViewById(R.id.topbar_tv_right1));
        waitFor(screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject photo = backend.store().find("classPhotos", "courseId", 503);
        assertEquals("第一天", photo.get("title").getAsString());
        assertEquals("大家认真听讲", photo.get("content").getAsString());
        assertEquals(2, photo.getAsJsonArray("imgs").size());
    }

    /** A finger's tap on cell i of a recycler list. */
    static void tap(RecyclerView list, int i) {
        // findViewByPosition returns null for a cell that is not laid out, so the cell must
        // already be on screen.
        View cell = list.getLayoutManager().findViewByPosition(i);
        // The centre is taken in the list's own coordinates: a cell at left 0 and width 200 gives
        // x 100.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // A down at time 0 and an up at time 10 at the same point form a short tap. Both are
        // dispatched to the list itself, so its touch handling routes them to the cell.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
