/*
 * Uses the three-argument UniqueMusicReceiver constructor, ending with the key isPlaying in camel
 * case.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class HonorMusicReceiver extends UniqueMusicReceiver {
    public HonorMusicReceiver() {
        super(0, "com.android.mediacenter", "isPlaying");
    }
}
