// Stand-in for the old Tapjoy SDK's TapjoyConnect (not served by any registry). The ad service is
// not rebuilt here: requestTapjoyConnect logs the request and does nothing more. See README.md.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	/**
	 * Context and secret key go unused here, unlike in Tapjoy's SDK.
	 */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.i("TapjoyConnect", "connect requested for " + appId);
	}
}
