package com.teltatix.net.common.cloud;

import AteLessProtoHome.IsoExaDeHemiView_2;

import FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.IcShipUltraLayout_2;
import androidx.annotation.NonNull;

import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.github.shadowsocks.database.Profile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.util.DemoCentiSuperMain_2;
import com.bribeza.base.util.ToastUtil;
import com.bribeza.base.util.MilliHyperNative_2;
import com.bribeza.base.util.ThreadManager;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the server list in cachedResponse. It is backed by a stored preference and a bundled
 * encrypted config, and refreshed from the network at most once a minute unless forced.
 */
public class PhotoMilliGrand_2 {

  private static ServerResponse cachedResponse;

  private static String TAG = "PhotoMilliGrand";

  public static void testConnections(Context context) {
    try{
      if(!DemoCentiSuperMain_2.TordeRel(context)){
        return;
      }
      if(IsoExaDeHemiView_2.IsoExaDeHemiView()){
        return;
      }
      ServerResponse serverResponse = loadServerResponse();
      List<Profile> profiles = new ArrayList<>();
      for (ServerGroup group : serverResponse.serverGroups) {
        profiles.addAll(group.FulChronoAeroAction);
      }
      com.github.shadowsocks.optimizer.PhotoMilliGrand_2.IstGeoIshNeoSpeical();
      Collections.sort(profiles);
      shuffleByWeight(profiles);
      for(Profile profile : profiles){
        // Each profile is tested as its own task on the executor.
        com.github.shadowsocks.EthnoSocioMain_2.TionMilliMicroInterstitial(context).execute(() -> {
          testProfile(context, profile);
        });
      }
    }catch (Throwable t){
      t.printStackTrace();
    }
  }

  @IcShipUltraLayout_2
  private static String readServerConfig() {
    com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
    Application context = photoMilliGrand.getAppContext();
    String publicKey = readCipherKey(context);
    // Without a usable key the JSON is null, and defaultResponse then falls back to an empty
    // response.
    if (TextUtils.isEmpty(publicKey)) {
      return null;
    }
    String encryptedFile =
        MilliHyperNative_2.IsoExaDeHemiView(
            photoMilliGrand.getAppContext(), "server_config");
    // The stored config is Base64 text. Its decoded bytes are decrypted with the 16-character key.
    byte[] decoded = Base64.decode(encryptedFile.getBytes(), Base64.DEFAULT);
    return com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.IsoExaDeHemiView
        .FulIstMacroFrame(context, publicKey, decoded);
  }

  public static String encryptServerConfig() {
    Application context = com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext();
    String publicKey = readCipherKey(context);
    byte[] encryptedFile =
        com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.IsoExaDeHemiView
            .PostMultiDeView(context, publicKey, "");
    return Base64.encodeToString(encryptedFile, Base64.DEFAULT);
  }

  private static boolean isRefreshDue() {
    long lastRefreshMillis =
        CacheStorage.getLong("sp_key_app_last_refresh_server_time", 0L);
    // 60000 ms. A stored 0 means a refresh is due at once.
    long lastRefreshInterval = 1000 * 60 * 1; // 1m
    return (lastRefreshMillis + lastRefreshInterval) < System.currentTimeMillis();
  }

  public static void refreshServerGroups(
          Context context, boolean force, ResponseCallback callback){
    try{
      // The offline, in-flight and not-due paths all answer with cachedResponse, which stays null
      // until a load or refresh sets it.
      if(!DemoCentiSuperMain_2.TordeRel(context)){
        ToastUtil.showToast(context,
            IstGeoIshNeoSpeical_2.IousNessDeciPoup_2.network_unavailable_warning_str);
        com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
      if(connecting){
        com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
      if(!force && !isRefreshDue()){
        com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
        if(callback != null) {
          callback.onResponse(cachedResponse);
        }
        return;
      }
    }catch (Throwable t){
      // A throw here ends the call without invoking the callback.
      t.printStackTrace();
      return;
    }
    // Set before the request so that calls made meanwhile get the cache. It is cleared first in
    // onRefreshResult.
    connecting = true;
    com.bribeza.networklibrary.http.librequest.MilliHyperNative_2.MilliHyperNative()
        .TordeRel(
            PyroIshPhotoNative.PhotoMilliGrand_2.IsoExaDeHemiView.IsoExaDeHemiView(),
            new HashMap<>(),
            ServerResponse.class,
            result -> onRefreshResult(callback,context, result));
  }

  private static boolean connecting = false;

  /**
   * Needs cachedResponse to be non-null. It returns 0 only to fit a value-returning task.
   */
  private static Object runConnectionTests(Context context) throws Exception{
    List<Profile> profiles = new ArrayList<>();
    for (ServerGroup group : cachedResponse.serverGroups) {
      profiles.addAll(group.FulChronoAeroAction);
    }
    com.github.shadowsocks.optimizer.PhotoMilliGrand_2.NeoPrePostTouch(context, profiles);
    return 0;
  }

  public interface ResponseCallback{
    void onResponse(final ServerResponse remote);
  }

  @NonNull
  public static ServerResponse loadServerResponse() {
    // Lookup order is memory, then the bundled default when
    // IstGeoIshNeoSpeical_2.TordeRel() holds (that default is then stored), then the stored
    // preference, then the bundled default.
    if(null != cachedResponse) {
      return cachedResponse;
    }
    try{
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
      // With nothing stored this call throws on null. The throw is caught and the default below
      // takes over.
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
      // Lenient parsing. Failure, or null JSON, gives an empty ServerResponse, so this never
      // returns null.
      Gson gson = new GsonBuilder().setLenient().create();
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

  /**
   * Orders profiles by weight from highest to lowest and shuffles each weight's group. Weights
   * must lie in 0..99, or the counts array throws. Example: weights 5, 9, 5 give the 9 first, then
   * both 5s in random order.
   */
  private static List<Profile> shuffleByWeight(List<Profile> in) {
    List<Profile> out = new ArrayList<>(in.size());
    int[] counts = new int[100];
    for(Profile profile : in){
      counts[profile.getWeight()] += 1;
    }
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

  @IcShipUltraLayout_2
  private static String readCipherKey(Context context) {
    byte[] publicKey = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.IsoExaDeHemiView
        .DemoCentiSuperMain(context);
    if (null == publicKey) {
      return null;
    }
    String key = new String(publicKey);
    // Keys under 16 characters are rejected, and longer ones are cut to their first 16. The bytes
    // are read with the default charset.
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
    // Only a success replaces and stores the cache and stamps the refresh time. After a failure
    // the old time stands, so the next call retries. loadServerResponse then returns the existing
    // cache if one is set.
    if(result.PhotoMilliGrand() && null != result.IstGeoIshNeoSpeical()) {
      cachedResponse = (ServerResponse) result.IstGeoIshNeoSpeical();
      com.telsavio.telsavio.Telsavio.setAdsEnabled(cachedResponse.showAdAvailable);
      cachedResponse.setResponseSource("remote_cfg");
      CacheStorage.put("sp_key_app_default_server_group", cachedResponse, true);
      CacheStorage.put("sp_key_app_last_refresh_server_time", System.currentTimeMillis());
    } else {
      cachedResponse = loadServerResponse();
    }
    // When IsoExaDeHemiView_2.IsoExaDeHemiView() holds, connection tests are skipped and the
    // result is delivered at once.
    if(IsoExaDeHemiView_2.IsoExaDeHemiView()){
      com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
      if(callback != null) {
        callback.onResponse(cachedResponse);
      }
      return;
    }

    // The result is delivered whether the connection tests succeed or fail.
    ThreadManager.getNormal().async(
        () -> runConnectionTests(context),
        new com.lzh.easythread.AsyncCallback<Object>(){
          @Override
          public void onSuccess(Object o) {
            com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
            if(callback != null) {
              callback.onResponse(cachedResponse);
            }
          }

          @Override
          public void onFailed(Throwable t) {
            com.teltatix.net.common.regions.server.vm.IsoExaDeHemiView_2.IstGeoIshNeoSpeical().PhotoMilliGrand(cachedResponse);
            if(callback != null) {
              callback.onResponse(cachedResponse);
            }
          }
        }
    );

  }

  private static void testProfile(Context context, Profile profile){
    long delay = com.github.shadowsocks.optimizer.connection.TionMilliMicroInterstitial_2.TordeRel(context, profile);
    com.github.shadowsocks.optimizer.PhotoMilliGrand_2.DemoTransSuperReward(profile.getFormattedAddress(), delay);
  }

  private static <T> List<List<T>> partition(List<T> list, int listCount){
    List<List<T>> listOfList = new ArrayList<>();
    int bonusCount = list.size() % listCount;
    int itemPerList = list.size() / listCount;

    int delta = 0;
    for(int i = 0; i < listCount; i++){
      int startIndex = 0 + i * itemPerList + delta;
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
