// Stand-in for the billing library's internal helper that names a billing response code
// (billing is a plain stand-in here).
package com.google.android.gms.internal.play_billing;

public final class zzb {
    public static String zzh(int responseCode) {
        return String.valueOf(responseCode);
    }
}
