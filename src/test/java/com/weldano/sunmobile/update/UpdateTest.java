/*
 * Drives the update check that the login screen runs when it opens, and the download that follows.
 * offer() edits the seeded ANDROID version record and opens the login screen; that screen starts
 * DownloadActivity, which the test then launches with the captured intent. One test grants
 * storage, downloads, and compares the saved file with the backend's file. Another checks that a
 * forced offer's button finishes both screens. The third calls checkVersion directly and expects
 * getNewestAPK to report failure when the backend's version equals the installed one.
 */
package com.weldano.sunmobile.update;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;
import com.weldano.sunmobile.utils.widget.NumberProgressBar;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check when the login screen opens, the download, and the version rule. */
public class UpdateTest extends AppTestCase {

    /**
     * Kept so the forced-update test can check that the login screen finishes too.
     */
    private LoginActivity loginScreen;

    /** The backend offers this version; the login screen opens and asks for it. */
    private DownloadActivity offer(String code, int force) {
        // The record is changed in place in the store, so the next getNewestAPK answer carries
        // this code, name and force.
        JsonObject apk = backend.store().find("apkVersions", "type", "ANDROID");
        apk.addProperty("code", code);
        apk.addProperty("name", "新版本 " + code);
        apk.addProperty("force", force);
        // isShowWelcome true makes the login screen run the check, and waitForStarted returns the
        // intent the screen started.
        loginScreen = launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isShowWelcome", true));
        Intent next = waitForStarted();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only recorded, so the test launches the download screen with it
        // itself.
        return launch(DownloadActivity.class, next);
    }

    @Test
    public void newerVersionIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        // With force 0, the second button reads "later", not "exit".
        DownloadActivity download = offer("1.0.1.0_2", 0);
        assertEquals("新版本 1.0.1.0_2", ((TextView) download.findViewById(R.id.tv_title_dialog)).getText().toString());
        assertEquals(download.getString(R.string.app_updater_download_later),
                ((TextView) download.findViewById(R.id.tv_sure_dialog)).getText().toString());
        // the screen asks for storage and the user allows it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // Storage is granted only after the permission request has been seen; the download begins
        // on the next tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // In this dialog, tv_cancel_dialog is the button that starts the download.
        click(download.findViewById(R.id.tv_cancel_dialog));
        Intent install = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, ((NumberProgressBar) download.findViewById(R.id.pb_download_bar)).getProgress());
        // The download screen records in shared preferences where it wrote the file, so the path
        // is read back from there.
        String path = SharedpreferencesUtil.readString(app, "SP_APK_DOWNLOAD_PATH", "SP_APK_DOWNLOAD_PATH_NAME");
        // offer() leaves the record's url untouched, so the downloaded bytes must equal the seeded
        // file the backend serves at that address.
        assertArrayEquals(Files.readAllBytes(backend.store().file("resources/apk/sunmobile-1.0.0.apk")),
                Files.readAllBytes(Paths.get(path)));
        assertTrue(download.isFinishing());
    }

    @Test
    public void forcedUpdateOffersToLeaveTheApp() {
        // With force 1, the second button reads "exit"; tapping it must finish the download screen
        // and the login screen.
        DownloadActivity download = offer("2.0.0.0_1", 1);
        TextView second = (TextView) download.findViewById(R.id.tv_sure_dialog);
        assertEquals(download.getString(R.string.app_updater_download_exit), second.getText().toString());
        click(second);
        assertTrue(download.isFinishing());
        assertTrue(loginScreen.isFinishing());
    }

    @Test
    public void onlyANewerVersionIsOffered() {
        AppActionImpl action = new AppActionImpl(app);
        assertTrue(action.checkVersion("1.0.0.0_2", "1.0.0.0_1"));
        assertTrue(action.checkVersion("1.0.0.1_0", "1.0.0.0_1"));
        assertTrue(action.checkVersion("1.0.10.0_1", "1.0.9.0_1"));
        assertTrue(action.checkVersion("2.0.0.0_0", "1.9.9.9_9"));
        assertFalse(action.checkVersion("1.0.0.0_1", "1.0.0.0_1"));
        assertFalse(action.checkVersion("0.9.9.9_9", "1.0.0.0_1"));
        // A three-part version is not taken as newer, even though its 1.1 exceeds 1.0.
        assertFalse(action.checkVersion("1.1.0", "1.0.0.0_1"));

        // the backend's version equals the manifest's 1.0.0.0_1: the login screen is told there is nothing
        final boolean[] none = new boolean[1];
        // The flag sits in a one-element array so that the anonymous listener can set it and the
        // waitFor lambda can read it.
        action.getNewestAPK(new IActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data, Object... args) {
                // onSuccess would mean an update was offered, so the test fails at once.
                throw new AssertionError("offered an update");
            }

            @Override
            public void onFailure(String code, String msg) {
                none[0] = true;
            }
        });
        // The answer arrives asynchronously, so waitFor polls the flag until onFailure has run.
        waitFor(() -> none[0]);
    }
}
