/*
 * Wraps one named table of persisted beacons in a writable SQLite database taken from the helper
 * at construction. load reads entries through MilliHyperNative_2, and delete removes given entries
 * one by one, passing maxSize to a follow-up call.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PersistedBeaconStore {

    private final IousMiniPyroMain_2.IsoExaDeHemiView_2 view;
    public final SQLiteDatabase database;
    private final int maxSize;
    final String name;

    public PersistedBeaconStore(final MilliHyperNative_2 dbHelper, final String name, final IousMiniPyroMain_2.IsoExaDeHemiView_2 view,
                                final int maxSize) {
        this.view = view;
        database = dbHelper.getWritableDatabase();
        this.maxSize = maxSize;
        this.name = name;
    }

    public final List<IousMiniPyroMain_2> load(final int probeNum) {
        try {
            return MilliHyperNative_2.IsoExaDeHemiView(this.database, this.name, probeNum, view);
        }catch(IllegalStateException e){
            PetaPreEnNessPage.IsoExaDeHemiView_2.FulIstMacroFrame("Failed to read persisted beacons", e);
            MilliHyperNative_2.TionMilliMicroInterstitial(this.database, this.name);
            return new ArrayList<IousMiniPyroMain_2>();
        }
    }

    public final boolean delete(final List<BioEnFemtoLayout_2> iBeacons) {
        if (iBeacons.isEmpty()) {
            return true;
        }

        // Becomes true if any single entry is removed; for example, with two entries where only
        // the second is deleted, the result is still true.
        boolean deleted = false;
        for (BioEnFemtoLayout_2 iBeacon : iBeacons) {
            final boolean localDeleted = MilliHyperNative_2.PhotoMilliGrand(this.database, this.name, iBeacon);
            if (localDeleted) {
                deleted = true;
            }
        }

        // The maxSize call runs once after the loop, and only when something was deleted.
        if (deleted) {
            MilliHyperNative_2.IstGeoIshNeoSpeical(this.database, this.name, this.maxSize);
        }

        return iBeacons.isEmpty() || deleted;
    }

}
