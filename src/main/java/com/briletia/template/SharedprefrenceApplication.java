/*
 * Wraps one private SharedPreferences file in typed getters and setters, one key per value. Each
 * getter's default stands in until a value is stored. Every setter goes through a put overload
 * that opens its own editor and calls apply, so each write reaches memory at once and disk later.
 * AppRater reads the like-us, rate-us and happy-moments values to choose a prompt.
 */
package com.briletia.template;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and counters: policy acceptance, remote-config values, the rate-us and
 * like-us counts, dates and flags, and the cross-promotion lists. Dates are dd/MM/yyyy text.
 */
public class SharedprefrenceApplication {
    /**
     * The file name that every accessor opens; renaming it starts from empty preferences and loses
     * stored values.
     */
    private static final String NAME = "SharedprefrenceApplication";

    /**
     * Looked up on each call with the caller's context; MODE_PRIVATE keeps the file to this app.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each value gets its own edit and apply, so two setters in a row are two separate writes.
     */
    private void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * A key must always be read with the getter of the type it was stored with; reading a string
     * key as an int throws ClassCastException.
     */
    private void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public boolean User_accept_policy(Context c) { return prefs(c).getBoolean("User_accept_policy", false); }
    public void set_User_accept_policy(Context c, boolean v) { put(c, "User_accept_policy", v); }

    public void setUsagetipsshow(Context c, boolean v) { put(c, "Usagetipsshow", v); }
    public int getChangeCount(Context c) { return prefs(c).getInt("ChangeCount", 0); }
    public void setChangeCount(Context c, int v) { put(c, "ChangeCount", v); }

    // Remote-config values; the defaults are those of res/xml/remote_config_defaults.xml.
    public void setAdsFrequency(Context c, String v) { put(c, "AdsFrequency", v); }
    /**
     * Seconds, kept as text: AppRater multiplies Integer.parseInt of it by 1000, so the default
     * "5" gives a 5000 ms delay, and any non-numeric text throws NumberFormatException.
     */
    public String getShowRateusDelay(Context c) { return prefs(c).getString("ShowRateusDelay", "5"); }
    public void setShowRateusDelay(Context c, String v) { put(c, "ShowRateusDelay", v); }
    public void setRateusDialogFreq(Context c, String v) { put(c, "RateusDialogFreq", v); }
    /**
     * A default of 10 applies until a remote value is stored; the same holds for the counts and
     * day spans below.
     */
    public int getNotShowRateusDays(Context c) { return prefs(c).getInt("NotShowRateusDays", 10); }
    public void setNotshowRateusDays(Context c, int v) { put(c, "NotShowRateusDays", v); }
    public int getNotNowCount(Context c) { return prefs(c).getInt("NotNowCount", 3); }
    public void setNotNowcount(Context c, int v) { put(c, "NotNowCount", v); }
    public int getLikeusDays(Context c) { return prefs(c).getInt("LikeusDays", 3); }
    public void setLikeusDays(Context c, int v) { put(c, "LikeusDays", v); }
    public void setSessionminuteforRateus(Context c, int v) { put(c, "SessionminuteforRateus", v); }
    public int getAskmeDays(Context c) { return prefs(c).getInt("AskmeDays", 1); }
    public void setAskmeDays(Context c, int v) { put(c, "AskmeDays", v); }
    public void setAdsstaticshown(Context c, long v) { put(c, "Adsstaticshown", v); }
    public void setBannerAdsList(Context c, String v) { put(c, "BannerAdsList", v); }
    public void setBannerAdsDname(Context c, String v) { put(c, "BannerAdsDname", v); }
    /**
     * A comma-separated list; its default and the default name below are used until a remote value
     * is stored.
     */
    public String getNativeAdsList(Context c) { return prefs(c).getString("NativeAdsList", "st,hl,al,fa,sbjc,fl,mg,ph"); }
    public void setNativeAdsList(Context c, String v) { put(c, "NativeAdsList", v); }
    public String getNativeAdsDname(Context c) { return prefs(c).getString("NativeAdsDname", "mg"); }
    public void setNativeAdsDname(Context c, String v) { put(c, "NativeAdsDname", v); }
    public void setShowRateusPurchaseUSer(Context c, boolean v) { put(c, "ShowRateusPurchaseUSer", v); }
    public int getRateus_versioncount(Context c) { return prefs(c).getInt("Rateus_versioncount", 0); }
    public void setRateus_versioncount(Context c, int v) { put(c, "Rateus_versioncount", v); }
    /**
     * Remote limits, with defaults of 3, 10 and 3 for these three getters.
     */
    public int getDislikeCountforLikeusFirebase(Context c) { return prefs(c).getInt("DislikeCountforLikeusFirebase", 3); }
    public void setDislikeCountforLikeusFirebase(Context c, int v) { put(c, "DislikeCountforLikeusFirebase", v); }
    public int getDaysforLikeusAfterNotnowRateusFirebase(Context c) { return prefs(c).getInt("DaysforLikeusAfterNotnowRateusFirebase", 10); }
    public void setDaysforLikeusAfterNotnowRateusFirebase(Context c, int v) { put(c, "DaysforLikeusAfterNotnowRateusFirebase", v); }
    /**
     * AppRater stops the rate-us prompt once the local count reaches this limit: with the default
     * 3, counts 0 to 2 allow it and 3 stops it.
     */
    public int getNotNowCountforLikedinLikeusFirebase(Context c) { return prefs(c).getInt("NotNowCountforLikedinLikeusFirebase", 3); }
    public void setNotNowCountforLikedinLikeusFirebase(Context c, int v) { put(c, "NotNowCountforLikedinLikeusFirebase", v); }
    public void setDelayadsTime(Context c, int v) { put(c, "DelayadsTime", v); }
    public void setGoogleDialogShow(Context c, int v) { put(c, "GoogleDialogShow", v); }

    // Like-us prompt.
    public void setShowLikeus(Context c, boolean v) { put(c, "ShowLikeus", v); }
    public int getDislikeCountforLikeus(Context c) { return prefs(c).getInt("DislikeCountforLikeus", 0); }
    public void setDislikeCountforLikeus(Context c, int v) { put(c, "DislikeCountforLikeus", v); }
    public boolean getDontshowLikeusForthisVersion(Context c) { return prefs(c).getBoolean("DontshowLikeusForthisVersion", false); }
    public void setDontshowLikeusForthisVersion(Context c, boolean v) { put(c, "DontshowLikeusForthisVersion", v); }
    /**
     * Default 0. AppRater treats the like-us prompt as stopped only when this equals its
     * VERSION_CODE of 28, so a code stored by another version lets the prompt show again.
     */
    public int getDontshowLikeusForthisVersionCode(Context c) { return prefs(c).getInt("DontshowLikeusForthisVersionCode", 0); }
    public void setDontshowLikeusForthisVersionCode(Context c, int v) { put(c, "DontshowLikeusForthisVersionCode", v); }
    /**
     * This flag alone does nothing; AppRater also needs one of the two dates below to lie in the
     * future.
     */
    public boolean getDontshowLikeusForDays(Context c) { return prefs(c).getBoolean("DontshowLikeusForDays", false); }
    public void setDontshowLikeusForDays(Context c, boolean v) { put(c, "DontshowLikeusForDays", v); }
    /**
     * Dates default to empty, which AppRater reads as already passed, so a flag without a stored
     * date blocks nothing.
     */
    public String getDateForShowaskmeLikeus(Context c) { return prefs(c).getString("DateForShowaskmeLikeus", ""); }
    public void setDateForShowaskmeLikeus(Context c, String v) { put(c, "DateForShowaskmeLikeus", v); }
    public String getDateForShowLikeus(Context c) { return prefs(c).getString("DateForShowLikeus", ""); }
    public void setDateForShowLikeus(Context c, String v) { put(c, "DateForShowLikeus", v); }
    /**
     * When true, AppRater offers the rate-us prompt instead of like-us.
     */
    public boolean getShowRateforlike(Context c) { return prefs(c).getBoolean("ShowRateforlike", false); }
    public void setShowRateforlike(Context c, boolean v) { put(c, "ShowRateforlike", v); }
    /**
     * When true, AppRater shows the happy-moments prompt, ahead of every other check except
     * dontshowagain.
     */
    public boolean getIsLikeBtnclick(Context c) { return prefs(c).getBoolean("IsLikeBtnclick", false); }
    public void setIsLikeBtnclick(Context c, boolean v) { put(c, "IsLikeBtnclick", v); }

    // Rate-us prompt.
    public int getNotNowCountforRateusInFreq(Context c) { return prefs(c).getInt("NotNowCountforRateusInFreq", 0); }
    public void setNotNowCountforRateusInFreq(Context c, int v) { put(c, "NotNowCountforRateusInFreq", v); }
    /**
     * Pairs with the end date below: AppRater holds back both like-us and rate-us while the flag
     * is set and the date lies ahead.
     */
    public boolean getDontshowLikeusDuetoNotNowDays(Context c) { return prefs(c).getBoolean("DontshowLikeusDuetoNotNowDays", false); }
    public void setDontshowLikeusDuetoNotNowDays(Context c, boolean v) { put(c, "DontshowLikeusDuetoNotNowDays", v); }
    public String getEndDateshowLikeusAfterNotnowRateusfromFreq(Context c) { return prefs(c).getString("EndDateshowLikeusAfterNotnowRateusfromFreq", ""); }
    public void setEndDateshowLikeusAfterNotnowRateusfromFreq(Context c, String v) { put(c, "EndDateshowLikeusAfterNotnowRateusfromFreq", v); }
    /**
     * Pairs with DateforshowrateusDate: rate-us is held back while this is set and that date lies
     * ahead.
     */
    public boolean getDontshowrate10day(Context c) { return prefs(c).getBoolean("Dontshowrate10day", false); }
    public void setDontshowrate10day(Context c, boolean v) { put(c, "Dontshowrate10day", v); }
    public String getDateforshowrateusDate(Context c) { return prefs(c).getString("DateforshowrateusDate", ""); }
    public void setDateforshowrateusDate(Context c, String v) { put(c, "DateforshowrateusDate", v); }
    public int getNotNowUserClick(Context c) { return prefs(c).getInt("NotNowUserClick", 0); }
    public void setNotNowUserClick(Context c, int v) { put(c, "NotNowUserClick", v); }

    // Happy-moments rate prompt, after a like.
    public boolean getNotShowLikeus(Context c) { return prefs(c).getBoolean("NotShowLikeus", false); }
    public void setNotShowLikeus(Context c, boolean v) { put(c, "NotShowLikeus", v); }
    public String getDate(Context c) { return prefs(c).getString("Date", ""); }
    public void setDate(Context c, String v) { put(c, "Date", v); }
    /**
     * The local count compared with NotNowCountforLikedinLikeusFirebase.
     */
    public int getNotNowCountforLikedinLikeus(Context c) { return prefs(c).getInt("NotNowCountforLikedinLikeus", 0); }
    public void setNotNowCountforLikedinLikeus(Context c, int v) { put(c, "NotNowCountforLikedinLikeus", v); }

    // Cross-promotion banner rotation.
    public long getAdsCountNativeaAds(Context c) { return prefs(c).getLong("AdsCountNativeaAds", 0); }
    public void setAdsCountNativeaAds(Context c, long v) { put(c, "AdsCountNativeaAds", v); }
}
