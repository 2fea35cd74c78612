/*
 * Callback that receives the drawer item id of a clicked row.
 */
package com.teltatix.net.drawer;

public interface DrawerListener {
    void click(int itemData);
}
