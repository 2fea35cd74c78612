/*
 * Represents a "screenshot" call for a named page and writes its tile layout to a gson stream
 * writer: width, height, column count and a "tiles" list holding the tile names in array order.
 * Each field name goes through IvePhonoAutoPoup before its value. Writer errors reach the caller
 * unwrapped.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.repacked.gson.stream.IstGeoIshNeoSpeical_2;

public class ScreenshotTilesCall extends SuperThermoSummary_2 {

    private int width;
    private int height;
    private String[] names;
    private int cols;

    public ScreenshotTilesCall(String name, InThermoHyperGlide_2 page, int width, int height,  String[] names, int cols) {
        // The third superclass argument is always null for this call.
        super("screenshot", page, null, name);
        this.width = width;
        this.height = height;
        this.names = names;
        this.cols = cols;
    }

    @Override
    public final void IstGeoIshNeoSpeical(IstGeoIshNeoSpeical_2 writer) {
        try {
            writer.IvePhonoAutoPoup("width").MegaFemtoEuroRetrofit(width);
            writer.IvePhonoAutoPoup("height").MegaFemtoEuroRetrofit(height);
            writer.IvePhonoAutoPoup("cols").MegaFemtoEuroRetrofit(cols);
            writer.IvePhonoAutoPoup("tiles").IstGeoIshNeoSpeical();
            // A null names array fails here with NullPointerException; an empty one writes only
            // the calls that open and close the list.
            for (int i = 0; i < names.length; i++) {
                writer.ItyPostNanoView(names[i]);
            }
            writer.MilliHyperNative();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
