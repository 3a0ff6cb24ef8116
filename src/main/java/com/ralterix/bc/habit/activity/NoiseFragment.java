/*
 * Measures the surrounding sound level with SoundMeter once RECORD_AUDIO is held, and shows each
 * reading on a progress bar, a text label and a rotating needle. onCreateView reads the stored
 * audio_permission flag and inflates the binding, then onViewCreated checks the permission. If it
 * is held, measuring starts at once; otherwise it is requested, and onRequestPermissionsResult
 * starts measuring on a grant. onDestroyView stops the meter, and one shared instance is handed
 * out by Companion.get or obtain.
 */
package com.ralterix.bc.habit.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.binding.FenbeiFragmentBinding;

import com.ralterix.bc.habit.utils.SPUtil;
import com.ralterix.bc.habit.utils.SoundMeter;

public final class NoiseFragment extends Fragment {
    public static final NoiseFragment.Companion Companion = new NoiseFragment.Companion();
    /**
     * One shared instance handed out by Companion.get; it is created lazily and cleared when that
     * fragment is destroyed.
     */
    private static NoiseFragment instance = null;
    private FenbeiFragmentBinding binding;
    /**
     * Read in onCreateView from the audio_permission preference that checkAudioPermission writes,
     * so it reflects earlier visits rather than the current grant state.
     */
    private boolean permissionGranted;
    /**
     * Created anew in startMeasuring and stopped in onDestroyView; it stays null if measuring
     * never started, hence the null check there.
     */
    private SoundMeter soundMeter;

    /**
     * Returns null until Companion.get or obtain has created the instance, and again after
     * onDestroy.
     */
    public static final NoiseFragment getInstance()
    {
        return instance;
    }

    public static final void setInstance(NoiseFragment fragment)
    {
        instance = fragment;
    }

    private final void checkAudioPermission()
    {
        if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)
        {
            if (!this.permissionGranted)
            {
                this.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"},100);
            }
        }
        else
        {
            this.startMeasuring();
        }

        // Written on every call, granted or not, so after the first visit onCreateView loads true
        // and the request is skipped.
        SPUtil.getInstance(this.getContext()).prefs().putBoolean("audio_permission", true);
    }

    private final void startMeasuring()
    {
        // The permission tip goes once measuring begins.
        this.binding.premissTipsView.setVisibility(View.GONE);
        this.soundMeter = new SoundMeter();
        // Each level is posted to the UI thread, so the binding's views are only touched there,
        // whatever thread the callback arrives on.
        soundMeter.start(soundLevel -> {requireActivity().runOnUiThread(() -> updateProgress(this, soundLevel));});
    }

    /**
     * Runs on the UI thread, where startMeasuring posts each level that SoundMeter calls back with.
     */
    private static final void updateProgress(final NoiseFragment fragment, double noisedb) {
        fragment.binding.fenbeiProgress.myCpb.setMax(100);
        // The cast truncates, so a level of 60.7 shows as 60 on a bar whose maximum is 100.
        fragment.binding.fenbeiProgress.myCpb.setProgress((int)noisedb);

        updateDbText(fragment, noisedb);

        // The level is truncated before scaling, so 60.7 turns the needle by 60 × 2.19166667,
        // about 131.5 degrees.
        fragment.binding.fenbeiProgress.imageViewNeedle.setRotation((float)((int)noisedb * 2.19166667));
    }

    private static final void updateDbText(NoiseFragment fragment, double noisedb) {
        fragment.binding.fenbeiProgress.textViewCurrentDb.setText((int)noisedb + "Db");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 100 used in checkAudioPermission and needs exactly one result,
        // a grant.
        if (requestCode == 100 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            this.startMeasuring();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.soundMeter != null) {
            this.soundMeter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setInstance(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.checkAudioPermission();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.permissionGranted = SPUtil.getInstance(this.getContext()).prefs().getBoolean("audio_permission", false);
        this.binding = FenbeiFragmentBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final NoiseFragment get() {
            if (NoiseFragment.getInstance() == null) {
                NoiseFragment.setInstance(new NoiseFragment());
            }

            return NoiseFragment.getInstance();
        }
    }



    /**
     * Same as Companion.get: creates the shared instance on the first call and returns it.
     */
    public static final NoiseFragment obtain() {
        return Companion.get();
    }

}
