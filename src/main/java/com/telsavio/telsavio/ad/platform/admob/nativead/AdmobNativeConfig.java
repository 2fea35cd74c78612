/*
 * Overrides two getters to return the inherited fields TionMilliMicroInterstitial and
 * IsoExaDeHemiView.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

public class AdmobNativeConfig extends IstGeoIshNeoSpeical_2
{

    @Override
    public String FulIstMacroFrame()
    {
        return TionMilliMicroInterstitial;
    }

    @Override
    public String TordeRel()
    {
        return IsoExaDeHemiView;
    }
}
