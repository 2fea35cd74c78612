/*
 * Adapts the wrapped menu object to this interface by returning its d() result from a().
 */
package com.bugfender.sdk;

public class ReLessPsychoPage_2 implements InThermoHyperGlide_2<g1> {
    private final AbleFemtoUltraMenu_2 menu;

    public ReLessPsychoPage_2(AbleFemtoUltraMenu_2 menu) {
        this.menu = menu;
    }

    public PhotoHypoGigaGlide_2<g1> a() {
        return this.menu.d();
    }
}
