/*
 * Drives the app's rating prompts through repeated simulated launches and checks which dialog
 * appears and what each of its buttons stores. Each test prepares stored state through
 * SharedprefrenceApplication, lets prompt() start the app and wait, taps a button with tap(), then
 * checks the stored dates, counters and flags, and that the next launch shows nothing. Dates are
 * compared as dd/MM/yyyy strings built by inDays relative to today, so moving a stored date to
 * inDays(-1) makes a deferred prompt due again.
 */
package com.briletia.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.Dialog.LikeRateusForHappyMoments;
import com.briletia.Dialog.LikeusDialog;
import com.briletia.template.SharedprefrenceApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RatePromptsTest {
    /**
     * Used both to set state before a launch and to read back what a tap stored.
     */
    private final SharedprefrenceApplication sh = new SharedprefrenceApplication();
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        app = Host.app();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Camera permission is granted once per test, before any launch.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    // A splash start of the app and the prompt AppRater shows a second later, if any.
    private Dialog prompt() throws Exception {
        // Reset before each start, so the calls within a test act as separate launches.
        Host.reset();
        // Kept so a launch that creates no dialog can be told apart: the latest dialog is then
        // still this same object.
        Dialog before = ShadowDialog.getLatestDialog();
        // A delay of "1" together with one second of idling lets the delayed prompt come up before
        // the dialog is read.
        sh.setShowRateusDelay(app, "1");
        Host.launch();
        Host.idle(1000);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null when no new dialog was created or the new one was already dismissed, so
        // assertEquals(null, prompt()) means the launch offered no prompt.
        return latest == before || !latest.isShowing() ? null : latest;
    }

    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // Locale.US keeps the digits fixed; adding 3 days to the last day of a month rolls into
        // the next month and, where needed, the year.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    private static void tap(Dialog dialog, int id, long wait) {
        dialog.findViewById(id).performClick();
        // The wait lets work posted after the click, such as the dialog closing, finish before the
        // caller checks the stored values.
        Host.idle(wait);
    }

    @Test
    public void remoteConfigIsStoredForTheNextLaunches() throws Exception {
        sh.setRateus_versioncount(app, 20);
        prefs.edit().putBoolean("dontshowagain", true).apply();
        Host.launch();
        // Idling for zero time runs the tasks already queued, without moving the clock on.
        Host.idle(0);
        SharedPreferences stored = app.getSharedPreferences("SharedprefrenceApplication", Context.MODE_PRIVATE);
        // Each stored value is checked after one launch; the version count of 20 and the flag set
        // to true before it both come back cleared.
        assertEquals("st,hl,al,fa,sbjc,fl,mg,ph", stored.getString("NativeAdsList", null));
        assertEquals("3", stored.getString("RateusDialogFreq", null));
        assertEquals(30, stored.getInt("DelayadsTime", 0));
        assertEquals(3, sh.getDislikeCountforLikeusFirebase(app));
        assertFalse(prefs.getBoolean("dontshowagain", true));
        assertEquals(0, sh.getRateus_versioncount(app));
    }

    @Test
    public void likeLeadsToTheHappyMomentsPrompt() throws Exception {
        Dialog likeus = prompt();
        assertTrue(likeus instanceof LikeusDialog);
        // A "great" tap must close this dialog and record the like, and that like switches the
        // next launch to the happy-moments prompt.
        tap(likeus, R.id.btnRateUsGreat, 150);
        assertFalse(likeus.isShowing());
        assertTrue(prefs.getBoolean("isLikeClicked", false));
        assertTrue(prompt() instanceof LikeRateusForHappyMoments);
    }

    @Test
    public void notNowAndLaterPutTheLikePromptOffAndDislikesStopItForThisVersion() throws Exception {
        // First refusal: the like prompt is deferred three days, so an immediate relaunch shows
        // nothing.
        tap(prompt(), R.id.btnRateUsNotNow, 150);
        assertEquals(inDays(3), sh.getDateForShowLikeus(app));
        assertEquals(null, prompt());

        sh.setDateForShowLikeus(app, inDays(-1));
        // Once the date has passed, "later" sets a separate ask-me date one day ahead.
        tap(prompt(), R.id.txtLater, 300);
        assertEquals(inDays(1), sh.getDateForShowaskmeLikeus(app));
        assertEquals(null, prompt());

        sh.setDateForShowaskmeLikeus(app, inDays(-1));
        // This third refusal brings the dislike count to 3 and blocks the prompt for this version,
        // so moving the date into the past no longer brings it back.
        tap(prompt(), R.id.btnRateUsNotNow, 150);
        assertEquals(3, sh.getDislikeCountforLikeus(app));
        assertTrue(sh.getDontshowLikeusForthisVersion(app));
        sh.setDateForShowLikeus(app, inDays(-1));
        assertEquals(null, prompt());
    }

    @Test
    public void rateUsRatesOrIsPutOffAndCountsRefusals() throws Exception {
        sh.setShowRateforlike(app, true);
        Dialog rateus = prompt();
        assertTrue(rateus instanceof LikeRateusDialog);
        // The first "later" counts one refusal and defers by ten days without setting the no-like
        // flag.
        tap(rateus, R.id.txt_later, 300);
        assertEquals(1, sh.getNotNowCountforRateusInFreq(app));
        assertEquals(inDays(10), sh.getDateforshowrateusDate(app));
        assertFalse(sh.getDontshowLikeusDuetoNotNowDays(app));
        assertEquals(null, prompt());

        sh.setDateforshowrateusDate(app, inDays(-1));
        // Presetting the count to 2 makes the next "later" the one that sets the flag and a
        // ten-day end date.
        sh.setNotNowCountforRateusInFreq(app, 2);
        tap(prompt(), R.id.txt_later, 300);
        assertTrue(sh.getDontshowLikeusDuetoNotNowDays(app));
        assertEquals(inDays(10), sh.getEndDateshowLikeusAfterNotnowRateusfromFreq(app));
        assertEquals(2, sh.getNotNowUserClick(app));
        sh.setDateforshowrateusDate(app, inDays(-1));
        assertEquals(null, prompt());

        sh.setEndDateshowLikeusAfterNotnowRateusfromFreq(app, inDays(-1));
        // Once the end date has passed, "rate" opens the store page for this package and sets
        // dontshowagain, after which no prompt appears.
        tap(prompt(), R.id.lin_rateus, 300);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.briletia.mirror", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertEquals(null, prompt());
    }

    @Test
    public void happyMomentsRateOrNoThanksAndDismissClearsTheLike() throws Exception {
        sh.setIsLikeBtnclick(app, true);
        Dialog happy = prompt();
        assertTrue(happy instanceof LikeRateusForHappyMoments);
        // "later" here sets the not-show flag, a ten-day date and a count of 1, and clears the
        // like in both stores.
        tap(happy, R.id.txt_later, 300);
        assertTrue(sh.getNotShowLikeus(app));
        assertEquals(inDays(10), sh.getDate(app));
        assertEquals(1, sh.getNotNowCountforLikedinLikeus(app));
        assertFalse(sh.getIsLikeBtnclick(app));
        assertFalse(prefs.getBoolean("isLikeClicked", true));

        sh.setIsLikeBtnclick(app, true);
        // The like is set again so the happy-moments prompt returns and its rate button can be
        // checked.
        tap(prompt(), R.id.lin_rateus, 300);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.briletia.mirror", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertSame(null, prompt());
    }
}
