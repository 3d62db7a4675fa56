/*
 * Runs a live wallpaper whose engine opens the first camera with the facing given by cameraFacing
 * and streams its preview into the wallpaper surface. The camera is opened when the wallpaper
 * becomes visible and released when it is hidden or its surface is destroyed, so each engine holds
 * at most one camera, and subclasses change only the facing.
 */
package com.elverex.transparentscreen.wallpaper;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that shows the back camera's preview, so the screen looks transparent.
 */
public class MyWallpaperService extends WallpaperService {

    private static final String TAG = "MyWallpaperService";

    /** The camera whose preview this wallpaper shows. */
    protected int cameraFacing() {
        // startPreview compares this with each camera's CameraInfo.facing on every open, so an
        // override takes effect on the next visible event.
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    class CameraEngine extends Engine {

        /** Open while the wallpaper is visible, null otherwise. */
        Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview();
            } else {
                stopPreview();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Stops the preview before super.onSurfaceDestroyed runs, while the holder's surface
            // still exists.
            stopPreview();
            super.onSurfaceDestroyed(holder);
        }

        private void startPreview() {
            // A repeated visible event while already previewing does not open a second camera.
            if (camera != null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Takes the first matching id; with back at 0 and front at 1, this service opens 0 and
            // the mirror service opens 1.
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == cameraFacing()) {
                    camera = Camera.open(id);
                    break;
                }
            }
            if (camera == null) {
                Log.e(TAG, "No camera facing " + cameraFacing());
                return;
            }
            try {
                camera.setPreviewDisplay(getSurfaceHolder());
                camera.startPreview();
            } catch (IOException e) {
                Log.e(TAG, "Cannot show the camera preview", e);
                // Releases the camera that was opened and resets the field to null, so the next
                // visible event tries again.
                stopPreview();
            }
        }

        private void stopPreview() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
