/*
 * Exercises the four tiles on the main screen's tools tab against Robolectric's shadow sensors,
 * camera and audio recorder. Setup registers a flash-capable camera "0", opens the main screen and
 * selects the tools tab, and each test then clicks a tile and feeds fake input to the screen it
 * opens. The noise meter tests use latches and a future to pace the app's recording thread, so
 * each check sees a known number of buffers. They then check that recording threads end along with
 * their view or screen. The detector and level tests send sensor events and read the texts that
 * result.
 */
package com.ralterix.bc.habit.activity;

import static com.ralterix.bc.AppFlow.opened;
import static com.ralterix.bc.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.AppFlow;

import app.databinding.DrawableIds;
import app.databinding.ViewIds;
import habit.app.res.ColorIds;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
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
    /**
     * The shadowed sensor service; tests add sensors to it and send events through it.
     */
    private SensorManager sensors;

    @Before
    public void openTools() throws Exception {
        AppFlow.newRun();
        Context app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Camera "0" reports a flash, so the flashlight tile has a torch to switch, and its state
        // is later read by that id.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", flash);
        main = Robolectric.setupActivity(AccountMainActivity.class);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_voice);
    }

    @Test
    public void noiseMeterAsksForMicrophoneThenShowsLevels() throws Exception {
        // Two buffers, quiet then loud; the second is read once the first level has been checked.
        short[] amplitudes = {100, 3000};
        // first opens when the second read starts, which means the first buffer has been handled.
        // checked holds that read back until the test has seen the first level, and done opens on
        // the third read.
        CountDownLatch first = new CountDownLatch(1);
        CompletableFuture<Void> checked = new CompletableFuture<>();
        CountDownLatch done = new CountDownLatch(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int reads;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Read 1 parks the recorder after signalling first, so the gauge can be checked at
                // the first level without the second level racing it.
                int index = reads++;
                if (index == 1) {
                    first.countDown();
                    checked.join();
                }
                // After both buffers the source returns an error code instead of samples and
                // signals done.
                if (index == amplitudes.length) {
                    done.countDown();
                    return AudioRecord.ERROR_INVALID_OPERATION;
                }
                for (int i = 0; i < size; i++) {
                    // Samples alternate between +a and -a, so the RMS equals a. A value of 100
                    // gives 20·log10(100) = 40 dB, and 3000 gives about 69.5, which is shown as
                    // 69.
                    data[offset + i] = (short) (i % 2 == 0 ? amplitudes[index] : -amplitudes[index]);
                }
                return size;
            }
        });
        main.findViewById(ViewIds.tools_layout_1).performClick();
        ToolsReuseActivity noise = opened(main, ToolsReuseActivity.class).get();
        View tips = noise.findViewById(ViewIds.premiss_tips_view);
        ProgressBar bar = noise.findViewById(ViewIds.my_cpb);
        assertEquals(View.VISIBLE, tips.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(noise).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        // The permission is granted on the shadow application before the result is delivered by
        // hand, so a permission check made during the callback also passes.
        shadowOf(noise.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        noise.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(first.await(10, TimeUnit.SECONDS));
        // A level reaches the gauge only through the UI thread.
        assertEquals(0, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, bar.getProgress());
        // Releases the parked second read; done then waits until the loop asks for a third buffer,
        // by which time the second level has been posted.
        checked.complete(null);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(69, bar.getProgress());
        assertEquals("69Db", text(noise, ViewIds.textViewCurrentDbCPB));
        // The needle's rotation is the shown level times the factor in the assertion, compared to
        // within 0.01.
        assertEquals((float) (69 * 2.19166667), noise.findViewById(ViewIds.imageViewNeedle).getRotation(), 0.01f);
    }

    @Test
    public void noiseMeterStopsRecordingWithItsView() throws Exception {
        // Each distinct thread that reads audio is recorded once, in order. It also gets a handler
        // that stores any uncaught exception in failure.
        List<Thread> recorders = new CopyOnWriteArrayList<>();
        Throwable[] failure = new Throwable[1];
        // The latch is kept in an array so it can be replaced once the view is rebuilt, while the
        // source keeps counting down through the same slot.
        CountDownLatch[] reading = {new CountDownLatch(3)};
        // Audio goes on coming, a buffer each 5 ms, for as long as the recorder is read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                if (!recorders.contains(Thread.currentThread())) {
                    recorders.add(Thread.currentThread());
                    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
                }
                reading[0].countDown();
                LockSupport.parkNanos(5_000_000);
                return size;
            }
        });
        // The permission is granted before the screen opens, so recording starts without a
        // request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(ViewIds.tools_layout_1).performClick();
        ActivityController<ToolsReuseActivity> noise = opened(main, ToolsReuseActivity.class);
        assertTrue(reading[0].await(10, TimeUnit.SECONDS));

        // A new view measures with a new meter, and the old one stops.
        FragmentManager fragments = noise.get().getSupportFragmentManager();
        // Detaching and then attaching the fragment destroys its view and creates a new one.
        Fragment meter = fragments.findFragmentById(ViewIds.tools_resuse_layout);
        fragments.beginTransaction().detach(meter).commitNow();
        fragments.beginTransaction().attach(meter).commitNow();
        // The old recording thread must already have ended once the detach has committed; the
        // fresh latch then shows that a new reader is running.
        assertFalse(recorders.get(0).isAlive());
        reading[0] = new CountDownLatch(3);
        assertTrue(reading[0].await(10, TimeUnit.SECONDS));

        // Closing the screen while audio still comes.
        noise.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two recorders ran, one for each view, and neither ended with an uncaught
        // exception.
        assertEquals(2, recorders.size());
        assertFalse(recorders.get(1).isAlive());
        assertNull(failure[0]);
    }

    @Test
    public void metalDetectorShowsFieldAndSafeOrDanger() {
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        main.findViewById(ViewIds.tools_layout_2).performClick();
        ActivityController<ToolsReuseActivity> screen = opened(main, ToolsReuseActivity.class);
        ToolsReuseActivity metal = screen.get();
        TextView description = metal.findViewById(ViewIds.desText);

        // Each reading is applied 5 s after its event, and shown with the next one's texts.
        sendField(magnetic, 30, 40, 0);
        // The same 30/40/0 field is sent twice, so the texts read 30, 40, 0 and a total of 50 =
        // sqrt(30² + 40²); 50 μT shows as 50.0%.
        sendField(magnetic, 30, 40, 0);
        assertEquals("30.0 μT", text(metal, ViewIds.X_tv));
        assertEquals("40.0 μT", text(metal, ViewIds.Y_tv));
        assertEquals("0.0 μT", text(metal, ViewIds.Z_tv));
        assertEquals("50.0 μT", text(metal, ViewIds.zong_Tv));
        assertEquals("50.0%", text(metal, ViewIds.processText));
        assertEquals("未探测到可疑金属", description.getText().toString());
        assertEquals(metal.getColor(ColorIds.green), description.getCurrentTextColor());

        // Safe or danger follows the reading of its own event.
        sendField(magnetic, 300, 400, 0);
        // The first 300/400 event already sets 100% and the danger text, while the 500.0 μT total
        // shows up only with the repeated event.
        assertEquals("100%", text(metal, ViewIds.processText));
        assertEquals("探测到可疑金属", description.getText().toString());
        assertEquals(metal.getColor(ColorIds.red), description.getCurrentTextColor());
        sendField(magnetic, 300, 400, 0);
        assertEquals("500.0 μT", text(metal, ViewIds.zong_Tv));

        // A closed screen lets its fragment go; the next visit gets a new one.
        Fragment shown = metal.getSupportFragmentManager().findFragmentById(ViewIds.tools_resuse_layout);
        // Destroying the screen must let go of its fragment, so the next click puts a different
        // instance in the same container.
        screen.pause().stop().destroy();
        main.findViewById(ViewIds.tools_layout_2).performClick();
        assertNotSame(shown, opened(main, ToolsReuseActivity.class).get()
                .getSupportFragmentManager().findFragmentById(ViewIds.tools_resuse_layout));
    }

    private void sendField(Sensor magnetic, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{x, y, z}).build());
        // Advances 5 s so the screen's delayed work for the event runs before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void flashlightTileTurnsTorchOnAndOff() {
        CameraManager cameras = main.getSystemService(CameraManager.class);
        View tile = main.findViewById(ViewIds.tools_layout_3);

        // Each click toggles the torch on camera "0" and swaps the tile's text and background
        // between on and off.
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

        // The angle texts are read straight after the accelerometer event, with no looper idle, so
        // they are set during that listener call.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{0, 20, -40}).build());
        // Tilted about 31 degrees to the side and 17 degrees forward.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{4.9f, 2.9f, 8.0f}).build());
        assertEquals("31°", text(level, ViewIds.tvv_horz));
        assertEquals("-17°", text(level, ViewIds.tvv_vertical));
    }
}
