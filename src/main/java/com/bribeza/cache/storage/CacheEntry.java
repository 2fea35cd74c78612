/*
 * Holds one decoded cache record: the stored string, whether it was encrypted, a one-character
 * type and two classes, filled in once by the constructor.
 */
package com.bribeza.cache.storage;

public final class CacheEntry {

    public static final String PLAIN_FLAG = "1";

    public static final String ENCRYPTED_FLAG = "0";

    public static final char TYPE_0 = '0';

    public static final char TYPE_1 = '1';

    public static final char TYPE_2 = '2';

    public static final char TYPE_3 = '3';

    public final boolean encrypted;

    public final String value;

    public final Class valueClass;

    public final Class elementClass;

    public final char type;

    public CacheEntry(String encryptFlag, char type, String value, Class valueClass, Class elementClass) {
        // Only the exact string "0" marks an entry encrypted; "1" or any other string counts as
        // plain, and a null flag throws.
        this.encrypted = encryptFlag.equals(ENCRYPTED_FLAG);
        this.value = value;
        this.valueClass = valueClass;
        this.elementClass = elementClass;
        this.type = type;
    }

}
