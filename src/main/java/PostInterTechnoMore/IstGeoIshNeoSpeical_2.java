package PostInterTechnoMore;

import com.bribeza.base.installl.bean.InstallInfoBean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Any other non-organic conversion data: the media source is the utm source, else the cached
 * referrer source, else "Af value null".
 */
public class IstGeoIshNeoSpeical_2 {
    public static InstallInfoBean parse(Map<String, Object> data, String cachedUtmSource) {
        String source = AfConversion.value(data, "media_source");
        if (TextUtils.isEmpty(source)) {
            source = TextUtils.isEmpty(cachedUtmSource) ? "Af value null" : cachedUtmSource;
        }
        return AfConversion.bean(data, source);
    }
}
