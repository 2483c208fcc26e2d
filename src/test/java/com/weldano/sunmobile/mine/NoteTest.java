/*
 * Tests the note list, the editor, the detail and search screens, and the note actions called
 * directly. Screens are driven as a user drives them. tapCell sends a finger's touch events to the
 * editor's image strip, and swipeDelete clicks the delete button inside a freshly built row.
 * Results of screens started for a result are handed back with returnResult, and only then do the
 * list and the detail show the change. Direct saveNote and deleteNote calls cover what the screens
 * can't reach, such as ten images or another user's note, which the backend answers with code -2.
 * After each action the backend store is checked for the saved rows and files.
 */
package com.weldano.sunmobile.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.SearchModuleActivity;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.api.MineNoteApiResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Notes: the list with new notes, search and delete; a note's detail with like, collect, share and edit. */
public class NoteTest extends MineTestCase {

    /** Taps the image strip's cell at position as a finger does (the strip reports taps through a touch listener). */
    static void tapCell(RecyclerView strip, int position) {
        // findViewByPosition only finds a cell that is laid out. The centre point comes from the
        // cell's left and top, which are relative to the strip, the coordinates dispatchTouchEvent
        // expects.
        View cell = strip.getLayoutManager().findViewByPosition(position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // Down and up at the same point, 50 ms apart and sharing one down time, make a tap rather
        // than a drag for the strip's touch listener.
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the delete button that swiping row i reveals. */
    static void swipeDelete(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row, whose second child holds the
        // delete button as its first child.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
        click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
    }

    /** The mine tab's note list, once its `count` rows are there. */
    private MineNoteListActivity notes(int count) {
        // Each call logs in again and opens the list from the mine tab.
        MineNoteListActivity notes = open(mineTab("zhangsan", "Abc123!@").findViewById(R.id.mine_note_tv), MineNoteListActivity.class);
        waitForRows((ListView) notes.findViewById(R.id.include_loadmore_lv), count);
        return notes;
    }

    @Test
    public void listAddsANoteWithAPhotoFindsItAndDeletesIt() throws Exception {
        // The logged-in user starts with two notes of their own.
        MineNoteListActivity notes = notes(2);
        ListView list = (ListView) notes.findViewById(R.id.include_loadmore_lv);
        assertEquals("公司文化与价值观", text(row(list, 0), R.id.tv_note_title));
        assertEquals("入职第一周", text(row(list, 1), R.id.tv_note_title));

        click(notes.findViewById(R.id.et_new_note));
        // The list starts the editor for a result, and the same request is used later to hand the
        // editor's result back.
        IntentForResult request = startedForResult(notes);
        MineNoteEditActivity edit = launch(MineNoteEditActivity.class, request.intent);
        ((EditText) edit.findViewById(R.id.et_title_note)).setText("周会记录");
        ((EditText) edit.findViewById(R.id.et_content_note)).setText("本周完成两次客户拜访。");
        RecyclerView strip = (RecyclerView) edit.findViewById(R.id.rv_image_include);
        // A new note's strip has a single cell, and tapping it opens the popup with the camera
        // choice.
        waitFor(() -> strip.getChildCount() == 1);
        tapCell(strip, 0);
        click(laidOutPopup().findViewById(R.id.tv_camera_popup));
        // takePhoto writes a blue JPEG to SelectPicUtil.filePath, where the app told the camera to
        // save.
        takePhoto(edit, Color.BLUE);
        topRight(edit);
        waitFor(edit::isFinishing);
        // The list gains the new note, first of three rows, only once the editor's result is
        // handed back.
        returnResult(notes, request, edit);
        assertEquals(3, rows(list));
        assertEquals("周会记录", text(row(list, 0), R.id.tv_note_title));
        JsonObject saved = record("notes", "title", "周会记录");
        assertEquals(1, saved.getAsJsonArray("noteImgList").size());
        // The image uploaded to the backend must be byte for byte the file the camera wrote.
        assertArrayEquals(Files.readAllBytes(Paths.get(com.weldano.sunmobile.utils.SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(saved.getAsJsonArray("noteImgList").get(0).getAsString())));

        // search finds own notes by title or content, and searches again
        topRight(notes);
        SearchModuleActivity search = launch(SearchModuleActivity.class, waitForStarted());
        ((EditText) search.findViewById(R.id.search_et)).setText("拜访");
        click(search.findViewById(R.id.topbar_tv_search));
        // The list is looked up inside the wait because it may not exist until results arrive.
        waitFor(() -> search.findViewById(R.id.include_loadmore_lv) != null
                && rows((ListView) search.findViewById(R.id.include_loadmore_lv)) == 1);
        ListView found = (ListView) search.findViewById(R.id.include_loadmore_lv);
        assertEquals("周会记录", text(row(found, 0), R.id.tv_note_title));
        ((EditText) search.findViewById(R.id.search_et)).setText("价值观");
        click(search.findViewById(R.id.topbar_tv_search));
        // A second search on the same screen replaces the results; this term matches the title of
        // a seeded note, not the new one.
        waitFor(() -> rows(found) == 1 && "公司文化与价值观".equals(text(row(found, 0), R.id.tv_note_title)));

        // deleting asks first
        swipeDelete(list, 1);
        // Deleting needs the popup's confirm button, not just the swipe.
        click(laidOutPopup().findViewById(R.id.tv_sure_dialog));
        waitForRows(list, 2);
        assertEquals("入职第一周", text(row(list, 1), R.id.tv_note_title));
        // The deleted row was the note with id 2. Its record stays in the store with isDelete set
        // to 1, while the list drops it.
        assertEquals(1, record("notes", "noteId", 2).get("isDelete").getAsInt());
    }

    @Test
    public void detailLikesCollectsSharesAndEditsTheNote() {
        MineNoteListActivity notes = notes(2);
        ListView list = (ListView) notes.findViewById(R.id.include_loadmore_lv);
        // Row 1 is the note with id 1, the record checked after the edit below.
        tapRow(list, 1);
        IntentForResult opened = startedForResult(notes);
        MineNoteDetailActivity detail = launch(MineNoteDetailActivity.class, opened.intent);
        waitFor(() -> "入职第一周".equals(text(detail, R.id.tv_note_title)));
        assertEquals("熟悉了报销和考勤流程，认识了部门同事。", text(detail, R.id.tv_note_content));

        click(detail.findViewById(R.id.mine_note_praise_tv));
        // One click raises the like count shown on the detail to 1.
        waitFor(() -> "1".equals(text(detail, R.id.mine_note_praise_tv)));
        // collecting offers to add a tag
        click(detail.findViewById(R.id.topbar_tv_right2));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        // Collecting adds one collects record with target type N and opens a popup; cancelling it
        // skips the tag.
        assertEquals(1, backend.store().count("collects", "targetType", "N"));
        click(laidOutPopup().findViewById(R.id.tv_cancel_dialog));
        // sharing to the classmates' circle, with words
        topRight(detail);
        ((EditText) laidOutPopup().findViewById(R.id.et_content_dialog)).setText("分享我的笔记");
        click(laidOutPopup().findViewById(R.id.tv_sure_dialog));
        waitFor(() -> record("shares", "content", "分享我的笔记") != null);
        // The share record carries the note's title along with the typed words.
        assertEquals("入职第一周", record("shares", "content", "分享我的笔记").get("title").getAsString());

        click(detail.findViewById(R.id.mine_note_edit_tv));
        IntentForResult editing = startedForResult(detail);
        MineNoteEditActivity edit = launch(MineNoteEditActivity.class, editing.intent);
        assertEquals("入职第一周", ((EditText) edit.findViewById(R.id.et_title_note)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_content_note)).setText("熟悉了报销、考勤和请假流程。");
        topRight(edit);
        waitFor(edit::isFinishing);
        // Handing back the editor's result is what refreshes the detail's content; the backend
        // already holds the new text.
        returnResult(detail, editing, edit);
        assertEquals("熟悉了报销、考勤和请假流程。", text(detail, R.id.tv_note_content));
        assertEquals("熟悉了报销、考勤和请假流程。", record("notes", "noteId", 1).get("content").getAsString());

        // back in the list the row shows the edit and the like
        detail.finish();
        // The detail is finished first so that its result code and intent exist to hand back to
        // the list.
        returnResult(notes, opened, detail);
        assertEquals("熟悉了报销、考勤和请假流程。", text(row(list, 1), R.id.tv_note_content));
        // The list row shows both the edited content and the like made on the detail.
        assertEquals("1", text(row(list, 1), R.id.tv_note_praise));
    }

    /** A photo file of one colour. */
    private File photo(String name, int color) throws Exception {
        // A 20 by 20 JPEG of one colour in the app's cache folder, to pass as an upload file.
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void editingKeepsTheImagesLeftInThePreviewAndAddsNewOnes() throws Exception {
        login("zhangsan", "Abc123!@");
        List<File> two = Arrays.asList(photo("a.jpg", Color.RED), photo("b.jpg", Color.GREEN));
        // Saving through the action directly with two photo files gives a note whose reply lists
        // two image URLs.
        MineNoteApiResponse saved = reply(l -> new IMineActionImpl(app).saveNote(0, "两张图", "拜访现场照片", "ESSAY", 0, two,
                new ArrayList<>(Arrays.asList("a.jpg", "b.jpg")), new ArrayList<String>(), l));
        ArrayList<String> urls = saved.getNoteImgList();
        assertEquals(2, urls.size());

        MineNoteListActivity notes = notes(3);
        tapRow((ListView) notes.findViewById(R.id.include_loadmore_lv), 0);
        MineNoteDetailActivity detail = launch(MineNoteDetailActivity.class, startedForResult(notes).intent);
        waitFor(() -> "两张图".equals(text(detail, R.id.tv_note_title)));
        click(detail.findViewById(R.id.mine_note_edit_tv));
        MineNoteEditActivity edit = launch(MineNoteEditActivity.class, startedForResult(detail).intent);
        RecyclerView strip = (RecyclerView) edit.findViewById(R.id.rv_image_include);
        // The strip shows the two saved images plus one more cell.
        waitFor(() -> strip.getChildCount() == 3);
        // the preview gives back the images the user kept
        tapCell(strip, 1);
        IntentForResult preview = startedForResult(edit);
        // The preview's reply is built by hand with only the first URL under SELECTED_PHOTOS, so
        // the second image is dropped and the strip shrinks to two cells.
        shadowOf(edit).receiveResult(preview.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(urls.subList(0, 1))));
        waitFor(() -> strip.getChildCount() == 2);
        // Cell 1 is now the cell after the kept image, which opens the camera popup.
        tapCell(strip, 1);
        click(laidOutPopup().findViewById(R.id.tv_camera_popup));
        takePhoto(edit, Color.YELLOW);
        topRight(edit);
        waitFor(edit::isFinishing);

        // The saved note keeps the first URL unchanged and adds the new photo's upload second: two
        // images in all.
        JsonArray images = record("notes", "title", "两张图").getAsJsonArray("noteImgList");
        assertEquals(2, images.size());
        assertEquals(urls.get(0), images.get(0).getAsString());
        assertArrayEquals(Files.readAllBytes(Paths.get(com.weldano.sunmobile.utils.SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(images.get(1).getAsString())));
    }

    @Test
    public void titleAndContentAreRequiredAndKeptShortAndTenImagesAreRefused() throws Exception {
        MineNoteListActivity notes = notes(2);
        click(notes.findViewById(R.id.et_new_note));
        MineNoteEditActivity edit = launch(MineNoteEditActivity.class, startedForResult(notes).intent);
        EditText title = (EditText) edit.findViewById(R.id.et_title_note);
        // Twenty characters are typed; the field keeps 18 and shows the length warning.
        title.setText("一二三四五六七八九十一二三四五六七八九十");
        assertEquals(18, title.getText().length());
        assertEquals("笔记标题不能超过18个字", ShadowToast.getTextOfLatestToast());
        // With a title but no content, the content check answers first.
        topRight(edit);
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("");
        ((EditText) edit.findViewById(R.id.et_content_note)).setText("内容");
        topRight(edit);
        assertEquals("笔记标题不能为空", ShadowToast.getTextOfLatestToast());

        List<File> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(photo(i + ".jpg", Color.GRAY));
        }
        // Ten images are refused by the backend with code -2 and no note is stored.
        MineNoteApiResponse refused = reply(l -> new IMineActionImpl(app).saveNote(0, "十张图", "太多了", "ESSAY", 0, ten,
                new ArrayList<String>(), new ArrayList<String>(), l));
        assertEquals(-2, refused.getCode());
        assertNull(record("notes", "title", "十张图"));
    }

    @Test
    public void someoneElsesNoteCanBeCollectedButNotEditedOrDeleted() {
        login("zhangsan", "Abc123!@");
        // The detail is opened directly with isAuthor false for a note that belongs to another
        // user.
        MineNoteDetailActivity detail = launch(MineNoteDetailActivity.class,
                new Intent(app, MineNoteDetailActivity.class).putExtra("noteId", 3).putExtra("isAuthor", false));
        waitFor(() -> "客户拜访要点".equals(text(detail, R.id.tv_note_title)));
        assertFalse(detail.findViewById(R.id.mine_note_edit_tv).isShown());
        // On this detail the top right button collects, adding one collects record.
        topRight(detail);
        waitFor(() -> backend.store().count("collects", "targetType", "N") == 1);

        MineAttentionApiResponse deleted = reply(l -> new IMineActionImpl(app).deleteNote(3, l));
        // The backend refuses both a delete and a save of another user's note with -2, and the
        // record keeps its title and isDelete 0.
        assertEquals(-2, deleted.getCode());
        MineNoteApiResponse changed = reply(l -> new IMineActionImpl(app).saveNote(3, "改标题", "改内容", "ESSAY", 0,
                new ArrayList<File>(), new ArrayList<String>(), new ArrayList<String>(), l));
        assertEquals(-2, changed.getCode());
        assertEquals("客户拜访要点", record("notes", "noteId", 3).get("title").getAsString());
        assertEquals(0, record("notes", "noteId", 3).get("isDelete").getAsInt());
    }
}
