/*
 * Reuses the camera-preview wallpaper engine but overrides the facing so the front camera is
 * chosen.
 */
package com.elverex.transparentscreen.wallpaper;

import android.hardware.Camera;

/**
 * Live wallpaper that shows the front camera's preview, so the screen works as a mirror.
 */
public class MyMirrorWallpaperService extends MyWallpaperService {

    @Override
    protected int cameraFacing() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
