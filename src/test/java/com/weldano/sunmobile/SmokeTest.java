package com.weldano.sunmobile;

import android.app.Activity;
import com.weldano.sunmobile.main.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import android.os.Looper;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splashStarts() {
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 60; i++) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        android.content.Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT=" + next);
        assertNotNull(next);
    }
}
