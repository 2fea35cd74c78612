/*
 * Copies split files named by a list of intents into local storage while holding a file lock,
 * checks the stored files and reports the outcome through a callback. The public entry point
 * checks a static mode flag, then hands this object, the list and the callback to
 * GigaIbleMacroReward_2 on the executor. ingestFiles copies each split, runs two verifier checks
 * over the directory's files and, if both pass, renames those files; it returns 0, -11, -13 or
 * null. The static helpers expose the verifier, turn that result into a callback, or report -12
 * when a second static check fails.
 */
package com.google.android.play.core.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.google.android.play.core.splitcompat.EthnoSocioMain_2;
import com.google.android.play.core.splitcompat.PhotoInIshMenu_2;
import com.google.android.play.core.splitinstall.AblePicoHypoRetrofit_2;
import com.google.android.play.core.splitinstall.MilliAbleSuperBroad_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class EthnoMicroShow_2 implements MilliAbleSuperBroad_2 {
    private final Context context;
    private final EthnoSocioMain_2 splitCompat;
    private final PolyIsmBioContent_2 verifier;
    private final Executor executor;
    private final PhotoInIshMenu_2 menu;

    public EthnoMicroShow_2(Context context, Executor executor, PolyIsmBioContent_2 verifier, EthnoSocioMain_2 splitCompat, PhotoInIshMenu_2 menu, byte[] bs) {
        this.context = context;
        this.splitCompat = splitCompat;
        this.verifier = verifier;
        this.executor = executor;
        this.menu = menu;
    }

    @Override
    public final void IsoExaDeHemiView(List list, AblePicoHypoRetrofit_2 callback) {
        // The mode check runs on the caller's thread, so a failure surfaces as this exception and
        // no work is scheduled.
        if (!com.google.android.play.core.splitcompat.IsoExaDeHemiView_2.EnGeoInterInterstitial()) {
            throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
        }
        // The method returns before any copying starts; results reach the caller only through the
        // callback.
        this.executor.execute(new GigaIbleMacroReward_2(this, list, callback));
    }

    @DeOctoIbleSummary.IsoExaDeHemiView_2
    @androidx.annotation.IcShipUltraLayout_2
    private final Integer ingestFiles(List list) {
        try {
            // Mode "rw" creates the lock file if absent; the finally at the end closes the channel
            // on every path, which also drops a lock left unreleased by an exception.
            FileChannel channel = new RandomAccessFile(splitCompat.PhotoMilliGrand(), "rw").getChannel();
            try {
                FileLock fileLock = null;
                try {
                    // tryLock yields null when another process holds the lock, and throws
                    // OverlappingFileLockException when this JVM already holds an overlapping one;
                    // both end with fileLock still null.
                    fileLock = channel.tryLock();
                } catch (OverlappingFileLockException unused) {
                }
                if (fileLock == null) {
                    // The lock is held elsewhere; no result is reported.
                    return null;
                }
                Integer result = 0;
                try {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Intent intent = (Intent) it.next();
                        String stringExtra = intent.getStringExtra("split_id");
                        // A failure opening the URI jumps to the catch that sets -13, and the lock
                        // is still released afterwards.
                        AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                        try {
                        File splitFile = splitCompat.TordeRel(stringExtra);
                        // Copy only when no complete copy of the split is present yet.
                        if (!splitFile.exists() || splitFile.length() != descriptor.getLength()) {
                            // The copy is also skipped when the file from EnGeoInterInterstitial
                            // for the same split exists. Example: a stored 600-byte file against a
                            // descriptor length of 1000 is rewritten unless that file exists; a
                            // stored 1000-byte file is left alone.
                            if (!splitCompat.EnGeoInterInterstitial(stringExtra).exists()) {
                                InputStream bufferedInputStream = new BufferedInputStream(descriptor.createInputStream());
                                try {
                                    OutputStream fileOutputStream = new FileOutputStream(splitFile);
                                    try {
                                        // Data moves in 4096-byte chunks; a read of 0 or -1 ends
                                        // the copy.
                                        byte[] buffer = new byte[4096];
                                        while (true) {
                                            int read = bufferedInputStream.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (Throwable ignored) {
                                        }
                                        throw th;
                                    }
                                    fileOutputStream.close();
                                } catch (Throwable th) {
                                    try {
                                        bufferedInputStream.close();
                                    } catch (Throwable ignored) {
                                    }
                                    throw th;
                                }
                                bufferedInputStream.close();
                            }
                        }
                        } finally {
                            // The descriptor is closed after each intent, including when the copy
                            // throws.
                            descriptor.close();
                        }
                    }
                    // Both checks cover every file in this directory, not only the ones copied in
                    // this call; any exception from the verifier counts as a failed check and
                    // gives -11.
                    File[] files = splitCompat.TionMilliMicroInterstitial().listFiles();
                    boolean verified;
                    try {
                        if (!verifier.IstGeoIshNeoSpeical(files)) {
                            verified = false;
                        } else {
                            verified = verifier.IsoExaDeHemiView(files);
                        }
                    } catch (Exception unused) {
                        verified = false;
                    }
                    if (!verified) {
                        result = -11;
                    } else {
                        File[] sortedFiles = splitCompat.TionMilliMicroInterstitial().listFiles();
                        // Files are sorted by path and processed from last to first; each is
                        // passed to TechnoPetaAction before being renamed to the target that
                        // EthnoSocioMain gives for it.
                        Arrays.sort(sortedFiles);
                        for (int length = sortedFiles.length - 1; length >= 0; length--) {
                            EthnoSocioMain_2.TechnoPetaAction(sortedFiles[length]);
                            File file = sortedFiles[length];
                            file.renameTo(splitCompat.EthnoSocioMain(file));
                        }
                    }
                } catch (Exception unused) {
                    result = -13;
                }
                fileLock.release();
                return result;
            } finally {
                channel.close();
            }
        } catch (Exception unused) {
            return -13;
        }
    }

    /**
     * The callback gets zza when the static EthnoSocioMain check on the value from
     * OusPsychoTechnoManager_2 returns true; a false result or any exception gives zzb(-12).
     */
    static void PhotoMilliGrand(EthnoMicroShow_2 ingestor, AblePicoHypoRetrofit_2 callback) {
        boolean z;
        try {
            z = com.google.android.play.core.splitcompat.IsoExaDeHemiView_2.EthnoSocioMain(OusPsychoTechnoManager_2.IsoExaDeHemiView(ingestor.context));
        } catch (Exception unused) {
            z = false;
        }
        if (!z) {
            callback.zzb(-12);
        } else {
            callback.zza();
        }
    }

    /**
     * A null result, meaning the lock was not taken, produces no callback at all; 0 gives zzc, and
     * any other code, for example -11, is passed unchanged to zzb.
     */
    static void IstGeoIshNeoSpeical(EthnoMicroShow_2 ingestor, List list, AblePicoHypoRetrofit_2 callback) {
        Integer numIngestFiles = ingestor.ingestFiles(list);
        if (numIngestFiles == null) {
            return;
        }
        if (numIngestFiles.intValue() == 0) {
            callback.zzc();
        } else {
            callback.zzb(numIngestFiles.intValue());
        }
    }

    /**
     * Static accessor for the verifier field.
     */
    static PolyIsmBioContent_2 TionMilliMicroInterstitial(EthnoMicroShow_2 ingestor) {
        return ingestor.verifier;
    }
}
