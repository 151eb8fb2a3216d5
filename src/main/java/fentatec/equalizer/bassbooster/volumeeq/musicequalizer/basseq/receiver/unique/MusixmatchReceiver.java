/*
 * Uses the one-argument UniqueMusicReceiver constructor, passing only its package string and no
 * key.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class MusixmatchReceiver extends UniqueMusicReceiver {
    public MusixmatchReceiver() {
        super("com.musixmatch.android.lyrify");
    }
}
