// Stand-in for the old Google ads SDK's AdListener (not served by any registry): the callbacks that
// an ad reports to. Ad services are not rebuilt here; see README.md.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
