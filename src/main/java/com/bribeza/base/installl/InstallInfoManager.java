/*
 * Works out where an app install came from by merging two asynchronous sources, the Play install
 * referrer and AppsFlyer conversion data, into one InstallInfoBean that is stored, reported once
 * and pushed to registered listeners. initTracking must run first: it restores the stored result,
 * opens the referrer connection and starts AppsFlyer, and each callback path ends in
 * sendInstallEvent. The static fields installStatus and referrerState let whichever source
 * finishes second trigger the send. The utm source is cached in memory and storage, and the query
 * methods at the end read it, falling back from the stored install info to that cache.
 */
package com.bribeza.base.installl;

import PostInterTechnoMore.IsoExaDeHemiView_2;
import PostInterTechnoMore.PhotoMilliGrand_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.bribeza.base.auth.MilliHyperNative_2;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.handler.InstallReferrerHandler;
import com.bribeza.base.report.InterstitialReport;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.StorageKeys;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.util.InstallInfoHolder;
import com.bribeza.networklibrary.common.util.MainHandlerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

public class InstallInfoManager {
   /**
    * Static and never cleared, so keys from every parseReferrer call accumulate here; a later
    * value for the same key overwrites an earlier one.
    */
   private static final Map<String, String> referrerParams = new HashMap<>();
   public static final String INSTALL_REFERRER_TAG = "InstallReferrer";
   /**
    * Set to 2 when conversion data arrives and to 1 once that data itself triggered the send; the
    * referrer callback sends when it sees 2.
    */
   private static int referrerState = 0;
   /**
    * Result parsed from non-organic AppsFlyer data; cleared to null for organic data so the
    * referrer result is used instead.
    */
   private static InstallInfoBean afInstallInfo;
   /**
    * Result parsed from the Play referrer, later amended with AppsFlyer details in the organic and
    * limit-reached paths.
    */
   private static InstallInfoBean referrerInstallInfo;
   private static String cachedUtmSource;
   private static String gpReferrerUrl = "";
   private static List<InstallListener> listeners;
   private static InstallInfoBean installInfo;
   private static final int STATUS_IDLE = 0;
   private static final int STATUS_DONE = 1;
   private static final int STATUS_FAILED = 2;
   /**
    * Stays IDLE until the referrer callback finishes; conversion data only sends directly when
    * this is FAILED.
    */
   private static int installStatus = STATUS_IDLE;

   /**
    * When true, cachedReferrer replaces the referrer string returned by the Play service.
    */
   public static boolean useCachedReferrer = false;
   public static String cachedReferrer = "";
   private static Context appContext;
   /**
    * Guards initTracking so that only the first call does any work; sendInstallEvent also sets it.
    */
   private static boolean installHandled = false;

   private static String afValueNull = "Af value null";
   private static String googleAdsSource = "Google Ads ACI";
   private static String facebookSource = "Facebook";
   private static String tikTokSource = "TikTok";

   public static String extraTag = "";

   public static String appsFlyerUid = "";

   public static String getAppsFlyerUid() {
      return appsFlyerUid;
   }

   private static class InstallKeys {
      public static final String INFO_SOURCE = "info_source";
      public static final String GAID = "gaid";
      public static final String UTM_SOURCE = "utm_source";
      public static final String UTM_CONTENT = "utm_content";
      public static final String CNL = "cnl";
      public static final String UTM_CAMPAIGN = "utm_campaign";
      public static final String UTM_MEDIUM = "utm_medium";
      public static final String CPI_COST = "cpi_cost";
      public static final String PID = "pid";
   }


   /**
    * Copies every attribution field into a report object and shows it, but only while the stored
    * flag says the install info was not yet reported successfully.
    */
   private static void reportInstallDetails(InstallInfoBean install) {
      if (install == null) {
         return;
      }

      if (!CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
         TriOusDemoAction.PhotoMilliGrand_2 installReferral = new TriOusDemoAction.PhotoMilliGrand_2();
         installReferral.gpReferrerUrl = install.getGpReferrerUrl();
         installReferral.infoSource = install.getInfoSource();
         installReferral.cpiCost = install.getCpiCost();
         installReferral.adjustReferrer = install.getAdjustReferrer();
         installReferral.afReferrer = install.getAfReferrer();
         installReferral.setChannel(install.getCnl());
         installReferral.setParentChannel(install.getPCnl());
         installReferral.setUtmSource(install.getUtmSource());
         installReferral.setUtmCampaign(install.getUtmCampaign());
         installReferral.setUtmCampaignName(install.getUtmCampaignName());
         installReferral.setUtmMedium(install.getUtmMedium());
         installReferral.setUtmMediumName(install.getUtmMediumName());
         installReferral.setUtmContent(install.getUtmContent());
         installReferral.setUtmCountry(install.getUtmCountry());
         installReferral.setUtmCreativeId(install.getUtmCreativeId());
         installReferral.setUtmCreativeName(install.getUtmCreativeName());
         // The report's Facebook referrer is filled from the bean's adjust Facebook referrer.
         installReferral.setFbInstallReferrer(install.getAdjustFbReferrer());
         InterstitialReport.show(installReferral);
      }
   }

   /**
    * Splits an "&"-joined referrer into key=value pairs and fills a bean from them; a null or
    * empty referrer yields an empty bean. Example: "gclid=123&info_source=gp" has no utm_source or
    * pid, so the fallback returns "Google Ads ACI" and info source becomes "gp".
    */
   private static InstallInfoBean parseReferrer(String referrer) {
      InstallInfoBean installInfo = new InstallInfoBean();
      if (TextUtils.isEmpty(referrer)) {
         return installInfo;
      }

      new StringBuilder().append("install referrer").append(referrer);

      if (!TextUtils.isEmpty(referrer)) {
         String[] split = referrer.split("&");
         for (String param : split) {
            if (!TextUtils.isEmpty(param)) {
               String[] values = param.split("=");
               // A pair such as "a=b=c" or "a=" does not split into exactly two parts and is
               // dropped.
               if (values.length == 2) {
                  String key = values[0];
                  String value = values[1];
                  if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                     referrerParams.put(key, value);
                  }
               }
            }
         }

         installInfo.setCnl(getReferrerParam(InstallKeys.CNL));

         // utm_source wins, then pid, then the fallback guess from the whole referrer.
         String utmSource = getReferrerParam(InstallKeys.UTM_SOURCE);
         if (TextUtils.isEmpty(utmSource)) {
            utmSource = getReferrerParam(InstallKeys.PID);
         }
         if (TextUtils.isEmpty(utmSource)) {
            utmSource = resolveFallbackSource(referrer);
         }
         installInfo.setUtmSource(utmSource);

         installInfo.setUtmCampaign(getReferrerParam(InstallKeys.UTM_CAMPAIGN));
         installInfo.setUtmMedium(getReferrerParam(InstallKeys.UTM_MEDIUM));
         installInfo.setUtmContent(getReferrerParam(InstallKeys.UTM_CONTENT));

         installInfo.setInfoSource(getReferrerParam(InstallKeys.INFO_SOURCE));
         installInfo.setCpiCost(getReferrerParam(InstallKeys.CPI_COST));
         installInfo.setReferrerUrl(referrer);
      }

      return installInfo;
   }

   /**
    * Guesses a source from the accumulated parameters and raw text in a fixed order: gclid,
    * AppsFlyer markers, "facebook", "bytedance", "google-play", and otherwise the "Af value null"
    * label.
    */
   private static String resolveFallbackSource(String referrer) {
      if (referrerParams.isEmpty()) {
         return "";
      }

      if (referrerParams.containsKey("gclid")) {
         return googleAdsSource;
      }

      if (referrerParams.containsKey("af_tranid") || referrerParams.containsKey("not%20set")) {
         return afValueNull;
      }

      if (referrer.contains("facebook")) {
         return facebookSource;
      }

      if (referrer.contains("bytedance")) {
         return tikTokSource;
      }

      // A Play-store referrer with none of the markers above leaves the source empty rather than
      // labelled.
      if (referrer.contains("google-play")) {
         return "";
      }
      return afValueNull;
   }

   /**
    * Case-sensitive, unlike isTelsavioUtmSource, which lowercases first.
    */
   private static boolean isTelsavioSource(String source) {
      if (TextUtils.isEmpty(source)) {
         return false;
      }
      if (source.contains("telsavio")) {
         return true;
      }
      return false;
   }

   @NonNull
   private static String getReferrerParam(String key) {
      // Always returns a non-null string, turning a missing key or a stored empty value into "".
      if (referrerParams == null) {
         return "";
      }
      if (TextUtils.isEmpty(key)) {
         return "";
      }
      String value = "";
      if (referrerParams.containsKey(key)) {
         value = referrerParams.get(key);
      }
      if (TextUtils.isEmpty(value)) {
         value = "";
      }
      return value;
   }

   /**
    * Duplicates are allowed, so a listener added twice is notified twice.
    */
   public static void addListener(InstallListener listener) {
      if (listeners == null) {
         listeners = new ArrayList<>();
      }
      listeners.add(listener);
   }

   public static void removeListener(InstallListener listener) {
      if (listeners == null || listeners.size() == 0) {
         return;
      }
      listeners.remove(listener);
   }

   public static void notifyListeners(final boolean showAd,final InstallInfoBean installInfo) {
      if (listeners == null || listeners.size() == 0) {
         return;
      }

      // Iterates over a copy so a listener may add or remove listeners from inside its callback
      // without disturbing the loop.
      List<InstallListener> localListeners = new CopyOnWriteArrayList<>(listeners);
      for (InstallListener listener : localListeners) {
         if (listener != null) {
            listener.onResult(showAd, installInfo);
         }
      }
   }

   /**
    * Tells each listener through onCancel that the utm source changed; called when the referrer
    * yields a non-empty utm source.
    */
   public static void notifyInstallInfoChanged(){
      if (listeners == null || listeners.size() == 0) {
         return;
      }
       List<InstallListener> localListeners = new CopyOnWriteArrayList<>(listeners);
      for (InstallListener listener : localListeners) {
         if (listener != null) {
            listener.onCancel();
         }
      }
   }

   /**
    * Calls onFail on each listener.
    */
   public static void notifyInstallReady() {
      if (listeners == null || listeners.size() == 0) {
         return;
      }
        List<InstallListener> localListeners = new CopyOnWriteArrayList<>(listeners);
        for (InstallListener listener : localListeners) {
            if (listener != null) {
                listener.onFail();
            }
        }
   }

   /**
    * Records the context on every call, but all later steps run only on the first call.
    */
   public static void initTracking(Context context, String AF_DEV_KEY) {
      InstallInfoManager.appContext = context;
      if (installHandled) return;
      installHandled = true;
      // Pushes the previously stored result to the network layer before any new attribution
      // arrives.
      handOn(loadInstallInfo());
      InstallInfoHolder.setDefaultUtmSource(getCachedUtmSource());
      try {
         InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
         referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes other than these three leave installStatus unchanged.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        InstallReferrerHandler handler = new InstallReferrerHandler(appContext);
                        handler.setCallback(details -> handleReferrerDetails(context, referrerClient, details));
                        handler.fetchReferrer(referrerClient);
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        installStatus = STATUS_FAILED;
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        installStatus = STATUS_FAILED;
                        break;
                }
            }

            private void handleReferrerDetails(Context context,InstallReferrerClient referrerClient, ReferrerDetails details) {
                String referrerUrl = "";
                if (details == null) {
                    installStatus = STATUS_FAILED;
                } else {
                    // Appending info_source=gp means the parameter map is never empty after a real
                    // referrer, so the fallback source can still be labelled.
                    referrerUrl = details.getInstallReferrer() + "&info_source=gp";
                    if (useCachedReferrer) {
                        referrerUrl = cachedReferrer;
                    }
                    // Store referrer URL
                    gpReferrerUrl = referrerUrl;
                }
                // A null details object still produces an empty bean tagged "gp", so later steps
                // always have a referrer result.
                referrerInstallInfo = parseReferrer(referrerUrl);
                referrerInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                referrerInstallInfo.setInfoSource("gp");

                if (!TextUtils.isEmpty(referrerInstallInfo.getUtmSource())) {

                     setCachedUtmSource(referrerInstallInfo.getUtmSource());
                     notifyInstallInfoChanged();
                }

                installStatus = STATUS_FAILED;
                // The event is sent here only for a telsavio referrer, or when conversion data
                // already came in (referrerState 2). Otherwise installStatus stays FAILED, and
                // onConversionDataSuccess sends the event once non-organic data arrives.
                if (isTelsavioSource(referrerUrl) || referrerState == 2) {
                   installStatus = STATUS_DONE;
                    sendInstallEvent(context);
                } else {
                   installStatus = STATUS_FAILED;
                }

                try {
                    // The connection is closed only after the referrer has been processed;
                    // failures while closing are only printed.
                    referrerClient.endConnection();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onInstallReferrerServiceDisconnected() {
               installStatus = STATUS_FAILED;
            }

         });

         // AppsFlyer is started after the referrer connection is opened, so either callback may
         // arrive first.
         AppsFlyerLib instance = AppsFlyerLib.getInstance();
         instance.setDebugLog(false);
         // Conversion data goes to onConversionDataSuccess; without it the referrer result is sent.
         instance.init(AF_DEV_KEY, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
               InstallInfoManager.onConversionDataSuccess(data);
            }

            @Override
            public void onConversionDataFail(String error) {
               // A failure is treated like missing data, which sends whatever the referrer
               // produced.
               InstallInfoManager.onConversionDataSuccess(null);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> data) {
            }

            @Override
            public void onAttributionFailure(String error) {
            }
         }, context);
         instance.start(context);
         // The UID is read after start; if any step in the try block throws, it keeps its previous
         // value.
         appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
      } catch (Throwable e) {
      }
      // If a result was stored in an earlier session but not marked as reported, it is reported
      // again now and listeners are told straight away, without waiting for either callback.
      if (!CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
         InstallInfoBean installInfo = loadInstallInfo();
         if (installInfo != null) {
            installHandled = true;
            saveTelsavioInstallInfo(loadInstallInfo());
            reportInstallInfo(context, installInfo);
            notifyListeners(isUtmSourceAccepted(),installInfo);
         }
      } else {
         installHandled = true;
         saveTelsavioInstallInfo(loadInstallInfo());
      }
   }

   /**
    * Marks the referrer result as having reached the AppsFlyer attribution limit, for example info
    * source "gp" becomes "gp_af", and then sends it.
    */
   public static void  onAttributionLimitReached() {
      if (referrerInstallInfo != null) {
         referrerInstallInfo.setInfoSource(referrerInstallInfo.getInfoSource()+"_af");
         referrerInstallInfo.setAfReferrer("onAttributionFailure= limit count");
         referrerInstallInfo.setGpReferrerUrl(gpReferrerUrl);
      }
      sendInstallEvent(appContext);
   }

   private static void reportInstallInfo(@NonNull Context context, InstallInfoBean installInfo) {
      if (installInfo == null) {
         return;
      }
      trackInstall(context, installInfo);
   }

   /**
    * Sends the install info and the AppsFlyer event unless the HAS_REPORT_INSTALL_INFO flag is
    * set, a different flag from the one checked in sendInstallEvent.
    */
   public static void trackInstall(@NonNull Context context, @NonNull InstallInfoBean installInfo) {
      if (!CacheStorage.getBoolean(StorageKeys.HAS_REPORT_INSTALL_INFO, false)) {
         InterstitialReport.reportInstallInfo(context, installInfo);
         InterstitialReport.logAppsFlyerEvent(context, installInfo);
      }
   }
   /**
    * Prefers the stored install info's utm source and falls back to the cached one, which may be
    * empty when passed on.
    */
   public static boolean isUtmSourceAccepted() {
      if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
            return MilliHyperNative_2.IsoExaDeHemiView.TordeRel(getInstallInfo().getUtmSource());
      }

      if (TextUtils.isEmpty(cachedUtmSource)) {
         cachedUtmSource = getCachedUtmSource();
      }

      return MilliHyperNative_2.IsoExaDeHemiView.TordeRel(cachedUtmSource);
   }

   /**
    * Returns true when neither the stored info nor the cache holds a utm source.
    */
   public static boolean shouldSkipUtmSource() {
      String utmSource = "";
      if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
         utmSource = getInstallInfo().getUtmSource();
      }
      if (TextUtils.isEmpty(utmSource)) {
         utmSource = getCachedUtmSource();
      }

      if (TextUtils.isEmpty(utmSource)) {
         return true;
      }

      return MilliHyperNative_2.IsoExaDeHemiView.NeoPrePostTouch(utmSource);
   }
   /**
    * Also returns true when no utm source is known; otherwise the result comes from the check on
    * the resolved source.
    */
   public static boolean isUtmSourceAllowed() {
      String utmSource = "";
      if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
         utmSource = getInstallInfo().getUtmSource();
      }

      if (TextUtils.isEmpty(utmSource)) {
         if (TextUtils.isEmpty(cachedUtmSource)) {
            cachedUtmSource = getCachedUtmSource();
         }
         utmSource = cachedUtmSource;
      }

      if (TextUtils.isEmpty(utmSource)) {
         return true;
      }

      return MilliHyperNative_2.IsoExaDeHemiView.PostMultiDeView(utmSource);
   }

   /**
    * Memoized in memory; while the value is empty, storage is read again on each call.
    */
   public static String getCachedUtmSource() {
      if (!TextUtils.isEmpty(cachedUtmSource)) {
         return cachedUtmSource;
      }
      cachedUtmSource = CacheStorage.getString("file_key_install_gp_referrer_utm_source", "");
      return cachedUtmSource;
   }

   /**
    * Keeps the in-memory cache, storage and the network layer's default source in step.
    */
   public static void setCachedUtmSource(String utmSource) {
      cachedUtmSource = utmSource;
      CacheStorage.put("file_key_install_gp_referrer_utm_source", utmSource);
      InstallInfoHolder.setDefaultUtmSource(utmSource);
   }

   /**
    * Chooses which result wins. A telsavio referrer beats AppsFlyer data, AppsFlyer data beats the
    * referrer, and nothing is sent when neither exists.
    */
   private static void sendInstallEvent(Context appContext) {
      // Marked handled even when the method returns early below.
      installHandled = true;
      if (CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
         return;
      }

      InstallInfoBean installInfo = null;

      // The telsavio test runs on the raw referrer URL, not on the parsed utm source.
      if (referrerInstallInfo != null && isTelsavioSource(referrerInstallInfo.getReferrerUrl())) {
         installInfo = referrerInstallInfo;
      } else {
         installInfo = afInstallInfo == null ? referrerInstallInfo : afInstallInfo;
      }

      if (installInfo == null) {
         return;
      }
      // The stored result is only replaced when none exists or it has no info source, so a first
      // complete result is kept.
      if (loadInstallInfo() == null || TextUtils.isEmpty(loadInstallInfo().getInfoSource())) {
         saveInstallInfo(installInfo);
      }

      //Save telsavio install info
      saveTelsavioInstallInfo(installInfo);

      reportInstallInfo(appContext, installInfo);
       InstallInfoBean finalInstallInfo = installInfo;
       // Listeners are told on the main thread after a random delay between 200 and 499 ms, and
       // they receive the chosen bean rather than the stored one.
       MainHandlerHolder.getMainHandler().postDelayed(new Runnable() {
           @Override
           public void run() {
               notifyListeners(isUtmSourceAccepted(), finalInstallInfo);
           }
       }, ThreadLocalRandom.current().nextLong(200L, 500L));

   }

   /**
    * Updates the in-memory copy, the stored copy and the network layer together.
    */
   public static void saveInstallInfo(InstallInfoBean installInfo) {
      InstallInfoManager.installInfo = installInfo;
      CacheStorage.put("file_key_install_info", installInfo, true);
      handOn(installInfo);
   }


   /** Hands the install's channel and utm fields on to the requests (InstallInfoHolder). */
   private static void handOn(InstallInfoBean installInfo) {
      if (installInfo == null) {
         return;
      }
      HttpInstallInfoBean bean = new HttpInstallInfoBean();
      bean.setCnl(installInfo.getCnl());
      bean.setPcnl(installInfo.getPCnl());
      bean.setUtmSource(installInfo.getUtmSource());
      bean.setUtmCampaign(installInfo.getUtmCampaign());
      bean.setUtmMedium(installInfo.getUtmMedium());
      bean.setUtmContent(installInfo.getUtmContent());
      bean.setUtmCountry(installInfo.getUtmCountry());
      bean.setUtmCreativeId(installInfo.getUtmCreativeId());
      InstallInfoHolder.setInstallInfo(bean);
   }

   /**
    * Returns null when nothing has been stored yet.
    */
   public static InstallInfoBean loadInstallInfo() {
      InstallInfoBean installInfo = CacheStorage.getOrDefault("file_key_install_info", null,
              InstallInfoBean.class);
      return installInfo;
   }

   /**
    * Falls back to the application context when initTracking has not yet stored one.
    */
   public static void onConversionDataSuccess(Map<String, Object> data) {
      Context context = appContext;
      if (appContext == null) {
          context = Utils.getApp();
      }

      // Recording 2 here lets a later referrer callback know conversion data already arrived and
      // send it.
      referrerState = STATUS_FAILED;

      if (data == null) {
         sendInstallEvent(context);
         return;
      }

      // Missing af_status becomes "", which takes the organic branch.
      String af_status = data.get("af_status") == null ? "" : (String) data.get("af_status");

      if (Objects.equals(af_status, "Non-organic")) {
          // The first parser that accepts the data wins; the last one always parses and receives
          // the cached utm source.
          if (PhotoMilliGrand_2.accepts(data)){
              afInstallInfo = PhotoMilliGrand_2.parse(data);
          }else if (IsoExaDeHemiView_2.accepts(data)){
              afInstallInfo = IsoExaDeHemiView_2.parse(data);
          }else if (PostInterTechnoMore.TionMilliMicroInterstitial_2.accepts(data)){
              afInstallInfo = PostInterTechnoMore.TionMilliMicroInterstitial_2.parse(data);
          }else {
              afInstallInfo = PostInterTechnoMore.IstGeoIshNeoSpeical_2.parse(data, cachedUtmSource);
          }
          afInstallInfo.setGpReferrerUrl(gpReferrerUrl);

         // Sends now only if the referrer path has finished without sending; while the referrer is
         // still pending (IDLE), referrerState stays 2 and the referrer callback sends instead.
         if (installStatus == STATUS_FAILED) {
            referrerState = STATUS_DONE;
            sendInstallEvent(appContext);
         }
      } else {
         // Cache the af referrer URL
          afInstallInfo = null;
         // Flattens the map into "key=value&" pairs in the map's iteration order, with a trailing
         // "&", for example "af_status=Organic&is_first_launch=true&".
         StringBuilder sb = new StringBuilder();
         for (Map.Entry<String, Object> entry : data.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
         }
         String afReferrer = sb.toString();
         if (referrerInstallInfo != null) {
             // A referrer with no utm source takes the af_status value, such as "Organic", as its
             // source.
             if (TextUtils.isEmpty(referrerInstallInfo.getUtmSource())) {
                 String afStatus = (String) data.get("af_status");
                 referrerInstallInfo.setUtmSource(afStatus);
             }
           referrerInstallInfo.setInfoSource(referrerInstallInfo.getInfoSource() + "_af");
            referrerInstallInfo.setAfReferrer(afReferrer);
            referrerInstallInfo.setGpReferrerUrl(gpReferrerUrl);
         }
         // The organic path always sends, using the referrer result because afInstallInfo was just
         // cleared.
         sendInstallEvent(context);
      }
   }

   /**
    * Reloads from storage when the in-memory copy is missing or has no utm source; may return
    * null.
    */
   public static InstallInfoBean getInstallInfo() {
      if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
         installInfo = loadInstallInfo();
      }
      return installInfo;
   }

   /**
    * Serializes a subset of the utm fields to JSON and overwrites the stored copy on each call.
    */
   public static void saveTelsavioInstallInfo(InstallInfoBean installInfo) {
      if (installInfo == null) {
         return;
      }
      TriOusDemoAction.TionMilliMicroInterstitial_2 telsavioInstallInfoBean = new TriOusDemoAction.TionMilliMicroInterstitial_2();
      telsavioInstallInfoBean.setUtmSource(installInfo.getUtmSource());
      telsavioInstallInfoBean.setUtmCampaign(installInfo.getUtmCampaign());
      telsavioInstallInfoBean.setUtmCampaignName(installInfo.getUtmCampaignName());
      telsavioInstallInfoBean.setUtmContent(installInfo.getUtmContent());
      telsavioInstallInfoBean.setUtmMedium(installInfo.getUtmMedium());
      telsavioInstallInfoBean.setUtmMediumName(installInfo.getUtmMediumName());
      telsavioInstallInfoBean.setUtmCountry(installInfo.getUtmCountry());
      telsavioInstallInfoBean.setUtmCreativeId(installInfo.getUtmCreativeId());
      telsavioInstallInfoBean.setUtmCreativeName(installInfo.getUtmCreativeName());
      telsavioInstallInfoBean.setUtmMediaSource(installInfo.getUtmMediaSource());

      String telsavioRaw = new Gson().toJson(telsavioInstallInfoBean);
      CacheStorage.put("file_key_install_info_for_telsavio", telsavioRaw, true);
   }

   /**
    * Same source fallback as the checks above, but matches "telsavio" case-insensitively after
    * lowercasing.
    */
   public static boolean isTelsavioUtmSource() {
      String utmSource = "";
      if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
         utmSource = getInstallInfo().getUtmSource();
      }

      if (TextUtils.isEmpty(utmSource)) {
         utmSource = getCachedUtmSource();
      }

      if (TextUtils.isEmpty(utmSource)) {
         return false;
      }
      if (utmSource.toLowerCase(Locale.getDefault()).contains("telsavio")) {
         return true;
      }
      return false;
   }

    public static String getGpReferrerUrl() {
        return gpReferrerUrl;
    }

   /**
    * Uses the cache only when no install info is stored; stored info with an empty utm source
    * returns that empty value.
    */
   public static String getEffectiveUtmSource() {
      if (getInstallInfo() == null) {
         return getCachedUtmSource();
      }
      return getInstallInfo().getUtmSource();
   }
}
