/*
 * Opens homosexual and checks what it shows and does: a heading, and eight tiles of title,
 * subtitle and image read from "routes". It also checks the black main layout, image clicks that
 * open store links, a share menu item and two ways to close. Each test commits the settings it
 * needs before open(), since the screen reads them while it is set up.
 */
package com.velnevik.materialdesign.material.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion screen as the launcher opens it: content, tile links, share and close. */
@RunWith(RobolectricTestRunner.class)
public class PromotionScreenTest {

    private final SharedPreferences routes =
            RuntimeEnvironment.getApplication().getSharedPreferences("routes", Context.MODE_PRIVATE);

    /**
     * Each call builds a new activity through setup(), so settings must be committed first.
     */
    private homosexual open() {
        return Robolectric.buildActivity(homosexual.class).setup().get();
    }

    @Test
    public void showsHeadingAndEightTilesOnBlack() {
        // Tile 1's title comes from "averages", and all eight tiles share the "cried" subtitle.
        SharedPreferences.Editor editor = routes.edit().putString("onyx", "More apps")
                .putString("averages", "Tile 1").putString("cried", "Free");
        // Title keys for tiles 2 to 8, in tile order.
        String[] titleKeys = {"nails", "chanakya", "jishnu", "amalesh", "canary", "ramon", "advert"};
        for (int i = 0; i < titleKeys.length; i++)
            editor.putString(titleKeys[i], "Tile " + (i + 2));
        editor.commit();

        homosexual screen = open();

        assertEquals("More apps", text(screen, R.id.elizabeth));
        // The three id arrays are index-aligned: position i holds the title, subtitle and image of
        // tile i+1.
        int[] titles = {R.id.expedition, R.id.secretly, R.id.aditeya, R.id.widgets,
                R.id.variables, R.id.webmaster, R.id.cortex, R.id.tions};
        int[] subtitles = {R.id.cloudy, R.id.forced, R.id.egaiarasu, R.id.vimal,
                R.id.chicago, R.id.though, R.id.spruce, R.id.schooling};
        int[] images = {R.id.ramkumar, R.id.generals, R.id.woodstock, R.id.oha,
                R.id.deferred, R.id.trilok, R.id.sibling, R.id.church};
        for (int i = 0; i < 8; i++) {
            assertEquals("Tile " + (i + 1), text(screen, titles[i]));
            assertEquals("Free", text(screen, subtitles[i]));
            assertTrue(screen.findViewById(images[i]).isShown());
        }
        assertEquals(Color.BLACK,
                ((ColorDrawable) screen.findViewById(R.id.mainLL).getBackground()).getColor());
    }

    @Test
    public void tileOpensItsLinkInPreferredPackageOrAnyHandler() {
        // "udayasooriyan" gives the direct store prefix, "eeshwar" the web prefix and "skipping"
        // the preferred package.
        routes.edit().putString("udayasooriyan", "market://details?id=").putString("eeshwar", "https://store/?id=")
                .putString("skipping", "com.store").commit();
        // Key i holds the app id of tile i+1, so tile 1 links to "app.dashed".
        String[] linkKeys = {"dashed", "inspected", "fuad", "abdulhaseeb", "philip", "gaussian", "earn", "turnaround"};
        SharedPreferences.Editor editor = routes.edit();
        for (String key : linkKeys)
            editor.putString(key, "app." + key);
        editor.commit();
        int[] images = {R.id.ramkumar, R.id.generals, R.id.woodstock, R.id.oha,
                R.id.deferred, R.id.trilok, R.id.sibling, R.id.church};

        homosexual screen = open();
        for (int i = 0; i < 8; i++) {
            screen.findViewById(images[i]).performClick();
            // getNextStartedActivity takes the oldest unread intent, so each click is checked
            // against its own intent.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse("https://store/?id=app." + linkKeys[i]), opened.getData());
            // No app handles the direct link yet, so the web link opens with no fixed component
            // and goes to any handler.
            assertNull(opened.getComponent());
        }

        Uri direct = Uri.parse("market://details?id=app.dashed");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.store.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.store";
        // Now com.store, the "skipping" package, resolves tile 1's direct link, so that link goes
        // straight to its activity.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, direct), store);
        screen.findViewById(R.id.ramkumar).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(direct, opened.getData());
        assertEquals("com.store.Details", opened.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masked so that only these three flags must be set; other flags may also be present.
        assertEquals(flags, opened.getFlags() & flags);
    }

    @Test
    public void shareSendsStoreLinkOfThisApp() {
        routes.edit().putString("eeshwar", "https://store/?id=").putString("emotion", "text/plain").commit();
        homosexual screen = open();

        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.action_share).isVisible());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is the "eeshwar" prefix followed by this app's own package name.
        assertEquals("https://store/?id=" + screen.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeButtonAndExitHandlerFinish() {
        homosexual screen = open();
        // "federated" is the close button.
        screen.findViewById(R.id.federated).performClick();
        assertTrue(screen.isFinishing());

        screen = open();
        // Searches the whole window for views showing the exit string, and exactly one is
        // expected.
        ArrayList<View> exit = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(exit, screen.getString(R.string.exit),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, exit.size());
        exit.get(0).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Text of the TextView with that id in screen.
     */
    private static String text(homosexual screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
