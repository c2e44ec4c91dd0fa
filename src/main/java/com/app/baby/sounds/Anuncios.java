/*
 * Anuncio builds an interstitial ad tied to this activity, requests it, and shows it from the
 * listener as soon as it arrives. The other listener callbacks do nothing.
 */
package com.app.baby.sounds;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class Anuncios extends Activity{
	/**
	 * Kept in a field so the anonymous listener can reach it to call show.
	 */
	private InterstitialAd interstitialAd;
	protected void Anuncio(){
		interstitialAd = new InterstitialAd(this,"ca-app-pub-0000000000000000/0000000000");  
		AdRequest interstitialRequest = new AdRequest();
		interstitialAd.loadAd(interstitialRequest);
		interstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {
				// Shows the ad the moment loading succeeds, so the ad interrupts whatever screen
				// is current.
				interstitialAd.show();
				
			}
			
			@Override
			public void onPresentScreen(Ad ad) {
				
			}
			
			@Override
			public void onLeaveApplication(Ad ad) {
				
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
				
			}
			
			@Override
			public void onDismissScreen(Ad ad) {
				
			}
		});
		
	}
}
