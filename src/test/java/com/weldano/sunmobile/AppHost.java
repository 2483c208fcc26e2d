package com.weldano.sunmobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Runs the app in its host, Robolectric: starts the activity the manifest marks as launcher, with
 * the backend replacement running and the app pointed at it, then follows each screen the app
 * opens for -Dhost.seconds (default 10) and prints what it shows. Not a test:
 * mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppHost extends AppTestCase {

    @Test
    public void run() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = main.setClassName(app, launchers.get(0).activityInfo.name);
        System.out.println("backend: " + backend.baseUrl());
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 10) * 1000;
        while (intent != null || System.currentTimeMillis() < end) {
            if (intent != null) {
                try {
                    Activity screen = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                    StringBuilder texts = new StringBuilder();
                    texts(screen.getWindow().getDecorView(), texts);
                    System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
                } catch (ClassNotFoundException e) {
                    System.out.println("not a screen of the app: " + intent);
                }
            }
            advance(100);
            intent = nextStarted();
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
