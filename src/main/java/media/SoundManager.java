/*
 * One shared instance plays the beep through a ToneGenerator created on the first call and then
 * reused.
 */
package media;

import android.media.AudioManager;
import android.media.ToneGenerator;

/** The one effect sound of the colouring screen: a short generated beep. */
public final class SoundManager {

    public static final SoundManager INSTANCE = new SoundManager();

    private ToneGenerator tone;

    /**
     * synchronized, so two threads calling at once can't create two generators. If creation
     * throws, tone stays null and the next call tries again.
     */
    public synchronized void play() {
        try {
            if (tone == null) {
                // This uses the music stream at volume 60 on ToneGenerator's 0 to 100 scale, and
                // the tone lasts 120 ms.
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 120);
        } catch (RuntimeException e) {
            // no audio device: the effect stays silent
        }
    }
}
