/*
 * Wraps one loaded AdMob NativeAd for display. GigaIbleMacroReward stores the ad with a fresh
 * random id, JSON name, placement, priority and load time. FemtoNessHypoSwitch then inflates a
 * layout resource and binds each ad asset into a NativeAdView, which is either the layout root or
 * a child found by id. It also attaches a paid-event reporter and swaps the inflated view into the
 * caller's container. DemoCentiSuperMain treats the ad as usable only while it is present and
 * younger than validMillis. The static currentAd and currentCallback are shared across instances,
 * and UnTransNanoManager clears both.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import java.util.UUID;

/**
 * Admob原生广告
 */
public class AdmobNativeAd extends TionMilliMicroInterstitial_2
{

    /**
     * Shared by all instances; within this file these are only ever assigned null, by
     * UnTransNanoManager.
     */
    public static IstGeoIshNeoSpeical_2 currentCallback;
    public static NativeAd currentAd;

    @Override
    public void GigaIbleMacroReward(NativeAd ad, String adJsonName, String adPlace, int platformPriority)
    {
        // A new UUID per stored ad, so revenue reports and the listener call in renderAd carry an
        // id unique to this ad.
        MicroSocioSpeical = UUID.randomUUID().toString();
        NessMultiAutoAD = ad;
        MegaFemtoEuroRetrofit = adJsonName;
        MetaAutoGeoGlide = adPlace;
        NessFulThermoSwitch = platformPriority;
        // Load timestamp that DemoCentiSuperMain subtracts from the current time to decide whether
        // the ad has expired.
        InterBioPetaGrand = System.currentTimeMillis();
    }

    @Override
    public void FemtoNessHypoSwitch(@NonNull Context context, String logTag, ViewGroup nativeView, int resId, IstGeoIshNeoSpeical_2 listener)
    {
        // Hands the listener to PostMultiDeView before rendering, keyed by IstGeoIshNeoSpeical();
        // UnTransNanoManager later passes null for a placement.
        PhotoMilliGrand_2.PostMultiDeView(IstGeoIshNeoSpeical(), listener);
        renderAd(NessMultiAutoAD, nativeView, resId, logTag, listener);
    }

    @SuppressLint("ResourceType")
    private void renderAd(NativeAd ad, ViewGroup container, @LayoutRes int resId, String logTag, IstGeoIshNeoSpeical_2 listener)
    {
        // A non-positive layout id returns at once, leaving the container untouched and the
        // listener uncalled.
        if (resId <= 0) return;

        View resView = null;

        try
        {
            // Inflated with a null root, so it is not attached here; it is added to the container
            // only after binding succeeds.
            resView = LayoutInflater.from(container.getContext()).inflate(resId, null);
            NativeAdView adContainerView;
            //不是带AdView的layout,尝试去查找AdView
            if (resView instanceof NativeAdView)
            {
                adContainerView = (NativeAdView) resView;
            } else
            {
                // If the layout has no view with this id, adContainerView is null and
                // bindNativeAdView throws, which the catch below absorbs.
                adContainerView = resView.findViewById(com.telsavio.telsavio.R.id.native_view_container);
            }
            bindNativeAdView(ad, adContainerView);

            // Revenue callbacks are reported with the platform tag "admob" plus the stored JSON
            // name, placement and per-ad id.
            ad.setOnPaidEventListener(new OnPaidEventListener()
            {
                @Override
                public void onPaidEvent(AdValue adValue)
                {
                    com.telsavio.telsavio.ad.report.IstGeoIshNeoSpeical_2.MilliHyperNative("admob", container.getContext(),
                            MegaFemtoEuroRetrofit,
                            logTag,
                            MetaAutoGeoGlide, MicroSocioSpeical, String.valueOf(PhotoMilliGrand()),
                            adValue, NessMultiAutoAD.getResponseInfo());
                }
            });
            // Called with the container and new view before the container is cleared and the view
            // added, so the container still holds its previous content at this point.
            IcShipUltraLayout(container, resView, logTag, listener);
            // Clearing first ensures the container ends up holding only this ad view.
            container.removeAllViews();
            container.addView(resView);
            // Reached only if every previous step succeeded, so the listener is told about the ad
            // only once it is actually attached.
            listener.EnGeoInterInterstitial(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);

        } catch (Throwable e)
        {
            // Any failure, such as a missing asset view or a wrong view type, is only printed: the
            // container may keep its old content and the listener is not notified.
            e.printStackTrace();
        }
    }

    /**
     * Registers each asset view by its fixed id, then fills or hides it. Apart from the headline,
     * no view is null-checked, so a layout missing any of these ids throws a NullPointerException
     * back to renderAd.
     */
    private void bindNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) throws Exception
    {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_advertiser));
        nativeAdView.setStoreView(nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_store));

        MediaView adMedia = nativeAdView.findViewById(com.telsavio.telsavio.R.id.ad_media);
        nativeAdView.setMediaView(adMedia);
        // The media content is set before the scale type, and the media view is required because
        // getMediaView() is dereferenced here.
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);

        // A missing headline is made INVISIBLE, keeping its space, whereas the other empty assets
        // below are made GONE.
        if (nativeAd.getHeadline() == null)
        {
            nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else if (nativeAdView.getHeadlineView() != null)
        {
            nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (nativeAd.getBody() == null)
        {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else
        {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        // There is no else branch: when the call to action is null, the view keeps whatever
        // visibility and text the layout gave it.
        if (nativeAd.getCallToAction() != null)
        {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null)
        {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else
        {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getPrice()))
        {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else
        {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (TextUtils.isEmpty(nativeAd.getStore()))
        {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else
        {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // Both a null rating and a rating of exactly 0 hide the stars, so an ad rated 0 shows no
        // rating bar.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating() == 0)
        {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else
        {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getAdvertiser()))
        {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else
        {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        MediaContent mediaContent = nativeAd.getMediaContent();
        // Video callbacks are attached only for video media; image-only ads skip this block.
        if (mediaContent != null && mediaContent.hasVideoContent())
        {
            mediaContent.getVideoController()
                    .setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks()
                    {
                        @Override
                        public void onVideoEnd()
                        {
                            super.onVideoEnd();
                            // Restarting playback on end makes the video loop, and the listener
                            // registered under MegaFemtoEuroRetrofit is told on each loop.
                            mediaContent.getVideoController().play();
                            IstGeoIshNeoSpeical_2 listener = PhotoMilliGrand_2.TordeRel(MegaFemtoEuroRetrofit);
                            if (listener != null) listener.TionMilliMicroInterstitial();
                        }

                        @Override
                        public void onVideoPlay()
                        {
                            super.onVideoPlay();
                            IstGeoIshNeoSpeical_2 listener = PhotoMilliGrand_2.TordeRel(MegaFemtoEuroRetrofit);

                            if (listener != null) listener.IstGeoIshNeoSpeical();
                        }
                    });
        }
        // Called last, after every asset view is registered and filled, so the SDK sees the
        // complete view when it takes over the ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Drops the static ad and callback references and passes null to PostMultiDeView for the given
     * placement.
     */
    public static void UnTransNanoManager(String adPlace)
    {
        currentAd = null;
        currentCallback = null;
        PhotoMilliGrand_2.PostMultiDeView(adPlace, null);
    }

    @Override
    public void MacroUltraMain(Context context, String adPlace, IstGeoIshNeoSpeical_2 listener)
    {
        // The adPlace argument is ignored here; only context and listener are passed on.
        AblePicoHypoRetrofit(context, listener);
    }

    @Override
    public boolean DemoCentiSuperMain(Context context)
    {

        if (!super.DemoCentiSuperMain(context))
        {
            return false;
        }
        if (NessMultiAutoAD == null)
        {
            return false;
        }
        // Example: an ad stored at 1000 ms and checked at 4000 ms has an age of 3000 ms, so it is
        // valid only if validMillis is at least 3000.
        long intervalTime = System.currentTimeMillis() - InterBioPetaGrand;
        return intervalTime <= validMillis;
    }
}
