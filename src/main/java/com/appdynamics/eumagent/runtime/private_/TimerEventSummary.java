/*
 * A summary of type "timer-event" that carries a timer name. The start and end times go to the
 * SuperThermoSummary_2 constructor, and the override writes only the name, as a "timerName" field,
 * through the given writer.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.repacked.gson.stream.IstGeoIshNeoSpeical_2;

public class TimerEventSummary extends SuperThermoSummary_2 {

	private String timerName;

	public TimerEventSummary(String pTimerName,  InThermoHyperGlide_2 pStartTime,  InThermoHyperGlide_2 pEndTime) {
		super("timer-event", pStartTime, pEndTime);
		this.timerName = pTimerName;
	}
	
	@Override
	public final void IstGeoIshNeoSpeical(IstGeoIshNeoSpeical_2 pWriter) {
		try {
			pWriter.IvePhonoAutoPoup("timerName").ItyPostNanoView(this.timerName);
		} catch (Throwable t) {
			// rethrow never returns, and the throw keyword lets the compiler treat this branch as
			// ending the method.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchecked, since the overridden method declares no exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable pThrown) throws T {
		throw (T) pThrown;
	}

}
