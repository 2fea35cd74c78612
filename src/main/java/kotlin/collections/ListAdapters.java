/*
 * Wraps an array as a fixed-size List that writes through to it.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

class ListAdapters {
    static <T> List<T> asFixedList(T[] array) {
        return Arrays.asList(array);
    }
}
