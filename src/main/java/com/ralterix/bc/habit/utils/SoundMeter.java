package com.ralterix.bc.habit.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Measures the sound level from the microphone: records mono 16-bit PCM on a thread of its own
 * and reports each buffer's level in dB, 20 * log10 of its RMS amplitude.
 */
public class SoundMeter {

    private static final int SAMPLE_RATE = 8000;

    public interface Listener {
        void onLevel(double db);
    }

    private volatile boolean running;
    private Thread thread;

    /**
     * Records until stop() is called or the recorder reports an error.
     */
    public void start(Listener listener) {
        // The size is in bytes. With 16-bit samples, the buffer holds size / 2 shorts.
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        running = true;
        thread = new Thread(() -> {
            short[] buffer = new short[size / 2];
            record.startRecording();
            int read;
            // A negative read is an error code and ends the loop. A read of 0 is skipped because
            // level would divide by zero.
            while (running && (read = record.read(buffer, 0, buffer.length)) >= 0) {
                if (read > 0) {
                    // onLevel runs on the recording thread, not the main thread.
                    listener.onLevel(level(buffer, read));
                }
            }
            record.stop();
            record.release();
        }, "SoundMeter");
        // A daemon thread that is still recording does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Ends the recording; returns once the recorder is released and no further level can come.
     */
    public void stop() {
        running = false;
        try {
            // Requires that start was called first, or thread is null.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The level of the first length samples in dB; silence (an RMS below 1) is 0.
     */
    static double level(short[] buffer, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) buffer[i] * buffer[i];
        }
        double rms = Math.sqrt(sum / length);
        // An RMS of 1000 gives 20 * 3 = 60 dB. Full scale, 32767, gives about 90.3 dB.
        return rms < 1 ? 0 : 20 * Math.log10(rms);
    }
}
