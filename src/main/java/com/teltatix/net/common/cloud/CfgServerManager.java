/*
 * Loads, refreshes and caches the server list used for region selection, and measures connection
 * delays to its servers. The response is held in the static cachedResponse. getCacheServerResponse
 * fills it from memory, the stored preference or a bundled asset. updateRegionsCloudConfig
 * replaces it with a remote fetch when forced or when a minute has passed since the last
 * successful refresh. Each fetch ends in onRefreshResult, which stores the result, runs connection
 * tests on the ping pool and then hands the response to RegionsVMManager and the caller's
 * callback; serverPreOptimize separately queues one delay test per server.
 */
package com.teltatix.net.common.cloud;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.teltatix.net.common.R;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.core.CoreHelper;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.vm.RegionsVMManager;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.github.shadowsocks.CoreThreadManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.ServerOptimizer;
import com.github.shadowsocks.optimizer.connection.ConnectionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.util.AssetReaderKt;
import com.bribeza.base.util.ToastUtil;
import com.bribeza.networklibrary.common.util.NetworkUtils;
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2;
import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CfgServerManager {

  /**
   * Shared in-memory copy of the server response, read by every path here; it stays null until
   * getCacheServerResponse or a successful refresh sets it.
   */
  private static ServerResponse cachedResponse;

  private static String TAG = "PhotoMilliGrand";

  public static void serverPreOptimize(Context context) {
    try{
      if(!NetworkUtils.INSTANCE.isConnected(context)){
        return;
      }
      if(CoreHelper.otherVpnUsed()){
        return;
      }
      // Falls back through memory, the stored preference and the bundled asset, so it never
      // returns null; all groups are flattened into one list of profiles.
      ServerResponse serverResponse = getCacheServerResponse();
      List<Profile> profiles = new ArrayList<>();
      for (ServerGroup group : serverResponse.serverGroups) {
        profiles.addAll(group.servers);
      }
      ServerOptimizer.IstGeoIshNeoSpeical();
      Collections.sort(profiles);
      // Profiles are queued by descending weight, so higher-weight servers are submitted to the
      // ping pool first.
      profiles = shuffleByWeight(profiles);
      for(Profile profile : profiles){
        // Each profile gets its own task, and each task stores its score independently of the
        // others.
        CoreThreadManager.getPing(context).execute(() -> {
          testProfile(context, profile);
        });
      }
    }catch (Throwable t){
      t.printStackTrace();
    }
  }

  @Nullable
  private static String readServerConfig() {
    com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
    Application context = photoMilliGrand.getAppContext();
    // A missing or too-short key makes the whole bundled config unreadable, and defaultResponse
    // then falls back to an empty response.
    String publicKey = readCipherKey(context);
    if (TextUtils.isEmpty(publicKey)) {
      return null;
    }
    String encryptedFile =
        AssetReaderKt.readAssetFile(
            photoMilliGrand.getAppContext(), "server_config");
    // The asset holds Base64 text; the decoded bytes go with the 16-character key to
    // IsoExaDeHemiView_2.FulIstMacroFrame, whose string result is returned as JSON.
    byte[] decoded = Base64.decode(encryptedFile.getBytes(), Base64.DEFAULT);
    return IsoExaDeHemiView_2.INSTANCE
        .FulIstMacroFrame(context, publicKey, decoded);
  }

  public static String encryptServerConfig() {
    Application context = com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext();
    String publicKey = readCipherKey(context);
    byte[] encryptedFile =
        IsoExaDeHemiView_2.INSTANCE
            .PostMultiDeView(context, publicKey, "");
    return Base64.encodeToString(encryptedFile, Base64.DEFAULT);
  }

  private static boolean isRefreshDue() {
    // The stored time is written only after a successful remote refresh; with no value it reads 0,
    // so the first check is always due.
    long lastRefreshMillis =
        CacheStorage.getLong("sp_key_app_last_refresh_server_time", 0L);
    long lastRefreshInterval = 1000 * 60 * 1; // 1m
    // Example: a refresh stored at time T is due again only once the clock passes T + 60000 ms.
    return (lastRefreshMillis + lastRefreshInterval) < System.currentTimeMillis();
  }

  public static void updateRegionsCloudConfig(
          Context context, boolean force, ResponseCallback callback){
    try{
      if(!NetworkUtils.INSTANCE.isConnected(context)){
        ToastUtil.showToast(context,
            R.string.network_unavailable_warning_str);
        // Offline, in-flight and not-yet-due calls all get the current cached response at once,
        // which may still be null if nothing has loaded it yet.
        RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
      if(connecting){
        RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
      if(!force && !isRefreshDue()){
        RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
    }catch (Throwable t){
      t.printStackTrace();
      return;
    }
    // Set before the request and cleared in onRefreshResult, so calls made while a fetch is
    // pending return the cached response instead of starting a second fetch.
    connecting = true;
    RequestManager.getInstance()
        .getAsync(
            UserLimitHandler.INSTANCE.getCfgUrlByAdLimit(),
            new HashMap<>(),
            ServerResponse.class,
            result -> onRefreshResult(callback,context, result));
  }

  private static boolean connecting = false;

  /**
   * Tests all profiles of the current cachedResponse together; the returned 0 is ignored by both
   * async callbacks.
   */
  private static Object runConnectionTests(Context context) throws Exception{
    List<Profile> profiles = new ArrayList<>();
    for (ServerGroup group : cachedResponse.serverGroups) {
      profiles.addAll(group.servers);
    }
    ServerOptimizer.NeoPrePostTouch(context, profiles);
    return 0;
  }

  public interface ResponseCallback{
    void onResponse(final ServerResponse remote);
  }

  @NonNull
  public static ServerResponse getCacheServerResponse() {
    // Lookup order is memory, then the bundled default when
    // IstGeoIshNeoSpeical_2.TordeRel() holds (that default is then stored), then the stored
    // preference, then the bundled default.
    if(null != cachedResponse) {
      return cachedResponse;
    }
    try{
      // On an upgrade the bundled default replaces whatever was stored and is written back, so the
      // old stored preference is not read.
      if (com.bribeza.base.install.BaseAppOpenOptionHelper.isUpgrade()) {
          if(null == cachedResponse) {
            cachedResponse = defaultResponse();
          }
          if(null != cachedResponse) {
            CacheStorage.put("sp_key_app_default_server_group", cachedResponse, true);
          }
          return cachedResponse;
      }
    }catch (Throwable t){
      t.printStackTrace();
    }

    try{
      cachedResponse = CacheStorage.getOrDefault("sp_key_app_default_server_group", null, ServerResponse.class);
      // If nothing is stored, the null result makes this call throw; the catch absorbs it and the
      // bundled default is used below.
      cachedResponse.setResponseSource("remote_cfg");
    }catch(Throwable t){
      t.printStackTrace();
    }
    if(null == cachedResponse) {
      cachedResponse = defaultResponse();
    }
    return cachedResponse;
  }

  private static ServerResponse defaultResponse() {
    ServerResponse response = new ServerResponse();
    String json = readServerConfig();
    try {
      Gson gson = new GsonBuilder().setLenient().create();
      // readServerConfig may return null, and Gson then yields null; both that case and a parse
      // failure end in an empty ServerResponse.
      response = gson.fromJson(json, ServerResponse.class);
    } catch (Exception e) {
      e.printStackTrace();
      response = new ServerResponse();
    }
    if (response == null) {
      response = new ServerResponse();
    }
    response.setResponseSource("default_cfg");
    return response;
  }

  private static List<Profile> shuffleByWeight(List<Profile> in) {
    List<Profile> out = new ArrayList<>(in.size());
    // Weights index this array directly, so each weight must lie in 0..99 or an
    // ArrayIndexOutOfBoundsException is thrown.
    int[] counts = new int[100];
    for(Profile profile : in){
      counts[profile.getWeight()] += 1;
    }
    // Example: weights [3, 7, 3] give counts[7]=1 and counts[3]=2, so the weight-7 profile comes
    // first, followed by the two weight-3 profiles in random order.
    for(int i = counts.length -1 ; i >= 0; i--){
      if(counts[i] <= 0){
        continue;
      }
      List<Profile> list = new ArrayList<>(counts[i] );
      for(Profile profile : in) {
        if(profile.getWeight() == i) {
          list.add(profile);
        }
      }
      Collections.shuffle(list);
      out.addAll(list);
    }

    return out;
  }

  @Nullable
  private static String readCipherKey(Context context) {
    byte[] publicKey = IsoExaDeHemiView_2.INSTANCE
        .DemoCentiSuperMain(context);
    if (null == publicKey) {
      return null;
    }
    String key = new String(publicKey);
    // Keys shorter than 16 characters are rejected; longer ones are cut to their first 16
    // characters.
    if (TextUtils.isEmpty(key) || key.length() < 16) {
      return null;
    }
    return key.substring(0, 16);
  }

  private static void onRefreshResult(
      ResponseCallback callback,
      Context context,
      final com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2 result) {
    connecting = false;
    // On success the remote response becomes the cache, sets the ads flag and is stored with the
    // refresh time that isRefreshDue reads.
    if(result.PhotoMilliGrand() && null != result.IstGeoIshNeoSpeical()) {
      cachedResponse = (ServerResponse) result.IstGeoIshNeoSpeical();
      com.telsavio.telsavio.Telsavio.setAdsEnabled(cachedResponse.showAdAvailable);
      cachedResponse.setResponseSource("remote_cfg");
      CacheStorage.put("sp_key_app_default_server_group", cachedResponse, true);
      CacheStorage.put("sp_key_app_last_refresh_server_time", System.currentTimeMillis());
    } else {
      // On failure this returns the existing in-memory response if there is one, and otherwise the
      // stored or bundled one; the refresh time is left unchanged, so the next call retries.
      cachedResponse = getCacheServerResponse();
    }
    // When CoreHelper.otherVpnUsed() holds, connection tests are skipped and the
    // result is delivered at once.
    if(CoreHelper.otherVpnUsed()){
      RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
      if(callback != null) {
        callback.onResponse(cachedResponse);
      }
      return;
    }

    // Success and failure of the tests both deliver the same cachedResponse, so the callback fires
    // once per fetch either way.
    CoreThreadManager.getPing(context).async(
        () -> runConnectionTests(context),
        new com.lzh.easythread.AsyncCallback<Object>(){
          @Override
          public void onSuccess(Object o) {
            RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
            if(callback != null) {
              callback.onResponse(cachedResponse);
            }
          }

          @Override
          public void onFailed(Throwable t) {
            RegionsVMManager.getInstance().notifyCloudConfigUpdate(cachedResponse);
            if(callback != null) {
              callback.onResponse(cachedResponse);
            }
          }
        }
    );

  }

  private static void testProfile(Context context, Profile profile){
    // Runs on the calling ping-pool thread and blocks until the delay is measured; the score is
    // stored under the profile's formatted address.
    long delay = ConnectionUtils.getConnectionResultMultipleSync(context, profile);
    ServerOptimizer.saveServerScore(profile.getFormattedAddress(), delay);
  }

  /**
   * Splits the list into listCount consecutive subList views, and the first size % listCount
   * segments take one extra item each; a listCount of 0 throws ArithmeticException.
   */
  private static <T> List<List<T>> partition(List<T> list, int listCount){
    List<List<T>> listOfList = new ArrayList<>();
    int bonusCount = list.size() % listCount;
    int itemPerList = list.size() / listCount;

    int delta = 0;
    for(int i = 0; i < listCount; i++){
      int startIndex = 0 + i * itemPerList + delta;
      // Example: 10 items into 3 lists gives 3 per list with 1 left over, producing ranges [0,4),
      // [4,7) and [7,10).
      int endIndex = 0 + (i + 1) * itemPerList + delta + 1;
      if(bonusCount > 0){
        bonusCount--;
        delta++;
      }else{
        endIndex -= 1;
      }
      List<T> segment = list.subList(startIndex, endIndex);
      listOfList.add(segment);
    }
    return listOfList;
  }
}
