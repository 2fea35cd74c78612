/*
 * Copies split files named by a list of intents into local storage, checks them with the
 * validator, moves them into place and reports a result code to a callback. The public entry
 * checks SplitCompat mode on the calling thread, then hands the installer, the list and the
 * callback to a task on the executor. The static helpers run the install or the compatibility
 * check and turn the outcome into zza, zzb or zzc calls. The copy and move steps run only while
 * this process holds a lock on a file from the split store.
 */
package com.google.android.play.core.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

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

public final class EthnoMicroShow implements com.google.android.play.core.splitinstall.IcIcIshDemoGrand {
    private final Context context;
    private final PolyIsmBioContent validator;
    private final Executor executor;
    private final com.google.android.play.core.splitcompat.EthnoSocioMain_2 splitStore;
    private final com.google.android.play.core.splitcompat.PhotoInIshMenu splitCompatState;

    /**
     * Runs the install and maps its result: null (lock not obtained) reports nothing, 0 calls zzc,
     * and any other code such as -11 or -13 goes to zzb.
     */
    static void IstGeoIshNeoSpeical(EthnoMicroShow installer, List list, com.google.android.play.core.splitinstall.MilliAbleSuperBroad callback) {
        Integer installSplits = installer.installSplits(list);
        if (installSplits == null) {
            return;
        }
        if (installSplits.intValue() == 0) {
            callback.zzc();
        } else {
            callback.zzb(installSplits);
        }
    }

    /**
     * Reports zza only when the check on the context-derived value returns true; a false result or
     * any exception from the check both report -12 through zzb.
     */
    static void PhotoMilliGrand(EthnoMicroShow installer, com.google.android.play.core.splitinstall.MilliAbleSuperBroad callback) {
        boolean compatible;
        try {
            compatible = com.google.android.play.core.splitcompat.IsoExaDeHemiView.EthnoSocioMain(OusPsychoTechnoManager.IsoExaDeHemiView(installer.context));
        } catch (Exception unused) {
            callback.zzb(-12);
            return;
        }
        if (compatible) {
            callback.zza();
        } else {
            callback.zzb(-12);
        }
    }

    /*
     * Copies the given splits into local storage under a file lock, then verifies and moves them.
     * Returns null if the lock is held elsewhere, 0 on success, -11 if verification fails
     * and -13 on any other error.
     */
    @androidx.annotation.IcShipUltraLayout
    @com.google.android.play.core.splitinstall.MilliHyperNative.IsoExaDeHemiView
    private final Integer installSplits(List list) {
        try {
            // The lock file comes from the split store; opening it in "rw" mode creates it if it
            // does not exist.
            FileChannel channel = new RandomAccessFile(this.splitStore.PhotoMilliGrand(), "rw").getChannel();
            Integer result = null;
            try {
                FileLock fileLock = null;
                try {
                    // tryLock returns null when another process holds the lock and throws
                    // OverlappingFileLockException when this JVM already holds an overlapping one;
                    // both leave fileLock null, so result stays null.
                    fileLock = channel.tryLock();
                } catch (OverlappingFileLockException unused) {
                }
                if (fileLock != null) {
                    // Result code: stays 0 unless verification sets -11 or an exception sets -13.
                    int i = 0;
                    try {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Intent intent = (Intent) it.next();
                            String stringExtra = intent.getStringExtra("split_id");
                            // A URI that cannot be opened throws here, and the catch below turns
                            // that into -13 for the whole call.
                            AssetFileDescriptor openAssetFileDescriptor = this.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                            File splitFile = this.splitStore.TordeRel(stringExtra);
                            // Skip splits already copied with the expected size or already present in the other location
                            if ((splitFile.exists() && splitFile.length() == openAssetFileDescriptor.getLength())
                                    || this.splitStore.EnGeoInterInterstitial(stringExtra).exists()) {
                                openAssetFileDescriptor.close();
                                continue;
                            }
                            InputStream inputStream = new BufferedInputStream(openAssetFileDescriptor.createInputStream());
                            try {
                                OutputStream outputStream = new FileOutputStream(splitFile);
                                try {
                                    // Copies in 4096-byte chunks until read returns -1 at end of
                                    // stream, so a 10000-byte split takes three writes: 4096, 4096
                                    // and 1808.
                                    byte[] bArr = new byte[4096];
                                    while (true) {
                                        int read = inputStream.read(bArr);
                                        if (read <= 0) {
                                            break;
                                        } else {
                                            outputStream.write(bArr, 0, read);
                                        }
                                    }
                                } catch (Throwable th) {
                                    // Closes the output before rethrowing so a failed copy does
                                    // not leave the file open; a failure in close is dropped so
                                    // the original error propagates.
                                    try {
                                        outputStream.close();
                                    } catch (Throwable unused2) {
                                    }
                                    throw th;
                                }
                                outputStream.close();
                            } catch (Throwable th2) {
                                try {
                                    inputStream.close();
                                } catch (Throwable unused3) {
                                }
                                throw th2;
                            }
                            inputStream.close();
                        }
                        // The same listing of the store directory is passed to both checks, so
                        // every file in that directory is validated, not only those copied in this
                        // call.
                        File[] listFiles = this.splitStore.TionMilliMicroInterstitial().listFiles();
                        try {
                            // Both checks must pass; either one returning false or throwing gives
                            // -11, and then no file is moved.
                            if (!this.validator.IstGeoIshNeoSpeical(listFiles)) {
                                i = -11;
                            } else if (!this.validator.IsoExaDeHemiView(listFiles)) {
                                i = -11;
                            }
                        } catch (Exception unused4) {
                            i = -11;
                        }
                        if (i == 0) {
                            File[] listFiles2 = this.splitStore.TionMilliMicroInterstitial().listFiles();
                            // Sorted by path and walked from the last index, so paths a, b, c are
                            // handled as c, b, a; each file goes through TechnoPetaAction and is
                            // then renamed to the path EthnoSocioMain returns for it.
                            Arrays.sort(listFiles2);
                            for (int length2 = listFiles2.length - 1; length2 >= 0; length2--) {
                                com.google.android.play.core.splitcompat.EthnoSocioMain_2.TechnoPetaAction(listFiles2[length2]);
                                listFiles2[length2].renameTo(this.splitStore.EthnoSocioMain(listFiles2[length2]));
                            }
                        }
                    } catch (Exception unused5) {
                        // Any exception while copying, listing or moving gives -13; because this
                        // catch sits inside the locked block, the lock is still released below.
                        i = -13;
                    }
                    result = i;
                    // Released before the channel closes; when no lock was taken this block is
                    // skipped and the method returns null.
                    fileLock.release();
                }
            } catch (Throwable th3) {
                try {
                    // Closes the channel on any error before rethrowing; the outer catch then
                    // turns the error into -13.
                    channel.close();
                } catch (Throwable unused6) {
                }
                throw th3;
            }
            channel.close();
            return result;
        } catch (Exception unused7) {
            // Failure to open the lock file, or any error rethrown from inside, ends as -13.
            return -13;
        }
    }

    @Override // com.google.android.play.core.splitinstall.IcIcIshDemoGrand
    public final void IsoExaDeHemiView(List list, com.google.android.play.core.splitinstall.MilliAbleSuperBroad callback) {
        // Throws on the caller's thread before any work is queued, so a call outside SplitCompat
        // mode never reaches the callback.
        if (!com.google.android.play.core.splitcompat.IsoExaDeHemiView.EnGeoInterInterstitial()) {
            throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
        }
        // The copy and validation run on the executor rather than the calling thread.
        this.executor.execute(new GigaIbleMacroReward(this, list, callback));
    }

    public EthnoMicroShow(Context context, Executor executor, PolyIsmBioContent validator, com.google.android.play.core.splitcompat.EthnoSocioMain_2 splitStore, com.google.android.play.core.splitcompat.PhotoInIshMenu splitCompatState, byte[] bArr) {
        this.context = context;
        this.splitStore = splitStore;
        this.validator = validator;
        this.executor = executor;
        this.splitCompatState = splitCompatState;
    }

    /**
     * Static accessor that lets other code in the package reach the private validator of a given
     * installer.
     */
    static PolyIsmBioContent TionMilliMicroInterstitial(EthnoMicroShow installer) {
        return installer.validator;
    }
}
