/*
 * A radio button that can tint its button with colours from the current Material theme.
 * setUseMaterialThemeColors(true) records the choice and applies a four-state tint list, which is
 * built once from theme attributes and cached in tintList; passing false clears the tint. On
 * attach to a window, the tint is reapplied if the choice is on and no button tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

public final class CheckedStateRadioButton extends AppCompatRadioButton
{
    /**
     * Each row pairs two state attributes, and a negative value means that state must be absent.
     * ColorStateList uses the first row that matches, so the row order decides which colour index
     * wins.
     */
    public static final int[][] CHECKED_STATE_SETS;
    public ColorStateList tintList;
    public boolean useMaterialTheme;
    
    static {
        CHECKED_STATE_SETS = new int[][] { { 16842910, 16842912 }, { 16842910, -16842912 }, { -16842910, 16842912 }, { -16842910, -16842912 } };
    }
    
    /**
     * The list is built only on the first call, so later theme changes are not picked up. Each
     * colour is composited over colorSurface: the first at full opacity, the second at 54% and the
     * last two at 38%.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            final int i = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int i2 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            final int i3 = MaterialColors.getColor(this, R.attr.colorSurface);
            final int[] array = new int[4];
            array[0] = MaterialColors.layer(i3, i, 1.0f);
            array[1] = MaterialColors.layer(i3, i2, 0.54f);
            array[2] = MaterialColors.layer(i3, i2, 0.38f);
            array[3] = MaterialColors.layer(i3, i2, 0.38f);
            this.tintList = new ColorStateList(CheckedStateRadioButton.CHECKED_STATE_SETS, array);
        }
        return this.tintList;
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialTheme && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }
    
    public void setUseMaterialThemeColors(final boolean useMaterialTheme) {
        this.useMaterialTheme = useMaterialTheme;
        if (useMaterialTheme) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        }
        else {
            this.setButtonTintList((ColorStateList)null);
        }
    }

    public CheckedStateRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
