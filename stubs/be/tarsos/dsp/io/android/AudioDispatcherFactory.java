// Stand-in for TarsosDSP's Android input be.tarsos.dsp.io.android.AudioDispatcherFactory (not served):
// only the member called; it really reads 16-bit mono PCM from android.media.AudioRecord.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public final class AudioDispatcherFactory {
    private AudioDispatcherFactory() {}

    /** Starts recording from the microphone and wraps it in a dispatcher (bufferSize in samples). */
    public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int bufferSize, int bufferOverlap) {
        int min = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, bufferSize * 2));
        final TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        record.startRecording();
        TarsosDSPAudioInputStream stream = new TarsosDSPAudioInputStream() {
            @Override public long skip(long bytes) {
                byte[] sink = new byte[(int) bytes];
                return Math.max(0, record.read(sink, 0, sink.length));
            }
            // A released or failing recorder reads as the end of the stream.
            @Override public int read(byte[] b, int off, int len) { int n = record.read(b, off, len); return n < 0 ? -1 : n; }
            @Override public void close() { record.stop(); record.release(); }
            @Override public TarsosDSPAudioFormat getFormat() { return format; }
            @Override public long getFrameLength() { return -1; }
        };
        return new AudioDispatcher(stream, bufferSize, bufferOverlap);
    }
}
