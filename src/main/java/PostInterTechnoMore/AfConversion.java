package PostInterTechnoMore;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * Reads AppsFlyer's non-organic conversion data (media_source, campaign, adset, ad, their ids and
 * the cost) into an install bean with the given utm source and info source "af".
 */
class AfConversion {

    static String value(Map<String, Object> data, String... keys) {
        for (String key : keys) {
            Object v = data.get(key);
            if (v != null && !String.valueOf(v).isEmpty() && !"null".equals(String.valueOf(v))) {
                return String.valueOf(v);
            }
        }
        return "";
    }

    static boolean mediaSourceHas(Map<String, Object> data, String part) {
        return value(data, "media_source").toLowerCase().contains(part);
    }

    static InstallInfoBean bean(Map<String, Object> data, String utmSource) {
        InstallInfoBean bean = new InstallInfoBean();
        bean.setUtmSource(utmSource);
        bean.setUtmMediaSource(value(data, "media_source"));
        bean.setUtmCampaign(value(data, "campaign_id", "af_c_id"));
        bean.setUtmCampaignName(value(data, "campaign"));
        bean.setUtmMedium(value(data, "adset_id", "af_adset_id"));
        bean.setUtmMediumName(value(data, "adset", "af_adset"));
        bean.setUtmContent(value(data, "adgroup", "af_ad"));
        bean.setUtmCreativeId(value(data, "ad_id", "af_ad_id", "adgroup_id"));
        bean.setUtmCreativeName(value(data, "af_ad", "adgroup"));
        bean.setUtmCountry(value(data, "country_code"));
        bean.setCpiCost(value(data, "cost_cents_USD", "af_cost_value"));
        bean.setInfoSource("af");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        bean.setAfReferrer(sb.toString());
        return bean;
    }
}
