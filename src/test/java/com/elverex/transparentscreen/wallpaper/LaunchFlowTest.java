/*
 * Checks the first-run flow: StartActPrivacy stores an activity_executed flag in the ActivityPREF
 * preferences on first launch and stays open, while a later launch forwards straight to SplashAct.
 * Its two buttons lead to WebPageAct and SplashAct, each finishing the privacy screen, and the
 * splash then moves on to SelectPage after its delay. Started activities are read from
 * Robolectric's record of intents, and each test builds the next activity from the captured
 * intent.
 */
package com.elverex.transparentscreen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Robolectric gives every test fresh preferences, so without a write each test sees a first
     * launch.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE);
    }

    private static Intent nextStarted(Activity activity, Class<?> expected) {
        // Takes the oldest recorded start; when nothing was started it is null and the next line
        // throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstLaunchStoresFlagAndShowsPrivacyScreen() {
        StartActPrivacy activity = Robolectric.setupActivity(StartActPrivacy.class);

        assertTrue(prefs().getBoolean("activity_executed", false));
        assertFalse(activity.isFinishing());
        // Nothing started, so the user stays on the privacy screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchForwardsToSplash() {
        // commit writes synchronously, so the activity created next reads true.
        prefs().edit().putBoolean("activity_executed", true).commit();
        StartActPrivacy activity = Robolectric.setupActivity(StartActPrivacy.class);

        nextStarted(activity, SplashAct.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptShowsShippedPrivacyPolicy() throws Exception {
        StartActPrivacy activity = Robolectric.setupActivity(StartActPrivacy.class);
        activity.findViewById(R.id.accept_priv_btn).performClick();
        Intent intent = nextStarted(activity, WebPageAct.class);
        assertTrue(activity.isFinishing());

        WebPageAct page = Robolectric.buildActivity(WebPageAct.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("privacy_policy.html")) {
            // Opens the packaged asset itself, so the test fails if the file is absent or does not
            // mention the camera, not only if the URL differs.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("camera"));
        }
    }

    @Test
    public void continueShowsSplashThenSelectPage() {
        StartActPrivacy activity = Robolectric.setupActivity(StartActPrivacy.class);
        activity.findViewById(R.id.button_continuetoapp).performClick();
        Intent intent = nextStarted(activity, SplashAct.class);
        assertTrue(activity.isFinishing());

        SplashAct splash = Robolectric.buildActivity(SplashAct.class, intent).setup().get();
        // The delayed runnable has not run before the looper is idled.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing exactly SplashAct's 2000 ms delay is enough to fire the posted runnable.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        nextStarted(splash, SelectPage.class);
        assertTrue(splash.isFinishing());
    }
}
