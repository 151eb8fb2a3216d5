package unnamed;

import android.app.Service;

/**
 * Base of MainService: its effect switches by index (0 equalizer on/off, 2 band-mode change).
 */
public abstract class BaseService extends Service {
    /**
     * Callers name effects by index, so the numbering must stay the same in MainService.
     */
    public abstract void setEnabledState(int idx, boolean value);
}
