package unnamed;

import android.view.LayoutInflater;

/** Inflates a screen's binding; MainActivity passes ActivityMainBinding::inflate. */
public interface BindingProvider extends BindingFactory {
    /**
     * MainActivity's implementation inflates activity_main with no parent.
     */
    ActivityBinding inflate(LayoutInflater inflater);
}
