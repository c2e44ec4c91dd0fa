// Stand-in for the old Google ads SDK's Ad type (not served by any registry): an ad that a listener
// hears about. Ad services are not rebuilt here; see README.md.
package com.google.ads;

public interface Ad {
}
