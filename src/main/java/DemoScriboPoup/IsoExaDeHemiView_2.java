package DemoScriboPoup;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/** What an own ad shown in a view reads from its host: the creative, the platform, placement and ids. */
public interface IsoExaDeHemiView_2 {
    TelsaVioPushBean IsmTeleChronoFrame();

    /** Platform name. */
    String TionMilliMicroInterstitial();

    /** Placement. */
    String NeoPrePostTouch();

    /** Unit. */
    String IstGeoIshNeoSpeical();

    /** Platform id. */
    int DemoTransSuperReward();
}
