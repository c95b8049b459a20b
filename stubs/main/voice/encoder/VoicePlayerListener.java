// Stand-in for the vendor's sound-wave pairing library (voice.encoder, native and not available).
package voice.encoder;

public interface VoicePlayerListener {

    void onPlayStart();

    void onPlayEnd();
}
