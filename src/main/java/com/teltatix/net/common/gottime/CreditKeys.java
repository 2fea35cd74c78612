/*
 * Holds the storage key CreditManager uses for its next-play timestamp.
 */
package com.teltatix.net.common.gottime;

public class CreditKeys {
    // 下次播放时间
    public static String NEXT_PLAY_CREDIT_TS_KEY = "sp_key_credit_next_play_credit_ts";

}
