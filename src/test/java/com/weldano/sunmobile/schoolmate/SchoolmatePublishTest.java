/*
 * Drives the publish screen opened from the feed's publish button. Picture cells in a RecyclerView
 * are tapped, and a popup offers album or camera. The picker, camera and preview results are fed
 * back with receiveResult, as those screens return them. The text is then sent, and the stored
 * share is compared with the local files picture by picture. The second test checks the
 * nine-picture limit and the refusal of empty text.
 */
package com.weldano.sunmobile.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.photopicker.PhotoPickerActivity;
import com.weldano.sunmobile.photopicker.PhotoPagerActivity;
import com.weldano.sunmobile.utils.SelectPicUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post with text and up to nine pictures, from the feed's publish button. */
public class SchoolmatePublishTest extends SchoolmateTestCase {

    /**
     * Writes a 30x20 JPEG to file and returns its path, giving a decodable picture whose bytes can
     * be compared after upload.
     */
    private static String photo(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private SchoolmatePublishDynamicActivity openPublish(MainMenuActivity menu) {
        click(menu.findViewById(R.id.btn_selector));
        // The publish screen is started for a result, so its intent is read from that list before
        // it is launched.
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(SchoolmatePublishDynamicActivity.class.getName(), intent.getComponent().getClassName());
        return launch(SchoolmatePublishDynamicActivity.class, intent);
    }

    /** Returns the photos to the screen as the picker or the preview does. */
    private static void answer(Activity screen, Intent request, String... photos) {
        // The picker and the preview both return the kept pictures under "SELECTED_PHOTOS".
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photos))));
    }

    @Test
    public void publishTextWithPicturesFromAlbumAndCamera() throws Exception {
        MainMenuActivity menu = openFeed();
        SchoolmatePublishDynamicActivity publish = openPublish(menu);
        RecyclerView images = (RecyclerView) publish.findViewById(R.id.rv_image_include);
        String first = photo(new File(app.getCacheDir(), "a.jpg"));
        String second = photo(new File(app.getCacheDir(), "b.jpg"));

        // With no pictures yet, cell 0 is the add cell, which opens the source popup.
        tap(images, 0);
        click(popup().findViewById(R.id.tv_album_popup));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        answer(publish, picker, first, second);

        // After a.jpg and b.jpg fill cells 0 and 1, the add cell is at position 2.
        tap(images, 2);
        click(popup().findViewById(R.id.tv_camera_popup));
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The camera picture is written to SelectPicUtil.filePath before the result, with null
        // data, is delivered.
        String shot = photo(new File(SelectPicUtil.filePath));
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);

        // the preview gives back the pictures left after the first is removed
        tap(images, 0);
        Intent preview = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPagerActivity.class.getName(), preview.getComponent().getClassName());
        answer(publish, preview, second, shot);
        // Two pictures plus the add cell make 3 cells.
        waitFor(() -> images.getAdapter().getItemCount() == 3);

        ((EditText) publish.findViewById(R.id.et_publish_dynamic)).setText("新的一周，一起加油");
        // topbar_tv_right1 sends the post.
        click(publish.findViewById(R.id.topbar_tv_right1));
        // The screen finishes after a successful send, and the feed behind it then shows the new
        // post.
        waitFor(publish::isFinishing);
        waitFor(() -> row(posts(menu.getWindow().getDecorView()), "新的一周，一起加油") != null);

        JsonObject post = records("shares", "content", "新的一周，一起加油").get(0);
        assertEquals(1, post.get("userId").getAsInt());
        JsonArray stored = post.getAsJsonArray("shareImgList");
        // The two stored pictures keep the order the preview returned: second, then shot.
        assertEquals(2, stored.size());
        assertArrayEquals(Files.readAllBytes(new File(second).toPath()),
                Files.readAllBytes(backend.store().file(stored.get(0).getAsString())));
        assertArrayEquals(Files.readAllBytes(new File(shot).toPath()),
                Files.readAllBytes(backend.store().file(stored.get(1).getAsString())));
    }

    @Test
    public void textIsRequiredAndNinePicturesLeaveNoAddCell() throws Exception {
        MainMenuActivity menu = openFeed();
        SchoolmatePublishDynamicActivity publish = openPublish(menu);
        RecyclerView images = (RecyclerView) publish.findViewById(R.id.rv_image_include);
        tap(images, 0);
        click(popup().findViewById(R.id.tv_album_popup));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picker is asked for at most 9 pictures, all the slots of an empty post.
        assertEquals(9, picker.getIntExtra("MAX_COUNT", 0));
        String[] nine = new String[9];
        for (int i = 0; i < 9; i++) {
            nine[i] = photo(new File(app.getCacheDir(), i + ".jpg"));
        }
        answer(publish, picker, nine);
        // With nine pictures the grid has 9 cells and no add cell.
        waitFor(() -> images.getAdapter().getItemCount() == 9);
        // The last cell is a picture, so tapping it opens the preview.
        tap(images, 8);
        Intent next = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPagerActivity.class.getName(), next.getComponent().getClassName());

        // No text was entered, so sending is refused.
        click(publish.findViewById(R.id.topbar_tv_right1));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Only the two seed shares remain, so nothing was stored.
        assertEquals(2, backend.store().table("shares").size());
    }
}
