package SocioPhotoShow;

/** What an own ad hands to the browser it opens: its landing URL, platform type and creative id. */
public class TionMilliMicroInterstitial_2 {
    private String landingUrl;
    private String platformType;
    private String cid;

    public void EthnoSocioMain(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void EnGeoInterInterstitial(String platformType) {
        this.platformType = platformType;
    }

    public void TordeRel(String cid) {
        this.cid = cid;
    }

    public String TionMilliMicroInterstitial() {
        return landingUrl;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getCid() {
        return cid;
    }
}
