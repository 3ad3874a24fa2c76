// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: start-up with the log options, initialise, dispose
// and clean up, in that order, each logged through the option's logger at or above its level. The
// stand-in renders nothing, so there are no resources behind initialise and dispose.
package com.live2d.sdk.cubism.framework;

public final class CubismFramework {
    public static class Option {
        public ICubismLogger logFunction;
        public CubismFrameworkConfig.LogLevel loggingLevel = CubismFrameworkConfig.LogLevel.VERBOSE;
    }

    private static Option option;
    private static boolean started;
    private static boolean initialized;

    private CubismFramework() {
    }

    public static boolean startUp(Option startUpOption) {
        if (started) {
            log(CubismFrameworkConfig.LogLevel.INFO, "CubismFramework.startUp() is already done.");
            return true;
        }
        option = startUpOption;
        started = true;
        log(CubismFrameworkConfig.LogLevel.INFO, "CubismFramework.startUp() is complete (stand-in, no Cubism Core).");
        return true;
    }

    /** Clears what startUp set, so the framework can be started again. */
    public static void cleanUp() {
        option = null;
        started = false;
        initialized = false;
    }

    public static void initialize() {
        if (!started) {
            log(CubismFrameworkConfig.LogLevel.WARNING, "CubismFramework is not started.");
            return;
        }
        if (initialized) {
            log(CubismFrameworkConfig.LogLevel.WARNING, "CubismFramework.initialize() skipped, already initialized.");
            return;
        }
        initialized = true;
        log(CubismFrameworkConfig.LogLevel.VERBOSE, "CubismFramework.initialize() is complete.");
    }

    public static void dispose() {
        if (!started || !initialized) {
            log(CubismFrameworkConfig.LogLevel.WARNING, "CubismFramework.dispose() skipped, not initialized.");
            return;
        }
        initialized = false;
        log(CubismFrameworkConfig.LogLevel.VERBOSE, "CubismFramework.dispose() is complete.");
    }

    private static void log(CubismFrameworkConfig.LogLevel level, String message) {
        if (option != null && option.logFunction != null && option.loggingLevel != null
                && level.ordinal() >= option.loggingLevel.ordinal()) {
            option.logFunction.print("[CSM] " + message);
        }
    }
}
