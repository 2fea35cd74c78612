// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (billing is a plain stand-in here).
package com.android.billingclient.api;

public interface IstGeoIshNeoSpeical_2 {
    void IsoExaDeHemiView(AeroScriboBroad_2 billingResult);
}
