package TriOusDemoAction;

import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.google.gson.annotations.SerializedName;

/**
 * The install report request: the common request fields (channel and utm fields among them) and
 * the install's referrers and info source.
 */
public class PhotoMilliGrand_2 extends RequestParams {
    @SerializedName("gp_referrer_url")
    public String gpReferrerUrl;
    @SerializedName("info_source")
    public String infoSource;
    @SerializedName("cpi_cost")
    public String cpiCost;
    @SerializedName("adjust_referrer")
    public String adjustReferrer;
    @SerializedName("af_referrer")
    public String afReferrer;
}
