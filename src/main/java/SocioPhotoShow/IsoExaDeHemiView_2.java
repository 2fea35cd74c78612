package SocioPhotoShow;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;

/**
 * One in-app browser tab: its tag, the URL it opens (or the new-window Message it answers), the
 * jump parameters of the ad that opened it, and its title, progress and requested URL as live data.
 */
public class IsoExaDeHemiView_2 {
    private String tag;
    private String url;
    private Message message;
    private TionMilliMicroInterstitial_2 jumpParams;
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<String> requestedUrl = new MutableLiveData<>();

    public void NeoPrePostTouch(String tag) {
        this.tag = tag;
    }

    public String PhotoMilliGrand() {
        return tag;
    }

    public void FulIstMacroFrame(String url) {
        this.url = url;
    }

    public String TionMilliMicroInterstitial() {
        return url;
    }

    public void MilliHyperNative(Message message) {
        this.message = message;
    }

    public Message IsoExaDeHemiView() {
        return message;
    }

    public void DemoTransSuperReward(TionMilliMicroInterstitial_2 jumpParams) {
        this.jumpParams = jumpParams;
    }

    public TionMilliMicroInterstitial_2 IstGeoIshNeoSpeical() {
        return jumpParams;
    }

    public MutableLiveData<String> EthnoSocioMain() {
        return title;
    }

    public MutableLiveData<Integer> TordeRel() {
        return progress;
    }

    public MutableLiveData<String> EnGeoInterInterstitial() {
        return requestedUrl;
    }
}
