/*
 * Holds one placement's load state for AdxInterstitialManager: a loading flag with its start time,
 * the request id of the successful load, and the loaded ad.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdxInterstitialHolder {

  private boolean loading = false;
  private long loadTime = 0;
  private String requestId;
  private InterstitialAd interstitialAd;

  public void setLoading(boolean loading, long loadTime) {
    this.loading = loading;
    this.loadTime = loadTime;
  }

  public void setAd(InterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  public String getRequestId() {
    return requestId;
  }

  /**
   * A flag older than 10 seconds counts as not loading, so a lost callback cannot block the
   * placement; e.g. setLoading(true, t) checked at t + 12,000 returns false.
   */
  public boolean isLoading() {
    if (System.currentTimeMillis() - loadTime > 10 * 1000) {
      // 超过了10秒就认为不再加载中
      return false;
    }
    return loading;
  }

  /**
   * Only starts the request; isLoaded stays false until the callback calls setAd.
   */
  public void load(@NonNull Context context, @NonNull String placementId, @NonNull AdManagerAdRequest adRequest, AdManagerInterstitialAdLoadCallback callback) {
    AdManagerInterstitialAd.load(context, placementId, adRequest, callback);
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public boolean isLoaded() {
    return interstitialAd != null;
  }

}
