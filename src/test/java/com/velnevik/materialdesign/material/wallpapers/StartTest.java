package com.velnevik.materialdesign.material.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher activity opens on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensOnFreshInstall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getSharedPreferences("routes", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(homosexual.class, activity.getClass());
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.mainLL).isShown());

        // The rest of the app may rewrite the settings without the fresh-install values.
        context.getSharedPreferences("routes", Context.MODE_PRIVATE).edit().remove("laptop").remove("stefan").commit();
        // Opened again as in a new process, where profit reads its settings anew.
        Field network = profit.class.getDeclaredField("facebookNetwork");
        network.setAccessible(true);
        network.set(null, null);
        assertFalse(Robolectric.buildActivity(launcher, launch).setup().get().isFinishing());
    }
}
