/*
 * One shared instance whose play starts the sound held by SoundManager.INSTANCE; it keeps no state
 * of its own.
 */
package util;

import media.SoundManager;

/** The colouring screen's other name for its one effect sound, media.SoundManager. */
public final class EffectPlayer {

    public static final EffectPlayer INSTANCE = new EffectPlayer();

    public void play() {
        SoundManager.INSTANCE.play();
    }
}
