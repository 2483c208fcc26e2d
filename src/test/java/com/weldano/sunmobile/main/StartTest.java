/*
 * Drives the app's start screens through a shared test base (launch, advance, click, nextStarted)
 * and checks which screen each step starts next. The first test steps the simulated clock through
 * the splash countdown, then opens the guide from the intent the splash started and taps its last
 * page's button to reach login, which also clears the first-start flag. The second test stores the
 * first-start flag and a login before launching, so the splash goes to login and login forwards at
 * once to the main menu.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.utils.widget.convenientbanner.ConvenientBanner;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** First start (splash, guide, login) and a returning start with an earlier login. */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartCountsDownToTheGuideWhoseLastPageOpensLogin() {
        SplashActivity splash = launch(SplashActivity.class, null);
        TextView jump = (TextView) splash.findViewById(R.id.iv_app_jump);
        // The label shows the countdown value through the app_jump format string, starting at 5
        // before any time has passed.
        assertEquals(splash.getString(R.string.app_jump, 5), jump.getText().toString());
        // one tick a second: 5, 4, 3, 2, then the guide
        for (int n = 4; n > 1; n--) {
            final String shown = splash.getString(R.string.app_jump, n);
            // Polls in 100 ms steps for at most 11 steps (1100 ms) and stops as soon as the label
            // shows n, so a tick that lands a little late still passes while a missing tick fails
            // the assert below.
            for (int ms = 0; ms < 1100 && !shown.equals(jump.getText().toString()); ms += 100) {
                advance(100);
            }
            assertEquals(shown, jump.getText().toString());
            // nextStarted must give null while the countdown is still running; a screen started
            // early would fail here.
            assertNull(nextStarted());
        }
        // After the label reaches 2, one more second ends the countdown, and the extra 100 ms
        // covers a late tick.
        advance(1100);
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = launch(GuideActivity.class, next);
        ((ConvenientBanner) guide.findViewById(R.id.cb_guide_main)).setcurrentitem(2);
        advance(500);
        clickVisibleTryButton(guide);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isShowWelcome", false));
        // Leaving the guide must clear the first-start flag, so a later start skips the guide.
        assertFalse(AppActionImpl.isFirstUser(app));
        assertTrue(guide.isFinishing());
    }

    /**
     * Finds every view whose text or content description matches the guide button string and
     * clicks only the first one that is shown, so hidden matches on other pages are skipped; if
     * none is shown the test fails with an AssertionError.
     */
    private void clickVisibleTryButton(GuideActivity guide) {
        ArrayList<View> found = new ArrayList<>();
        guide.getWindow().getDecorView().findViewsWithText(found, guide.getString(R.string.main_guide_try),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            if (v.isShown()) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no visible guide button");
    }

    @Test
    public void returningStartSkipsTheGuideAndAStoredLoginGoesOnToTheMainMenu() {
        // Marks the first start as done and stores a login before the splash is launched, which is
        // the state a returning user is in.
        AppActionImpl.saveFristUser(app);
        login("zhangsan", "Abc123!@");
        SplashActivity splash = launch(SplashActivity.class, null);
        // Clicking the jump label starts the next screen at once, since no time is advanced before
        // nextStarted.
        click(splash.findViewById(R.id.iv_app_jump));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = launch(LoginActivity.class, next);
        // With a stored login, launching the login screen starts the main menu at once and
        // finishes the login screen.
        assertEquals(MainMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
