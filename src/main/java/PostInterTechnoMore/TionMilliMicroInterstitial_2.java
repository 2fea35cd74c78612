package PostInterTechnoMore;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** AppsFlyer conversion data of a TikTok campaign. */
public class TionMilliMicroInterstitial_2 {
    public static boolean accepts(Map<String, Object> data) {
        return AfConversion.mediaSourceHas(data, "bytedance") || AfConversion.mediaSourceHas(data, "tiktok");
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        return AfConversion.bean(data, "TikTok");
    }
}
