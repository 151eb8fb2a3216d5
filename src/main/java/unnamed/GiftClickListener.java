/*
 * A click handler that sends the user to the Play Store page of whichever gift the gift view shows
 * at the moment of the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.sdk.widget.view.GiftSwitchView;

/** Opens the store page of the gift the gift icon shows. */
public final class GiftClickListener implements View.OnClickListener {
    public final GiftSwitchView gift;
    public final Activity activity;

    public GiftClickListener(GiftSwitchView gift, Activity activity) {
        this.gift = gift;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The gift is looked up on each click, so a gift change made after the listener was set is
        // picked up.
        GiftItem item = gift.current();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }
}
