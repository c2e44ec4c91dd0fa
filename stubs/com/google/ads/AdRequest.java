// Stand-in for the old Google ads SDK's AdRequest (not served by any registry): a request for one
// ad. Ad services are not rebuilt here; see README.md.
package com.google.ads;

public class AdRequest {
	/** Why an ad was not received. The stand-in never fails, so it names no reason. */
	public enum ErrorCode {
	}
}
