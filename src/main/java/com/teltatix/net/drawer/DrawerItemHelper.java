package com.teltatix.net.drawer;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemHelper {

    // Add a new line to add a new item on the drawer;
    // Don't forget to add or remove the case processing in the DrawerAdapter;
    public final static int UPGRADED_TO_VIP = 0;
    public final static int APPS_USING_VPN = 1;
    public final static int FEEDBACK = 2;
    public final static int RATE_US = 3;
    public final static int SHARE = 4;
    public final static int FAQ = 5;
    public final static int ABOUT = 6;

    private static List<Integer> INSTANCE;

    /**
     * Builds the drawer list once and returns that same list on every later call. List order is
     * the on-screen row order.
     */
    public static List<Integer> getList() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        INSTANCE = new ArrayList<>();
        INSTANCE.add(APPS_USING_VPN);
        INSTANCE.add(RATE_US);
        INSTANCE.add(SHARE);
        INSTANCE.add(FAQ);
        INSTANCE.add(ABOUT);
        return INSTANCE;
    }
}
