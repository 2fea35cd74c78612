package com.teltatix.net.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The "upgrade_config" part of the cloud config: the newest version and how to get it
 * (jump type 0 the store page, otherwise the browser at url).
 */
public class UpgradeConfigBean {

    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("title")
    private String title;
    @SerializedName("update_desc")
    private String updateDesc;
    @SerializedName("force_update")
    private boolean forceUpdate;
    @SerializedName("jump_type")
    private int jumpType;
    @SerializedName("url")
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getUrl() {
        return url;
    }
}
