package com.bugfender.sdk;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.UUID;

/**
 * Basic utilities dealing with UUIDs. All UUID instances are made with
 * reference to RFC-4122.
 *
 * <p><b>Note:</b>: All UUID methods here allocate a fair amount of
 * memory on top of the returned UUID - <i>do not</i> use in inner
 * loops!</p>
 */
public class UuidFactory {

    /**
     * Generate a name based (type 5) UUID in the given namespace from a random name.
     *
     * @return the UUID.
     */
    public static UUID randomNamespaced(UUID namespace) {
        // Each call gives a different UUID, because the name is a fresh random UUID string.
        return UuidFactory.fromNamespace (
                namespace,
                UUID.randomUUID().toString()
        );
    }

    /**
     * Reads the first 16 bytes of hash big-endian, so a shorter array throws. SHA-1 gives 20 bytes
     * and the last 4 are ignored.
     */
    static UUID fromHash(byte[] hash, int version) {
        final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

        long mostSigBits = readLong(hash, 0, byteOrder);
        long leastSigBits = readLong(hash, 8 /* 64/8 */, byteOrder);

        // Replaces bits 12-15 of the high long with the version, so version 5 puts 0x5000 there.
        mostSigBits &= ~(0xf000);
        mostSigBits |= (version << 12);
        // Clears the top two bits of the low long, then sets the highest, giving variant binary
        // 10.
        return new UUID(
                mostSigBits,
                (leastSigBits & 0x3fffffffffffffffL) | 0x8000000000000000L
        );
    }

    /**
     * Generate a type 5 (name based) UUID based on the specified byte
     * array.
     * @param name The name to be used to construct a UUID
     * @return the UUID
     */
    public static UUID nameBasedFromBytes(byte[] name) {
        Objects.requireNonNull(name, "name == null");

        final MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
            byte[] sha1 = md.digest(name);
            return fromHash(sha1, 5 /* namebased SHA-1 */);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so its absence is treated as unreachable.
            throw new AssertionError(e);
        }
    }

    static byte[] toBytes(long l, ByteOrder order) {
        final byte[] buffer = new byte[8];
        writeLong(l, buffer, 0, order);
        return buffer;
    }

    static long readLong(byte[] bytes, int offset, ByteOrder order) {
        long value = 0;

        if (order == ByteOrder.BIG_ENDIAN) {
            for (int i = offset; i < offset + 8 /* sizeof long */; i++) {
                // Masking with 0xffL stops a negative byte such as 0xFF from sign-extending over
                // bytes already read. Big-endian bytes 00..00 01 read as 1.
                value = (value << 8) | (bytes[i] & 0xffL);
            }
        } else {
            for (int i = offset + 7 /* sizeof long - 1 */; i >= offset; i--) {
                value = (value << 8) | (bytes[i] & 0xffL);
            }
        }

        return value;
    }

    public static UUID randomVersion4(UUID uuid) {
        /*
         * Set all the other bits to randomly (or pseudo-randomly) chosen
         * values.
         */
        SecureRandom random = RandomHolder.RANDOM;
        final byte[] randomBytes = new byte[16];
        random.nextBytes(randomBytes);
        /*
         * Set the version appropiately.
         *
         * Set the four most significant bits (bits 12 through 15) of the
         * time_hi_and_version field to version.
         * Set the 2 most significant bits (bits 6 and 7) of the
         * clock_seq_hi_and_reserved to 1 and 0 respectively.
         */
        randomBytes[6] &= 0x0f; /* clear version */
        randomBytes[6] |= 0x40; /* set to version 4 (random or pseudo) */
        randomBytes[8] &= 0x3f; /* clear variant */
        randomBytes[8] |= 0x80; /* set to IETF variant */

        return new UUID(
                readLong(randomBytes, 0, ByteOrder.BIG_ENDIAN),
                readLong(randomBytes, 8, ByteOrder.BIG_ENDIAN)
        );
    }

    static void writeLong(
            long value,
            byte[] dest,
            int offset,
            ByteOrder order) {

        if (order == ByteOrder.BIG_ENDIAN) {
            // Big-endian fills from the last index backwards, so the value 1 is written as 00 00
            // 00 00 00 00 00 01.
            for (int i = offset + 7 /* sizeof long - 1 */; i >= offset; i--) {
                dest[i] = (byte) (value & 0xffL);
                value >>= 8;
            }
        } else {
            for (int i = offset; i < offset + 8 /* sizeof long */; i++) {
                dest[i] = (byte) (value & 0xffL);
                value >>= 8;
            }
        }
    }

    public static UUID fromNamespace(UUID namespace, String name) {
        // Always encoded as UTF-8, whatever the platform default, so the same string gives the
        // same UUID on every device.
        return fromNamespace(namespace, name.getBytes(Charset.forName("UTF-8")));
    }

    public static UUID fromNamespace(UUID namespace, byte[] name) {
        Objects.requireNonNull(name, "name == null");

        final MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
            // A null namespace is hashed as 16 zero bytes in its place.
            if (namespace == null) {
                md.update(new byte[16]);
            } else {
                // The namespace goes into the digest before the name: high long, then low long,
                // both big-endian.
                md.update(UuidFactory.toBytes(
                    namespace.getMostSignificantBits(),
                    ByteOrder.BIG_ENDIAN
                ));
                md.update(UuidFactory.toBytes(
                    namespace.getLeastSignificantBits(),
                    ByteOrder.BIG_ENDIAN
                ));
            }
            byte[] sha1 = md.digest(name);
            return UuidFactory.fromHash(sha1, 5 /* namebased SHA-1 */);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public static UUID nameBasedFromString(String name) {
        return nameBasedFromBytes(name.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Lazily initialized holder of the shared SecureRandom.
     */
    private static class RandomHolder {
        static final SecureRandom RANDOM = new SecureRandom();
    }
}
