/*
 * Drives one launcher start-up of the app under Robolectric and saves a PNG of each screen it
 * reaches. run clears host state through Host, asks the package manager which activity answers the
 * launcher intent and builds that one, then clicks through to the mirror screen, which Host.follow
 * builds from the intent the splash started. shot draws the window's view tree and every showing
 * dialog into one 720 by 1280 bitmap and prints which activity and dialogs were on screen.
 */
package com.briletia.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a launcher would: `mvn -q test -Dtest=AppRun`. It does only the
 * host's part (the app task, the cameras), lets the start-up run, and writes a PNG of each screen
 * shown to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        Host.reset();
        // Registers the app task with MirrorActivity on top, the same task state Host.launch sets
        // up before it starts the app.
        Host.task(MirrorActivity.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Host.app().getPackageName());
        ResolveInfo entry = Host.app().getPackageManager().resolveActivity(launcher, 0);
        // The resolved component is written back into the intent, so the activity gets the
        // explicit intent a launcher would send.
        launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Runs the main-looper work posted in the first 100 ms of simulated time before the splash
        // is drawn.
        Host.idle(100);
        shot(splash, "1-splash");

        splash.findViewById(R.id.get_started).performClick();
        // 300 ms is the time Host.click allows for the button animation that runs before the
        // click's action starts the next activity.
        Host.idle(300);
        Activity mirror = Host.follow(splash, MirrorActivity.class).get();
        Host.idle(1000);
        shot(mirror, "2-mirror");
    }

    // Draws the screen and the dialogs over it, centred as the window manager places them.
    private static void shot(Activity activity, String name) throws Exception {
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at xhdpi, two pixels per dp.
        int width = 720, height = 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // The decor view is measured EXACTLY so it fills the bitmap, while each dialog below is
        // measured AT_MOST so it keeps its own size and draw centres it.
        draw(activity.getWindow().getDecorView(), canvas, width, height, View.MeasureSpec.EXACTLY);
        StringBuilder dialogs = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                draw(dialog.getWindow().getDecorView(), canvas, width, height, View.MeasureSpec.AT_MOST);
                dialogs.append(' ').append(dialog.getClass().getSimpleName());
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + name + ": activity " + activity.getClass().getSimpleName()
                + ", dialogs:" + (dialogs.length() == 0 ? " none" : dialogs));
    }

    private static void draw(View root, Canvas canvas, int width, int height, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int save = canvas.save();
        // Centres the view: a 600 by 400 dialog on the 720 by 1280 bitmap is shifted by (60, 440),
        // and the full-screen decor view is not shifted at all.
        canvas.translate((width - root.getMeasuredWidth()) / 2f, (height - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        // Restoring to the saved count undoes the translation, so the next view is placed from the
        // origin again.
        canvas.restoreToCount(save);
    }
}
