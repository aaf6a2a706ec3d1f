/*
 * Checks ajit on its own. Built with a "vacancies" delay and a "variance" message, it shows that
 * message and copies the "mirza" value into "mumbai". After the delay it finishes with RESULT_OK
 * and a result extra named by "underoath"; with no extras it never finishes.
 */
package com.velnevik.materialdesign.material.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** ajit: the full-screen message that returns RESULT_OK after its countdown. */
@RunWith(RobolectricTestRunner.class)
public class CountdownScreenTest {

    private final SharedPreferences routes =
            RuntimeEnvironment.getApplication().getSharedPreferences("routes", Context.MODE_PRIVATE);

    @Test
    public void showsMessageThenReturnsOkAfterCountdown() {
        routes.edit().putString("underoath", "done").putString("mirza", "from-mirza").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ajit.class)
                .putExtra("vacancies", 500L).putExtra("variance", "One moment");

        ajit screen = Robolectric.buildActivity(ajit.class, intent).setup().get();

        // The message view is the first child of the layout set as the content.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView shown = (TextView) layout.getChildAt(0);
        assertEquals("One moment", shown.getText().toString());
        assertTrue(shown.isShown());
        assertEquals("from-mirza", routes.getString("mumbai", null));
        // 400 ms is short of the 500 ms delay, and the last 100 ms brings it to the end, where the
        // screen finishes.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // "done" is the "underoath" value written above.
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("done"));
    }

    @Test
    public void withoutExtrasStays() {
        ajit screen = Robolectric.buildActivity(ajit.class).setup().get();

        // A full minute of looper time with no delay extra still leaves the screen open.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);

        assertFalse(screen.isFinishing());
    }
}
