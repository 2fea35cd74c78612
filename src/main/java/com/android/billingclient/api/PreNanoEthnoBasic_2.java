/*
 * Thread factory that lets the JDK default factory create each thread, then renames the thread
 * from a shared counter, giving names such as PlayBillingLibrary-1 and PlayBillingLibrary-2.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates billing threads named with an increasing number.
 */
final class PreNanoEthnoBasic_2 implements ThreadFactory {

  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  /**
   * The counter is atomic, so concurrent newThread calls never receive the same number.
   */
  private final AtomicInteger threadNumber = new AtomicInteger(1);

  PreNanoEthnoBasic_2(MilliHyperNative_2 frame_) {}

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = defaultFactory.newThread(runnable);
    // getAndIncrement returns the old value, so the first thread gets 1 and the counter moves on
    // to 2.
    final int threadId = threadNumber.getAndIncrement();
    thread.setName("PlayBillingLibrary-" + threadId);
    return thread;
  }
}
