package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

/** A dialog with a title, a text field and save/cancel buttons (the preset name dialog). */
public final class AlertDialogBuilder extends AlertDialog {
    public EditText inputField;
    public Function2<Object, Object, Object> inputListener;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public static void applyTitle(AlertDialogBuilder dialog, String title) {
        dialog.setTitle(title);
    }

    /** Without a listener of its own (defaults), the button hands the dialog and the text to the input's listener. */
    public static void addPositiveButton(AlertDialogBuilder dialog, int textRes, Function2<Object, Object, Object> listener, int defaults) {
        // The listener is picked when the button is added, so inputListener must be set before
        // this call. If both are null, tapping throws.
        Function2<Object, Object, Object> onSave = listener != null ? listener : dialog.inputListener;
        // inputField must be set by the time the button is tapped.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(textRes),
                (d, which) -> onSave.invoke(dialog, dialog.inputField.getText()));
    }

    public static void addNegativeButton(AlertDialogBuilder dialog) {
        // With a null click listener the button only dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
    }
}
