/*
 * Passes its package string to the MusicReceiver base; the class adds no behavior of its own.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class MyTouch4GMusicReceiver extends MusicReceiver {
    public MyTouch4GMusicReceiver() {
        super("com.real.IMP");
    }
}
