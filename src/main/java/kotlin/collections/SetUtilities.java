/*
 * Non-instantiable static facade over set helpers. Each method forwards its arguments unchanged to
 * one static method of FulMiniPseudoNormal_2, IcIcIshDemoGrand_2 or FemtoPhonoSpeical_2 and
 * returns that result as is, under raw Set or LinkedHashSet types.
 */
package kotlin.collections;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SetUtilities extends FemtoPhonoSpeical_2 {
    private SetUtilities() {
    }

    @NotNull
    public static LinkedHashSet linkedSetOf(@NotNull Object... elements) {
        return FulMiniPseudoNormal_2.DemoCentiSuperMain(elements);
    }

    @NotNull
    public static Set setOf(Object element) {
        return IcIcIshDemoGrand_2.EthnoSocioMain(element);
    }

    @kotlin.OxiDemoIzeContent_2
    @kotlin.PicoInfraSuperAD_2(version = "1.3")
    @NotNull
    public static Set toReadOnlySet(@NotNull Set set) {
        return IcIcIshDemoGrand_2.IsoExaDeHemiView(set);
    }

    @NotNull
    public static Set emptySet() {
        return FulMiniPseudoNormal_2.NeoPrePostTouch();
    }

    @NotNull
    public static Set setOf(@NotNull Object... elements) {
        return FulMiniPseudoNormal_2.NeoTionMonoGrand(elements);
    }

    @NotNull
    public static Set minusAll(@NotNull Set set, @NotNull Iterable iterable) {
        return FemtoPhonoSpeical_2.OctoMentUnGrand(set, iterable);
    }

    @NotNull
    public static Set plusAll(@NotNull Set set, @NotNull Iterable iterable) {
        return FemtoPhonoSpeical_2.PhonoPreGeoFrame(set, iterable);
    }

    @kotlin.OxiDemoIzeContent_2
    @kotlin.PicoInfraSuperAD_2(version = "1.3")
    @NotNull
    public static Set emptyReadOnlySet() {
        return IcIcIshDemoGrand_2.PhotoMilliGrand();
    }

    @NotNull
    public static Set plusElement(@NotNull Set set, Object element) {
        return FemtoPhonoSpeical_2.PolyIsmBioContent(set, element);
    }

    @kotlin.OxiDemoIzeContent_2
    @kotlin.PicoInfraSuperAD_2(version = "1.3")
    @NotNull
    public static Set newSetWithCapacity(int capacity) {
        return IcIcIshDemoGrand_2.TordeRel(capacity);
    }

    @NotNull
    public static Set minusElement(@NotNull Set set, Object element) {
        return FemtoPhonoSpeical_2.TeraTransFemtoSummary(set, element);
    }
}
