/*
 * Covers the app's other screens and helpers: the FAQ and usage-tips banners, the support form and
 * the record it writes, the store redirect dialog, the help pager, Facebook login and sharing, the
 * messaging service entry, the ad controllers, the crash handler and the self-sizing text view.
 * Every test begins with Host.reset, which clears the static singletons and points the
 * reachability check at this machine. Tests then change stored preferences, installed packages or
 * static Build fields to steer which branch the code takes, and read results from preferences,
 * started intents, drawable resource ids recorded by the shadows and the database's static value
 * map.
 */
package com.briletia.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briletia.Dialog.Google_redirect_dialog;
import com.briletia.Dialog.Helpdilog;
import com.briletia.Dialog.SupportFormDialog;
import com.briletia.Dialog.UsagetipsDialog;
import com.briletia.template.Admobe_Banner_controller;
import com.briletia.template.Admobe_bigbanner_controller;
import com.briletia.template.AutoFitText;
import com.briletia.template.Constants;
import com.briletia.template.ExceptionHandler;
import com.briletia.template.Facebook;
import com.briletia.template.Mopub;
import com.briletia.template.MyFirebaseMessagingService;
import com.briletia.template.SharedprefrenceApplication;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherScreensTest {
    /**
     * Default shared preferences, where the code under test keeps click flags, counts and
     * HelpShown, and where the tests read them back.
     */
    private SharedPreferences prefs;
    private Constants constants;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        prefs = PreferenceManager.getDefaultSharedPreferences(Host.app());
        constants = Constants.getInstance();
    }

    /**
     * The resource id the shown drawable was created from, which tells a test which banner image
     * was chosen.
     */
    private static int banner(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Registers a package as installed with the shadow package manager, so a lookup by that
     * package name finds it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }

    /**
     * A plain host activity for dialogs and views that need one.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void faqBannerRotatesOverTheAppsNotInstalledOrClickedAndCloseReturnsToTheMirror() {
        // With nothing installed or clicked, the first banner is big_sleeptimer.
        FaQ_activity faq = Robolectric.buildActivity(FaQ_activity.class).setup().get();
        ImageView banner = faq.findViewById(R.id.img_bigbanner);
        assertEquals(R.drawable.big_sleeptimer, banner(banner));
        // A click opens that app's store page and stores its package name with a 2 suffix as true.
        banner.performClick();
        assertEquals("market://details?id=com.briletia.sleep.timer.off.music.relax", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("com.briletia.sleep.timer.off.music.relax2", false));

        // With the clicked app and this newly installed one, a fresh screen shows big_flashalerts.
        install("com.briletia.child.lock.kids.parental.control.free");
        faq = Robolectric.buildActivity(FaQ_activity.class).setup().get();
        assertEquals(R.drawable.big_flashalerts, banner((ImageView) faq.findViewById(R.id.img_bigbanner)));

        // A stored count of 5 moves the choice to big_photovolte, so the count takes part in the
        // pick along with installs and clicks.
        new SharedprefrenceApplication().setAdsCountNativeaAds(Host.app(), 5);
        faq = Robolectric.buildActivity(FaQ_activity.class).setup().get();
        assertEquals(R.drawable.big_photovolte, banner((ImageView) faq.findViewById(R.id.img_bigbanner)));

        // Close waits 600 ms, starts the mirror screen with FLAG_ACTIVITY_CLEAR_TOP so an existing
        // instance is brought back instead of stacked again, and finishes this screen.
        faq.findViewById(R.id.close_setting).performClick();
        Host.idle(600);
        Intent mirror = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(MirrorActivity.class.getName(), mirror.getComponent().getClassName());
        assertTrue((mirror.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(faq.isFinishing());

        FaQ_activity back = Robolectric.buildActivity(FaQ_activity.class).setup().get();
        // Back leads to the mirror screen in the same way.
        back.onBackPressed();
        assertEquals(MirrorActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());

        // Changing the stored list and installing this package sets up the all-excluded case
        // checked below API 23.
        new SharedprefrenceApplication().setNativeAdsList(Host.app(), "fl");
        install("com.briletia.flashlight");
        belowApi23(() -> assertEquals(R.drawable.big_magnifyingglass,
                banner((ImageView) Robolectric.buildActivity(FaQ_activity.class).setup().get().findViewById(R.id.img_bigbanner))));
    }

    // A device below API 23, where every offered app is installed or clicked: the stored default shows.
    private static void belowApi23(Runnable run) {
        // SDK_INT is a static final field, so ReflectionHelpers rewrites it for the run, and the
        // finally puts the real level back even when the assertion fails, so later tests see it.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            run.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void usageTipsRotateTheSameBannersAndCloseDismisses() {
        Activity host = screen();
        UsagetipsDialog tips = new UsagetipsDialog(host, R.style.Theme_Gangully, host);
        tips.show();
        assertEquals(R.drawable.big_sleeptimer, banner((ImageView) tips.findViewById(R.id.img_bigbanner)));
        tips.dismiss();
        // With this flag stored and no click made, the same dialog shows big_happylock instead.
        prefs.edit().putBoolean("com.briletia.applock.protect.lock.app2", true).apply();
        tips = new UsagetipsDialog(host, R.style.Theme_Gangully, host);
        tips.show();
        assertEquals(R.drawable.big_happylock, banner((ImageView) tips.findViewById(R.id.img_bigbanner)));
        // A stored count of 6 gives big_photovolte, the banner that a count of 5 gave on the FAQ
        // screen.
        new SharedprefrenceApplication().setAdsCountNativeaAds(Host.app(), 6);
        tips = new UsagetipsDialog(host, R.style.Theme_Gangully, host);
        tips.show();
        assertEquals(R.drawable.big_photovolte, banner((ImageView) tips.findViewById(R.id.img_bigbanner)));

        tips.findViewById(R.id.close_setting).performClick();
        Host.idle(600);
        // Close dismisses the dialog after 600 ms.
        assertFalse(tips.isShowing());

        new SharedprefrenceApplication().setNativeAdsList(Host.app(), "fl");
        install("com.briletia.flashlight");
        belowApi23(() -> {
            UsagetipsDialog fallback = new UsagetipsDialog(host, R.style.Theme_Gangully, host);
            fallback.show();
            assertEquals(R.drawable.big_magnifyingglass, banner((ImageView) fallback.findViewById(R.id.img_bigbanner)));
        });
    }

    /**
     * Reads the static VALUES map of the database reference class by reflection; its keys are
     * slash-separated paths such as Support/<id>/u_email, one entry per written value.
     */
    private static Map<String, Object> database() throws Exception {
        Field values = Class.forName("com.google.firebase.database.DatabaseReference").getDeclaredField("VALUES");
        values.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Object> store = (Map<String, Object>) values.get(null);
        return store;
    }

    /**
     * The resource id of the view's background, which shows whether a field is outlined as
     * invalid.
     */
    private static int outline(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void supportFormChecksItsFieldsAndSendsOneRecordWhenOnline() throws Exception {
        // Manufacturer and model are set here so that the stored device name can be checked below.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "lg");
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "lg-v30 x");
        // Opens a live listener on a free loopback port and stores that port, so the reachability
        // check that a send triggers finds a host to connect to.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            prefs.edit().putInt("reachability_port", server.getLocalPort()).apply();
            SupportFormDialog form = new SupportFormDialog(screen(), R.style.Gangully);
            form.show();
            EditText email = form.findViewById(R.id.edtemail);
            EditText comment = form.findViewById(R.id.edtfeedbackcomments);
            // An address with no dot after the @ fails the email rule, and the empty comment and
            // the unchosen category fail too.
            email.setText("me@example");
            // A network-detecting thread policy is set around the tap to check that the form
            // leaves the main thread's policy as it found it.
            StrictMode.ThreadPolicy original = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().build();
            StrictMode.setThreadPolicy(policy);
            send(form);
            assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
            StrictMode.setThreadPolicy(original);
            // Each invalid field gets the red outline, and the form stays open.
            assertEquals(R.drawable.boundary_red, outline(email));
            assertEquals(R.drawable.boundary_red, outline(comment));
            assertEquals(R.drawable.boundary_red, outline(form.findViewById(R.id.spn_rel)));
            assertTrue(form.isShowing());

            email.setText("me@example.com");
            comment.setText("The frame is great");
            ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
            // The map size is taken before sending because one record adds eight entries.
            Map<String, Object> db = database();
            int before = db.size();
            send(form);
            assertEquals(before + 8, db.size());
            // The record's path is found by its u_email value, and its other fields are then read
            // under the same prefix.
            String record = db.keySet().stream().filter(k -> k.startsWith("Support/") && k.endsWith("/u_email")
                    && "me@example.com".equals(db.get(k))).findFirst().get().replace("/u_email", "");
            // Spinner position 1 is stored as the category General.
            assertEquals("General", db.get(record + "/u_category"));
            assertEquals("The frame is great", db.get(record + "/u_cmnt"));
            // The device name lg-v30 x is expected to be stored as Lg-v30 X.
            assertEquals("Lg-v30 X", db.get(record + "/d_nm"));
            assertEquals(false, db.get(record + "/u_paid"));
            assertEquals(Host.app().getString(R.string.sent_msg), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isShowing());
        }

        // The server socket is closed by now while the stored port still names it, so the check
        // fails and the first con_err_text message shows.
        SupportFormDialog offline = new SupportFormDialog(screen(), R.style.Gangully);
        offline.show();
        send(offline);
        assertEquals(Host.app().getResources().getStringArray(R.array.con_err_text)[0],
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // A tap on send: the check runs on its own thread and is answered on the main thread 50 ms later.
    private static void send(SupportFormDialog form) throws InterruptedException {
        form.findViewById(R.id.btn_send).performClick();
        // Real time, not looper time: the background thread must finish before the idle runs the
        // answer it posted.
        Thread.sleep(500);
        Host.idle(50);
    }

    @Test
    public void supportEmailRule() {
        SupportFormDialog form = new SupportFormDialog(screen(), R.style.Gangully);
        // isEmailValid is called without showing the form: dots, hyphens, sub-domains, upper case
        // and a six-letter top level pass, while a domain with no dot, a doubled @ and the empty
        // string fail.
        assertTrue(form.isEmailValid("first.last-x@mail.example.com"));
        assertTrue(form.isEmailValid("ME@EXAMPLE.ORG"));
        assertFalse(form.isEmailValid("me@example"));
        assertTrue(form.isEmailValid("me@example.museum"));
        assertFalse(form.isEmailValid("me@@example.com"));
        assertFalse(form.isEmailValid(""));
    }

    @Test
    public void googleRedirectOpensTheStoreAndRemembersTheAppOnline() {
        Activity host = screen();
        // Constants.currentActivity is pointed at the host before the dialog is built.
        constants.currentActivity = host;
        Google_redirect_dialog redirect = new Google_redirect_dialog(host, R.style.Gangully, "com.briletia.flashlight", false);
        redirect.show();
        // The icon follows the package: the flashlight package gets spot_ad_flashlight.
        assertEquals(R.drawable.spot_ad_flashlight, banner((ImageView) redirect.findViewById(R.id.img_icon)));
        redirect.findViewById(R.id.txtYes).performClick();
        // After 150 ms the yes button has opened the https store page, stored the package name
        // with a 1 suffix as true and closed the dialog.
        Host.idle(150);
        assertEquals("https://play.google.com/store/apps/details?id=com.briletia.flashlight",
                shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("com.briletia.flashlight1", false));
        assertFalse(redirect.isShowing());

        // With the last argument true, the flag is stored under the bare package name instead.
        Google_redirect_dialog spot = new Google_redirect_dialog(host, R.style.Gangully, "com.briletia.magnifyingglass", true);
        spot.show();
        spot.findViewById(R.id.txtYes).performClick();
        Host.idle(150);
        assertTrue(prefs.getBoolean("com.briletia.magnifyingglass", false));

        Google_redirect_dialog later = new Google_redirect_dialog(host, R.style.Gangully, "com.briletia.flashlight", false);
        later.show();
        // Earlier starts are cleared, so the null check below only sees a start made by later.
        shadowOf(Host.app()).clearNextStartedActivities();
        later.findViewById(R.id.txtlater).performClick();
        Host.idle(150);
        assertFalse(later.isShowing());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    // The display's next frame once the page scroll has had its time.
    private static void frame(Helpdilog help) {
        Host.idle(1000);
        // The bitmap is thrown away; the draw only serves to run the pager's next frame.
        help.rootView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void helpPagesGoOnWithNextOrSkipAndDismissClearsHelpShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // HelpShown starts true, so reading false at the end shows that the dismiss wrote it.
        prefs.edit().putBoolean("HelpShown", true).apply();
        Helpdilog help = new Helpdilog();
        help.show(host.getSupportFragmentManager(), "help");
        // Idle(0) runs the pending fragment transaction, after which rootView is set.
        Host.idle(0);
        ViewPager pager = help.rootView.findViewById(R.id.viewpager);
        TextView next = help.rootView.findViewById(R.id.txt_next);
        help.rootView.findViewById(R.id.rel_next).performClick();
        frame(help);
        assertEquals(1, pager.getCurrentItem());
        help.rootView.findViewById(R.id.rel_next).performClick();
        frame(help);
        assertEquals(2, pager.getCurrentItem());
        // On the last of the three pages, next reads as the start string and skip is hidden.
        assertEquals(host.getString(R.string.start), next.getText().toString());
        assertEquals(View.INVISIBLE, help.rootView.findViewById(R.id.rel_skip).getVisibility());
        // Next on the last page dismisses the dialog and clears HelpShown; with a default of true
        // in getBoolean, false can only come from a stored value.
        help.rootView.findViewById(R.id.rel_next).performClick();
        Host.idle(0);
        assertFalse(help.isAdded());
        assertFalse(prefs.getBoolean("HelpShown", true));

        Helpdilog skipped = new Helpdilog();
        skipped.show(host.getSupportFragmentManager(), "help");
        Host.idle(0);
        // Skip dismisses from the first page as well.
        skipped.rootView.findViewById(R.id.rel_skip).performClick();
        Host.idle(0);
        assertFalse(skipped.isAdded());
    }

    @Test
    public void facebookLoginStartsTheLoginScreenAndWithATokenTheShareDialog() {
        shadowOf(Host.app()).grantPermissions(android.Manifest.permission.INTERNET);
        Activity host = screen();
        constants.context = host;
        // With no current access token, onFblogin starts the library's login activity for a
        // result.
        new Facebook(host, CallbackManager.Factory.create(), host.getResources()).onFblogin();
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());

        // A current token carrying the app's own id sends the next call to sharing: the started
        // activity is the same class but now carries extras.
        AccessToken.setCurrentAccessToken(new AccessToken("token", host.getString(R.string.facebook_app_id), "user",
                null, null, null, null, null, null, null));
        new Facebook(host, CallbackManager.Factory.create(), host.getResources()).onFblogin();
        Intent share = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getExtras());
    }

    @Test
    public void messagingServiceIsRegisteredForTheMessagingEvent() {
        List<ResolveInfo> found = Host.app().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(Host.app().getPackageName()), 0);
        // The first service found for the messaging action must be the app's own, which shows the
        // manifest registers it for that action.
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);
    }

    @Test
    public void adControllersRetryOrReportFailedLoads() {
        Activity host = screen();
        List<String> events = new ArrayList<>();
        Admobe_Banner_controller banner = Admobe_Banner_controller.getInstance();
        banner.setOnAdsShowingListner(new Admobe_Banner_controller.AdmobeAdsListner() {
            public void onAdLoaded() {
                events.add("banner loaded");
            }

            public void onAdFailedToLoad(int errorCode) {
                events.add("banner failed");
            }
        });
        // Loads fail here, so the banner controller ends with its fail count at 3, no ad view and
        // the loaded flag false.
        banner.add_init(host, false);
        Host.idle(0);
        assertEquals(3, constants.adcountfailbanner);
        assertTrue(banner.checkAddviewNull());
        assertFalse(constants.ad_banner_load);

        Admobe_bigbanner_controller big = Admobe_bigbanner_controller.getInstance();
        big.setOnAdsShowingListner(new Admobe_bigbanner_controller.AdmobeAdsListner() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
                events.add("big failed");
            }

            public void onAdClicked() {
            }
        });
        big.add_init(host, false);
        Host.idle(0);
        // The big banner keeps its view after failing, unlike the small one.
        assertFalse(big.checkAddviewNull());

        constants.context = host;
        Mopub.getInstance().setOnInterstitalAdListener(new Mopub.MopubInterstitialListener() {
            public void onInterstitialLoaded() {
            }

            public void onInterstitialFailed(String errorMessage) {
                events.add("interstitial " + errorMessage);
            }

            public void onInterstitialClicked() {
            }

            public void onInterstitialShown() {
            }

            public void onInterstitialDismissed() {
            }
        });
        // The interstitial reports NO_FILL through its listener, and events must hold the three
        // failures in order: banner, big banner, interstitial.
        Mopub.getInstance().createInterstitialAd();
        Host.idle(0);
        assertEquals(Arrays.asList("banner failed", "big failed", "interstitial NO_FILL"), events);

        android.widget.FrameLayout box = new android.widget.FrameLayout(host);
        box.setLayoutParams(new ViewGroup.LayoutParams(300, 50));
        // Creating a banner ad in the box must leave the box's 300 px width as it was.
        Mopub.getInstance().createBannerAd(box);
        assertEquals(300, box.getLayoutParams().width);
    }

    @Test
    public void releaseBuildsLogUncaughtExceptionsAndHandThemOn() throws Exception {
        // The JVM's default handler is saved and put back in finally, so the recording handler set
        // here cannot reach other tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handed = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handed.add(error));
            // With the debug flag set before launch, start-up must leave the default handler as it
            // is.
            constants.DEBUG_BUILD = true;
            Host.launch();
            assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);

            // reset drops the Constants instance that held DEBUG_BUILD, so this launch runs
            // without the flag set above and installs ExceptionHandler.
            Host.reset();
            Host.launch();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof ExceptionHandler);
            RuntimeException crash = new RuntimeException("crash");
            // ExceptionHandler must pass the crash on to the handler that was default before it,
            // the lambda that records into handed.
            installed.uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(crash), handed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void autoFitTextShrinksItsTextToFitOneLine() {
        Activity host = screen();
        AutoFitText text = new AutoFitText(host);
        // A single line is set first; the later call with 2 is expected to throw.
        text.setMaxLines(1);
        host.setContentView(text, new ViewGroup.LayoutParams(200, 60));
        text.setTextSize(60);
        text.setText("A mirror in your pocket");
        // After layout at 200 px wide, the text measured at the current paint size must fit in 200
        // px, which needs a size below the 60 set.
        Host.idle(100);
        assertTrue(text.getPaint().measureText(text.getText().toString()) <= 200);
        // Narrowing the view to 100 px must shrink the text again.
        text.setLayoutParams(new android.widget.FrameLayout.LayoutParams(100, 60));
        Host.idle(100);
        assertTrue(text.getPaint().measureText(text.getText().toString()) <= 100);
        // Null text reads back as an empty string.
        text.setText(null);
        assertEquals("", text.getText().toString());
        try {
            text.setMaxLines(2);
            // Reached only if setMaxLines(2) returns; AssertionError is not an
            // UnsupportedOperationException, so the catch lets it fail the test.
            throw new AssertionError("two lines are not supported");
        } catch (UnsupportedOperationException expected) {
            // The size is still below the 60 set at the start, so the shrink was applied to the
            // view's text size itself.
            assertTrue(text.getTextSize() < 60);
        }
    }
}
