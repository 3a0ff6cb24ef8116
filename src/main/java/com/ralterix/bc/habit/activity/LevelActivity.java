/*
 * Spirit-level screen that turns accelerometer and magnetometer readings into tilt angles.
 * Listeners are registered in onResume and removed in onPause and onStop, so readings arrive only
 * while the screen is in the foreground. Each reading replaces one cached vector. Both vectors are
 * then combined into a rotation matrix and orientation angles, and showAngles pushes two of those
 * angles to LevelView and the two labels in whole degrees.
 */
package com.ralterix.bc.habit.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralterix.bc.habit.view.LevelView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class LevelActivity extends androidx.appcompat.app.AppCompatActivity implements SensorEventListener {

    private LevelView levelView;
    private TextView horizontalText;
    private TextView verticalText;
    private SensorManager sensorManager;
    /**
     * Both vectors start as zeros and are replaced on each matching event, so until each sensor
     * has reported once, the rotation matrix is built with one zero vector.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Reused buffers: getRotationMatrix fills the 3x3 matrix and getOrientation fills azimuth,
     * pitch and roll in radians.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_level);
        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle("水平仪");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        levelView = findViewById(ViewIds.levelView);
        horizontalText = findViewById(ViewIds.tvv_horz);
        verticalText = findViewById(ViewIds.tvv_vertical);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    // 取消注册
    protected void onPause() {
        this.sensorManager.unregisterListener(this);
        super.onPause();

    }

    // 注册加速度传感器和磁场传感器
    public void onResume() {
        super.onResume();
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        this.sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copied because the framework may reuse the event's values array after this
                // callback returns.
                this.accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                this.magneticValues = event.values.clone();
                break;
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        float azimuth = this.orientationAngles[0];
        float pitch = this.orientationAngles[1] ;
        float roll = -this.orientationAngles[2];
        // The negated roll is passed as showAngles' pitch parameter and pitch as its roll
        // parameter, so the horizontal label shows roll and the vertical label shows pitch;
        // azimuth is not displayed.
        showAngles(roll, pitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    // 显示角度数据
    private void showAngles(float pitch, float roll, float azimuth) {
        levelView.updateAngles(pitch, roll);
        // Radians become degrees and the int cast truncates toward zero, e.g. 0.5 rad is 28.6
        // degrees and shows as "28°".
        horizontalText.setText(String.valueOf((int) Math.toDegrees(pitch)) + "°");
        verticalText.setText(String.valueOf((int) Math.toDegrees(roll)) + "°");
    }

    protected void onStop() {
        this.sensorManager.unregisterListener(this);
        super.onStop();
    }

}
