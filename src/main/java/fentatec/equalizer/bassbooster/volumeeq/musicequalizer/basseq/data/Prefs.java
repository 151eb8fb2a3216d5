/*
 * Holds one singleton preference model whose typed boolean and int preferences are created in a
 * static block. Each preference is tied to an entry of the properties array by index. Every static
 * getter and setter passes INSTANCE and that same index. Class initialization fills properties,
 * then INSTANCE, then each preference in turn, so all of them exist before any accessor can run.
 * getPreferencesName gives the base class the store name that all preferences here share.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data;

import unnamed.BooleanPref;
import unnamed.BoundPropertyHandle;
import unnamed.ClassPropertyHandle;
import unnamed.EqualizerDefaults;
import unnamed.IntPref;
import unnamed.PreferenceModel;
import unnamed.PropertyHandle;
import unnamed.ReflectionSupport;

public final class Prefs extends PreferenceModel {
    public static final Prefs INSTANCE;
    /**
     * Entries come in a fixed order, and each preference and accessor picks its own entry by
     * index, for example properties[8] for bassBoostValue.
     */
    public static final PropertyHandle[] properties;
    public static final String prefsName = "super_volume_booster";
    public static final BooleanPref wasAhaRatingNotShown;
    public static final BooleanPref didChoosePreset;
    public static final BooleanPref wasMusicControlled;
    public static final BooleanPref isEqualizerEnabled;
    public static final BooleanPref is10BandsEqualizer;
    public static final BooleanPref isBassBoostEnabled;
    public static final IntPref bassBoostValue;
    public static final BooleanPref isVirtualizerEnabled;
    public static final IntPref virtualizerValue;
    public static final BooleanPref isVolumeBoostEnabled;
    public static final IntPref volumeBoostValue;
    public static final IntPref eqNameAppendix;
    public static final IntPref presetPosition5Bands;
    public static final IntPref presetPosition10Bands;
    public static final BooleanPref isVibrationOn;
    public static final BooleanPref hasSwitchedOffNotificationPermissionManually;

    static {
        // The instance is not created yet here, so the handles get a null receiver
        Prefs receiver = Prefs.INSTANCE;
        // There are 18 handles, indexed 0 to 17. Indices 14, 15 and 17 are ClassPropertyHandle
        // with no receiver, and the rest are BoundPropertyHandle. Inserting or reordering an entry
        // shifts indices that the attach calls and every accessor hard-code, so all of them must
        // change together.
        PropertyHandle[] handles = {new BoundPropertyHandle(receiver, Prefs.class, "wasAhaRatingNotShown", "getWasAhaRatingNotShown()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "didChoosePreset", "getDidChoosePreset()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "wasMusicControlled", "getWasMusicControlled()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "isAutoEnable", "isAutoEnable()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "isAutoStart", "isAutoStart()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "isEqualizerEnabled", "isEqualizerEnabled()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "is10BandsEqualizer", "is10BandsEqualizer()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "isBassBoostEnabled", "isBassBoostEnabled()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "bassBoostValue", "getBassBoostValue()I", 0), new BoundPropertyHandle(receiver, Prefs.class, "isVirtualizerEnabled", "isVirtualizerEnabled()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "virtualizerValue", "getVirtualizerValue()I", 0), new BoundPropertyHandle(receiver, Prefs.class, "isVolumeBoostEnabled", "isVolumeBoostEnabled()Z", 0), new BoundPropertyHandle(receiver, Prefs.class, "volumeBoostValue", "getVolumeBoostValue()I", 0), new BoundPropertyHandle(receiver, Prefs.class, "eqNameAppendix", "getEqNameAppendix()I", 0), new ClassPropertyHandle(Prefs.class, "presetPosition5Bands", "getPresetPosition5Bands()I"), new ClassPropertyHandle(Prefs.class, "presetPosition10Bands", "getPresetPosition10Bands()I"), new BoundPropertyHandle(receiver, Prefs.class, "isVibrationOn", "isVibrationOn()Z", 0), new ClassPropertyHandle(Prefs.class, "hasSwitchedOffNotificationPermissionManually", "getHasSwitchedOffNotificationPermissionManually()Z")};
        ReflectionSupport.factory.getClass();
        // This is assigned before any preference is built, because each attach call below reads
        // properties[i].
        properties = handles;
        // INSTANCE has to exist before the factory calls, which all take it as their first
        // argument.
        Prefs instance = new Prefs();
        INSTANCE = instance;
        // Each preference is created against the single instance with its own value argument, here
        // true, and is then attached to the handle with the same index.
        wasAhaRatingNotShown = PreferenceModel.booleanPref(instance, true, (String) null, 6);
        wasAhaRatingNotShown.attach(instance, properties[0]);
        didChoosePreset = PreferenceModel.booleanPref(instance, false, (String) null, 6);
        didChoosePreset.attach(instance, properties[1]);
        wasMusicControlled = PreferenceModel.booleanPref(instance, false, (String) null, 6);
        wasMusicControlled.attach(instance, properties[2]);
        // Handles 3 and 4 get preferences that are attached but stored in no field, so this class
        // has no accessor for them.
        PreferenceModel.booleanPref(instance, true, (String) null, 6).attach(instance, properties[3]);
        PreferenceModel.booleanPref(instance, false, (String) null, 6).attach(instance, properties[4]);
        isEqualizerEnabled = PreferenceModel.booleanPref(instance, true, (String) null, 6);
        isEqualizerEnabled.attach(instance, properties[5]);
        // Unlike the other preferences, this starting value comes from EqualizerDefaults.tenBands
        // instead of a literal.
        is10BandsEqualizer = PreferenceModel.booleanPref(instance, EqualizerDefaults.tenBands, (String) null, 6);
        is10BandsEqualizer.attach(instance, properties[6]);
        isBassBoostEnabled = PreferenceModel.booleanPref(instance, true, (String) null, 6);
        isBassBoostEnabled.attach(instance, properties[7]);
        // The int preferences are built with 500 here and for virtualizerValue, 1000 for
        // volumeBoostValue, 1 for eqNameAppendix, and 0 for both preset positions.
        bassBoostValue = PreferenceModel.intPref(instance, 500, 6);
        bassBoostValue.attach(instance, properties[8]);
        isVirtualizerEnabled = PreferenceModel.booleanPref(instance, true, (String) null, 6);
        isVirtualizerEnabled.attach(instance, properties[9]);
        virtualizerValue = PreferenceModel.intPref(instance, 500, 6);
        virtualizerValue.attach(instance, properties[10]);
        isVolumeBoostEnabled = PreferenceModel.booleanPref(instance, false, (String) null, 6);
        isVolumeBoostEnabled.attach(instance, properties[11]);
        volumeBoostValue = PreferenceModel.intPref(instance, 1000, 6);
        volumeBoostValue.attach(instance, properties[12]);
        eqNameAppendix = PreferenceModel.intPref(instance, 1, 6);
        eqNameAppendix.attach(instance, properties[13]);
        presetPosition5Bands = PreferenceModel.intPref(instance, 0, 6);
        presetPosition5Bands.attach(instance, properties[14]);
        presetPosition10Bands = PreferenceModel.intPref(instance, 0, 6);
        presetPosition10Bands.attach(instance, properties[15]);
        isVibrationOn = PreferenceModel.booleanPref(instance, true, (String) null, 6);
        isVibrationOn.attach(instance, properties[16]);
        // This is the last handle, index 17, matching the final array entry.
        hasSwitchedOffNotificationPermissionManually = PreferenceModel.booleanPref(instance, false, (String) null, 6);
        hasSwitchedOffNotificationPermissionManually.attach(instance, properties[17]);
    }

    /**
     * The constructor is private, so INSTANCE is the only object the preferences are bound to.
     */
    private Prefs() {
    }

    /**
     * Every preference of this model shares this one store name. Changing the string changes which
     * store the base class is given.
     */
    @Override
    public final String getPreferencesName() {
        return prefsName;
    }

    public static final boolean isBassBoostEnabled() {
        // This reads through index 7, the handle the preference was attached with, then casts the
        // result to Boolean and unboxes it.
        return (Boolean) isBassBoostEnabled.getValue(INSTANCE, properties[7]);
    }

    public static final boolean isEqualizerEnabled() {
        return (Boolean) isEqualizerEnabled.getValue(INSTANCE, properties[5]);
    }

    public static final boolean isVirtualizerEnabled() {
        return (Boolean) isVirtualizerEnabled.getValue(INSTANCE, properties[9]);
    }

    // Plain-value accessors for Kotlin callers, named as the getters in the handles above.

    public static boolean getWasAhaRatingNotShown() {
        // Getter and setter pair on index 0. Each setter here uses exactly the index its getter
        // reads.
        return (Boolean) wasAhaRatingNotShown.getValue(INSTANCE, properties[0]);
    }

    public static void setWasAhaRatingNotShown(boolean value) {
        wasAhaRatingNotShown.setValue(INSTANCE, properties[0], value);
    }

    public static boolean getDidChoosePreset() {
        return (Boolean) didChoosePreset.getValue(INSTANCE, properties[1]);
    }

    public static void setDidChoosePreset(boolean value) {
        didChoosePreset.setValue(INSTANCE, properties[1], value);
    }

    public static boolean getWasMusicControlled() {
        // Only a getter exists for this preference, so this class offers no way to write it.
        return (Boolean) wasMusicControlled.getValue(INSTANCE, properties[2]);
    }

    public static boolean is10BandsEqualizer() {
        return (Boolean) is10BandsEqualizer.getValue(INSTANCE, properties[6]);
    }

    public static int getBassBoostValue() {
        // The result is cast to Integer and unboxed. A value built with 500 reads as 500 unless
        // something else has been set.
        return (Integer) bassBoostValue.getValue(INSTANCE, properties[8]);
    }

    public static int getVirtualizerValue() {
        return (Integer) virtualizerValue.getValue(INSTANCE, properties[10]);
    }

    public static boolean isVolumeBoostEnabled() {
        return (Boolean) isVolumeBoostEnabled.getValue(INSTANCE, properties[11]);
    }

    public static int getVolumeBoostValue() {
        return (Integer) volumeBoostValue.getValue(INSTANCE, properties[12]);
    }

    public static int getPresetPosition5Bands() {
        return (Integer) presetPosition5Bands.getValue(INSTANCE, properties[14]);
    }

    public static int getPresetPosition10Bands() {
        return (Integer) presetPosition10Bands.getValue(INSTANCE, properties[15]);
    }

    public static void setPresetPosition5Bands(int position) {
        // This writes index 14, the handle getPresetPosition5Bands reads. The 10-band setter uses
        // index 15, so each band layout keeps its own position.
        presetPosition5Bands.setValue(INSTANCE, properties[14], position);
    }

    public static void setPresetPosition10Bands(int position) {
        presetPosition10Bands.setValue(INSTANCE, properties[15], position);
    }

    public static boolean isVibrationOn() {
        return (Boolean) isVibrationOn.getValue(INSTANCE, properties[16]);
    }

    public static void setVibrationOn(boolean value) {
        isVibrationOn.setValue(INSTANCE, properties[16], value);
    }

    public static boolean getHasSwitchedOffNotificationPermissionManually() {
        return (Boolean) hasSwitchedOffNotificationPermissionManually.getValue(INSTANCE, properties[17]);
    }

    public static void setHasSwitchedOffNotificationPermissionManually(boolean value) {
        // This writes the ClassPropertyHandle at index 17 through the same INSTANCE as every bound
        // handle.
        hasSwitchedOffNotificationPermissionManually.setValue(INSTANCE, properties[17], value);
    }
}
