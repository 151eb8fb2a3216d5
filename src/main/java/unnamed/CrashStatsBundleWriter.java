/*
 * Writes session and crash counts into a BundleHolder's bundle under fixed keys. It also adds
 * did_reset when the flag reset tracker reports a reset; onDone does nothing.
 */
package unnamed;

import android.os.BaseBundle;

public final class CrashStatsBundleWriter implements BundleWriter {
  public final int crashCount;
  public final int sessionCount;

  public CrashStatsBundleWriter(int sessionCount, int crashCount) {
    this.sessionCount = sessionCount;
    this.crashCount = crashCount;
  }

  @Override
  public final void writeToBundle(Object obj) {
    BaseBundle bundle = ((BundleHolder) obj).bundle;
    int sessions = this.sessionCount;
    // A value of -1 in either count skips every write, including did_reset.
    if (sessions != -1) {
      int crashes = this.crashCount;
      if (crashes != -1) {
        bundle.putInt("sessions_without_flags", sessions);
        bundle.putInt("crashes_without_flags", crashes);
        FeatureFlags flags = FeatureFlags.INSTANCE;
        // did_reset is only ever written as true, so a missing key means no reset was reported.
        if (FlagResetTracker.current.state.didReset) {
          bundle.putBoolean("did_reset", true);
        }
      }
    }
  }

  @Override
  public final void onDone(Object obj) {
  }
}
