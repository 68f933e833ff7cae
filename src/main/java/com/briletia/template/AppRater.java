package com.briletia.template;

import android.app.Activity;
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
 * remote config stored: nothing once the app was rated; the happy-moments prompt after a like;
 * otherwise the like-us prompt while it is neither stopped for this version nor put off; otherwise
 * the rate-us prompt unless it is put off. The prompt opens getShowRateusDelay seconds later.
 */
public class AppRater {
    // The version code the prompts store when they stop the like-us prompt for this version.
    private static final int VERSION_CODE = 28;
    SharedprefrenceApplication sh = new SharedprefrenceApplication();
    Constants constants = Constants.getInstance();

    public void app_launched(final Activity activity) {
        if (constants.preference.getBoolean("dontshowagain", false)) {
            return;
        }
        final android.app.Dialog prompt;
        if (sh.getIsLikeBtnclick(activity)) {
            if ((sh.getNotShowLikeus(activity) && isBeforeDate(sh.getDate(activity)))
                    || sh.getNotNowCountforLikedinLikeus(activity) >= sh.getNotNowCountforLikedinLikeusFirebase(activity)) {
                return;
            }
            prompt = new LikeRateusForHappyMoments(activity, R.style.Theme_Gangully);
        } else if (likeusAllowed(activity)) {
            prompt = new LikeusDialog(activity, R.style.Theme_Gangully);
        } else if (sh.getDontshowrate10day(activity) && isBeforeDate(sh.getDateforshowrateusDate(activity))) {
            return;
        } else {
            prompt = new LikeRateusDialog(activity, R.style.Theme_Gangully);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    prompt.show();
                }
            }
        }, Integer.parseInt(sh.getShowRateusDelay(activity)) * 1000L);
    }

    private boolean likeusAllowed(Activity activity) {
        if (sh.getDontshowLikeusForthisVersion(activity) && sh.getDontshowLikeusForthisVersionCode(activity) == VERSION_CODE) {
            return false;
        }
        if (sh.getDontshowLikeusForDays(activity) && (isBeforeDate(sh.getDateForShowLikeus(activity))
                || isBeforeDate(sh.getDateForShowaskmeLikeus(activity)))) {
            return false;
        }
        return !(sh.getDontshowLikeusDuetoNotNowDays(activity) && isBeforeDate(sh.getEndDateshowLikeusAfterNotnowRateusfromFreq(activity)));
    }

    // True while today is before the stored dd/MM/yyyy date; an empty or unreadable date has passed.
    private boolean isBeforeDate(String date) {
        try {
            return new Date().before(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return false;
        }
    }
}
