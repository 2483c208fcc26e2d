/*
 * Tests votes end to end: a vote-type push raises a popup, and confirming it starts VoteActivity.
 * There, choices are picked and submitted, and the result rows are read for counts and
 * percentages. pick taps a row's vote control and votes reads its count label. The second test
 * opens a course vote by id that needs exactly two choices, on two screens at once, to show a
 * second submission is refused.
 */
package com.weldano.sunmobile.push;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Votes: the popup a vote push brings, one choice or exactly the required count, the results, one vote each. */
public class VoteTest extends PushTestCase {

    private void pick(ListView items, int i) {
        click(row(items, i).findViewById(R.id.tv_vote));
    }

    private String votes(ListView results, int i) {
        return text(row(results, i), R.id.tv_vote_num);
    }

    @Test
    public void aVotePushOpensTheVoteWhereTheLastOfOneChoiceIsCountedInTheResults() {
        login("zhangsan", "Abc123!@");
        launch(MainMenuActivity.class, null);
        push(51, PushMessageHandler.PUSH_TYPE_VOTE, 1, 1, "本月最佳讲师评选");
        answerPopup("本月最佳讲师评选");
        Intent open = waitForStarted();
        assertStarted(VoteActivity.class, open);

        VoteActivity vote = launch(VoteActivity.class, open);
        ListView items = waitForRows(list(vote), 3);
        // In this vote the second pick replaces the first, so only row 1 is counted.
        pick(items, 0);
        pick(items, 1);
        click(vote.findViewById(R.id.btn_vote));
        // The vote button is hidden once results are shown; waiting on it keeps the assertions
        // after the submit round trip.
        waitFor(() -> vote.findViewById(R.id.btn_vote).getVisibility() == View.GONE);
        assertEquals("0票", votes(items, 0));
        assertEquals("2票", votes(items, 1));
        // Row 1 holds 2 of the 2 votes cast, and row 0 holds none, hence 100%.
        assertEquals("100%", text(row(items, 1), R.id.tv_vote_progress));
    }

    @Test
    public void aCourseVoteTakesExactlyItsCountAndASecondVoteIsRefused() {
        login("zhangsan", "Abc123!@");
        Intent intent = new Intent(app, VoteActivity.class).putExtra("voteId", 3).putExtra("courseVote", true);
        VoteActivity vote = launch(VoteActivity.class, intent);
        // A second screen on the same vote is opened before voting, so it still offers the form
        // after the first screen submits.
        VoteActivity again = launch(VoteActivity.class, intent);
        ListView items = waitForRows(list(vote), 4);

        pick(items, 0);
        click(vote.findViewById(R.id.btn_vote));
        // One pick is refused with a toast asking for 2: the count must match exactly, not merely
        // stay under the limit.
        assertEquals("请选择2项", ShadowToast.getTextOfLatestToast());
        pick(items, 2);
        pick(items, 3);
        // A third pick over the limit is refused by toast, leaving rows 0 and 2 picked.
        assertEquals("最多只能选择2项", ShadowToast.getTextOfLatestToast());
        click(vote.findViewById(R.id.btn_vote));
        waitFor(() -> vote.findViewById(R.id.btn_vote).getVisibility() == View.GONE);
        assertEquals("2票", votes(items, 0));
        assertEquals("0票", votes(items, 1));
        assertEquals("2票", votes(items, 2));

        ListView twice = waitForRows(list(again), 4);
        pick(twice, 1);
        pick(twice, 3);
        click(again.findViewById(R.id.btn_vote));
        // The second screen's submission ends in the "already voted" toast, and row 1 stays at 0
        // votes.
        waitFor(() -> "您已投过票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0票", votes(items, 1));
    }
}
