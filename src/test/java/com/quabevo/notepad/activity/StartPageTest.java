/*
 * Launches the splash screen through the package's launcher intent, then checks its version text,
 * the permissions it asks for, the back and menu keys it swallows, and the timed move to Main. A
 * second test feeds permission results back with the same request code. All granted, or an empty
 * result, leaves the splash open; any denial sends the user to the app's settings page, shows a
 * toast and finishes the splash.
 */
package com.quabevo.notepad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quabevo.notepad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * Each call starts a separate splash. Asserting the launcher's component first makes a change
     * to the launcher entry fail here, before any screen checks.
     */
    private ActivityController<StartPage> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quabevo.notepad");
        assertEquals(StartPage.class.getName(), launcher.getComponent().getClassName());
        ActivityController<StartPage> controller = Robolectric.buildActivity(StartPage.class, launcher).setup();
        shadowOf(controller.get()).getNextStartedActivity(); // the permission request's own screen
        return controller;
    }

    @Test
    public void splashShowsVersionAsksPermissionsAndOpensMainAfterSixSeconds() throws Exception {
        ActivityController<StartPage> kept = launch();
        // This second splash is destroyed before its delay ends, to show that a destroyed splash
        // never opens Main.
        ActivityController<StartPage> closed = launch();
        StartPage splash = kept.get();

        assertEquals("Ver 1.0.1.4.63", ((TextView) splash.findViewById(R.id.ver)).getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Both tests pass this same code back to `onRequestPermissionsResult`.
        assertEquals(1024, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        // True means the key was consumed, so neither back nor menu acts while the splash is
        // shown.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

        closed.pause().stop().destroy();
        // The wait is in real time. Four seconds is short of the six the test names, so nothing
        // may have started yet.
        Thread.sleep(4000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(3000);
        // At seven seconds the delay has passed. Idling the main looper runs the work posted to
        // it, which starts Main.
        ShadowLooper.idleMainLooper();

        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void onlyAllPermissionsGrantedKeepTheSplash() {
        ActivityController<StartPage> controller = launch();
        StartPage splash = controller.get();
        String[] asked = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION };
        int granted = PackageManager.PERMISSION_GRANTED;

        splash.onRequestPermissionsResult(1024, asked, new int[] { granted, granted });
        // Empty arrays carry no denial, so like the all-granted call they start nothing and keep
        // the splash open.
        splash.onRequestPermissionsResult(1024, new String[0], new int[0]);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // A single denied entry is enough. The settings intent opens the details page for this
        // package, identified by its `package:` URI.
        splash.onRequestPermissionsResult(1024, asked, new int[] { granted, PackageManager.PERMISSION_DENIED });
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.quabevo.notepad", settings.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用进行记录"));
        assertTrue(splash.isFinishing());
        // Runs the rest of the lifecycle, since the splash is already finishing.
        controller.pause().stop().destroy();
    }
}
