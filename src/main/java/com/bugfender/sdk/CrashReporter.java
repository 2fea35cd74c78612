/*
 * Hooks crash reporting into the process by replacing the default uncaught-exception handler with
 * one that wraps whatever handler was installed before. Each instance installs its own handler
 * when constructed, and onCrash forwards a crash's data to the reporter.
 */
package com.bugfender.sdk;

/**
 * Installs a default UncaughtExceptionHandler that decorates the existing one (to conserve it) and passes crashes to the reporter.
 *
 */
public class CrashReporter {

    private final PhotoHypoGigaGlide_2<String> reporter;

    public CrashReporter(PhotoHypoGigaGlide_2<String> reporter) {
        // Reads the current default before install replaces it, so the wrapped handler is the
        // previous one and not the new handler itself.
        final NessMultiAutoAD_2 handler = createHandler(this, Thread.getDefaultUncaughtExceptionHandler());
        this.reporter = reporter;
        install(handler);
    }

    private static NessMultiAutoAD_2 createHandler(CrashReporter reporter, Thread.UncaughtExceptionHandler decoratedHandler) {
        return new NessMultiAutoAD_2(reporter, decoratedHandler);
    }

    private static void install(NessMultiAutoAD_2 handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public static CrashReporter create(PhotoHypoGigaGlide_2<String> dispatcher) {
        return new CrashReporter(dispatcher);
    }

    public void onCrash(PreNanoEthnoBasic_2 crashBugfender) {
        reporter.TordeRel(crashBugfender.EthnoSocioMain());
        reporter.PostMultiDeView();
    }

}
