package com.briletia.template;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.Dialog.LikeRateusForHappyMoments;
import com.briletia.Dialog.LikeusDialog;
import com.briletia.mirror.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Decides, once a splash start, which rating prompt the user sees, from what the prompts and the
 * remote config stored: nothing once the app was rated; the happy-moments prompt right after a
 * like; the rate-us prompt on later starts after a like, unless it is put off or refused up to the
 * limit; before any like, the like-us prompt unless it is stopped for this version or put off.
 * The prompt opens getShowRateusDelay seconds after the start.
 */
public class AppRater {
    // The version code the like-us prompt stores when it is stopped for this version.
    private static final int VERSION_CODE = 28;
    SharedprefrenceApplication sh = new SharedprefrenceApplication();
    Constants constants = Constants.getInstance();

    public void app_launched(final Activity activity) {
        final Dialog prompt;
        // This flag is read from Constants' preferences, not from SharedprefrenceApplication's
        // file.
        if (constants.preference.getBoolean("dontshowagain", false)) {
            return;
        } else if (sh.getIsLikeBtnclick(activity)) {
            prompt = new LikeRateusForHappyMoments(activity, R.style.Theme_Gangully);
        } else if (sh.getShowRateforlike(activity)) {
            // No prompt while a stored put-off date is still ahead, or once the not-now count has
            // reached the remote limit, 3 by default.
            if ((sh.getDontshowrate10day(activity) && isBeforeDate(sh.getDateforshowrateusDate(activity)))
                    || (sh.getNotShowLikeus(activity) && isBeforeDate(sh.getDate(activity)))
                    || putOffByRateusRefusals(activity)
                    || sh.getNotNowCountforLikedinLikeus(activity) >= sh.getNotNowCountforLikedinLikeusFirebase(activity)) {
                return;
            }
            prompt = new LikeRateusDialog(activity, R.style.Theme_Gangully);
        } else if (likeusAllowed(activity)) {
            prompt = new LikeusDialog(activity, R.style.Theme_Gangully);
        } else {
            return;
        }
        // The delay is the stored text in seconds, "5" giving 5000 ms; text that is not an integer
        // throws NumberFormatException here. The Handler uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The splash may have finished during the delay; a dialog must not be shown on a
                // finished activity.
                if (!activity.isFinishing()) {
                    prompt.show();
                }
            }
        }, Integer.parseInt(sh.getShowRateusDelay(activity)) * 1000L);
    }

    private boolean likeusAllowed(Activity activity) {
        // Only a stop stored with this exact code blocks the prompt; once VERSION_CODE changes,
        // the prompt can show again.
        if (sh.getDontshowLikeusForthisVersion(activity) && sh.getDontshowLikeusForthisVersionCode(activity) == VERSION_CODE) {
            return false;
        }
        // While the put-off flag is set, either date still being ahead keeps the prompt off.
        if (sh.getDontshowLikeusForDays(activity) && (isBeforeDate(sh.getDateForShowLikeus(activity))
                || isBeforeDate(sh.getDateForShowaskmeLikeus(activity)))) {
            return false;
        }
        return !putOffByRateusRefusals(activity);
    }

    // True until the end date the rate-us prompt stores once it is refused up to its limit.
    private boolean putOffByRateusRefusals(Activity activity) {
        return sh.getDontshowLikeusDuetoNotNowDays(activity) && isBeforeDate(sh.getEndDateshowLikeusAfterNotnowRateusfromFreq(activity));
    }

    // True while today is before the stored dd/MM/yyyy date; an empty or unreadable date has passed.
    private boolean isBeforeDate(String date) {
        try {
            // The parsed date is the start of that day in the default time zone, so the stored day
            // itself already counts as passed.
            return new Date().before(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return false;
        }
    }
}
