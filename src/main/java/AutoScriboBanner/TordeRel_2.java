package AutoScriboBanner;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.server.CreativeResponse;

import java.util.List;

/** The ad server's creative reply: the own-ad creatives and, per own-ad platform, which of them it shows. */
public class TordeRel_2 extends CreativeResponse {
    @SerializedName("sense_configs") public List<TelsavioSenseConfigBean> senseConfigs;

    public List<TelsaVioPushBean> getTelsavioPushBeans() {
        return creatives;
    }

    public List<TelsavioSenseConfigBean> getTelsavioSenseConfigBeans() {
        return senseConfigs;
    }
}
