/*
 * Camera and torch capability checks. supportsTorch opens the default camera for a moment to read
 * its flash modes and releases it on every path. If the camera is busy or missing, the answer is
 * false rather than an exception.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

public final class CameraUtil {

    // From SDK 23 CameraManager switches the torch without a permission; before, the torch goes
    // through Camera, which needs CAMERA.
    public static boolean hasTorchPermission(Context context) {
        return SystemUtil.getSdkVersion() >= 23 || SystemUtil.hasPermission(context, "android.permission.CAMERA");
    }

    // The back camera offers the torch flash mode.
    public static boolean supportsTorch() {
        // When the device reports no cameras at all, the camera is never opened.
        if (!hasCamera())
            return false;
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none.
            camera = Camera.open();
            if (camera == null)
                return false;
            List modes = camera.getParameters().getSupportedFlashModes();
            return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Releasing in finally frees the camera on the early returns too.
            if (camera != null)
                camera.release();
        }
    }

    public static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    public static boolean hasFlash(Context context) {
        PackageManager pm = context.getPackageManager();
        // A package manager feature check answers without opening the camera.
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
