package TriOusDemoAction;

import com.google.gson.annotations.SerializedName;

/** The install report's answer: the channel the install is counted under. */
public class IstGeoIshNeoSpeical_2 {
    @SerializedName("cnl")
    private String cnl;

    public String getCnl() {
        return cnl;
    }
}
