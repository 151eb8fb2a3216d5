/*
 * Immutable value object for query-signal settings: a client version, an advertising-id flag, a
 * Play-services flag, a timeout in milliseconds and a cache lifetime in seconds. equals compares
 * all five fields, hashCode mixes them with the multiplier 1000003, and toString prints them with
 * two enable flags fixed at false.
 */
package unnamed;

public final class AdShield2Options {
  public final String clientVersion;
  public final long querySignalsCacheTtlSeconds;
  public final long querySignalsTimeoutMs;
  public final boolean shouldGetAdvertisingId;
  public final boolean isGooglePlayServicesAvailable;

  /**
   * Argument order differs from field order. Both flags come before the numbers, so the timeout is
   * passed fourth and the cache TTL fifth.
   */
  public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
    this.clientVersion = clientVersion;
    this.shouldGetAdvertisingId = shouldGetAdvertisingId;
    this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    this.querySignalsTimeoutMs = querySignalsTimeoutMs;
    this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AdShield2Options)) {
      return false;
    }
    AdShield2Options adShield2Options = (AdShield2Options) obj;
    // clientVersion is compared with equals, so a null version on this instance throws
    // NullPointerException.
    return this.clientVersion.equals(adShield2Options.clientVersion) && this.shouldGetAdvertisingId == adShield2Options.shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == adShield2Options.isGooglePlayServicesAvailable && this.querySignalsTimeoutMs == adShield2Options.querySignalsTimeoutMs && this.querySignalsCacheTtlSeconds == adShield2Options.querySignalsCacheTtlSeconds;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in one value and multiplies by 1000003. Booleans map to 1231 for true and
    // 1237 for false, as Boolean.hashCode does, and two constant 1237 terms are mixed in at fixed
    // positions. The long fields are cast to int, so only their low 32 bits count; for example, a
    // timeout of 4294967296 contributes 0.
    return ((((((this.clientVersion.hashCode() ^ 1000003) * 1000003 ^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)) * 1000003
        ^ (true != this.isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003 ^ 1237) * 1000003 ^ (int) this.querySignalsTimeoutMs) * 1000003 ^ 1237) * 1000003
        ^ (int) this.querySignalsCacheTtlSeconds;
  }

  @Override
  public final String toString() {
    String version = this.clientVersion;
    boolean getAdvertisingId = this.shouldGetAdvertisingId;
    boolean playServicesAvailable = this.isGooglePlayServicesAvailable;
    long timeoutMs = this.querySignalsTimeoutMs;
    long cacheTtlSeconds = this.querySignalsCacheTtlSeconds;
    // The capacity is the version length plus 190 characters for the fixed labels and the printed
    // numbers, which usually avoids regrowth.
    StringBuilder sb = new StringBuilder(version.length() + 190);
    sb.append("AdShield2Options{clientVersion=");
    sb.append(version);
    sb.append(", shouldGetAdvertisingId=");
    sb.append(getAdvertisingId);
    sb.append(", isGooglePlayServicesAvailable=");
    sb.append(playServicesAvailable);
    // Both enable flags are literal text here, not fields of this object.
    sb.append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=");
    sb.append(timeoutMs);
    sb.append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=");
    sb.append(cacheTtlSeconds);
    sb.append("}");
    return sb.toString();
  }
}
