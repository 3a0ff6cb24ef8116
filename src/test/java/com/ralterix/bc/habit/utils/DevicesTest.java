/*
 * Tests two device helpers directly. SoundMeter.level turns a buffer of 16-bit samples into
 * decibels. FlashlightUtil must pass over cameras that have no flash, and its calls must not fail
 * when no camera exists at all.
 */
package com.ralterix.bc.habit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    @Test
    public void soundLevelIsDecibelsOfRmsWithSilenceAtZero() {
        // Silence gives 0 rather than the log of zero.
        assertEquals(0, SoundMeter.level(new short[]{0, 0, 0, 0}, 4), 0);
        // An RMS of 100 gives 40. In the next case only the first 2 samples count, giving RMS 1000
        // and 60; counting all four would give about 707 and 57.
        assertEquals(40, SoundMeter.level(new short[]{100, -100, 100, -100}, 4), 1e-9);
        // Only the samples read count: the rest of the buffer is left over from before.
        assertEquals(60, SoundMeter.level(new short[]{1000, -1000, 5, 5}, 2), 1e-9);
    }

    @Test
    public void flashlightPassesOverCamerasWithoutFlash() {
        Context app = RuntimeEnvironment.getApplication();
        // With no camera registered, init, open and close must all return without failing.
        FlashlightUtil.init(app);
        FlashlightUtil.open();
        FlashlightUtil.close();

        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", flash);
        // init runs again so it sees the cameras added since; camera "0" has no flash, so open
        // lights camera "1".
        FlashlightUtil.init(app);
        FlashlightUtil.open();
        assertTrue(shadowOf(cameras).getTorchMode("1"));
    }
}
