package com.weldano.sunmobile.train;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.utils.AppConstants;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the training-class tests share (seed records in data-train.json): zhangsan is a learner of 501 新员工入职培训班
 * (lisi its master) and the instructor of 503, and has not enrolled in 502.
 */
abstract class TrainTestCase extends AppTestCase {

    /** zhangsan's class list as the home tab's training button opens it, once its rows have arrived. */
    TrainClassListActivity openList() {
        login("zhangsan", "Abc123!@");
        MainMenuActivity menu = launch(MainMenuActivity.class, null);
        click(menu.findViewById(R.id.home_bt_training));
        TrainClassListActivity screen = launch(TrainClassListActivity.class, waitForStarted());
        waitFor(() -> list(screen).getCount() > 0);
        return screen;
    }

    /** A class's detail as a tap in the list opens it for the given role, once the detail has arrived. */
    TrainClassDetailActivity openDetail(int classId, String role) {
        Intent intent = new Intent(app, TrainClassDetailActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, classId).putExtra("position", 0).putExtra("role", role);
        TrainClassDetailActivity detail;
        // on a device the first frame (which makes the tab fragments) comes before the server's answer:
        // the backend waits for its records until that frame has run
        synchronized (backend.store()) {
            detail = launch(TrainClassDetailActivity.class, intent);
            advance(20);
        }
        // the detail asks for the camera at start (unless an earlier test granted it)
        while (shadowOf(detail).getNextStartedActivityForResult() != null || nextStarted() != null) {
            continue;
        }
        waitFor(() -> text(detail, R.id.tv_name_train).length() > 0);
        return detail;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.include_loadmore_lv);
    }

    /** A fresh view of row i of a list. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The list of a detail tab (0 resources, 1 schedule), once it holds rows. */
    RecyclerView tab(TrainClassDetailActivity detail, int tab) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_context);
        pager.setCurrentItem(tab);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Row i of a recycler list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Taps the sure button of the popup the screen opened last. */
    void answerPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_sure_dialog));
    }

    /** Opens the sign-in and sign-out windows of a course around now. */
    void openWindows(int traningId) {
        JsonObject t = backend.store().find("trainings", "traningId", traningId);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (String key : new String[]{"signIn", "signOut"}) {
            t.addProperty(key + "From", f.format(new Date(now - 3600000)));
            t.addProperty(key + "To", f.format(new Date(now + 3600000)));
        }
    }

    /**
     * lisi, the master of 501 and 503, shows the sign-in (or sign-out) QR code of the first course of a class's
     * schedule; returns the backend's record of the code (its text and image).
     */
    JsonObject showCode(int classId, boolean in) {
        login("lisi", "Sun2024#ok");
        TrainClassDetailActivity master = openDetail(classId, "MSTR");
        click(row(tab(master, 1), 0).findViewById(in ? R.id.tv_sign_in : R.id.tv_sign_out));
        answerPopup();
        waitFor(() -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sign_code) != null);
        JsonArray codes = backend.store().table("signCodes");
        return codes.get(codes.size() - 1).getAsJsonObject();
    }

    /** The scanner's result as CaptureActivity returns it, handed to the detail screen that started it. */
    void scanned(TrainClassDetailActivity detail, String text) {
        click(detail.findViewById(R.id.btn_tack_pic));
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", text));
    }

    /** A camera preview frame (NV21) that shows the image file at relativeUrl in the middle of a white field. */
    byte[] frameOf(String relativeUrl, Camera camera) throws IOException {
        BufferedImage img = ImageIO.read(backend.store().file(relativeUrl).toFile());
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 255);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        int side = Math.min(Math.min(w, h), img.getWidth());
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int grey = img.getRGB(x * img.getWidth() / side, y * img.getHeight() / side) & 0xff;
                frame[(y + (h - side) / 2) * w + x + (w - side) / 2] = (byte) grey;
            }
        }
        return frame;
    }
}
