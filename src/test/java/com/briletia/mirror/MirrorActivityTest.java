/*
 * Exercises the mirror screen end to end under Robolectric: permission dialogs and their settings
 * redirects, capturing, saving and discarding the photo, frames, effects, camera switching, torch,
 * autofocus, touch drags, rating and the back key. Each test starts from Host.reset, then either
 * calls Host.launch directly to see the permission flow, or uses running and started, which grant
 * camera and storage and mark the help as seen first. Clicks go through Host.click so the 300 ms
 * button animation passes before each check, and state is read both from views and from the shared
 * Constants instance.
 */
package com.briletia.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletia.Dialog.Neverask_dialogCamera;
import com.briletia.Dialog.Neverask_dialogStorage;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorActivityTest {
    /**
     * Taken after Host.reset has cleared the stored singleton, so the fields read here belong to
     * this test's run and not to an earlier test.
     */
    private Constants constants;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        constants = Constants.getInstance();
    }

    // The mirror screen with the camera and storage granted and the help overlay seen.
    private ActivityController<MirrorActivity> running() {
        // Granting both permissions before launch skips both permission dialogs, and HelpShown
        // true keeps the help overlay from showing.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("HelpShown", true).apply();
        ActivityController<MirrorActivity> mirror = Host.launch();
        // One simulated second lets the start-up work posted on the main looper run before a test
        // touches the screen.
        Host.idle(1000);
        return mirror;
    }

    /**
     * For tests that only need the activity; running is used directly where the controller must
     * drive lifecycle steps.
     */
    private MirrorActivity started() {
        return running().get();
    }

    /**
     * Capture and save write here, so tests check the files directly in this directory.
     */
    private static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * A single-pointer event with no meta keys; down is the press time shared by every event of
     * one gesture.
     */
    private static MotionEvent event(long down, long at, int action, float x, float y) {
        return MotionEvent.obtain(down, at, action, x, y, 0);
    }

    // A press at (x, y) moved by (dx, dy) in the given steps, then lifted.
    private static void drag(View view, float x, float y, float dx, float dy, int steps) {
        // Positions add up from the press point: drag(preview, 100, 200, 20, 0, 5) moves through x
        // = 120, 140 and on to 200 over 100 ms, twenty ms per step.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(event(down, down + i * 20, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i));
        }
    }

    private static void doubleTap(View view, float x, float y) {
        // Two 50 ms taps on one spot, the second pressed 100 ms after the first lift, close enough
        // together to count as a double tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, x, y));
        view.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, x, y));
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        // Reads the horizontal scale factor of the image matrix, which grows when the photo is
        // zoomed in.
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Leaves the mirror screen showing a frozen photo with the temporary Picture.jpg written, the
     * state the save and cancel tests start from.
     */
    private MirrorActivity captured() {
        MirrorActivity mirror = started();
        Host.click(mirror, R.id.btn_capture);
        return mirror;
    }

    @Test
    public void cameraPermissionGrantedStartsTheCameraAndTheHelpOverlayOnce() {
        // No permissions are granted here, so launch ends with the camera permission dialog on
        // screen.
        MirrorActivity mirror = Host.launch().get();
        Permision_dialogCamera dialog = (Permision_dialogCamera) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAllowAccess).performClick();
        // Allowing access requests the camera permission with request code 1111, the code the
        // result below is delivered with.
        assertEquals(1111, shadowOf(mirror).getLastRequestedPermission().requestCode);

        // The grant is recorded with the shadow first, so any permission check made while the
        // result is handled agrees with the granted result passed in by hand.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        mirror.onRequestPermissionsResult(1111, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.idle(500);
        assertNotNull(constants.mCamera);
        // Host.reset gives camera id 1 a facing of 1, the front camera, and that is the one opened
        // first.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        View help1 = mirror.findViewById(R.id.linearHelp_1);
        View help2 = mirror.findViewById(R.id.linearHelp_2);
        assertEquals(View.VISIBLE, help1.getVisibility());

        // While the help shows, the setting button steps the overlay: first page to second, then
        // second to hidden.
        mirror.onClick(mirror.findViewById(R.id.btn_setting));
        assertEquals(View.GONE, help1.getVisibility());
        assertEquals(View.VISIBLE, help2.getVisibility());
        mirror.onClick(mirror.findViewById(R.id.btn_setting));
        assertEquals(View.GONE, help2.getVisibility());

        // A second launch in the same test keeps the stored preferences, so the overlay already
        // seen does not come back.
        MirrorActivity again = Host.launch().get();
        Host.idle(500);
        assertEquals(View.GONE, again.findViewById(R.id.linearHelp_1).getVisibility());
    }

    @Test
    public void cameraDeniedForGoodSendsTheUserToTheAppSettings() {
        // A denied result delivered straight after launch brings up the never-ask dialog rather
        // than the request dialog.
        MirrorActivity mirror = Host.launch().get();
        mirror.onRequestPermissionsResult(1111, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Neverask_dialogCamera dialog = (Neverask_dialogCamera) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAllowAccess).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(mirror).getNextStartedActivityForResult();
        // The settings screen is started for a result with code 114 and the app's own package in
        // the data URI, and the dialog closes as it goes.
        assertEquals(114, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.briletia.mirror", settings.intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void captureAsksForStorageOrSendsToTheSettingsThenFreezesAZoomablePhoto() {
        // Only the camera is granted, so the first capture has to deal with storage.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("HelpShown", true).apply();
        MirrorActivity mirror = Host.launch().get();
        Host.idle(1000);
        Host.click(mirror, R.id.btn_capture);
        Permision_dialogStorage dialog = (Permision_dialogStorage) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAllowAccess).performClick();
        assertEquals(1222, shadowOf(mirror).getLastRequestedPermission().requestCode);
        // After this denial the language is changed to French, so the next capture shows the
        // never-ask dialog with its text in that language.
        mirror.onRequestPermissionsResult(1222, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putString("language", "fr").apply();
        Host.click(mirror, R.id.btn_capture);
        Neverask_dialogStorage never = (Neverask_dialogStorage) ShadowDialog.getLatestDialog();
        // The label is checked in French to show that the dialog takes the stored language when it
        // is built.
        assertEquals("Param\u00e8tres", ((TextView) never.findViewById(R.id.txtSettings)).getText().toString());
        never.findViewById(R.id.btnAllowAccess).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(mirror).getNextStartedActivityForResult();
        // Code 115 keeps the storage settings request apart from the camera one, 114.
        assertEquals(115, settings.requestCode);
        assertEquals("package:com.briletia.mirror", settings.intent.getDataString());
        // Nothing may be written while storage is refused.
        assertFalse(new File(pictures(), "Picture.jpg").exists());

        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.idle(300);

        Host.click(mirror, R.id.btn_capture);
        ImageView photo = mirror.findViewById(R.id.Img_capture);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.btn_cancel).getVisibility());
        // Capture swaps the controls: the photo, save and cancel show, while the capture button
        // turns INVISIBLE and so keeps its place in the layout.
        assertEquals(View.INVISIBLE, mirror.findViewById(R.id.btn_capture).getVisibility());
        // The frozen photo is kept as Picture.jpg in the public Pictures directory until it is
        // saved or discarded.
        assertTrue(new File(pictures(), "Picture.jpg").exists());

        // The short idle lets the photo be laid out, so the width and height used for the tap
        // below are its real size.
        Host.idle(100);
        float before = scale(photo);
        doubleTap(photo, photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertTrue(scale(photo) > before);
    }

    @Test
    public void saveWritesThePhotoAndTellsWhereItIs() throws Exception {
        MirrorActivity mirror = captured();
        long now = System.currentTimeMillis();
        Host.click(mirror, R.id.btn_save);
        // A saved photo is named Picture_ followed by a 14-digit yyyyMMddHHmmss stamp, and exactly
        // one such file must exist.
        File[] saved = pictures().listFiles((dir, name) -> name.matches("Picture_\\d{14}\\.jpg"));
        assertEquals(1, saved.length);
        // Picture_ is 8 characters and the stamp 14, so substring(8, 22) takes exactly the digits.
        String stamp = saved[0].getName().substring(8, 22);
        // The stamp has one-second precision and must lie within a minute of the click time.
        assertTrue(Math.abs(new SimpleDateFormat("yyyyMMddHHmmss").parse(stamp).getTime() - now) < 60000);
        // The temporary file must be gone once the photo is saved.
        assertFalse(new File(pictures(), "Picture.jpg").exists());
        // The confirmation is the first Img_message string, shown in an AlertDialog.
        assertEquals(Host.app().getResources().getStringArray(R.array.Img_message)[0],
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, mirror.findViewById(R.id.Img_capture).getVisibility());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.btn_capture).getVisibility());
    }

    @Test
    public void cancelOrBackDiscardThePhotoAndReturnToThePreview() {
        MirrorActivity mirror = captured();
        // Cancel deletes the temporary photo at once, while the views are only checked after the
        // 500 ms idle.
        mirror.findViewById(R.id.btn_cancel).performClick();
        assertFalse(new File(pictures(), "Picture.jpg").exists());
        Host.idle(500);
        assertEquals(View.GONE, mirror.findViewById(R.id.Img_capture).getVisibility());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.btn_capture).getVisibility());

        Host.idle(2000);
        Host.click(mirror, R.id.btn_capture);
        assertTrue(new File(pictures(), "Picture.jpg").exists());
        // Back while a photo is frozen works like cancel: the file goes, the preview returns and
        // no Picture_ file is saved.
        mirror.onBackPressed();
        assertFalse(new File(pictures(), "Picture.jpg").exists());
        assertEquals(View.GONE, mirror.findViewById(R.id.Img_capture).getVisibility());
        assertEquals(View.INVISIBLE, mirror.findViewById(R.id.btn_save).getVisibility());
        assertEquals(0, pictures().listFiles((dir, name) -> name.startsWith("Picture_")).length);
    }

    @Test
    public void framesArePreviewedKeptOrCancelledAndDrawnOverTheSavedPhoto() throws Exception {
        MirrorActivity mirror = started();
        View strip = mirror.findViewById(R.id.hrs_frame);
        ImageView header = mirror.findViewById(R.id.header);
        // The frame button opens the horizontal strip of frames.
        Host.click(mirror, R.id.btn_frame);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Choosing the item with id 1002 previews it at once: the header shows before anything is
        // confirmed.
        Host.click(mirror, 1002);
        assertEquals(View.VISIBLE, header.getVisibility());
        Host.idle(2000);
        // Confirming keeps the previewed frame, so the strip hides after 600 ms while the header
        // stays.
        Host.click(mirror, R.id.btn_eselect);
        Host.idle(600);
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, header.getVisibility());

        Host.idle(2000);
        Host.click(mirror, R.id.btn_frame);
        // The item with id 1001 hides the header; cancel then brings back the kept frame and
        // leaves the frame button selected.
        Host.click(mirror, 1001);
        assertEquals(View.INVISIBLE, header.getVisibility());
        Host.idle(2000);
        Host.click(mirror, R.id.btn_ecancel);
        Host.idle(600);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertTrue(mirror.findViewById(R.id.btn_frame).isSelected());

        Host.idle(2000);
        Host.click(mirror, R.id.btn_capture);
        Host.idle(2000);
        Host.click(mirror, R.id.btn_save);
        File[] saved = pictures().listFiles((dir, name) -> name.startsWith("Picture_"));
        // The saved file is decoded to check that the kept frame was drawn into the photo itself.
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A pixel two in from the left edge, half way down, must be strongly red with little
        // green, while the centre must be much less red.
        int edge = photo.getPixel(2, photo.getHeight() / 2);
        int middle = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        assertTrue("frame colour at the edge: " + Integer.toHexString(edge), Color.red(edge) > 180 && Color.green(edge) < 100);
        assertTrue("photo in the middle: " + Integer.toHexString(middle), Color.red(middle) < 120);
    }

    @Test
    public void anEffectChosenInTheDialogIsAppliedAndKept() {
        // The controller is kept so that the activity can be taken through a full stop and restart
        // below.
        ActivityController<MirrorActivity> controller = running();
        MirrorActivity mirror = controller.get();
        Host.click(mirror, R.id.btn_effect);
        // The effect dialog is reached through Constants.effect, and its grid only has view
        // holders once the idle has laid it out.
        RecyclerView grid = constants.effect.findViewById(R.id.effectGrid);
        Host.idle(100);
        // Position 2 of the grid is expected to be the Sepia shader.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Sepia", constants.mCurrentShader.getName());

        // After pause, stop, restart, start and resume, the chosen shader, its code 2 and the
        // selected state of the effect button must all survive.
        controller.pause().stop().restart().start().resume();
        Host.idle(1500);
        assertEquals(2, constants.Effectcode);
        assertEquals("Sepia", constants.mCurrentShader.getName());
        assertTrue(mirror.findViewById(R.id.btn_effect).isSelected());

        Host.idle(2000);
        Host.click(mirror, R.id.btn_effect);
        grid = constants.effect.findViewById(R.id.effectGrid);
        Host.idle(100);
        // Reopened, the grid highlights only the chosen position, and every other item's highlight
        // is INVISIBLE.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View highlight = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgEffectGridBg);
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, highlight.getVisibility());
        }
    }

    @Test
    public void switchCameraTorchAndAutofocus() {
        MirrorActivity mirror = started();
        // Switching from the front camera opens camera 0, the back one, and the flash button shows
        // with it.
        Host.click(mirror, R.id.btn_camsweap);
        Host.idle(500);
        assertTrue(constants.isCameraBack);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.btn_flash).getVisibility());

        Host.idle(2000);
        Host.click(mirror, R.id.btn_flash);
        Host.idle(200);
        // Torch mode is read back from the camera's own parameters, not just from the button
        // state.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, constants.mCamera.getParameters().getFlashMode());
        assertTrue(mirror.findViewById(R.id.btn_flash).isSelected());

        View autofocus = mirror.findViewById(R.id.btn_autofocus);
        assertEquals(View.VISIBLE, autofocus.getVisibility());
        Host.click(mirror, R.id.btn_autofocus);
        Host.idle(250);
        assertTrue(autofocus.isSelected());
        // Confirms that autoFocus was called on the camera object held in Constants.
        assertTrue(shadowOf(constants.mCamera).hasRequestedAutoFocus());
    }

    @Test
    public void dragsSetBrightnessSidewaysAndZoomUpAndDown() {
        // Camera 1 is given zoom support, a top of 30 and a start of 0 before the activity opens
        // it, so the vertical drag below has a zoom to move.
        Camera front = Camera.open(1);
        Camera.Parameters parameters = front.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        parameters.set("zoom", "0");
        front.release();
        MirrorActivity mirror = started();
        View preview = mirror.findViewById(R.id.camerapreview);

        // A drag of 100 px to the right at constant height must show the brightness bar and raise
        // it above 128, the screen brightness Host.reset stored.
        drag(preview, 100, 200, 20, 0, 5);
        assertEquals(View.VISIBLE, constants.progress.getVisibility());
        assertTrue(constants.progress.getProgress() > 128);
        // The gesture is ended here with ACTION_UP at its last point, (200, 200), and lifting
        // hides the bar.
        preview.dispatchTouchEvent(event(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 200, 200));
        assertEquals(View.GONE, constants.progress.getVisibility());

        // An upward drag of 300 px in 15 steps of 20 px must raise the zoom to at least 6 of 30
        // and show a label from 2 X to 5 X.
        drag(preview, 100, 400, 0, -20, 15);
        assertTrue(constants.cameraHelper.getZoom() >= 6);
        TextView label = mirror.findViewById(R.id.ZoomText);
        assertTrue(label.getText().toString().matches("[2-5] X"));
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.ZoomLayout).getVisibility());
    }

    @Test
    public void rateOpensTheStorePageAndHidesItself() {
        MirrorActivity mirror = started();
        // The store page is opened through a market URI with the app's package, and the rate
        // button is removed at once.
        Host.click(mirror, R.id.btn_rateus);
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("market://details?id=com.briletia.mirror", store.getDataString());
        assertEquals(View.GONE, mirror.findViewById(R.id.btn_rateus).getVisibility());
    }

    @Test
    public void backClosesTheFrameStripThenExitsOnASecondPressWithinTwoSeconds() {
        MirrorActivity mirror = started();
        // With the strip open, the first back only closes it after 600 ms and does not count
        // towards exiting.
        Host.click(mirror, R.id.btn_frame);
        mirror.onBackPressed();
        Host.idle(600);
        assertEquals(View.GONE, mirror.findViewById(R.id.hrs_frame).getVisibility());
        assertFalse(mirror.isFinishing());

        // The first back with nothing open only shows the exit toast.
        mirror.onBackPressed();
        assertEquals(Host.app().getResources().getStringArray(R.array.toast_message)[0], ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window run out, so the next press starts a new window
        // instead of finishing, and the press after it, inside that window, finishes.
        Host.idle(2100);
        mirror.onBackPressed();
        assertFalse(mirror.isFinishing());
        mirror.onBackPressed();
        assertTrue(mirror.isFinishing());
    }
}
