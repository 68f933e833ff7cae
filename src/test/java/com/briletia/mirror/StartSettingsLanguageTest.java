/*
 * Checks the splash privacy step, the settings switches, the language picker and how the first
 * launch picks a language. Most tests start the mirror screen through running(), which grants
 * permissions and stores HelpShown before launching, then idles a second. The switches and the
 * language are read back from the default preferences, and the settings test also restarts the
 * screen to see the stored switches applied again. Tests that change the JVM's default locale or
 * time zone put them back in a finally block.
 */
package com.briletia.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briletia.template.Constants;
import com.briletia.template.SharedprefrenceApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StartSettingsLanguageTest {
    /**
     * The default preferences, where the switches, language and popup count are read from.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        prefs = PreferenceManager.getDefaultSharedPreferences(Host.app());
    }

    private ActivityController<MirrorActivity> running() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs.edit().putBoolean("HelpShown", true).apply();
        ActivityController<MirrorActivity> mirror = Host.launch();
        // One second of idling lets the work that follows startup run before the test goes on.
        Host.idle(1000);
        return mirror;
    }

    private SettingsDialog settings(MirrorActivity mirror) {
        Host.click(mirror, R.id.btn_setting);
        // The open dialog is taken from the Constants singleton, and it must be showing so that
        // later lookups go to a visible dialog.
        SettingsDialog settings = Constants.getInstance().settings;
        assertTrue(settings.isShowing());
        return settings;
    }

    @Test
    public void firstLaunchAsksForThePolicyOnceThenGoesStraightOn() {
        Host.task(MirrorActivity.class);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView privacy = splash.findViewById(R.id.txt_privacy);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
        Host.idle(300);
        // Until the policy is accepted, nothing is started even after idling.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        splash.findViewById(R.id.get_started).performClick();
        assertTrue(new SharedprefrenceApplication().User_accept_policy(Host.app()));
        Host.idle(300);
        // Accepting stores the choice, and the mirror screen follows after the delay.
        assertEquals(MirrorActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());

        SplashScreen later = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.txt_privacy).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.get_started).getVisibility());
        Host.idle(300);
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(MirrorActivity.class.getName(), next.getComponent().getClassName());
        // A second splash hides the policy controls and starts the mirror screen once; no other
        // start follows.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchesAreStoredAndReadBackByTheMirrorScreen() throws Exception {
        AtomicInteger shutters = new AtomicInteger();
        // Every created player is given a 100 ms length, and each creation is counted as one
        // shutter sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shutters.incrementAndGet());
        AudioManager audio = (AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE);
        // The notification volume is non-zero, so a count that does not rise later comes from the
        // switch and not from a muted stream.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);

        ActivityController<MirrorActivity> controller = running();
        MirrorActivity mirror = controller.get();
        Host.click(mirror, R.id.btn_capture);
        // One capture with the sound on creates exactly one player.
        assertEquals(1, shutters.get());
        Host.click(mirror, R.id.btn_cancel);
        Host.idle(2000);

        SettingsDialog settings = settings(mirror);
        settings.findViewById(R.id.switchFrameView).performClick();
        settings.findViewById(R.id.switchCapturesoundView).performClick();
        assertTrue(prefs.getBoolean("FrameView", false));
        assertFalse(prefs.getBoolean("CapturesoundView", true));
        settings.dismiss();

        Host.idle(2000);
        Host.click(mirror, R.id.btn_capture);
        // With the capture sound off, a second capture leaves the count at 1.
        assertEquals(1, shutters.get());
        Host.click(mirror, R.id.btn_cancel);
        Host.idle(2000);
        Host.click(mirror, R.id.btn_frame);
        Host.click(mirror, 1003);
        Host.idle(2000);
        Host.click(mirror, R.id.btn_eselect);
        Host.idle(600);

        // The activity is torn down and reset so the restarted screen can only get its state from
        // what was stored.
        controller.pause().stop().destroy();
        Host.reset();
        MirrorActivity restarted = running().get();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.header).getVisibility());
        // The frame switch stored earlier shows up after the restart as a visible header and a
        // selected frame button.
        assertTrue(restarted.findViewById(R.id.btn_frame).isSelected());
    }

    private static int highlight(ListView list, int position) {
        // A fresh row view is built for the position, so its highlight shows the adapter's current
        // choice, not an old recycled view.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.imgLanguageGridBg).getVisibility();
    }

    @Test
    public void pickingALanguageStoresItSwitchesTheLocaleAndRefreshesTheHelp() {
        MirrorActivity mirror = running().get();
        settings(mirror).findViewById(R.id.rowLanguage).performClick();
        Language language = (Language) ShadowDialog.getLatestDialog();
        ListView list = language.findViewById(R.id.listViewLang);
        // The row is found by the language code's place in the list of names rather than by a
        // fixed position.
        int french = Constants.getInstance().names.indexOf("fr");
        list.performItemClick(list.getAdapter().getView(french, null, list), french, 0);

        assertEquals("fr", prefs.getString("language", null));
        assertEquals(View.VISIBLE, highlight(list, french));
        assertEquals(View.INVISIBLE, highlight(list, Constants.getInstance().names.indexOf("en")));
        assertEquals("fr", mirror.getResources().getConfiguration().locale.getLanguage());
        TextView help = mirror.findViewById(R.id.txtBottomText);
        // The help text must come from the first help entry of the now-French resources, and its
        // French opening shows that the locale change took effect.
        assertEquals(mirror.getResources().getStringArray(R.array.help_1)[0], help.getText().toString());
        assertTrue(help.getText().toString().startsWith("Glissez"));

        language.dismiss();
        Host.idle(0);
        // Closing the picker counts one showing of the language popup.
        assertEquals(1, prefs.getInt("languagePopupShown", 0));
    }

    @Test
    public void firstLaunchAdoptsAnOfferedDeviceLanguageAndTheSecondOffersTheOthers() throws Exception {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            Locale.setDefault(new Locale("de", "DE"));
            Host.launch();
            // A German device locale is stored at once on the first launch.
            assertEquals("de", prefs.getString("language", null));

            // commit writes the clear right away, so the next launch finds no stored language.
            prefs.edit().clear().commit();
            Host.reset();
            Locale.setDefault(new Locale("sv", "SE"));
            Host.launch();
            assertNull(prefs.getString("language", null));
            // A Swedish locale is not stored, and the app falls back to English.
            assertEquals("en", Constants.getInstance().language);

            prefs.edit().clear().commit();
            Host.reset();
            Locale.setDefault(Locale.US);
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
            Host.launch();
            // With a US locale and the Moscow time zone, the first launch does not offer other
            // languages, but the second one does.
            assertFalse(ShadowDialog.getLatestDialog() instanceof OtherLanguages);
            Host.reset();
            Host.launch();
            // All shown dialogs are searched, since the offer need not be the latest one.
            OtherLanguages offer = (OtherLanguages) ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof OtherLanguages).findFirst().get();
            offer.findViewById(R.id.linearOtherLanguageText).performClick();
            Host.idle(300);
            assertFalse(offer.isShowing());
            // Tapping the offer's text closes it and opens the language dialog it holds.
            assertTrue(offer.language.isShowing());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
