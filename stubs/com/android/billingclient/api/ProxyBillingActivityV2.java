package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** Stand-in for Play Billing's proxy activity of the alternative-billing dialog; L receives its result. */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver L;
}
