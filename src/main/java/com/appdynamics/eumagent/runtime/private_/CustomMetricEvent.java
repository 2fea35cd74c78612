/*
 * Records a named long metric under the type tag custom-metric-event, passing the origination
 * timestamp to SuperThermoSummary_2; its override writes the name and value as two writer fields.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.repacked.gson.stream.IstGeoIshNeoSpeical_2;

public class CustomMetricEvent extends SuperThermoSummary_2 {

    private String metricName;
    private long value;

    public CustomMetricEvent(String metricName, long value, InThermoHyperGlide_2 originationTimestamp) {
        super("custom-metric-event",  originationTimestamp);
        this.metricName = metricName;
        this.value = value;
    }

    @Override
    public final void IstGeoIshNeoSpeical(IstGeoIshNeoSpeical_2 writer) throws java.io.IOException {
        writer.IvePhonoAutoPoup("metricName").ItyPostNanoView(metricName);
        // The field key is val rather than value, so readers of this output must use that name.
        writer.IvePhonoAutoPoup("val").MegaFemtoEuroRetrofit(value);
    }

}
