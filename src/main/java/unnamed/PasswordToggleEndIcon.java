package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

public final class PasswordToggleEndIcon extends Xi
{
    public EditText editText;
    public int iconResId;
    public final Z9 onIconClickListener;
    
    public PasswordToggleEndIcon(final Wi wi, final int iconResId) {
        super(wi);
        this.onIconClickListener = new Z9(3, this);
        this.iconResId = R.drawable.design_password_eye;
        if (iconResId != 0) {
            this.iconResId = iconResId;
        }
    }
    
    @Override
    public final void b() {
        this.q();
    }
    
    @Override
    public final int c() {
        return R.string.password_toggle_content_description;
    }
    
    @Override
    public final int d() {
        return this.iconResId;
    }
    
    @Override
    public final View.OnClickListener f() {
        return this.onIconClickListener;
    }
    
    @Override
    public final boolean k() {
        return true;
    }
    
    @Override
    public final boolean l() {
        final EditText editText = this.editText;
        boolean b = true;
        if (editText != null) {
            if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final void m(final EditText editText) {
        this.editText = editText;
        this.q();
    }
    
    @Override
    public final void r() {
        final EditText editText = this.editText;
        if (editText != null) {
            if (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224) {
                ((TextView)editText).setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    
    @Override
    public final void s() {
        final EditText editText = this.editText;
        if (editText != null) {
            ((TextView)editText).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
