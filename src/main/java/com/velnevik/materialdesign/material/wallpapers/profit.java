/*
 * Loads and shows interstitial ads from one of three SDKs (Google Mobile Ads, Facebook and Unity
 * Ads), picked by matching the name given to stories against three names that medical reads once
 * from the "routes" preferences. All state is static and shared. fixing preloads an ad that
 * identifier later shows, while overture loads an ad and shows it as soon as it is loaded, through
 * spindle or directly. identifier and spindle add one to day-stamped "judgments" counters before a
 * show; click, leave-app and finished-video callbacks add one to "tolerated" counters, which
 * yearly and invasion read back. The expected call order is medical, then stories, then the load
 * and show methods.
 */
package com.velnevik.materialdesign.material.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so one set of ads, keys and activities serves the whole process, and
 * each new load call overwrites the fields of the previous one.
 */
public class profit {
    /**
     * Almost every method reassigns this from the activity it is given, and callbacks use whatever
     * it holds when they fire; mallorca and relays rely on an earlier call having set it.
     */
    private static SharedPreferences prefs;
    /**
     * Activity of the latest overture or fixing call; standalone and identifier compare its class
     * name with the caller's, and Unity shows and spindle's ajit launch run on it.
     */
    private static Activity currentActivity;
    /**
     * Set only by identifier and used for toasts in standalone, identifier and mallorca.
     */
    private static Context applicationContext;
    private static Context toastContext;

    /**
     * Ad preloaded by fixing; mallorca shows it when fromCallback is false, and standalone reports
     * its isLoaded state.
     */
    public static InterstitialAd chanchal;
    private static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * Ads loaded by overture, kept apart from fixing's so that a show request picks the right one
     * through fromCallback.
     */
    private static InterstitialAd admobAdInternal;
    private static com.facebook.ads.InterstitialAd facebookAdInternal;

    private static AdRequest adRequest;
    /**
     * Lowercased by stories and compared with equals against the stored names, which are not
     * lowercased, so a stored name has to be lowercase to ever match.
     */
    private static String networkName;
    public static String piedmont;

    /**
     * Two halves of overture's "#"-separated Unity id: the first goes to UnityAds.initialize and
     * the second is the placement that is shown.
     */
    public static String engraving = "";
    public static String inflatable = "";
    /**
     * Same split as above, but for fixing's Unity id.
     */
    public static String reasonably = "";
    public static String incur = "";

    /**
     * Set once by medical; facebookNetwork also serves as medical's "already read" marker.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * Key of the latest show request made by identifier or spindle.
     */
    public static String ours;

    /**
     * These stay null until medical runs, and every day-stamped key is built by calling replace
     * with them.
     */
    private static String dateSeparator;
    private static String emptyString;
    private static String errorSuffix;
    private static String defaultRequestCode;
    /**
     * Request code for the ajit launches; relays only acts on results that carry this value.
     */
    private static int requestCode;

    /**
     * Raised by each overture and fixing call and never reset after medical's first run;
     * standalone answers false while it is zero.
     */
    private static int loadCount;
    /**
     * Keys credited by callbacks when they fire: peculiar by overture's and replica by fixing's,
     * so a later load call changes which key gets credit.
     */
    public static String peculiar;
    public static String replica;

    /**
     * True after spindle and false after identifier; it tells mallorca whether to show overture's
     * ad or fixing's.
     */
    private static boolean fromCallback;
    private static Activity hostActivity;

    /**
     * Must run before any load or show call, because those call networkName.equals; for example,
     * "Unity" is stored as "unity".
     */
    public static void stories(String network)
    {
        networkName = network.toLowerCase();
    }

    /**
     * Reads the network names, messages and request code from "routes" once per process, since
     * later calls find facebookNetwork non-null and skip the block.
     */
    public static void medical(Activity activity)
    {
        // getString never returns null here, because the default is an empty string, so after one
        // pass this guard stays false until the process restarts.
        if (facebookNetwork == null)
        {
            prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);

            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("myrtle", emptyString);
            defaultRequestCode = prefs.getString("stefan", emptyString);

            facebookNetwork = prefs.getString("stamford", emptyString);
            admobNetwork = prefs.getString("live", emptyString);
            unityNetwork = prefs.getString("lifestyle", emptyString);

            // "discussing" falls back to the "stefan" value, and the result must be decimal
            // integer text; otherwise parseInt throws before dateSeparator is set, and the guard
            // above keeps the block from running again.
            requestCode = Integer.parseInt(prefs.getString("discussing", defaultRequestCode));
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's "judgments" count for key, as written by identifier and spindle, or 0 if
     * there is none.
     */
    public static long yearly(Activity activity, String key)
    {
        // java.sql.Date prints yyyy-mm-dd, so removing the dashes gives an eight-digit day stamp,
        // and the key is "judgments" + stamp + key; the count therefore starts again each day.
        String eventKey = "judgments" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);

        return prefs.getLong(eventKey, 0);
    }

    /**
     * Returns today's "tolerated" count for key, as written by the click, leave-app and Unity
     * finish callbacks, or 0 if there is none.
     */
    public static long invasion(Activity activity, String key)
    {
        String eventKey = "tolerated" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);

        return prefs.getLong(eventKey, 0);
    }

    /**
     * Counts one call for tag and returns true on the first call after startIndex and then on
     * every interval-th call, as long as the "designs"+tag count is below maxCount.
     */
    public static Boolean wnba(Activity activity, String tag, Long startIndex, Long interval, Long maxCount)
    {
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String prefKey = "intensity" + tag;
        // The counter goes up before the test, so calls that return false are counted as well, and
        // nothing in this class resets it.
        Long value = prefs.getLong(prefKey, 0) + 1;
        editor.putLong(prefKey, value);
        editor.apply();

        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        Long c = prefs.getLong("designs" + tag, 0);
        // Example with startIndex 2 and interval 3: values 1 and 2 fail the first test; 3 gives
        // r=0 (true), 4 and 5 give r=1 and 2 (false), and 6 gives r=3 (true).
        Long r = value - startIndex - 1;
        // The && stops the modulo from running while value is at most startIndex; after that, an
        // interval of 0 throws ArithmeticException.
        if (value > startIndex && r % interval == 0 && c < maxCount)
            return true;

        return false;
    }

    /**
     * Loads an ad and shows it right after loading. AdMob goes through spindle(), which passes
     * delay on as vacancies. Facebook shows in onAdLoaded, and Unity shows in onUnityAdsReady, or at
     * once when the placement is already ready.
     * Clicks are credited to peculiar, which the callbacks read when they fire, so a later
     * overture call changes which key gets the credit.
     */
    public static void overture(String adUnitId, Activity activity, final Long delay, final String eventKey)
    {
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        try
        {
            currentActivity = activity;
            toastContext = activity;
            // Callbacks read peculiar only when they fire, but the AdMob load callback uses the
            // captured eventKey.
            peculiar = eventKey;
            piedmont = eventKey;
            // Any call, even one that later fails, makes loadCount non-zero for standalone.
            loadCount++;
            // If stories has not run, networkName is null, and this throws into the catch below,
            // which only logs.
            if (networkName.equals(admobNetwork)) {
                admobAdInternal = new InterstitialAd(activity);
                admobAdInternal.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobAdInternal.setAdListener(new AdListener() {

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The null check covers suspense having cleared the field before the load
                        // finished; delay becomes spindle's vacancies, so a non-zero value routes
                        // the show through ajit.
                        if (admobAdInternal != null)
                            spindle(currentActivity, delay, eventKey);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Errors are always printed; they are also shown as a long toast only when
                        // the "breathing" preference is true.
                        if (prefs.getBoolean("breathing", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Adds one to two "tolerated" counters for today: one keyed by peculiar
                        // and one keyed by the stored "enormous" value.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();

                        String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + peculiar;
                        editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);

                        String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                        editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);

                        editor.apply();
                        // Points prefs at the same "routes" preferences through currentActivity,
                        // so later callbacks read through the latest activity.
                        prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                    }
                });

                admobAdInternal.loadAd(adRequest);
            }
            else if (networkName.equals(facebookNetwork)) {
                facebookAdInternal = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAdInternal.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("breathing", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // This path shows the ad directly, with no judgments count and no ajit
                        // step.
                        if (facebookAdInternal != null)
                            facebookAdInternal.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double "tolerated" increment as AdMob's onAdLeftApplication, but it
                        // fires on a click.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();

                        String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + peculiar;
                        editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                        String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                        editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAdInternal.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {
                // Initialize the Ads service
                String[] items = adUnitId.split("#");

                // Cleared first, so a malformed id leaves both empty. For example, "abc#video"
                // gives "abc" and "video", while "abc" or "abc#" splits to one item and only
                // raises the "upwards" toast.
                engraving = "";
                inflatable = "";
                if (items.length == 2)
                {
                    engraving = items[0];
                    inflatable = items[1];
                    // An already-ready placement is shown at once; otherwise the SDK is
                    // initialised and the show waits for onUnityAdsReady.
                    if (!UnityAds.isReady(inflatable))
                    {
                        // The "breathing" flag is passed as the last argument, which is the SDK's
                        // test-mode flag.
                        UnityAds.initialize(currentActivity, engraving, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The SDK can report other placements as ready, so only the wanted
                                // one triggers a show.
                                if (s.equals(inflatable))
                                {
                                    UnityAds.show(currentActivity, inflatable);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the "tolerated" counters;
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + peculiar;
                                    editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                                    String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                                    editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + peculiar;
                                    editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                                    String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                                    editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("breathing", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("breathing", false));
                    }
                    else
                        UnityAds.show(currentActivity, inflatable);
                } else if (prefs.getBoolean("breathing", false))
                    Toast.makeText(toastContext, prefs.getString("upwards", emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex)
        {
            // Catches failures such as a null networkName or SDK exceptions, so a failed load
            // never reaches the caller.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Loads an advertisement.
    public static void fixing(String adUnitId, Activity activity, String eventKey) {
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            // Credited by this method's click and finish callbacks when they fire, so a later
            // fixing call moves the credit to the new key.
            replica = eventKey;
            piedmont = eventKey;
            loadCount++;
            if (networkName.equals(admobNetwork)) {
                // Public field; the ad waits here until identifier, through mallorca, shows it,
                // and standalone reports whether it is loaded.
                chanchal = new InterstitialAd(activity);
                chanchal.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                chanchal.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Unlike overture, this logs under the "beginnings" tag instead of
                        // printing.
                        Log.e("beginnings", errorCode + errorSuffix);
                        if (prefs.getBoolean("breathing", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Same double "tolerated" increment as in overture, keyed by replica
                        // instead of peculiar.
                        String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + replica;
                        editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                        String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                        editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                    }
                });

                chanchal.loadAd(adRequest);
            }
            else if (networkName.equals(facebookNetwork)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("beginnings", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("breathing", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + replica;
                        editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                        String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                        editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                facebookAd.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {
                // Initialize the Ads service
                String[] items = adUnitId.split("#");

                // Cleared before the split; a malformed id leaves incur empty, so standalone's
                // isReady check then fails.
                reasonably = "";
                incur = "";
                if (items.length == 2)
                {
                    reasonably = items[0];
                    incur = items[1];
                    // An already-ready placement needs no further work here; mallorca shows it
                    // later.
                    if (!UnityAds.isReady(incur))
                    {
                        UnityAds.initialize(currentActivity, reasonably, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in overture, COMPLETED and ERROR are counted and SKIPPED is
                                // not, this time under replica.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + replica;
                                    editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                                    String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                                    editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String eventKey = "tolerated" + date.replace(dateSeparator, emptyString) + replica;
                                    editor.putLong(eventKey, prefs.getLong(eventKey, 0) + 1);
                                    String countryKey = "tolerated" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
                                    editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("routes", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("breathing", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("breathing", false));
                    }
                }
            }
            else
            {
                // An unmatched network name only produces the stored "upwards" message, and only
                // when "breathing" is true.
                if (prefs.getBoolean("breathing", false))
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("routes", Context.MODE_PRIVATE).getString("upwards", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("beginnings", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Returns true if an advertisement is ready
    public static boolean standalone(Activity activity) {
        // Returns false when nothing has been loaded yet, when the caller is null, or when the
        // caller is a different activity class from the one that loaded the ad.
        if (currentActivity == null)
            return false;

        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        // Only the class names are compared, so a new instance of the same activity class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            if (loadCount == 0)
                return false;

            if (networkName.equals(admobNetwork)) {
                // Only fixing's ads are checked; overture's ads are never reported as ready here.
                if (chanchal == null)
                    return false;

                return chanchal.isLoaded();
            } else if (networkName.equals(facebookNetwork)) {
                if (facebookAd == null)
                    return false;

                return facebookAd.isAdLoaded();
            } else if (networkName.equals(unityNetwork)) {
                // Unity readiness is asked of the SDK directly, using the placement saved by
                // fixing.
                return UnityAds.isReady(incur);
            } else
            {
                if (prefs.getBoolean("breathing", false))
                    Toast.makeText(applicationContext, prefs.getString("upwards", emptyString), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception ex) {
            Log.e("beginnings", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    // Counts the request and shows the advertisement loaded by fixing.
    public static void identifier(final Activity activity, final long vacancies, final String eventKey) {
        // Shows fixing's preloaded ad after counting the request, either at once or after ajit
        // returns OK when vacancies is non-zero.
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        // Cleared before anything else, so mallorca chooses fixing's ads even if this call returns
        // early.
        fromCallback = false;
        try {
            hostActivity = activity;
            applicationContext = activity.getApplicationContext();

            // A null currentActivity, meaning no load call has run yet, throws here and ends in
            // the catch; a different activity class gets the "hell" message and nothing is
            // counted.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("breathing", false))
                    Toast.makeText(applicationContext, prefs.getString("hell", emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            ours = eventKey;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();

            // Adds one to today's "judgments" count for eventKey and for the stored "enormous"
            // value; yearly reads the first of these back.
            String eventKeyReq = "judgments" + date.replace(dateSeparator, emptyString) + eventKey;
            editor.putLong(eventKeyReq, prefs.getLong(eventKeyReq, 0) + 1);
            String countryKey = "judgments" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
            editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);

            // A non-zero vacancies goes through ajit, and the ad is only shown if its result
            // reaches relays with RESULT_OK; zero shows the ad at once.
            if (vacancies != 0) {
                Intent intent = new Intent(applicationContext, ajit.class);
                intent.putExtra("vacancies", vacancies);
                intent.putExtra("variance", prefs.getString("variance", emptyString));
                hostActivity.startActivityForResult(intent, requestCode);
            } else
                mallorca();
        } catch (Exception ex) {
            Log.e("beginnings", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from overture's AdMob onAdLoaded; it counts the request the same way identifier does,
     * but skips the activity-class check and sets fromCallback so that mallorca shows overture's
     * ad.
     */
    public static void spindle(Activity activity, final long vacancies, final String eventKey) {
        prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);
        fromCallback = true;

        try {
            ours = eventKey;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();

            String eventKeyReq = "judgments" + date.replace(dateSeparator, emptyString) + eventKey;
            editor.putLong(eventKeyReq, prefs.getLong(eventKeyReq, 0) + 1);
            String countryKey = "judgments" + date.replace(dateSeparator, emptyString) + prefs.getString("enormous", emptyString);
            editor.putLong(countryKey, prefs.getLong(countryKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("routes", Context.MODE_PRIVATE);

            if (vacancies != 0) {
                // Copies "mirza" into "mumbai" before ajit starts; mallorca overwrites "mumbai"
                // with "thangavel" just before the show.
                prefs.edit().putString("mumbai", prefs.getString("mirza", emptyString)).apply();
                // The intent is built from toastContext and started on currentActivity, both taken
                // from the latest load call, not from the activity parameter.
                Intent intent = new Intent(toastContext, ajit.class);
                intent.putExtra("vacancies", vacancies);
                intent.putExtra("variance", prefs.getString("variance", emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            } else
                mallorca();
        } catch (Exception ex) {
            // Failures here are only toasted when "breathing" is true, with no log line.
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Releases the loaded advertisements.
    public static void suspense(Activity activity) {
        try {
            // Returns early when stories never ran, so it can be called before any load.
            if (networkName == null)
                return;

            if (networkName.equals(admobNetwork)) {
                // AdMob ads are only dropped from the fields; a late AdMob onAdLoaded then finds
                // admobAdInternal null and skips spindle.
                if (chanchal != null) {
                    chanchal = null;
                }

                if (admobAdInternal != null) {
                    admobAdInternal = null;
                }
            }
            else if (networkName.equals(facebookNetwork)) {
                // Facebook ads are destroyed, but the fields still point at them.
                if (facebookAd != null)
                    facebookAd.destroy();

                if (facebookAdInternal != null)
                    facebookAdInternal.destroy();
            }
            else if (networkName.equals(unityNetwork)) {
               // nothing to release for Unity
            }
            else
            {
                // Reached for an unmatched network name; like the catch below, it uses prefs as
                // set by an earlier call.
                if (prefs.getBoolean("breathing", false))
                    Toast.makeText(activity, prefs.getString("upwards", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Log.e("beginnings", ex.getMessage());
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Internal use only. Handles activity result.
    static void relays(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the static field, which is why the field is written as
        // profit.requestCode; a cancelled or other result shows nothing.
        if (requestCode == profit.requestCode && resultCode == Activity.RESULT_OK) {
            mallorca();
        }
    }

    /**
     * Shows whichever ad fromCallback selects. Because that flag reflects whichever of identifier
     * or spindle ran last, an overture load finishing while ajit is open switches this to
     * overture's ad.
     */
    static void mallorca() {
        try {
            // The "thangavel" value is written to "mumbai" only just before an ad is actually
            // shown.
            String tag = prefs.getString("thangavel", emptyString);

           if (networkName.equals(admobNetwork)) {

                // For AdMob and Facebook, a null ad in the chosen slot means nothing is shown and
                // nothing is written.
                if (fromCallback)
                {
                    if (admobAdInternal != null) {
                        prefs.edit().putString("mumbai", tag).apply();
                        admobAdInternal.show();
                    }
                }
                else {
                    if (chanchal != null) {
                        prefs.edit().putString("mumbai", tag).apply();
                        chanchal.show();
                    }
                }
            }
            else if (networkName.equals(facebookNetwork)) {
                if (fromCallback)
                {
                    if (facebookAdInternal != null) {
                        prefs.edit().putString("mumbai", tag).apply();
                        facebookAdInternal.show();
                    }
                }
                else {
                    if (facebookAd != null) {
                        prefs.edit().putString("mumbai", tag).apply();
                        facebookAd.show();
                    }
                }
            }
            else if (networkName.equals(unityNetwork)) {
                // Unity shows are requested without a readiness check, using inflatable from
                // overture or incur from fixing.
                if (fromCallback)
                {
                    prefs.edit().putString("mumbai", tag).apply();
                    UnityAds.show(currentActivity, inflatable);
                }
                else {
                    prefs.edit().putString("mumbai", tag).apply();
                    UnityAds.show(currentActivity, incur);
                }
            }
            else
            {
                if (prefs.getBoolean("breathing", false))
                    Toast.makeText(applicationContext, prefs.getString("upwards", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // Failures are logged, and toasted through applicationContext when "breathing" is
            // true.
            Log.e("beginnings", ex.getMessage());
            if (prefs.getBoolean("breathing", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
