/*
 * Exercises both wallpaper engines against Robolectric's camera shadow, with a back camera at id 0
 * and a front camera at id 1. Each engine must open the camera of its facing when shown, preview
 * into its own surface holder, release and drop it when hidden, and release a reopened camera when
 * the surface is destroyed. A last check requires the manifest to expose exactly two wallpaper
 * services guarded by the bind permission.
 */
package com.elverex.transparentscreen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static final int BACK_ID = 0, FRONT_ID = 1;

    @Before
    public void addCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(BACK_ID, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(FRONT_ID, front);
    }

    private static void assertPreviewsFrom(Class<? extends MyWallpaperService> service, int cameraId) {
        MyWallpaperService.CameraEngine engine =
                (MyWallpaperService.CameraEngine) Robolectric.setupService(service).onCreateEngine();
        // The surface is created before any visibility event, as the system does.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);

        assertEquals(cameraId, ShadowCamera.getLastOpenedCameraId());
        // This shadow is kept so its release can be checked after the engine drops its reference.
        ShadowCamera camera = shadowOf(engine.camera);
        assertTrue(camera.isPreviewing());
        assertEquals(engine.getSurfaceHolder(), camera.getPreviewDisplay());

        engine.onVisibilityChanged(false);
        assertTrue(camera.isReleased());
        assertNull(engine.camera);

        // Showing again opens a new camera, which works only because hiding reset the field to
        // null.
        engine.onVisibilityChanged(true);
        ShadowCamera again = shadowOf(engine.camera);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertTrue(again.isReleased());
    }

    @Test
    public void transparentWallpaperPreviewsBackCamera() {
        assertPreviewsFrom(MyWallpaperService.class, BACK_ID);
    }

    @Test
    public void mirrorWallpaperPreviewsFrontCamera() {
        assertPreviewsFrom(MyMirrorWallpaperService.class, FRONT_ID);
    }

    @Test
    public void pickerFindsBothWallpapers() {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), 0);
        // Exactly two; another wallpaper service in the manifest changes this count.
        assertEquals(2, found.size());
        for (ResolveInfo info : found) {
            assertEquals(Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
        }
    }
}
