/*
 * Drives SelectPage's two install buttons and its native ad against ad classes whose loads
 * complete one second of looper time after they are requested. Shown ads are counted through the
 * log tags AdMob, StartApp and AudienceNetwork, and every click is expected to open the system
 * live-wallpaper chooser preselected with the matching service. Time moves only when wait idles
 * the main looper, so each test fixes which ads have loaded at each click.
 */
package com.elverex.transparentscreen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SelectPageTest {

    private SelectPage page;

    @Before
    public void setUp() {
        // A fresh page per test; load delays for anything it requests during setup count from
        // here.
        page = Robolectric.setupActivity(SelectPage.class);
    }

    private static void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int shown(String tag) {
        // Counts every line logged under the tag during this test; each shown interstitial logs
        // one line.
        return ShadowLog.getLogsForTag(tag).size();
    }

    private void assertPickerOpenedFor(Class<?> service) {
        // Reads the oldest unread start, so successive calls match clicks in order.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(page, service),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void transparentButtonShowsAdMobThenStartAppAroundPicker() {
        // After one second the AdMob interstitial has loaded, so the first click shows it.
        wait(1000);
        page.findViewById(R.id.btn_install_trans_id).performClick();
        assertEquals(1, shown("AdMob"));
        assertPickerOpenedFor(MyWallpaperService.class);
        wait(500);
        // Even half a second after the AdMob ad, StartApp shows nothing on a click that used
        // AdMob.
        assertEquals(0, shown("StartApp"));

        // The interstitial was used up and its next one has not loaded yet.
        page.findViewById(R.id.btn_install_trans_id).performClick();
        assertPickerOpenedFor(MyWallpaperService.class);
        assertEquals(0, shown("StartApp"));
        // With AdMob used up, StartApp is expected 500 ms after the click rather than at the click
        // itself.
        wait(500);
        assertEquals(1, shown("StartApp"));
        assertEquals(1, shown("AdMob"));
    }

    @Test
    public void mirrorButtonShowsAdMobElseFacebookAroundPicker() {
        // At time zero nothing has loaded, so the chooser opens with no ad.
        page.findViewById(R.id.btn_install_mirror_id).performClick();
        assertPickerOpenedFor(MyMirrorWallpaperService.class);
        assertEquals(0, shown("AudienceNetwork"));

        wait(1000);
        page.findViewById(R.id.btn_install_mirror_id).performClick();
        assertEquals(1, shown("AdMob"));
        assertPickerOpenedFor(MyMirrorWallpaperService.class);
        assertEquals(0, shown("AudienceNetwork"));

        // AdMob is used up and still reloading, so this click falls back to the Audience Network
        // interstitial loaded since the one-second wait.
        page.findViewById(R.id.btn_install_mirror_id).performClick();
        assertPickerOpenedFor(MyMirrorWallpaperService.class);
        assertEquals(1, shown("AudienceNetwork"));
        assertEquals(1, shown("AdMob"));
    }

    @Test
    public void nativeAdFillsContainerOnceLoaded() {
        ViewGroup container = page.findViewById(R.id.nativead_lay_id_2_select_pg);
        // Stays empty until the native ad's delayed load callback runs.
        assertEquals(0, container.getChildCount());
        wait(1000);

        assertEquals(1, container.getChildCount());
        TextView title = page.findViewById(R.id.native_ad_title);
        assertEquals("Test Ad", title.getText().toString());
        assertEquals("Install Now", ((TextView) page.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.native_ad_icon)).getDrawable());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ad_choices_container)).getChildCount());
        assertTrue(title.hasOnClickListeners());
        assertTrue(page.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
        // Only the title and call-to-action are registered for clicks; the body is not.
        assertFalse(page.findViewById(R.id.native_ad_body).hasOnClickListeners());
    }
}
