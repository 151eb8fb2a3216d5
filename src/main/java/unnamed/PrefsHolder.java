package unnamed;

/**
 * A PreferenceModel that names its file through getPrefsName().
 */
public abstract class PrefsHolder extends PreferenceModel {
    public abstract String getPrefsName();

    @Override
    public String getPreferencesName() {
        // A different getPrefsName opens another file; earlier values stay in the old one.
        return getPrefsName();
    }
}
