/*
 * Plain holder for a tag, start time, ratio and scale; fields are package-visible.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class ChronoFrame
{
    String tag;
    long startTime;
    double ratio;
    double scale;
}
