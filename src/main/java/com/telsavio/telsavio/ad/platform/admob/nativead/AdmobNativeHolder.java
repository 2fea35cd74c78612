/*
 * Keeps one AdMob AdLoader together with its unit id and the native ad last stored for it. Load
 * requests and loading-state queries are forwarded to the loader, and they do nothing or report
 * false when no loader has been set. hasNativeAd only reports whether a non-null ad was stored.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Admob原生广告缓存的包装
 */

public class AdmobNativeHolder
{

    // AdLoader that will load ads.
    private AdLoader adLoader;

    private NativeAd nativeAd;

    private String unitId;

    public void setAdLoader(AdLoader adLoader)
    {
        this.adLoader = adLoader;
    }

    public void setUnitId(String unitId)
    {
        this.unitId = unitId;
    }

    public String getUnitId()
    {
        return unitId;
    }

    public boolean hasNativeAd()
    {
        return nativeAd != null;
    }

    public void setNativeAd(NativeAd nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    /**
     * 是否正在加载广告
     */
    public boolean isLoading()
    {
        // Without a loader nothing can be loading, so this returns false instead of dereferencing
        // null.
        if (adLoader == null) return false;
        return adLoader.isLoading();
    }

    public void loadAd(AdRequest adRequest)
    {
        // A missing loader or request silently skips the load, and nothing tells the caller that
        // no request was made.
        if (adLoader == null || adRequest == null)
        {
            return;
        }
        adLoader.loadAd(adRequest);
    }

    public AdLoader getAdLoader()
    {
        return adLoader;
    }
}
