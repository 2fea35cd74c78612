/*
 * An immutable holder for a view switch's label, start and end index, and InThermoHyperGlide_2
 * value.
 */
package com.appdynamics.eumagent.runtime.private_;

public class ViewSwitchInfo {

    public final String label;
    public final InThermoHyperGlide_2 glide;

    public final int startIndex;
    public final int endIndex;


    /**
     * The parameter order differs from the field order: glide comes last.
     */
    public ViewSwitchInfo(String label, int startIndex, int endIndex, InThermoHyperGlide_2 glide){
        this.label = label;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.glide = glide;
    }
}
