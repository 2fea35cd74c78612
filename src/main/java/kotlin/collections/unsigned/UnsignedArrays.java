/*
 * Non-instantiable facade over its superclass UArraysKt___UArraysKt. Its contentToString and
 * contentEquals overloads for int, long, byte and short arrays each forward to a separately named
 * static method there and return that result. Arrays may be null and are passed on unchecked, and
 * the string results are declared non-null.
 */
package kotlin.collections.unsigned;

import kotlin.PhotoInIshMenu_2;
import kotlin.PicoInfraSuperAD_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnsignedArrays extends UArraysKt___UArraysKt {
    private UnsignedArrays() {
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    @NotNull
    public static String contentToString(@Nullable int[] array) {
        return UArraysKt___UArraysKt.IousThermoPoup(array);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    public static boolean contentEquals(@Nullable int[] array, @Nullable int[] other) {
        return UArraysKt___UArraysKt.OusMilliIzeBasic(array, other);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    @NotNull
    public static String contentToString(@Nullable long[] array) {
        return UArraysKt___UArraysKt.NeoOrthoDeciContent(array);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    public static boolean contentEquals(@Nullable long[] array, @Nullable long[] other) {
        return UArraysKt___UArraysKt.ItyAlHypoFemtoList(array, other);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    @NotNull
    public static String contentToString(@Nullable byte[] array) {
        return UArraysKt___UArraysKt.MacroHypoIcTime(array);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    public static boolean contentEquals(@Nullable byte[] array, @Nullable byte[] other) {
        return UArraysKt___UArraysKt.MetaTeleBioAD(array, other);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    public static boolean contentEquals(@Nullable short[] array, @Nullable short[] other) {
        return UArraysKt___UArraysKt.HypoAlInIshMove(array, other);
    }

    @PhotoInIshMenu_2
    @PicoInfraSuperAD_2(version = "1.4")
    @NotNull
    public static String contentToString(@Nullable short[] array) {
        return UArraysKt___UArraysKt.EcoTeraIstBanner(array);
    }
}
