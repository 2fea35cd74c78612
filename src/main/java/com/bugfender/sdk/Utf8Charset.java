/*
 * Shared UTF-8 Charset constant; the throwing private constructor blocks instantiation, even by
 * reflection.
 */
package com.bugfender.sdk;

import java.nio.charset.Charset;

public final class Utf8Charset {

    private Utf8Charset() {
        throw new AssertionError("No java.nio.charset.StandardCharsets instances for you!");
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
