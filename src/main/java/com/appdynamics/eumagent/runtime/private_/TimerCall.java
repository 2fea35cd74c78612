/*
 * Immutable holder pairing a timer name and stop flag with an InThermoHyperGlide_2 value, all set
 * once by the constructor.
 */
package com.appdynamics.eumagent.runtime.private_;

public class TimerCall
{
  public final String name;
  public final boolean stop;
  public final InThermoHyperGlide_2 glide;

  public TimerCall(String name, boolean stop, InThermoHyperGlide_2 glide) {
    this.name = name;
    this.stop = stop;
    this.glide = glide;
  }

  @Override
  public String toString() {
    // Renders only name and stop as JSON-like text, and leaves glide out.
    return "TimerCall{\"name\":\"" + this.name + "\"" + ",\"stop\":" + this.stop + "}";
  }
}
