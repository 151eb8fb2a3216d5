/*
 * Static wrappers around newer Android APIs. They build a Topics request with an empty ads SDK
 * name, enable identity sharing on broadcast options, send a broadcast with an options bundle, and
 * give an AudioTrack builder a context.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class PlatformCompat {
  public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static GetTopicsRequest.Builder withEmptyAdsSdkName(GetTopicsRequest.Builder builder) {
    return builder.setAdsSdkName("");
  }

  public static BroadcastOptions withShareIdentityEnabled(BroadcastOptions options) {
    return options.setShareIdentityEnabled(true);
  }

  public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
    // A null receiver permission means no permission is required to receive the broadcast.
    context.sendBroadcast(intent, null, options);
  }

  public static void applyContext(AudioTrack.Builder builder, Context context) {
    builder.setContext(context);
  }
}
