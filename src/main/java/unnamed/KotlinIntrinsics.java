package unnamed;

import android.widget.EditText;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks for Java callers, and the text input of a name dialog. */
public final class KotlinIntrinsics {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, with name in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The failed Result that a continuation's resumeWith takes. */
    public static Object createFailure(Throwable exception) {
        // Wraps the exception. When the continuation resumes with it, the exception is rethrown in
        // the resumed code.
        return ResultKt.createFailure(exception);
    }

    /** Puts a text field holding text into the dialog; its positive button hands the text to listener. */
    public static void setupInput(AlertDialogBuilder dialog, CharSequence text, Function2<Object, Object, Object> listener) {
        EditText input = new EditText(dialog.getContext());
        // One line, so Enter cannot add a line break to the text.
        input.setSingleLine(true);
        input.setText(text);
        // Kept on the builder, so the positive button can read the typed text.
        dialog.inputField = input;
        dialog.inputListener = listener;
        dialog.setView(input);
    }

    public static EditText getInputField(AlertDialogBuilder dialog) {
        return dialog.inputField;
    }
}
