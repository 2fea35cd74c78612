/*
 * Renders one native ad into a host container and handles its clicks. The constructor takes the ad
 * bean from the host once. Each TordeRel call then picks one of two layouts at random, inflates
 * it, and has bindView fill the text and images before the container's children are replaced.
 * bindView reads layoutIndex, which TordeRel sets just before it runs, and sets sizeType, which
 * both click handlers later put into the tracking query. After display, the show time is recorded
 * under the "platformId_cid" key and the listener is told the ad was shown.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.util.FulIstMacroFrame_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnGeoInterInterstitial_2 {
    /**
     * Layout resources at index 0 and 1; the chosen index decides which branch of the switch in
     * bindView runs.
     */
    private List<Integer> layoutIds;
    private int layoutIndex;
    /**
     * "m" for layout 0 or "s" for layout 1, set during bindView and sent as utm_content "size={m}"
     * or "size={s}" on click.
     */
    private String sizeType;
    private DemoScriboPoup.IsoExaDeHemiView_2 adHost;

    private TelsaVioPushBean pushBean;

    public EnGeoInterInterstitial_2(DemoScriboPoup.IsoExaDeHemiView_2 host) {
        this.adHost = host;
        // The bean is read once here and reused by every later render. TordeRel only asks
        // the host again to decide whether to render at all.
        this.pushBean = host.IsmTeleChronoFrame();
        initLayoutIds();
    }

    private void initLayoutIds() {
        this.layoutIds = new ArrayList<>();
        layoutIds.add(0, com.telsavio.telsavio.R.layout.telsavio_native_view_2);
        layoutIds.add(1, com.telsavio.telsavio.R.layout.telsavio_native_view_3);
    }

    private void bindView(final View convertView, final TelsaVioPushBean pushBean, final com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener, String adFrom) throws Exception {
        TextView telsavioAdTitle = (TextView) convertView.findViewById(com.telsavio.telsavio.R.id.txt_content_ad_title);
        TextView telsavioAdDesp = (TextView) convertView.findViewById(com.telsavio.telsavio.R.id.txt_content_ad_desc);
        ImageView telsavioAdMain = (ImageView) convertView.findViewById(com.telsavio.telsavio.R.id.img_content_ad_content);
        ImageView telsavioAdlogo = (ImageView) convertView.findViewById(com.telsavio.telsavio.R.id.img_content_ad_logo);
        TextView btnT = (TextView) convertView.findViewById(com.telsavio.telsavio.R.id.tv_content_ad_action);

        telsavioAdTitle.setText(pushBean.getPushTitle());
        telsavioAdDesp.setText(pushBean.getPushDesc());

        int imgDp;

        btnT.setText(pushBean.getBtnDesc());

        // Layout 0 loads the mid-size image and layout 1 the small one. imgDp also sizes the logo
        // below, so the logo gets 6dp in layout 0 and 8dp in layout 1, while the main image uses
        // 6dp in both.
        switch (layoutIndex) {
            case 0:
                imgDp = com.telsavio.telsavio.R.dimen.dimen_6dp;
                FulIstMacroFrame_2.EthnoMicroShow(convertView.getContext(),
                        telsavioAdMain, pushBean.getMidImgUrl(),
                        (int) convertView.getContext().getResources().getDimension(imgDp), false, true, false,true);
                sizeType = "m";
                break;
            case 1:
                imgDp = com.telsavio.telsavio.R.dimen.dimen_8dp;
                FulIstMacroFrame_2.EthnoMicroShow(convertView.getContext(),
                        telsavioAdMain, pushBean.getSmallImgUrl(),
                        (int) convertView.getContext().getResources().getDimension(com.telsavio.telsavio.R.dimen.dimen_6dp), false, false, true,true);
                sizeType = "s";
                break;
            default:
                imgDp = 0;
        }
        FulIstMacroFrame_2.GigaIbleMacroReward(convertView.getContext(), telsavioAdlogo,
                pushBean.getLogoUrl(), (int) convertView.getContext().getResources().getDimension(imgDp));
        // Both handlers do the same work and differ only in the last argument to
        // listener.TordeRel: 1 for a tap on the ad body, 2 for the action button. The button has
        // its own listener, so a tap on it is handled there and reports 2.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.TordeRel(adHost.TionMilliMicroInterstitial(),
                            adHost.NeoPrePostTouch(), adHost.IstGeoIshNeoSpeical(), 1);
                }
                EthnoSocioMain_2.IstGeoIshNeoSpeical().DemoCentiSuperMain(EthnoSocioMain_2.IstGeoIshNeoSpeical().DemoTransSuperReward(adHost.DemoTransSuperReward(), pushBean.getCid()));

                PhotoMilliGrand_2.MilliHyperNative(convertView.getContext(),pushBean,PhotoMilliGrand_2.IsoExaDeHemiView("_native", pushBean.cid,"size={" + sizeType + "}"));
            }
        });
        btnT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.TordeRel(adHost.TionMilliMicroInterstitial(),
                            adHost.NeoPrePostTouch(), adHost.IstGeoIshNeoSpeical(), 2);
                }
                EthnoSocioMain_2.IstGeoIshNeoSpeical().DemoCentiSuperMain(EthnoSocioMain_2.IstGeoIshNeoSpeical().DemoTransSuperReward(adHost.DemoTransSuperReward(), pushBean.getCid()));

                PhotoMilliGrand_2.MilliHyperNative(convertView.getContext(),pushBean,PhotoMilliGrand_2.IsoExaDeHemiView("_native", pushBean.cid,"size={" + sizeType + "}"));
            }
        });


    }

    public void TordeRel(ViewGroup convertView, com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener, String adFrom) {
        // Only the host's current bean decides whether to render; the content shown still comes
        // from the bean captured at construction.
        if(adHost.IsmTeleChronoFrame() == null) {
            return;
        }
        // With two layouts nextInt returns 0 or 1. This must run before bindView, which switches
        // on the result.
        layoutIndex = new Random().nextInt(layoutIds.size());
        LayoutInflater inflater = LayoutInflater.from(convertView.getContext());
        View adItem = inflater.inflate(layoutIds.get(layoutIndex), null);
        // A failure while binding is only logged, and the view is still added even if only partly
        // filled.
        try {
            bindView(adItem, pushBean, listener, adFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        convertView.removeAllViews();
        convertView.addView(adItem);
        // Stores now as the last show time for the "platformId_cid" key, which
        // EthnoSocioMain_2.FulIstMacroFrame compares against the display interval.
        EthnoSocioMain_2.IstGeoIshNeoSpeical().EthnoTeleExaGlide(EthnoSocioMain_2.IstGeoIshNeoSpeical().DemoTransSuperReward(adHost.DemoTransSuperReward(), pushBean.getCid()));
        if (listener != null) {
            listener.EnGeoInterInterstitial(adHost.TionMilliMicroInterstitial(),
                    adHost.NeoPrePostTouch(),
                    adHost.IstGeoIshNeoSpeical());
        }
    }
}
