/*
 * Uses the one-argument UniqueMusicReceiver constructor with a single package string.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class PlayerProReceiver extends UniqueMusicReceiver {
    public PlayerProReceiver() {
        super("com.tbig.playerprotrial");
    }
}
