package com.weldano.sunmobile.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.mine.PublicEditActivity;
import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.schoolmate.adapter.InteractAdapter;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexEntity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the group tests share. Seed (data-group.json): zhangsan owns 新员工交流群 (lisi admin, wangwu member) and
 * 产品体验官 (requests from wangwu and lisi waiting), and is a member of lisi's 销售精英圈; lisi also owns 读书会
 * (public) and 管理经验研讨 (private); zhangsan's friends are lisi and wangwu.
 */
abstract class GroupTestCase extends AppTestCase {

    MainMenuActivity menu;

    /** Logs zhangsan in and opens the main menu's interaction tab on its group page; returns the group list. */
    ListView openMyGroups() {
        login("zhangsan", "Abc123!@");
        menu = launch(MainMenuActivity.class, null);
        click(((RadioGroup) menu.findViewById(R.id.rg_main_menu)).getChildAt(3));
        waitFor(() -> find(menu.getWindow().getDecorView(), ViewPager.class, p -> p.getAdapter() instanceof InteractAdapter) != null);
        ViewPager pager = find(menu.getWindow().getDecorView(), ViewPager.class, p -> p.getAdapter() instanceof InteractAdapter);
        pager.setCurrentItem(1);
        View page = ((InteractAdapter) pager.getAdapter()).getItem(1).getView();
        ListView list = (ListView) page.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> row(list, "新员工交流群") != null);
        return list;
    }

    /** The shown text view under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        return find(root, TextView.class, v -> v.isShown() && text.equals(v.getText().toString()));
    }

    /** The row the list has laid out that shows this text, or null. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the screens lay out what changed (the next frames). */
    void settle() {
        advance(100);
    }

    /** Taps a row of the list as a user does. */
    void tapRow(ListView list, String text) {
        settle();
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** Taps a button of the swipe menu of the row that shows rowText. */
    void swipeMenu(ListView list, String rowText, String button) {
        settle();
        click(text(row(list, rowText), button));
    }

    /** What the list's adapter holds, in order: section titles as they are, rows by their name. */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof MemberGroupListEntity ? ((MemberGroupListEntity) item).getTitle()
                    : item instanceof IndexEntity ? ((IndexEntity) item).getName() : String.valueOf(item));
        }
        return out;
    }

    /** The popup the app showed last. */
    View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Whether the popup the app showed last is open with this text. */
    boolean popupShows(String text) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing()
                && find(popup.getContentView(), TextView.class, v -> text.equals(v.getText().toString())) != null;
    }

    /** Taps the sure (or cancel) button of the popup the app showed last. */
    void answerPopup(boolean sure) {
        click(popup().findViewById(sure ? R.id.tv_sure_dialog : R.id.tv_cancel_dialog));
    }

    /** The next screen the app starts, opened with a copy of its Intent as it crosses between screens. */
    <T extends Activity> T opened(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return launch(screen, parcelled(started));
    }

    static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Hands the finished screen's result back to the screen that started it with request. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent data = shadowOf(finished).getResultIntent();
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), data == null ? null : parcelled(data));
    }

    /** After the app asked the camera for a photo: the camera writes one where asked and returns. */
    void takePhoto(Activity a) throws Exception {
        Intent camera = waitForStarted();
        try (OutputStream out = new FileOutputStream(SelectPicUtil.filePath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Taps the caller's row that opens the shared text editor, types text there and confirms. */
    void editText(Activity caller, int rowId, String text) {
        click(caller.findViewById(rowId));
        Intent request = waitForStarted();
        PublicEditActivity edit = opened(PublicEditActivity.class, request);
        ((EditText) edit.findViewById(R.id.et_input_public)).setText(text);
        click(edit.findViewById(R.id.topbar_tv_right1));
        waitFor(edit::isFinishing);
        returnResult(caller, request, edit);
    }

    /** The backend's record of userId in groupId (any status), or null. */
    JsonObject membership(int groupId, int userId) {
        for (JsonElement e : backend.store().table("groupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId) {
                return m;
            }
        }
        return null;
    }

    String role(int groupId, int userId) {
        JsonObject m = membership(groupId, userId);
        return m == null ? null : m.get("groupStatus").getAsString() + " " + m.get("groupRole").getAsString();
    }
}
