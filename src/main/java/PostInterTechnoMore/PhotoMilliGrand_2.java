package PostInterTechnoMore;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** AppsFlyer conversion data of a Facebook campaign. */
public class PhotoMilliGrand_2 {
    public static boolean accepts(Map<String, Object> data) {
        return "true".equalsIgnoreCase(AfConversion.value(data, "is_fb")) || AfConversion.mediaSourceHas(data, "facebook");
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        return AfConversion.bean(data, "Facebook");
    }
}
