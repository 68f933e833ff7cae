package com.briletia.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;

import com.briletia.template.SharedprefrenceApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The host's part of a run: a fresh app, its task, its cameras and the main looper. */
public final class Host {
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A new process: no app-wide state, a back (0) and a front (1) camera, this machine for
     * reachability, and the rating prompt an hour away.
     */
    public static void reset() throws Exception {
        // Each pair is a class in com.briletia.template and its static field. Both banner
        // controllers use the same field name.
        for (String[] singleton : new String[][]{{"Constants", "constants"}, {"Firebase_Constants", "firebase_constants"},
                {"Mopub", "mopub"}, {"Admobe_Banner_controller", "admobe_banner_controler"},
                {"Admobe_bigbanner_controller", "admobe_banner_controler"}}) {
            Field field = Class.forName("com.briletia.template." + singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            // A static field, so the receiver is null. Nulling it makes the next getInstance-style
            // access start over.
            field.set(null, null);
        }
        ShadowCamera.clearCameraInfo();
        // Camera ids 0 and 1 face back and front, since CAMERA_FACING_BACK is 0 and
        // CAMERA_FACING_FRONT is 1.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
        // Reachability points at this machine. A test that needs to be online opens a local server
        // and overwrites the port.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("reachability_host", "127.0.0.1").putInt("reachability_port", 1).apply();
        // 128 is mid-range of 0 to 255, so a brightness drag can be checked to rise above it.
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        new SharedprefrenceApplication().setShowRateusDelay(app(), "3600");
    }

    /** The app's task, with the given activity on top. */
    public static void task(Class<? extends Activity> top) {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(app(), top);
        shadowOf(task).setTaskInfo(info);
        // The activity manager reports this one task as the app's only task.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
    }

    public static void idle(long millis) {
        // Runs everything on the paused main looper that falls due within the given time. The
        // clock advances without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts the app from its launcher activity with the policy accepted and follows it to the
     * mirror screen; any start that the mirror screen makes while it sets up is dropped.
     */
    public static ActivityController<MirrorActivity> launch() {
        // Set before the splash is built, so the start-up sees the policy as already accepted.
        new SharedprefrenceApplication().set_User_accept_policy(app(), true);
        task(MirrorActivity.class);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 300 ms lets the splash make its start of the next screen before it is followed.
        idle(300);
        ActivityController<MirrorActivity> mirror = follow(splash, MirrorActivity.class);
        // Each call removes one recorded start. Draining them makes later getNextStartedActivity
        // calls see only the starts a test causes.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            continue;
        }
        return mirror;
    }

    /** A click on a button of the mirror screen, and the button animation that runs before its action. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(300);
    }

    /** The activity that the given one started, built and set up. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Any other start, or none, fails with what was actually started.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }
}
