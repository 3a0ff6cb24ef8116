/*
 * Shows live readings from the device's default magnetic field sensor, which is registered at UI
 * rate in onCreateView and unregistered in onDestroy. Each magnetic event posts delayed runnables
 * on one main Handler. After 3 seconds, the total and per-axis texts are drawn from the fields as
 * they stand then. After 5 seconds, the event's values are stored and the circle, description and
 * percent are set to a green or red state. Because the 3-second displays run before that event's
 * 5-second store, the texts show what earlier events stored. One shared instance lives in a static
 * slot that onDestroy clears.
 */
package com.ralterix.bc.habit.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralterix.bc.habit.utils.PageUtils;
import com.ralterix.bc.habit.view.CircleView;

import habit.app.res.ColorIds;
import app.ui.binding.SpeedLayoutBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MagneticFragment extends Fragment implements SensorEventListener {
    // 静态实例
    private static MagneticFragment instance;
    /**
     * The companion holds the lazy singleton, so newInstance returns the same shared fragment
     * until that fragment is destroyed.
     */
    public static final Companion companion = new Companion();

    /**
     * Builds a fragment only when the static slot is empty, so a call after onDestroy has cleared
     * the slot creates a new one.
     */
    public static final class Companion {
        private Companion() {
        }

        public final MagneticFragment getInstance() {
            if (MagneticFragment.getInstance() == null) {
                setInstance(new MagneticFragment());
            }

            return MagneticFragment.getInstance();
        }
    }

    /**
     * Assigned in onCreateView. Every display method reads it behind a null check, so a runnable
     * that fires before inflation changes nothing.
     */
    private SpeedLayoutBinding binding;
    private SensorManager sensorManager;
    /**
     * These stay null until the first delayed updateFromSensor runs. String concatenation turns a
     * null into the text "null" in the axis labels.
     */
    private Float magX, magY, magZ;
    /**
     * The starting value of 10 is what the first event's total text shows, before any real
     * reading is applied.
     */
    private double totalField = 10;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. All
     * delayed display work goes through it, which lets onDestroy cancel that work in one call.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SpeedLayoutBinding.inflate(inflater, container, false);

        // getActivity is null when the fragment is not attached, and the null manager then skips
        // registration.
        Context context = this.getActivity();
        SensorManager manager;
        if (context == null) {
            manager = null;
        } else {
            manager = ContextCompat.getSystemService(context, SensorManager.class);
        }
        sensorManager = manager;

        if (sensorManager != null) {
            // When no sensor manager is available, nothing is registered and the view stays at its
            // initial text.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepare is called before attach, which receives this fragment's context.
        PageUtils.prepare();
        PageUtils.attach(this.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            // This only stops new events; the runnables already posted are removed below.
            sensorManager.unregisterListener(this);
        }
        // A null token removes every pending callback and message on this handler, so no queued
        // display runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // Clearing the slot makes the next newInstance build a fresh fragment instead of handing
        // back this destroyed one.
        setInstance(null);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type;
        // The labelled block yields the sensor type, or 0 when the event or its sensor is null.
        // Since 0 is not the magnetic type, such events are ignored.
        readType: {
            if (event != null) {
                Sensor sensor = event.sensor;

                if (sensor != null) {
                    type = sensor.getType();
                    break readType;
                }
            }

            type = 0;
        }

        // only magnetic field readings are handled
        if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Every magnetic event queues eight runnables. At UI rate, events arrive far faster
            // than 3 to 5 seconds, so many batches overlap and each one redraws with whatever the
            // fields hold when it fires.
            this.handler.postDelayed(() -> updateFromSensor(MagneticFragment.this, event), 5000);
            this.handler.postDelayed(() -> showTotalField(MagneticFragment.this), 3000);
            this.handler.postDelayed(() -> showMagX(MagneticFragment.this), 3000);
            this.handler.postDelayed(() -> showMagY(MagneticFragment.this), 3000);
            this.handler.postDelayed(() -> showMagZ(MagneticFragment.this), 3000);
            // The branch is chosen from this event's reading, rounded as updateFromSensor stores it.
            float[] values = event.values;
            // Worked examples: values 30, 40, 0 give 50.00, which is below 80 and picks the green
            // branch. Values 60, 60, 0 give about 84.85, which picks the red branch.
            double total = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
            if ((new BigDecimal(total)).setScale(2, RoundingMode.HALF_UP).doubleValue() < 80.0) {
                this.handler.postDelayed(() -> updateCircleSafe(MagneticFragment.this), 5000);
                this.handler.postDelayed(() -> showSafeMetal(MagneticFragment.this), 5000);
                this.handler.postDelayed(() -> showSafePercent(MagneticFragment.this), 5000);
            } else {
                this.handler.postDelayed(() -> updateCircleDanger(MagneticFragment.this), 5000);
                this.handler.postDelayed(() -> showDangerMetal(MagneticFragment.this), 5000);
                this.handler.postDelayed(() -> showDangerPercent(MagneticFragment.this), 5000);
            }
        }

    }

    /**
     * Overwrites all four reading fields from one event. The squares are computed in float and the
     * square root in double.
     */
    private static final void updateFromSensor(MagneticFragment fragment, SensorEvent event) {
        fragment.magX = event.values[0];
        fragment.magY = event.values[1];
        fragment.magZ = event.values[2];
        float x = fragment.magX;
        float y = fragment.magY;
        float z = fragment.magZ;
        double total = Math.sqrt(x * x + y * y + z * z);
        // Rounded half up to 2 decimals; for example, x=30, y=40, z=0 gives 50.0, and 45.678
        // becomes 45.68.
        fragment.totalField = (new BigDecimal(total)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Concatenates the double as Java prints it, so 50.0 becomes "50.0 μT".
     */
    private static final void showTotalField(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView textView = binding != null ? binding.zongTv : null;
        if (textView != null) {
            textView.setText(fragment.totalField + " \u03bcT");
        }

    }

    /**
     * Shows the stored X component, which is whatever the most recent completed updateFromSensor
     * wrote.
     */
    private static final void showMagX(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView textView = binding != null ? binding.xTv : null;
        if (textView != null) {
            textView.setText(fragment.magX + " \u03bcT");
        }

    }

    /**
     * Same as the X display, but for the Y component.
     */
    private static final void showMagY(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView textView = binding != null ? binding.yTv : null;
        if (textView != null) {
            textView.setText(fragment.magY + " \u03bcT");
        }

    }

    /**
     * Same as the X display, but for the Z component.
     */
    private static final void showMagZ(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView textView = binding != null ? binding.zTv : null;
        if (textView != null) {
            textView.setText(fragment.magZ + " \u03bcT");
        }

    }

    /**
     * Uses the stored total directly as the circle's progress, so 50.0 fills it to 50. The binding
     * is re-read before the colour is set.
     */
    private static final void updateCircleSafe(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        CircleView circle = binding != null ? binding.circleBar : null;
        if (circle != null) {
            circle.setProcess((float)fragment.totalField);
        }

        binding = fragment.binding;
        circle = binding != null ? binding.circleBar : null;
        if (circle != null) {
            circle.setProcessColor(ColorIds.green);
        }

    }

    /**
     * Green-state counterpart of showDangerMetal, with the not-detected message.
     */
    private static final void showSafeMetal(MagneticFragment fragment) {
        // The colour is set only when isAdded() holds, because requireContext() supplies the
        // context for the colour lookup. The text below is set regardless.
        if (fragment.isAdded()) {
            SpeedLayoutBinding binding = fragment.binding;
            TextView textView = binding != null ? binding.desText : null;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.green));
            }
        }

        SpeedLayoutBinding binding = fragment.binding;
        TextView desText = binding != null ? binding.desText : null;
        if (desText != null) {
            desText.setText("未探测到可疑金属");
        }

    }

    /**
     * The percent label reuses the μT total unchanged, so 50.0 shows as "50.0%". The green colour
     * needs isAdded because requireContext is used for the lookup.
     */
    private static final void showSafePercent(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView processText = binding != null ? binding.processText : null;
        if (processText != null) {
            processText.setText(fragment.totalField + "%");
        }

        if (fragment.isAdded()) {
            binding = fragment.binding;
            processText = binding != null ? binding.processText : null;
            if (processText != null) {
                processText.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.green));
            }
        }

    }

    /**
     * The danger state ignores the reading and always sets the circle to a full 100 in red.
     */
    private static final void updateCircleDanger(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        CircleView circle = binding != null ? binding.circleBar : null;
        if (circle != null) {
            circle.setProcess(100.0F);
        }

        binding = fragment.binding;
        circle = binding != null ? binding.circleBar : null;
        if (circle != null) {
            circle.setProcessColor(ColorIds.red);
        }

    }

    /**
     * Red-state counterpart of showSafeMetal. The colour again depends on isAdded, and the
     * detected message is set regardless.
     */
    private static final void showDangerMetal(MagneticFragment fragment) {
        if (fragment.isAdded()) {
            SpeedLayoutBinding binding = fragment.binding;
            TextView textView = binding != null ? binding.desText : null;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.red));
            }
        }

        SpeedLayoutBinding binding = fragment.binding;
        TextView desText = binding != null ? binding.desText : null;
        if (desText != null) {
            desText.setText("探测到可疑金属");
        }

    }

    /**
     * Always shows "100%", matching the full circle set by updateCircleDanger.
     */
    private static final void showDangerPercent(MagneticFragment fragment) {
        SpeedLayoutBinding binding = fragment.binding;
        TextView processText = binding != null ? binding.processText : null;
        if (processText != null) {
            processText.setText("100%");
        }

        if (fragment.isAdded()) {
            binding = fragment.binding;
            processText = binding != null ? binding.processText : null;
            if (processText != null) {
                processText.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.red));
            }
        }

    }

    /**
     * Accuracy changes are ignored, and readings are used as delivered.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Despite its name, this returns the shared singleton, so repeated calls hand back the same
     * fragment until it is destroyed.
     */
    public static final MagneticFragment newInstance() {
        return companion.getInstance();
    }

    /**
     * Returns the raw static slot, which is null before the first creation and after onDestroy.
     */
    public static final MagneticFragment getInstance() {
        return instance;
    }

    /**
     * Companion uses this to fill the slot, and onDestroy uses it to clear it.
     */
    public static final void setInstance(MagneticFragment fragment) {
        instance = fragment;
    }

    /**
     * These return the values last stored by updateFromSensor or by the setters below.
     */
    public final double getTotalField() {
        return this.totalField;
    }

    public final Float getMagX() {
        return this.magX;
    }

    public final Float getMagY() {
        return this.magY;
    }

    public final Float getMagZ() {
        return this.magZ;
    }

    public final SpeedLayoutBinding getBinding() {
        return this.binding;
    }

    /**
     * A value set here is what the next queued display runnable shows, unless a pending
     * updateFromSensor overwrites it first.
     */
    public final void setTotalField(double totalField) {
        this.totalField = totalField;
    }

    public final void setMagX(Float magX) {
        this.magX = magX;
    }

    public final void setMagY(Float magY) {
        this.magY = magY;
    }

    public final void setMagZ(Float magZ) {
        this.magZ = magZ;
    }
}
