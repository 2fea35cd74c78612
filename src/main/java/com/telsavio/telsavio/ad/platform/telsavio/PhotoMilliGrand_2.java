/*
 * Opens an ad's landing target when it is clicked, and builds the tracking query sent with it.
 * MilliHyperNative chooses by push type among an in-app browser tab, an external open and a view
 * intent. Type 1 goes through openLanding, which also saves the bean as JSON under a key derived
 * from its package name. PhotoMilliGrand parses that JSON back, and TionMilliMicroInterstitial
 * builds the same key, so the saved bean can be found again from a package name.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;
import com.blankj.utilcode.util.EncryptUtils;
import com.bribeza.networklibrary.common.util.DeviceUtils;
import com.telsavio.telsavio.ad.ui.browser.BrowserManager;
import com.telsavio.telsavio.cache.CacheKeys;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.helper.AppInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class PhotoMilliGrand_2
{
    private static final String MARKET_SCHEME="market";
    public static final String IsoExaDeHemiView="play.google.com";
    private static final int RANDOM_MIN=1000;
    private static final int RANDOM_LIMIT=10000;

    private static void openInBrowser(Context context, TelsaVioPushBean pushBean)
    {
        SocioPhotoShow.TionMilliMicroInterstitial_2 jumpParams=new SocioPhotoShow.TionMilliMicroInterstitial_2();
        jumpParams.EthnoSocioMain(pushBean.getLandingUrl());
        jumpParams.EnGeoInterInterstitial(pushBean.getPlatformType());
        jumpParams.TordeRel(pushBean.getCid());
        BrowserManager.getInstance(context).createTab(pushBean.getLandingUrl(),jumpParams, JumpGPBrowserActivity.class);

    }



    private static void openLanding(Context context,TelsaVioPushBean pushBean,String channelSubfix){
        if(pushBean==null || TextUtils.isEmpty(pushBean.getLandingUrl())) return;
        Uri uri=Uri.parse(pushBean.getLandingUrl());
        if (!uri.getScheme().equals(MARKET_SCHEME) && !uri.getHost().startsWith(IsoExaDeHemiView))
        {
            openInBrowser(context,pushBean);
        }
        else
        {
            BrowserManager.getInstance(context).openExternal(pushBean.getLandingUrl()+channelSubfix);
        }
        CacheStore.put(TionMilliMicroInterstitial(pushBean.getPkg()), toJson(pushBean));
    }

    /**
     * Only subfix is URL-encoded: "_native", "abc" and "size={m}" give
     * "utm_source=<appId>&utm_medium=_native&utm_creative_id=abc&utm_content=size%3D%7Bm%7D". A
     * null app id becomes empty, and the encoding failure path returns "".
     */
    public static String IsoExaDeHemiView(String type, String cid,String subfix){
        String result="";
        try {
            result="utm_source=" + (AppInfo.appId == null ? "" : AppInfo.appId).trim() +
                        "&utm_medium=" + type.trim() +
                        "&utm_creative_id=" + cid.trim()+
                        "&utm_content=" + URLEncoder.encode(subfix, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String randomClickId(){
        // nextInt(9000) + 1000 yields a value from 1000 to 9999.
        return String.valueOf((long) (new Random().nextInt(RANDOM_LIMIT - RANDOM_MIN) + RANDOM_MIN));
    }

    public static void MilliHyperNative(Context context, TelsaVioPushBean pushBean, String subfix)
    {
        // Type 2 opens externally without the tracking query, and type 3 opens an in-app tab with
        // no activity class. Type 4 appends the advertising id and a random click id after "&",
        // continuing the landing URL's existing query. Other types do nothing.
        switch (pushBean.getPushType())
        {
            case 1:
                openLanding(context,pushBean,subfix);
                break;
            case 2:
                BrowserManager.getInstance(context).openExternal(pushBean.getLandingUrl());
                break;
            case 4:
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(pushBean.getLandingUrl()+
                        "&gaid="+ DeviceUtils.getAdvertisingId(context)+
                        "&click_id="+randomClickId()));
                context.startActivity(intent);
                break;
            case 3:
                SocioPhotoShow.TionMilliMicroInterstitial_2 jumpParams=new SocioPhotoShow.TionMilliMicroInterstitial_2();
                jumpParams.EthnoSocioMain(pushBean.getLandingUrl());
                jumpParams.EnGeoInterInterstitial(pushBean.getPlatformType());
                jumpParams.TordeRel(pushBean.getCid());
                BrowserManager.getInstance(context).createTab(pushBean.getLandingUrl(),jumpParams,null);
                break;
            default:
                break;
        }
    }
    public static TelsaVioPushBean PhotoMilliGrand(String data){
        if(TextUtils.isEmpty(data)) return null;
        Gson gson = new Gson();
        return gson.fromJson(data, TelsaVioPushBean.class);
    }

    private static String toJson(TelsaVioPushBean bean){
        if (bean == null) return "";
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    public static String TionMilliMicroInterstitial(String packageName)
    {
       // The package name plus the install suffix is hashed with MD5, so each package maps to one
       // fixed key under the ad prefix.
       return CacheKeys.join(CacheKeys.spAdPrefix, EncryptUtils.encryptMD5ToString(packageName+"observe_package_install_subfix"));
    }
}
