/*
 * Drives profit through the homosexual and ajit activities under Robolectric, with ad classes
 * whose show() logs "show <id>" under the tags AdMob, Facebook and UnityAds. Each test writes
 * settings into the "routes" preferences and opens an activity with an ad spec stored at "laptop".
 * It then checks the last log line, toasts, started intents and profit's counters: yearly counts
 * shows and invasion counts clicks. Settings are read again only once the static facebookNetwork
 * field is cleared, so settings() clears it before each test.
 */
package com.velnevik.materialdesign.material.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.unity3d.ads.UnityAds;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** profit as homosexual and the app's activities drive it, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Tests put settings here before an activity opens, and read back values the app stores here,
     * such as "mumbai".
     */
    private final SharedPreferences routes =
            RuntimeEnvironment.getApplication().getSharedPreferences("routes", Context.MODE_PRIVATE);

    @Before
    public void settings() throws Exception {
        // profit reads its settings once a process; let this test's settings be read again.
        Field network = profit.class.getDeclaredField("facebookNetwork");
        network.setAccessible(true);
        // The field is static, so the target object passed is null.
        network.set(null, null);
        // Baseline for every test, and later assertions expect some of these values back: request
        // code 7, the toasts "No such network" and "Not from here", and "3 failed", built from an
        // error code plus " failed".
        routes.edit().putString("live", "admob").putString("stamford", "facebook").putString("lifestyle", "unity")
                .putString("discussing", "7").putString("myrtle", " failed").putString("enormous", "all")
                .putString("anton", "home").putBoolean("pasadena", true).putBoolean("breathing", true)
                .putString("upwards", "No such network").putString("hell", "Not from here")
                .putString("variance", "One moment").putString("underoath", "done")
                .putString("thangavel", "shown").putString("mirza", "from-mirza").commit();
    }

    /**
     * Stores spec under "armenia41" in the JSON at "laptop", then builds the activity through
     * setup(), so any ad the spec asks for loads, and may show, before this returns.
     */
    private homosexual open(String spec) {
        routes.edit().putString("laptop", "{\"armenia41\":\"" + spec + "\"}").commit();
        return Robolectric.buildActivity(homosexual.class).setup().get();
    }

    /**
     * Message of the newest log line under that tag, or null when nothing was logged under it.
     */
    private static String lastShown(String network) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(network);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void openingShowsAdOfSpecCategoryOnEachNetwork() {
        // With a second field of 0 the ad shows during setup and counts one show under "home" and
        // one under "all", and "mumbai" takes the "thangavel" value.
        homosexual screen = open("5,0,9,0,1,4,AdMob,unit-a");
        assertEquals("show unit-a", lastShown("AdMob"));
        assertEquals(1, profit.yearly(screen, "home"));
        assertEquals(1, profit.yearly(screen, "all"));
        assertEquals("shown", routes.getString("mumbai", null));

        // jeffrey lowercases the spec's category, so "AdMob" and "Facebook" pick the same networks
        // as the settings' "admob" and "facebook".
        open("5,0,9,0,1,4,Facebook,fb-place");
        assertEquals("show fb-place", lastShown("Facebook"));

        open("5,0,9,0,1,4,Unity,game#place-g");
        // A Unity destination splits at '#', and only the part after it, the placement, is logged.
        assertEquals("show place-g", lastShown("UnityAds"));
    }

    @Test
    public void adMobWithDelayShowsAfterCountdownResult() {
        // A second field of 300 holds the ad back: nothing shows, ajit is started for a result,
        // and "mumbai" takes the "mirza" value.
        homosexual screen = open("5,300,9,0,1,4,admob,unit-d");
        assertNull(lastShown("AdMob"));
        assertEquals("from-mirza", routes.getString("mumbai", null));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(300L, started.intent.getLongExtra("vacancies", 0));

        ajit countdown = Robolectric.buildActivity(ajit.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Robolectric does not pass results between activities, so the countdown's result is
        // handed to screen by hand, and only then does the ad show.
        shadowOf(screen).receiveResult(started.intent, shadowOf(countdown).getResultCode(),
                shadowOf(countdown).getResultIntent());

        assertEquals("show unit-d", lastShown("AdMob"));
    }

    @Test
    public void failingRuleLoadsNothing() {
        // java.sql.Date prints yyyy-mm-dd, so dropping the dashes gives today's date as eight
        // digits for the dated keys.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // Each of these keys, set to 9 on its own, must be enough to stop the ad.
        String[] atLimit = {"judgments" + today + "home", "tolerated" + today + "home", "loose", "designshome"};
        for (String key : atLimit) {
            routes.edit().putLong(key, 9).commit();
            open("5,0,9,0,1,4,admob,unit-f");
            assertNull(lastShown("AdMob"));
            // Removed before the next key so that each key is tested alone.
            routes.edit().remove(key).commit();
        }
        // "pasadena" false stops the load too; set back to true, unit-f shows.
        routes.edit().putBoolean("pasadena", false).commit();
        open("5,0,9,0,1,4,admob,unit-f");
        assertNull(lastShown("AdMob"));

        routes.edit().putBoolean("pasadena", true).commit();
        open("5,0,9,0,1,4,admob,unit-f");
        assertEquals("show unit-f", lastShown("AdMob"));
    }

    @Test
    public void frequencyRuleFollowsWorkedExample() {
        Activity activity = Robolectric.buildActivity(ajit.class).get();
        StringBuilder passes = new StringBuilder();
        for (int i = 0; i < 6; i++)
            passes.append(profit.wnba(activity, "tag", 2L, 3L, 1L) ? 'T' : 'F');
        // Worked example: with these arguments, calls 3 and 6 pass, that is every third call.
        assertEquals("FFTFFT", passes.toString());

        // "designs" plus the tag, the same form as "designshome" above; at 1, no call passes.
        routes.edit().putLong("designstag", 1).commit();
        for (int i = 0; i < 3; i++)
            assertFalse(profit.wnba(activity, "tag", 2L, 3L, 1L));
    }

    @Test
    public void preloadedAdIsReadyOnlyForItsActivityAndShownByIdentifier() {
        // An empty spec is short, so its fields come out as zeros and empty strings, and nothing
        // is ready until something is preloaded.
        homosexual screen = open("");
        Activity other = Robolectric.buildActivity(ajit.class).setup().get();
        // Picks the network that fixing and identifier use; "other" is answered with "No such
        // network".
        profit.stories("admob");
        assertFalse(profit.standalone(screen));

        profit.overture("unit-o", screen, 0L, "home");
        // Preloads unit-p under "pre" for screen, and readiness is per activity, so other stays
        // not ready.
        profit.fixing("unit-p", screen, "pre");
        assertTrue(profit.standalone(screen));
        assertFalse(profit.standalone(other));

        // Asking from another activity toasts the "hell" text and counts no show.
        profit.identifier(other, 0, "pre");
        assertEquals("Not from here", ShadowToast.getTextOfLatestToast());
        assertEquals(0, profit.yearly(screen, "pre"));

        profit.identifier(screen, 0, "pre");
        assertEquals("show unit-p", lastShown("AdMob"));
        assertEquals(1, profit.yearly(screen, "pre"));
    }

    @Test
    public void identifierWithDelayShowsAfterCountdownAndSuspenseReleases() {
        homosexual screen = open("");
        profit.stories("admob");
        profit.fixing("unit-p", screen, "pre");

        // A delay of 400 starts ajit for a result instead of showing, and an OK result with an
        // empty intent is enough for unit-p to show.
        profit.identifier(screen, 400, "pre");
        assertNull(lastShown("AdMob"));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ajit.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("show unit-p", lastShown("AdMob"));

        profit.suspense(screen);
        assertFalse(profit.standalone(screen));
    }

    @Test
    public void unityOvertureShowsOnceReadyAlsoWhenPolledOrPreloaded() {
        homosexual screen = open("");
        // Unity placements asked about with isReady become ready only in a task posted to the main
        // looper, so each idleMainLooper call lets that task run.
        profit.stories("unity");
        profit.overture("game#place-r", screen, 0L, "home");
        profit.standalone(screen);
        ShadowLooper.idleMainLooper();
        assertEquals("show place-r", lastShown("UnityAds"));

        profit.fixing("game#place-s", screen, "pre");
        ShadowLooper.idleMainLooper();
        // place-s was preloaded and made ready, so overture shows it with no further looping.
        profit.overture("game#place-s", screen, 0L, "home");
        assertEquals("show place-s", lastShown("UnityAds"));
    }

    @Test
    public void clicksAndFinishedUnityAdsAreCredited() {
        homosexual screen = open("5,0,9,0,1,4,admob,unit-c");
        // last is the most recently built AdMob ad, the one this open loaded, and leaving the app
        // counts as a click under "home".
        com.google.android.gms.ads.InterstitialAd.last.listener.onAdLeftApplication();
        assertEquals(1, profit.invasion(screen, "home"));

        open("5,0,9,0,1,4,facebook,fb-c");
        com.facebook.ads.InterstitialAd.last.listener.onAdClicked(com.facebook.ads.InterstitialAd.last);
        assertEquals(2, profit.invasion(screen, "home"));

        open("5,0,9,0,1,4,unity,game#place-c");
        // The three finish states together raise the stored count from 2 to 4, and "all" matches
        // it.
        UnityAds.listener.onUnityAdsFinish("place-c", UnityAds.FinishState.COMPLETED);
        UnityAds.listener.onUnityAdsFinish("place-c", UnityAds.FinishState.SKIPPED);
        UnityAds.listener.onUnityAdsFinish("place-c", UnityAds.FinishState.ERROR);
        assertEquals(4, profit.invasion(screen, "home"));
        assertEquals(4, profit.invasion(screen, "all"));

        // A preloaded Unity ad credits its finish under its own tag, "pre", not "home".
        profit.fixing("game#pre-c", screen, "pre");
        UnityAds.listener.onUnityAdsFinish("pre-c", UnityAds.FinishState.COMPLETED);
        assertEquals(1, profit.invasion(screen, "pre"));
    }

    @Test
    public void errorsAreToastedAndPrinted() {
        // A Unity destination without '#' toasts the "upwards" text.
        homosexual screen = open("5,0,9,0,1,4,unity,no-hash");
        assertEquals("No such network", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        profit.stories("other");
        profit.fixing("unit-e", screen, "pre");
        assertEquals("No such network", ShadowToast.getTextOfLatestToast());

        open("5,0,9,0,1,4,admob,unit-e");
        // System.out is swapped for a buffer and restored in finally, so later output is not
        // captured even if the callback throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            com.google.android.gms.ads.InterstitialAd.last.listener.onAdFailedToLoad(3);
        } finally {
            System.setOut(out);
        }
        // Error code 3 plus the " failed" setting is both printed and toasted.
        assertEquals("3 failed", printed.toString().trim());
        assertEquals("3 failed", ShadowToast.getTextOfLatestToast());

        routes.edit().putBoolean("breathing", false).commit();
        ShadowToast.reset();
        profit.stories("other");
        profit.fixing("unit-e", screen, "pre");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
