package com.weldano.sunmobile.ask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the Q&A tests share: the Q&A tab, list rows, popups, photo cells and the backend's records. */
abstract class AskTestCase extends AppTestCase {

    /** The main menu with its Q&A tab shown. */
    AskFragment openAskTab() {
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        click(((RadioGroup) menu.findViewById(R.id.rg_main_menu)).getChildAt(4));
        final AskFragment[] tab = new AskFragment[1];
        waitFor(() -> {
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                if (f instanceof AskFragment && f.getView() != null) {
                    tab[0] = (AskFragment) f;
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    /** Opens the detail of row i of the ALL list. */
    AskInfoActivity openDetail(ListView questions, int i) {
        tapRow(questions, i);
        Intent open = waitForStarted();
        assertStarted(AskInfoActivity.class, open);
        return launch(AskInfoActivity.class, open);
    }

    /** The Q&A tab's first list (all questions), loaded. */
    ListView allQuestions() {
        ListView questions = list(page(openAskTab().getView(), 0));
        waitFor(() -> rows(questions).getCount() == 5);
        return questions;
    }

    /** Page i of a tab strip screen (the Q&A tab or AskUserActivity), made current. */
    static Fragment page(View host, int i) {
        ViewPager vp = (ViewPager) host.findViewById(R.id.vp_context);
        vp.setCurrentItem(i);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.include_loadmore_lv);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.include_loadmore_lv);
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The text of view id in each row. */
    static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** Waits until the rows show exactly these texts in view id. */
    void waitForTexts(ListView list, int id, String... texts) {
        waitFor(() -> list.getAdapter() != null && texts(list, id).equals(Arrays.asList(texts)));
    }

    /** Taps row i as the user does. */
    static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i + list.getHeaderViewsCount(), 0);
    }

    /** The popup the app showed last, laid out so its rows exist. */
    View popup() {
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return laidOutPopup();
    }

    /** Taps the sure (or cancel) button of the confirm popup shown last. */
    void answerPopup(boolean sure) {
        click(popup().findViewById(sure ? R.id.tv_sure_dialog : R.id.tv_cancel_dialog));
    }

    /** Taps cell i of a photo strip (the cell after the last photo adds one). */
    static void tapCell(RecyclerView strip, int i) {
        strip.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 720, strip.getMeasuredHeight());
        View cell = strip.getLayoutManager().findViewByPosition(i);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A small JPEG in the app's cache, as the gallery or camera leave one. */
    File photo(String name) throws IOException {
        File f = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The picker or preview the screen started last returns these photos to it. */
    void returnPhotos(Activity screen, String... paths) {
        Intent started = nextStarted();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(paths));
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", list));
    }

    static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    JsonObject question(int id) {
        return backend.store().find("knowQuestions", "knowQuestionId", id);
    }
}
