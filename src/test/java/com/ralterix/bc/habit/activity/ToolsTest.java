package com.ralterix.bc.habit.activity;

import static com.ralterix.bc.AppFlow.opened;
import static com.ralterix.bc.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.AppFlow;

import app.databinding.DrawableIds;
import app.databinding.ViewIds;
import habit.app.res.ColorIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

/**
 * Jobs 11 to 14: the tools tab's noise meter, metal detector, flashlight and spirit level.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private AccountMainActivity main;
    private SensorManager sensors;

    @Before
    public void openTools() throws Exception {
        AppFlow.newRun();
        Context app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", flash);
        main = Robolectric.setupActivity(AccountMainActivity.class);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_voice);
    }

    @Test
    public void noiseMeterAsksForMicrophoneThenShowsLevels() throws Exception {
        // Two buffers, quiet then loud; the progress is read as each next buffer is asked for.
        short[] amplitudes = {100, 3000};
        List<Integer> progress = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ProgressBar[] bar = new ProgressBar[1];
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int reads;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int index = reads++;
                if (index > 0) {
                    progress.add(bar[0].getProgress());
                }
                if (index == amplitudes.length) {
                    done.countDown();
                    return AudioRecord.ERROR_INVALID_OPERATION;
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? amplitudes[index] : -amplitudes[index]);
                }
                return size;
            }
        });
        main.findViewById(ViewIds.tools_layout_1).performClick();
        ToolsReuseActivity noise = opened(main, ToolsReuseActivity.class).get();
        View tips = noise.findViewById(ViewIds.premiss_tips_view);
        bar[0] = noise.findViewById(ViewIds.my_cpb);
        assertEquals(View.VISIBLE, tips.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(noise).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        shadowOf(noise.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        noise.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(40, (int) progress.get(0));
        assertEquals(69, (int) progress.get(1));
        assertEquals("69Db", text(noise, ViewIds.textViewCurrentDbCPB));
        assertEquals((float) (69 * 2.19166667), noise.findViewById(ViewIds.imageViewNeedle).getRotation(), 0.01f);
    }

    @Test
    public void closingNoiseMeterStopsRecording() throws Exception {
        Thread[] recorder = new Thread[1];
        Throwable[] failure = new Throwable[1];
        CountDownLatch reading = new CountDownLatch(3);
        // Audio goes on coming, a buffer each 5 ms, for as long as the recorder is read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                if (recorder[0] == null) {
                    recorder[0] = Thread.currentThread();
                    recorder[0].setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
                }
                reading.countDown();
                LockSupport.parkNanos(5_000_000);
                return size;
            }
        });
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(ViewIds.tools_layout_1).performClick();
        ActivityController<ToolsReuseActivity> noise = opened(main, ToolsReuseActivity.class);
        assertTrue(reading.await(10, TimeUnit.SECONDS));

        noise.pause().stop().destroy();
        assertFalse(recorder[0].isAlive());
        assertNull(failure[0]);
    }

    @Test
    public void metalDetectorShowsFieldAndSafeOrDanger() {
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        main.findViewById(ViewIds.tools_layout_2).performClick();
        ToolsReuseActivity metal = opened(main, ToolsReuseActivity.class).get();
        TextView description = metal.findViewById(ViewIds.desText);

        // Each reading is applied 5 s after its event, and shown with the next one's texts.
        sendField(magnetic, 30, 40, 0);
        sendField(magnetic, 30, 40, 0);
        assertEquals("30.0 μT", text(metal, ViewIds.X_tv));
        assertEquals("40.0 μT", text(metal, ViewIds.Y_tv));
        assertEquals("0.0 μT", text(metal, ViewIds.Z_tv));
        assertEquals("50.0 μT", text(metal, ViewIds.zong_Tv));
        assertEquals("50.0%", text(metal, ViewIds.processText));
        assertEquals("未探测到可疑金属", description.getText().toString());
        assertEquals(metal.getColor(ColorIds.green), description.getCurrentTextColor());

        sendField(magnetic, 300, 400, 0);
        sendField(magnetic, 300, 400, 0);
        assertEquals("500.0 μT", text(metal, ViewIds.zong_Tv));
        assertEquals("100%", text(metal, ViewIds.processText));
        assertEquals("探测到可疑金属", description.getText().toString());
        assertEquals(metal.getColor(ColorIds.red), description.getCurrentTextColor());
    }

    private void sendField(Sensor magnetic, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{x, y, z}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void flashlightTileTurnsTorchOnAndOff() {
        CameraManager cameras = main.getSystemService(CameraManager.class);
        View tile = main.findViewById(ViewIds.tools_layout_3);

        tile.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals("手电筒（开）", text(main, ViewIds.flashlight_tv));
        assertEquals(DrawableIds.shape_rect_r8_gra, shadowOf(tile.getBackground()).getCreatedFromResId());
        tile.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals("手电筒（关）", text(main, ViewIds.flashlight_tv));
        assertEquals(DrawableIds.shape_rect_r8_white, shadowOf(tile.getBackground()).getCreatedFromResId());
    }

    @Test
    public void spiritLevelShowsAnglesFromSensors() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        main.findViewById(ViewIds.tools_layout_4).performClick();
        LevelActivity level = opened(main, LevelActivity.class).get();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{0, 20, -40}).build());
        // Tilted about 31 degrees to the side and 17 degrees forward.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{4.9f, 2.9f, 8.0f}).build());
        assertEquals("31°", text(level, ViewIds.tvv_horz));
        assertEquals("-17°", text(level, ViewIds.tvv_vertical));
    }
}
