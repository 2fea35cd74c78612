/*
 * Builds a usage record from the session duration, the download and upload totals and the server
 * details, then sends it with an HTTP POST to the USAGE_USER endpoint. Nothing is returned to the
 * caller.
 */
package com.teltatix.net.vpn;

import android.content.Context;

import com.teltatix.net.common.constants.HttpUrlConstants;
import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.RequestManager;

public class SummarySupplement {


    public static void report(Context context, long duration, long download, long upload, String server, int serverPort, String serverRegion, String serverGroup) {

        UsageUserRequest usageUserRequest = new UsageUserRequest();
        usageUserRequest.duration = duration;
        usageUserRequest.download = download;
        usageUserRequest.upload = upload;
        usageUserRequest.server = server;
        usageUserRequest.serverPort = serverPort;
        usageUserRequest.serverRegion = serverRegion;
        usageUserRequest.serverGroup = serverGroup;

        // The last argument is null, so this method takes no part in handling the response.
        RequestManager.getInstance().doHttpPost(HttpUrlConstants.USAGE_USER, usageUserRequest,
                UsageUserRequest.class, null);
    }


    /**
     * Request body; Gson writes each field under its SerializedName, so serverPort goes out as
     * server_port and serverGroup as server_group.
     */
    private static class UsageUserRequest extends BaseRequest {

        @SerializedName("duration")
        public long duration;

        @SerializedName("download")
        public long download;

        @SerializedName("upload")
        public long upload;

        @SerializedName("server")
        public String server;

        @SerializedName("server_port")
        public int serverPort;

        @SerializedName("server_region")
        public String serverRegion;

        @SerializedName("server_group")
        public String serverGroup;

    }


}
