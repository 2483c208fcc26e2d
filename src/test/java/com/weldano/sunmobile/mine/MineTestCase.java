package com.weldano.sunmobile.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.utils.SelectPicUtil;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the personal centre's tests share: the mine tab, started screens and their results, lists, popups, records. */
abstract class MineTestCase extends AppTestCase {

    /** Logs in and opens the main menu on its mine tab. */
    MainMenuActivity mineTab(String loginName, String password) {
        login(loginName, password);
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.rg_main_menu);
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        waitFor(() -> menu.findViewById(R.id.mine_head_img_civ) != null && menu.findViewById(R.id.mine_head_img_civ).isShown());
        return menu;
    }

    /** Clicks view and launches the screen it starts, which must be of this class. */
    <T extends Activity> T open(View view, Class<T> screen) {
        click(view);
        Intent next = waitForStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    /** The screen caller started for a result (waiting for it). */
    IntentForResult startedForResult(Activity caller) {
        Intent started = waitForStarted();
        IntentForResult request;
        do {
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (request != null && !request.intent.filterEquals(started));
        return request;
    }

    /** Hands the result that the finished screen set back to its caller. */
    static void returnResult(Activity caller, IntentForResult request, Activity finished) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the top bar's first right button. */
    static void topRight(Activity screen) {
        click(screen.findViewById(R.id.topbar_tv_right1));
    }

    /** The camera the app started takes a photo where the app asked, and returns. */
    void takePhoto(Activity screen, int color) throws IOException {
        IntentForResult camera = startedForResult(screen);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (OutputStream out = new FileOutputStream(SelectPicUtil.filePath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps row i as the user does. */
    static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i + list.getHeaderViewsCount(), i);
    }

    ListView waitForRows(ListView list, int count) {
        waitFor(() -> rows(list) == count);
        return list;
    }

    /** Runs one of the app's actions and returns what it answers. */
    <T> T act(Consumer<IActionCallbackListener<T>> call) {
        final List<T> answer = new ArrayList<>();
        call.accept(new IActionCallbackListener<T>() {
            @Override
            public void onSuccess(T data, Object... args) {
                answer.add(data);
            }

            @Override
            public void onFailure(String code, String message) {
                fail(message);
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** The same for an action that hands on the backend's reply as it is. */
    <T> T reply(Consumer<IApiCallbackListener<T>> call) {
        return act(listener -> call.accept(new IApiCallbackListener<T>() {
            @Override
            public void onSuccess(T data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFailure(code, message);
            }
        }));
    }

    JsonObject record(String table, String key, Object value) {
        return backend.store().find(table, key, value);
    }
}
