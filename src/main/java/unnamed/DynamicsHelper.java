package unnamed;

import android.media.audiofx.DynamicsProcessing;

/**
 * The DynamicsProcessing (API 28) calls of the ten-band engine: a stereo processor whose only
 * stage is a ten-band pre-EQ.
 */
public final class DynamicsHelper {
    public static final int BAND_COUNT = 10;

    private DynamicsHelper() {
    }

    // Preparation steps the callers run around building an engine; the platform API needs none.
    public static void setup() {
    }

    public static void clear() {
    }

    public static void prepareBands() {
    }

    public static void applyDefaults() {
    }

    public static DynamicsProcessing.Config.Builder newBuilder() {
        // Two channels and a pre-EQ in use with BAND_COUNT bands. The multi-band compressor,
        // post-EQ and limiter are off, with zero bands.
        return new DynamicsProcessing.Config.Builder(DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                2, true, BAND_COUNT, false, 0, false, 0, false);
    }

    public static DynamicsProcessing createProcessing(int audioSession, DynamicsProcessing.Config config) {
        // Integer.MAX_VALUE is the highest effect priority, so this engine asks for control of the
        // session over lower-priority effects.
        return new DynamicsProcessing(Integer.MAX_VALUE, audioSession, config);
    }

    /** An engine on the global session 0 with the default configuration above. */
    public static DynamicsProcessing createDefaultProcessing() {
        return createProcessing(0, newBuilder().build());
    }

    public static DynamicsProcessing.Eq createPreEq() {
        // In use and enabled, with BAND_COUNT bands to match the pre-EQ band count of newBuilder's
        // config.
        return new DynamicsProcessing.Eq(true, true, BAND_COUNT);
    }

    public static void enable(DynamicsProcessing processing) {
        processing.setEnabled(true);
    }

    public static void enablePreEq(DynamicsProcessing.Eq preEq) {
        preEq.setEnabled(true);
    }

    public static void enableBand(DynamicsProcessing.EqBand band) {
        band.setEnabled(true);
    }

    public static void setEnabledProcessing(DynamicsProcessing processing, boolean enabled) {
        processing.setEnabled(enabled);
    }

    public static void applyDisable(DynamicsProcessing processing) {
        processing.setEnabled(false);
    }

    public static void disable(DynamicsProcessing processing) {
        processing.setEnabled(false);
    }
}
