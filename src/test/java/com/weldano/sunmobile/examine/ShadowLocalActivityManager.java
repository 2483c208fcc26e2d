package com.weldano.sunmobile.examine;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LocalActivityManager for the tests: Robolectric cannot launch an embedded activity through
 * ActivityThread, so this one builds it with Robolectric (created and resumed, its window not added
 * to the window manager, as an embedded one) and hands back its window.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

    private final Map<String, ActivityController<? extends Activity>> started = new LinkedHashMap<>();

    @Implementation
    protected void dispatchCreate(Bundle state) {
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> c = started.get(id);
        if (c == null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            c = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
            started.put(id, c);
        }
        return c.get().getWindow();
    }

    @Implementation
    protected void removeAllActivities() {
        for (ActivityController<? extends Activity> c : started.values()) {
            c.pause().stop().destroy();
        }
        started.clear();
    }
}
