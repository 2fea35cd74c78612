// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

public class AdValue {
}
