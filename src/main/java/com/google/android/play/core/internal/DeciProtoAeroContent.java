/*
 * Implements the file-check interface with a check that returns true for any object and either
 * file.
 */
package com.google.android.play.core.internal;

import java.io.File;

/* Accepts every file. */
final class DeciProtoAeroContent implements MultiItySocioSwitch {
    @Override // com.google.android.play.core.internal.MultiItySocioSwitch
    public final boolean IsoExaDeHemiView(Object obj, File file, File file2) {
        return true;
    }
}
