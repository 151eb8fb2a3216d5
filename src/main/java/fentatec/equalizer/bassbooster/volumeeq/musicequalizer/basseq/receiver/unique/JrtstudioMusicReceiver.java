/*
 * Uses the one-argument UniqueMusicReceiver constructor, passing only its package string and no
 * key.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class JrtstudioMusicReceiver extends UniqueMusicReceiver {
    public JrtstudioMusicReceiver() {
        super("com.jrtstudio.AnotherMusicPlayer");
    }
}
