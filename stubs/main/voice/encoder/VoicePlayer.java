// Stand-in for the vendor's sound-wave pairing library (voice.encoder, native and not available).
// It does not make sound: play() takes as long as the tone symbols would (SLOT_MS each) on a
// daemon thread and reports start and end to the listener, which is all the caller relies on.
package voice.encoder;

public class VoicePlayer {

    /** Duration of one tone symbol. */
    private static final long SLOT_MS = 10;

    private VoicePlayerListener listener;
    private volatile Thread playing;

    /**
     * The sample rate and base tone frequency only shape the sound, which this stand-in does not
     * make.
     */
    public VoicePlayer(int sampleRate, int baseFrequency) {
    }

    public void setListener(VoicePlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the symbols of text (from DataEncoder); a play still running is stopped first.
     */
    public void play(final String text) {
        stop();
        final VoicePlayerListener l = listener;
        Thread t = new Thread("voice-player") {
            @Override
            public void run() {
                if (l != null) {
                    l.onPlayStart();
                }
                try {
                    Thread.sleep(SLOT_MS * (text == null ? 0 : text.length()));
                } catch (InterruptedException e) {
                    return;
                }
                if (playing == this) {
                    playing = null;
                }
                if (l != null) {
                    l.onPlayEnd();
                }
            }
        };
        t.setDaemon(true);
        playing = t;
        t.start();
    }

    public void stop() {
        Thread t = playing;
        playing = null;
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
        }
    }
}
