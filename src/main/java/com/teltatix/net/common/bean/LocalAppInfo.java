/*
 * Mutable record of one app's icon, package, name, uid and a selection flag that starts true;
 * sorting orders records by name.
 */
package com.teltatix.net.common.bean;

import android.graphics.drawable.Drawable;

public class LocalAppInfo implements Comparable<LocalAppInfo> {

  public Drawable mAppIcon;
  public String mAppPkg;
  public String mName;
  public boolean isSelect = true;
  public int mUid;

  public LocalAppInfo() {
  }

  public void printInfo() {
    new StringBuilder().append("mAppName==").append(mName).append(";;mAppPackageName==")
            .append(mAppPkg);
  }

  @Override
  public int compareTo(LocalAppInfo compareApp) {
    // Compares names ignoring case, so "apple" sorts before "Banana"; both names must be non-null.
    return mName.compareToIgnoreCase(compareApp.mName);
  }
}
