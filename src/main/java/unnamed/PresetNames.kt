package unnamed

// The other names the Kotlin files give the preset classes.
typealias ZeroHolder = EqPreset
typealias EqualizerListener2 = PresetDbHelper
