/*
 * Holds one final string constant, readable only through an object of this class.
 */
package com.teltatix.net.common.bean;

public class TelsavioCloudConfigDefault {

  public final String CLOUD_CONFIG_DEFAULT_VALUE = "";
}
