package kotlin.collections;

public final class CollectionUtilities extends MultiItySocioSwitch_2 {
    /**
     * The private constructor blocks instances. Static members are reached through the superclass.
     */
    private CollectionUtilities() {
    }
}
