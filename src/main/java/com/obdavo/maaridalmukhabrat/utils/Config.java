/*
 * Holds app-wide settings as static fields: the backend URL, the ad switch, the interstitial click
 * interval, list limits and ad unit IDs, which AdsManager reads. Fields that are not final can be
 * changed while the app runs. Implementing Serializable has no effect on these values, because
 * static fields are not part of serialized state.
 */
package com.obdavo.maaridalmukhabrat.utils;

import java.io.Serializable;

public class Config implements Serializable {

    public static final String ITEM_PURCHASE_CODE = "YOUR_ITEM_PURCHASE_CODE";
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * The backend that serves api.php; the default is the backend stand-in on this machine.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * The number of showInterAd calls that pass without an ad before a turn; a value of 2 means
     * every third call.
     */
    public static int SHOW_INTER_ON_CLICKS = 2;
    public static int LATEST_STORY_LIMIT = 5;
    public static int LATEST_BANNER_SLIDER_LIMIT = 5;
    public static int LATEST_CATEGORY_LIMIT = 5;
    /**
     * When false, banners are hidden and showInterAd does nothing.
     */
    public static boolean isAdsEnabled = true;
    public static String AD_TYPE = "Admob";

    public static final int storyWordsLimit = 600;

    //admob
    public static String ADMOB_SMALL_BANNER_AD_ID = "YOUR_ADMOB_SMALL_BANNER_AD_ID";
    public static String ADMOB_INTER_AD_ID = "YOUR_ADMOB_INTER_AD_ID";
    public static String ADMOB_OPENADS = "YOUR_ADMOB_OPENADS_ID";
    //fb
    public static String FB_SMALL_BANNER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_INTER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";

}
