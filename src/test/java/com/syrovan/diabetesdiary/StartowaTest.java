/*
 * Starts the activity the manifest marks as launcher, from its launch intent. Checks that it hands
 * over to MainActivity at exactly 300 ms and then finishes. MainActivity is then built from the
 * intent that was handed over.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: what the README's start command runs. It launches the manifest's launcher activity
 * and prints what MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartowaTest {

    @After
    public void tearDown() {
        Baza.zamknij();
    }

    @Test
    public void launcherOpensMainActivityAfter300ms() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws unless the launcher class is Startowa, so the timing checks below
        // apply to the screen the app opens with.
        Startowa startowa = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Startowa.class), launch).create().get();

        // After 299 ms nothing has started; one more millisecond reaches 300 ms and MainActivity
        // is started.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(startowa).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(startowa).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startowa.isFinishing());

        // setup() on the intent Startowa sent runs MainActivity through its first lifecycle steps,
        // as a launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        System.out.println("MainActivity is up, showing " + list.getAdapter().getItemCount() + " stored readings");
    }
}
