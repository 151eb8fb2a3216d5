package unnamed;

import org.json.JSONObject;

/**
 * The ad config (asset ad_config): whether ads show, and the banner's unit.
 */
public final class AdConfigs {
    public final boolean enabled;
    public final UnitConfig unitConfig;

    /** The empty config: ads off, no unit. */
    public AdConfigs(int defaults) {
        // The int is not read. The empty unit id keeps getUnitId non-null.
        enabled = false;
        unitConfig = new UnitConfig("");
    }

    public AdConfigs(JSONObject json) {
        enabled = json.optBoolean("enabled");
        // A missing unitConfig object throws, since optJSONObject returns null; a missing unitId
        // becomes "" and a missing enabled becomes false.
        unitConfig = new UnitConfig(json.optJSONObject("unitConfig").optString("unitId"));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final UnitConfig getUnitConfig() {
        return unitConfig;
    }

    public static final class UnitConfig {
        public final String unitId;

        public UnitConfig(String unitId) {
            this.unitId = unitId;
        }

        public final String getUnitId() {
            return unitId;
        }
    }
}
