/*
 * Immutable holder of a purchase token, which only the nested builder can create. The static
 * TionMilliMicroInterstitial() returns a fresh builder, its TionMilliMicroInterstitial(String)
 * sets the token, and its IsoExaDeHemiView() validates the token and copies it into a new
 * instance. Private constructors stop code outside this class from creating either type directly.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class TionMilliMicroInterstitial_2 {
  private String purchaseToken;

  /**
   * 이 객체를 생성하는 Builder 메서드입니다.
   */
  @NonNull
  public static IsoExaDeHemiView_2 TionMilliMicroInterstitial() {
    return new IsoExaDeHemiView_2();
  }

  /**
   * 새로운 {@link TionMilliMicroInterstitial_2} 객체를 구성합니다.
   * Builder에서 생성해야 합니다.
   */
  private TionMilliMicroInterstitial_2() {}

  /**
   * 구매 토큰을 반환합니다.
   */
  @NonNull
  public String IsoExaDeHemiView() {
    // Non-null for any built instance, since building rejects a null token.
    return purchaseToken;
  }

  /** TionMilliMicroInterstitial_2 개체를 빌드합니다.  */
  public static final class IsoExaDeHemiView_2 {
    private String purchaseToken;

    private IsoExaDeHemiView_2() {}

    /** 구매의 토큰을 설정합니다. */
    @NonNull
    public IsoExaDeHemiView_2 TionMilliMicroInterstitial(@NonNull String purchaseToken) {
      this.purchaseToken = purchaseToken;
      // Returning the builder lets the setter and the build call be chained.
      return this;
    }

    /** TionMilliMicroInterstitial_2 개체를 빌드합니다. */
    @NonNull
    public TionMilliMicroInterstitial_2 IsoExaDeHemiView() {
      // A builder that was never given a token fails here with IllegalArgumentException, while an
      // empty string passes.
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }

      // Each build creates a new instance, so later setter calls on the same builder do not change
      // objects already built.
      final TionMilliMicroInterstitial_2 tionMilliMicroInterstitial_2 = new TionMilliMicroInterstitial_2();
      tionMilliMicroInterstitial_2.purchaseToken = this.purchaseToken;
      return tionMilliMicroInterstitial_2;
    }
  }
}
