/*
 * Tests the profile form opened after registering. A user row with a phone as login name is added
 * straight to the store, and the form is filled in: name, sex, sign, an education level from a
 * popup and a camera photo. A first submit with an unregistered phone is refused and leaves the
 * form open. A second submit with the right phone finishes the screen. The stored values and the
 * uploaded photo's bytes are then checked through a fresh login and the store.
 */
package com.weldano.sunmobile.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.util.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing the profile after registering (CompleteInfoActivity). */
public class CompleteInfoTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    @Test
    public void profileWithAHeadPhotoIsStoredAndTheNextLoginShowsIt() throws Exception {
        JsonObject registered = new JsonObject();
        registered.addProperty("userId", 20);
        registered.addProperty("loginName", PHONE);
        // The password is stored through the app's MD5 helper, so the later login with the plain
        // password matches it.
        registered.addProperty("password", MD5.getMD5Str("Sun2025#go"));
        backend.store().table("users").add(registered);
        // The phone extra pre-fills the phone field.
        CompleteInfoActivity info = launch(CompleteInfoActivity.class,
                new Intent(app, CompleteInfoActivity.class).putExtra("phone", PHONE));
        assertEquals(PHONE, ((EditText) info.findViewById(R.id.et_completeInfo_phone)).getText().toString());
        ((EditText) info.findViewById(R.id.et_completeInfo_name)).setText("赵六");
        info.findViewById(R.id.rb_completeInfo_woman).performClick();
        ((EditText) info.findViewById(R.id.et_completeInfo_sign)).setText("每天进步一点");

        click(info.findViewById(R.id.tv_completeInfo_education));
        ListView levels = (ListView) laidOutPopup().findViewById(R.id.include_loadmore_lv);
        // The fourth level in the popup list (index 3) is tapped, then confirmed.
        click(levels.getChildAt(3).findViewById(R.id.tv_education));
        click(laidOutPopup().findViewById(R.id.tv_sure_popup));
        assertEquals("本科", ((TextView) info.findViewById(R.id.tv_completeInfo_education)).getText().toString());

        // the camera writes its photo where the app asked, then returns
        click(info.findViewById(R.id.tv_completeInfo_headhit));
        click(laidOutPopup().findViewById(R.id.tv_camera_popup));
        // The camera intent is only recorded, not run, so the test itself plays the camera.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // A 40 by 30 JPEG is written to SelectPicUtil.filePath before the result arrives, since
        // the screen reads the photo from there.
        try (OutputStream out = new FileOutputStream(SelectPicUtil.filePath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result comes with no data intent; the photo is found through the file path alone.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        // a phone nobody registered is refused, and the form stays to be corrected
        EditText phone = (EditText) info.findViewById(R.id.et_completeInfo_phone);
        phone.setText("13900139000");
        click(info.findViewById(R.id.btn_completeInfo_upload));
        // The unknown phone is rejected by the server, so the refusal arrives as a toast.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.isShown());
        phone.setText(PHONE);
        click(info.findViewById(R.id.btn_completeInfo_upload));
        // The second submit uses the registered phone and ends with the screen finishing.
        waitFor(info::isFinishing);
        UserEntity user = login(PHONE, "Sun2025#go");
        assertEquals("赵六", user.getNickName());
        assertEquals("女", user.getSex());
        assertEquals("每天进步一点", user.getSign());
        assertEquals("本科", backend.store().find("users", "loginName", PHONE).get("degree").getAsString());
        // The uploaded image is checked to be byte for byte the file the camera step wrote.
        assertArrayEquals(Files.readAllBytes(Paths.get(SelectPicUtil.filePath)),
                Files.readAllBytes(backend.store().file(user.getUserImg())));
    }
}
