/*
 * Fills in the ask and answer screens as a user would, then checks the stored question or answer,
 * the uploaded image bytes and the user's mallCredits balance. Screens the app starts are launched
 * from their Intents, and the pickers (catalog, users, photos) hand their choice back before the
 * form is submitted. The ask screen checks the reward against the credits it loaded when it
 * opened, and the backend checks the reward again on save.
 */
package com.weldano.sunmobile.ask;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.SelectPicUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Asking a question (catalog, reward, invited users, photos) and answering one. */
public class AskQuestionTest extends AskTestCase {

    /** Picks catalog row i in AskCatalogActivity, opened from the ask screen. */
    private void chooseCatalog(AskQuestionActivity q, int i) {
        // Catalog row i of the three is tapped and confirmed; the choice shows on the ask screen
        // once the catalog screen has finished.
        click(q.findViewById(R.id.ask_bt_choosetype));
        Intent open = nextStarted();
        assertStarted(AskCatalogActivity.class, open);
        AskCatalogActivity catalogs = launch(AskCatalogActivity.class, open);
        ListView rows = list(catalogs);
        waitFor(() -> rows(rows).getCount() == 3);
        tapRow(rows, i);
        click(catalogs.findViewById(R.id.topbar_tv_right1));
        waitFor(catalogs::isFinishing);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the bytes the backend stored for the image URL at index i, so uploads are compared
     * with their source files byte for byte.
     */
    private byte[] stored(JsonArray urls, int i) throws Exception {
        return Files.readAllBytes(backend.store().file(urls.get(i).getAsString()));
    }

    /**
     * The balance as the backend holds it, which can differ from what an open screen shows.
     */
    private int credits(int userId) {
        return backend.store().find("mallCredits", "userId", userId).get("myCredits").getAsInt();
    }

    @Test
    public void askingWithACatalogInviteesAndPhotosCostsTheRewardAndTheListReloads() throws Exception {
        login("zhangsan", "Abc123!@");
        Fragment all = page(openAskTab().getView(), 0);
        ListView questions = list(all);
        // Five seeded questions exist before asking, so the new one is stored as id 6.
        waitFor(() -> rows(questions).getCount() == 5);
        click(all.getView().findViewById(R.id.iv_ask_question));
        Intent open = nextStarted();
        assertStarted(AskQuestionActivity.class, open);
        // Built with a controller instead of launch(), so the test can drive this screen's
        // lifecycle while the user picker is open.
        ActivityController<AskQuestionActivity> screen = Robolectric.buildActivity(AskQuestionActivity.class, open).setup();
        AskQuestionActivity q = screen.get();
        // 800 is this user's seeded balance, the base for 770 at the end.
        waitFor(() -> "（可用积分：800）".equals(text(q, R.id.ask_tv_count)));

        chooseCatalog(q, 1);
        // Catalog row 1 is stored below as catelogId 2.
        assertEquals("产品知识", text(q, R.id.ask_tv_catalogName));

        // invite the expert 王五
        screen.pause().stop();
        // The ask screen is paused and stopped before the picker opens, and its chosen users are
        // checked only after it is restarted and resumed.
        click(q.findViewById(R.id.ask_bt_chooseuser));
        Intent who = nextStarted();
        assertStarted(AskUserActivity.class, who);
        AskUserActivity users = launch(AskUserActivity.class, who);
        // Page 2 of the user picker lists experts; page 5 lists the users chosen so far.
        ListView experts = list(page(users.getWindow().getDecorView(), 2));
        waitForTexts(experts, R.id.tv_name_mine, "王五");
        assertEquals("人力资源部 主管", text(row(experts, 0), R.id.tv_user_info));
        click(row(experts, 0).findViewById(R.id.ask_rl_user));
        click(users.findViewById(R.id.ask_tv_already));
        // ask_tv_already switches to the chosen page, which must list the expert just tapped.
        waitForTexts(list(page(users.getWindow().getDecorView(), 5)), R.id.tv_name_mine, "王五");
        click(users.findViewById(R.id.topbar_tv_right1));
        waitFor(users::isFinishing);
        screen.restart().resume();
        assertEquals("王五", text(q, R.id.ask_tv_who));
        assertEquals("已选1人", text(q, R.id.ask_tv_who_num));

        // two photos from the gallery, one from the camera; the preview drops the first
        RecyclerView strip = (RecyclerView) q.findViewById(R.id.rv_image_include);
        File first = photo("first.jpg");
        File second = photo("second.jpg");
        // Cell 0 is the add cell while the strip is empty; after two gallery photos, the add cell
        // is at position 2.
        tapCell(strip, 0);
        click(popup().findViewById(R.id.tv_album_popup));
        returnPhotos(q, first.getPath(), second.getPath());
        tapCell(strip, 2);
        click(popup().findViewById(R.id.tv_camera_popup));
        Intent camera = nextStarted();
        // The camera result is read from SelectPicUtil.filePath; the second photo's bytes plus an
        // extra byte 7 make that file differ from the gallery photo, so the two uploads can be
        // told apart.
        try (OutputStream out = new FileOutputStream(SelectPicUtil.filePath)) {
            out.write(Files.readAllBytes(second.toPath()));
            out.write(7);
        }
        shadowOf(q).receiveResult(camera, Activity.RESULT_OK, null);
        // Three photos plus one more cell make 4.
        assertEquals(4, strip.getAdapter().getItemCount());
        tapCell(strip, 0);
        // The preview of cell 0 returns two paths, the second gallery photo and the camera photo,
        // which drops the first photo and leaves 3 cells.
        returnPhotos(q, second.getPath(), SelectPicUtil.filePath);
        assertEquals(3, strip.getAdapter().getItemCount());

        type(q, R.id.include_edit_desc, "新产品的售价是多少？");
        type(q, R.id.ask_et_gold, "30");
        click(q.findViewById(R.id.topbar_tv_right1));
        waitFor(q::isFinishing);
        // Saving finishes the screen with a toast, and the Q&A list reloads with the new question
        // on top.
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "新产品的售价是多少？".equals(text(row(questions, 0), R.id.ask_tv_title)));
        assertEquals("30", text(row(questions, 0), R.id.ask_tv_rewardnum));
        JsonObject asked = question(6);
        assertEquals(2, asked.get("catelogId").getAsInt());
        // toUserIds holds the invited expert's user id, 3; the images are stored in strip order,
        // the gallery photo first and the camera photo second.
        assertEquals("[3]", asked.get("toUserIds").toString());
        JsonArray images = asked.getAsJsonArray("knowImgList");
        assertEquals(2, images.size());
        assertArrayEquals(Files.readAllBytes(second.toPath()), stored(images, 0));
        assertArrayEquals(Files.readAllBytes(new File(SelectPicUtil.filePath).toPath()), stored(images, 1));
        // The reward is taken on save: 800 - 30 = 770.
        assertEquals(770, credits(1));
    }

    @Test
    public void aRewardBeyondTheCreditsIsRefusedOnTheScreenAndByTheBackend() {
        login("lisi", "Sun2024#ok");
        AskQuestionActivity q = launch(AskQuestionActivity.class, new Intent(app, AskQuestionActivity.class));
        // This user starts with 100 credits.
        waitFor(() -> "（可用积分：100）".equals(text(q, R.id.ask_tv_count)));
        chooseCatalog(q, 0);
        type(q, R.id.include_edit_desc, "差旅住宿标准是多少？");
        type(q, R.id.ask_et_gold, "150");
        click(q.findViewById(R.id.topbar_tv_right1));
        // 150 > 100, so the screen refuses with a toast before any request is made, and no wait is
        // needed.
        assertEquals("悬赏积分不能超过可用积分", ShadowToast.getTextOfLatestToast());

        // meanwhile 80 of the 100 go to another question; the screen still counts 100
        final boolean[] saved = new boolean[1];
        // A question saved straight through AskActionImpl with reward 80 spends credits behind the
        // open screen: 100 - 80 = 20.
        new AskActionImpl(app).saveQuestion("出差能报销打车费吗？", 80, 1, "", new ArrayList<>(),
                new IActionCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data, Object... objects) {
                        saved[0] = true;
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
        waitFor(() -> saved[0]);
        assertEquals(20, credits(2));
        type(q, R.id.ask_et_gold, "50");
        // 50 passes the screen's check against its stale 100, but the backend refuses it. The
        // screen stays open, the table holds only the 5 seeded questions plus the 80-credit one,
        // and the balance stays 20.
        click(q.findViewById(R.id.topbar_tv_right1));
        waitFor(() -> "可用积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(q.isFinishing());
        assertEquals(6, backend.store().table("knowQuestions").size());
        assertEquals(20, credits(2));
    }

    @Test
    public void anAnswerWithAPhotoIsSavedAndTheDetailShowsIt() throws Exception {
        login("zhangsan", "Abc123!@");
        // Row 0 is question 5, which already has one answer.
        AskInfoActivity info = openDetail(allQuestions(), 0);
        ListView answers = list(info);
        waitForTexts(answers, R.id.ask_tv_context, "发票原件和填好的报销单。");
        click(info.findViewById(R.id.ask_bt_answer));
        Intent open = nextStarted();
        assertStarted(AskAnswerActivity.class, open);
        // The answer screen gets the question id under the key "knwnQuestionId".
        assertEquals(5, open.getIntExtra("knwnQuestionId", 0));
        AskAnswerActivity a = launch(AskAnswerActivity.class, open);
        File receipt = photo("receipt.jpg");
        // Cell 0 of the empty image strip opens the photo popup.
        tapCell((RecyclerView) a.findViewById(R.id.rv_image_include), 0);
        click(popup().findViewById(R.id.tv_album_popup));
        returnPhotos(a, receipt.getPath());
        type(a, R.id.include_edit_desc, "还要附上审批单。");
        click(a.findViewById(R.id.topbar_tv_right1));
        waitFor(a::isFinishing);
        // Once the answer screen finishes, the detail's list shows the new answer after the
        // existing one.
        waitForTexts(answers, R.id.ask_tv_context, "发票原件和填好的报销单。", "还要附上审批单。");
        assertEquals("张三", text(row(answers, 1), R.id.ask_tv_name));
        assertEquals(View.VISIBLE, row(answers, 1).findViewById(R.id.ask_nsgv_img).getVisibility());
        // The new answer is stored as id 6, with the receipt photo's bytes as its first image.
        JsonObject answer = backend.store().find("knowAnswers", "knowAnswerId", 6);
        assertArrayEquals(Files.readAllBytes(receipt.toPath()), stored(answer.getAsJsonArray("answerImgList"), 0));
    }
}
