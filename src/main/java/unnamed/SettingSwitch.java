package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** A settings row: its text and an on/off switch. */
public class SettingSwitch extends SwitchCompat {
    /**
     * Only the layout constructor exists, so it is made from XML.
     */
    public SettingSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
