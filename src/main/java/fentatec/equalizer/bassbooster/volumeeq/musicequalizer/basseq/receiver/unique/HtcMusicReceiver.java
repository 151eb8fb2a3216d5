/*
 * Uses the three-argument constructor like HonorMusicReceiver, but passes the key isplaying in
 * lower case.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.unique;

import unnamed.UniqueMusicReceiver;

public final class HtcMusicReceiver extends UniqueMusicReceiver {
    public HtcMusicReceiver() {
        super(0, "com.htc.music", "isplaying");
    }
}
