/*
 * Returns the Application held in App.instance; @Keep stops code shrinking from removing the
 * getter.
 */
package p.d.q;

import android.app.Application;

import androidx.annotation.Keep;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.App;

public final class RapidevApp$Companion {
    @Keep
    public final Application getApplication() {
        return App.instance;
    }
}
