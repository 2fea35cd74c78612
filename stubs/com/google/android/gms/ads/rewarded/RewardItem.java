// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    int getAmount();

    String getType();
}
