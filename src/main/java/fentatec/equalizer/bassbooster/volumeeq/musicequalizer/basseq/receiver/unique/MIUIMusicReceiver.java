/*
 * Uses the one-argument UniqueMusicReceiver constructor with just a package string.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class MIUIMusicReceiver extends UniqueMusicReceiver {
    public MIUIMusicReceiver() {
        super("com.miui.player");
    }
}
