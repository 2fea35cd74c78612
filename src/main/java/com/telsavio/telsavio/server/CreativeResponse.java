/*
 * Gson target for a response's "creatives" array, holding the parsed creative beans.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

/**
 * <p>
 * 功能：素材请求结果
 */
public class CreativeResponse {

    @SerializedName("creatives") public List<TelsaVioPushBean> creatives;

}
