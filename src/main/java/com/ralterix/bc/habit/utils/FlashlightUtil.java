/*
 * Controls the torch through the camera2 CameraManager. init must run first: it finds the first
 * camera id whose characteristics report a flash. open and close then switch that camera's torch.
 * The state lives in static fields shared by all callers; when no flash camera is found or access
 * fails, cameraId stays null and open and close return at once.
 */
package com.ralterix.bc.habit.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Turns the torch of the first camera that has a flash on and off; without one it does nothing.
 */
public class FlashlightUtil {

    private static CameraManager cameraManager;
    private static String cameraId;

    public static void init(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Reset here so that a repeated init does not keep an id from an earlier scan when this
        // scan finds none.
        cameraId = null;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE value (null) as no
                // flash, without risking an unboxing exception.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.w("FlashlightUtil", "no camera", e);
        }
    }

    public static void open() {
        setTorch(true);
    }

    public static void close() {
        setTorch(false);
    }

    private static void setTorch(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.w("FlashlightUtil", "torch unavailable", e);
        }
    }
}
