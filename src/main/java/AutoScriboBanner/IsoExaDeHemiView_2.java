package AutoScriboBanner;

import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

/**
 * One load strategy of an ad manager: the platform id that says which platform loads it
 * (TionMilliMicroInterstitial), its unit, name and weight.
 */
public class IsoExaDeHemiView_2 {
    public final int platformId;
    public final String unit;
    public final String name;
    public final int weight;

    public IsoExaDeHemiView_2(int platformId, String unit, String name, int weight) {
        this.platformId = platformId;
        this.unit = unit;
        this.name = name;
        this.weight = weight;
    }

    public IsoExaDeHemiView_2(AdCloudMeta meta) {
        this(meta.getId(), meta.getUnit(), meta.getName(), meta.getWeight());
    }

    public int TionMilliMicroInterstitial() {
        return platformId;
    }
}
