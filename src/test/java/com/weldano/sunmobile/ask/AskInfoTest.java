/*
 * Opens question details from the all-questions list and works their answers, likes, collects,
 * shares and deletes, checking both the screen and the backend's stored tables. The newest-first
 * list shows question ids 5 down to 1, so row 3 is question 2 and row 2 is question 3. The login
 * helper swaps the token and the current user, which lets one test act as a second user and then
 * switch back.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.ask.KnowAnswerEntity;
import com.weldano.sunmobile.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A question's detail, from a row of the Q&A tab: what an answerer and what the asker can do there. */
public class AskInfoTest extends AskTestCase {

    /** The question's header above the answers. */
    private static View header(ListView answers) {
        // Asks the list's own adapter for position 0, which is the header; row() unwraps a
        // HeaderViewListAdapter, so its row 0 is the first answer.
        return answers.getAdapter().getView(0, null, answers);
    }

    /**
     * Reads the likers from the answer item's zan list rather than from views, in the order that
     * list holds them.
     */
    private static List<String> likers(ListView answers, int i) {
        List<String> names = new ArrayList<>();
        for (UserEntity u : ((KnowAnswerEntity) rows(answers).getItem(i)).getZanList()) {
            names.add(u.getUserName());
        }
        return names;
    }

    /**
     * Counts the stored records of a table whose targetType and targetId both match; every record
     * read must carry both fields.
     */
    private int count(String table, String targetType, int targetId) {
        int n = 0;
        for (JsonElement e : backend.store().table(table)) {
            JsonObject o = e.getAsJsonObject();
            n += o.get("targetType").getAsString().equals(targetType) && o.get("targetId").getAsInt() == targetId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void anAnswererLikesSeesTheLikersCollectsSharesAndDeletesTheirAnswer() {
        login("zhangsan", "Abc123!@");
        // Row 3 is question 2; its answers are answer 2, by this user, and answer 3, by another
        // user.
        AskInfoActivity info = openDetail(allQuestions(), 3);
        ListView answers = list(info);
        waitForTexts(answers, R.id.ask_tv_context, "可以分开休，一年最多三次。", "具体看部门的排班。");
        assertEquals("年假可以分几次休？", text(header(answers), R.id.ask_tv_context));
        assertEquals("王五", text(header(answers), R.id.ask_tv_name));
        assertEquals("10", text(header(answers), R.id.ask_tv_rewardnum));
        // The answer bar shows here because question 2 was asked by someone else.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ask_ll_bottom).getVisibility());
        // only my own answer can be deleted, and only the asker adopts
        assertEquals(View.VISIBLE, row(answers, 0).findViewById(R.id.ask_iv_del).getVisibility());
        assertEquals(View.GONE, row(answers, 1).findViewById(R.id.ask_iv_del).getVisibility());
        assertEquals(View.INVISIBLE, row(answers, 1).findViewById(R.id.ask_bt_setbest).getVisibility());

        // like 李四's answer; 李四 likes it too; the list of likers shows both, newest first
        click(row(answers, 1).findViewById(R.id.ask_ll_zan));
        // Likes on an answer are stored with type "Q" and the answer's id, 3, which is why
        // zanQuestion(3), the ZanlistActivity extras and count("zans", "Q", 3) all use 3.
        waitFor(() -> "1".equals(text(row(answers, 1), R.id.ask_tv_zannum)));
        assertEquals(Arrays.asList("张三"), likers(answers, 1));
        // Logging in as lisi replaces the token, so the direct zanQuestion call counts as that
        // user's like; logging back in before the refresh makes the screen's next requests come
        // from the first user again.
        login("lisi", "Sun2024#ok");
        final boolean[] liked = new boolean[1];
        new AppActionImpl(app).zanQuestion(3, new IActionCallbackListener<ZanApiResponse>() {
            @Override
            public void onSuccess(ZanApiResponse data, Object... objects) {
                liked[0] = true;
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
        waitFor(() -> liked[0]);
        login("zhangsan", "Abc123!@");
        info.onRefresh();
        // The screen learns of the second like only when onRefresh reloads the answers: 1 + 1 = 2.
        waitFor(() -> "2人赞过".equals(text(row(answers, 1), R.id.tv_zan_total)));
        click(row(answers, 1).findViewById(R.id.rl_zan_img));
        Intent zans = nextStarted();
        assertStarted(ZanlistActivity.class, zans);
        assertEquals(3, zans.getIntExtra("id", 0));
        assertEquals("Q", zans.getStringExtra(AppConstants.ACTIVITY_TYPE));
        // The likers page puts the later like first, so the second user's name comes before the
        // first user's.
        waitForTexts(list(launch(ZanlistActivity.class, zans)), R.id.tv_title_name, "李四", "张三");
        // taking my like back leaves 李四's
        click(row(answers, 1).findViewById(R.id.ask_ll_zan));
        // A second tap removes only this user's like, so one zan record for answer 3 remains.
        waitFor(() -> "1".equals(text(row(answers, 1), R.id.ask_tv_zannum)));
        assertEquals(Arrays.asList("李四"), likers(answers, 1));
        assertEquals(1, count("zans", "Q", 3));

        // collect, then take it back
        click(info.findViewById(R.id.topbar_tv_right2));
        // Collects and shares are stored against the question, id 2, not against an answer.
        waitFor(() -> count("collects", "Q", 2) == 1);
        answerPopup(false);
        click(info.findViewById(R.id.topbar_tv_right2));
        // The second tap undoes the collect; the wait ends on the toast, and then the record must
        // be gone.
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("collects", "Q", 2));
        // share to the classmates' circle, then cancel the share
        click(info.findViewById(R.id.topbar_tv_right1));
        ((EditText) popup().findViewById(R.id.et_content_dialog)).setText("大家看看");
        // The share popup's text is filled in before confirming, and confirming sends the share.
        answerPopup(true);
        waitFor(() -> count("shares", "Q", 2) == 1);
        // catchUp lets the share's remaining replies reach the screen before the same button is
        // tapped again, and that tap must cancel the share.
        catchUp();
        click(info.findViewById(R.id.topbar_tv_right1));
        waitFor(() -> count("shares", "Q", 2) == 0);

        // delete my answer
        click(row(answers, 0).findViewById(R.id.ask_iv_del));
        // Deleting asks for confirmation first; afterwards only answer 3 is listed and answer 2 is
        // gone from the store.
        answerPopup(true);
        waitForTexts(answers, R.id.ask_tv_context, "具体看部门的排班。");
        assertNull(backend.store().find("knowAnswers", "knowAnswerId", 2));
    }

    @Test
    public void theAskerAddsTextAdoptsAnAnswerAndDeletesAnOpenQuestion() {
        login("zhangsan", "Abc123!@");
        ListView questions = allQuestions();
        // Row 2 is question 3, asked by this user, with one answer, id 4.
        AskInfoActivity info = openDetail(questions, 2);
        ListView answers = list(info);
        waitForTexts(answers, R.id.ask_tv_context, "按目标完成率和行为评价各占一半。");
        // The asker gets no answer bar, and the added-text line stays hidden until text has been
        // added.
        assertEquals(View.GONE, info.findViewById(R.id.ask_ll_bottom).getVisibility());
        assertEquals(View.GONE, header(answers).findViewById(R.id.ask_tv_addtext).getVisibility());

        click(header(answers).findViewById(R.id.ask_bt_addquestion));
        Intent add = nextStarted();
        assertStarted(AskAddTextActivity.class, add);
        // The add-text screen gets question id 3 and finishes once the text is saved; the detail
        // then shows the text after "追问：" and hides the add area.
        assertEquals(3, add.getIntExtra("id", 0));
        AskAddTextActivity text = launch(AskAddTextActivity.class, add);
        ((EditText) text.findViewById(R.id.include_edit_desc)).setText("需要提交自评表吗？");
        click(text.findViewById(R.id.topbar_tv_right1));
        waitFor(text::isFinishing);
        waitFor(() -> header(answers).findViewById(R.id.ask_tv_addtext).getVisibility() == View.VISIBLE);
        assertTrue(text(header(answers), R.id.ask_tv_addtext).startsWith("追问：需要提交自评表吗？"));
        assertEquals(View.GONE, header(answers).findViewById(R.id.ask_rl_addquestion).getVisibility());

        // Adopting answer 4 shows the best mark and hides the adopt button; the stored question
        // becomes SOLVED with bestAnswerId 4.
        click(row(answers, 0).findViewById(R.id.ask_bt_setbest));
        waitFor(() -> row(answers, 0).findViewById(R.id.ask_iv_best).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(answers, 0).findViewById(R.id.ask_bt_setbest).getVisibility());
        assertEquals("SOLVED", question(3).get("knowStatus").getAsString());
        assertEquals(4, question(3).get("bestAnswerId").getAsInt());

        // an open question of mine without answers goes, from the list too
        AskInfoActivity open = openDetail(questions, 1);
        // Row 1 is question 4, this user's open question with no answers; the new detail screen
        // loads its header on its own, so the test waits for the header text.
        waitFor(() -> "公司有哪些内部培训？".equals(text(header(list(open)), R.id.ask_tv_context)));
        click(header(list(open)).findViewById(R.id.ask_iv_del));
        answerPopup(true);
        waitFor(open::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting only sets isDelete to 1 on the stored question, yet the list the detail was
        // opened from no longer shows it.
        assertEquals(1, question(4).get("isDelete").getAsInt());
        assertFalse(texts(questions, R.id.ask_tv_title).contains("公司有哪些内部培训？"));
    }
}
