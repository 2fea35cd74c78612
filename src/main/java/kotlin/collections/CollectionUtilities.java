/*
 * Final class with a private constructor, so it adds nothing beyond what it inherits from
 * CollectionsKt___CollectionsKt.
 */
package kotlin.collections;

public final class CollectionUtilities extends CollectionsKt___CollectionsKt {
    private CollectionUtilities() {
    }
}
