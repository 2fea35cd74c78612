/*
 * Declares two no-argument callbacks, onPositiveClick and onNegativeClick, for implementers.
 */
package com.teltatix.net.dialog;

public interface DialogActionListener {

  void onPositiveClick();

  void onNegativeClick();
}
