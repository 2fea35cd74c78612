package PostInterTechnoMore;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** AppsFlyer conversion data of a Google Ads campaign. */
public class IsoExaDeHemiView_2 {
    public static boolean accepts(Map<String, Object> data) {
        return AfConversion.mediaSourceHas(data, "googleadwords");
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        return AfConversion.bean(data, "Google Ads ACI");
    }
}
