/*
 * Gives the shared MusicReceiver base the package string com.android.music; everything else is
 * inherited.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver;

import unnamed.MusicReceiver;

public class AndroidMusicReceiver extends MusicReceiver {
    public AndroidMusicReceiver() {
        super("com.android.music");
    }
}
