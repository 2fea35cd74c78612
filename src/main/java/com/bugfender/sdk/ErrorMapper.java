package com.bugfender.sdk;

/**
 * Maps request errors to the SDK error types by their error code.
 */
public final class ErrorMapper implements TeraTransFemtoSummary<r1> {
    @Override
    public h of(r1 retrofitError) {
        // Failures while reading the code or message are returned wrapped in l, never thrown.
        try {
        switch (retrofitError.a()) {
        case -1007:
            return new j(retrofitError.getMessage());
        case -1004:
            return new g(retrofitError.getMessage());
        default:
            return new k(retrofitError);
        }
        } catch (Exception e) {
            return new l(e);
        }
    }
}
