/*
 * Works out which haptic API is reachable at runtime by trying to load marker classes, first
 * through the app's class loader, then from fixed system framework jars, and caches the first hit
 * in a static field so later calls skip the probing.
 */
package com.dortara.uhl;

import android.util.Log;

import dalvik.system.PathClassLoader;

class TouchSenseVersionChecker {
    enum TouchSenseVersion {
        THREE_FOUR_EMULATOR,
        THREE_FOUR_REFLECTION,
        THREE_FOUR,
        THREE_THREE_REFLECTION,
        THREE_THREE,
        TWO_ZERO,
        NOT_FOUND,
        UNKNOWN
    }

    /**
     * UNKNOWN means not yet probed; NOT_FOUND is cached too, so a failed search also runs only
     * once.
     */
    private static TouchSenseVersion sVersion = TouchSenseVersion.UNKNOWN;

    private static final String TAG = "TouchSenseVersionChecker";

    static TouchSenseVersion GetVersion()
    {

        if(sVersion != TouchSenseVersion.UNKNOWN)
        {
            return sVersion;
        }

        // Probe order sets precedence: when both the 3.4 and 3.3 classes load, the result is
        // THREE_FOUR, and the emulator is reported only when every real API probe has failed.
        try {
            Class.forName("com.dortara.Device");
            Log.i(TAG, "Detected 3.4+ API");
            sVersion = TouchSenseVersion.THREE_FOUR;
            return sVersion;
        }
        catch (Exception e1)
        {
        }
        try
        {
            Class.forName("com.dortara.android.ImmVibe");
            Log.i(TAG, "Detected 3.3 API");
            sVersion = TouchSenseVersion.THREE_THREE;
            return sVersion;
        }
        catch (Exception e2)
        {
        }
        try
        {
            ClassLoader loader = Object.class.getClassLoader();
            // The reflection probes load from the listed framework jars with Object's class
            // loader, not the app's, as parent.
            PathClassLoader cl = new PathClassLoader("/system/framework/ImmVibe.jar" +
                            ":/system/framework/ImmVibeAndroid.jar", loader
            );
            cl.loadClass("com.dortara.MagSweepEffectDefinition");
            Log.i(TAG, "Detected 3.4+ API using reflection");
            sVersion = TouchSenseVersion.THREE_FOUR_REFLECTION;
            return sVersion;
        }
        catch (Exception e)
        {
        }
        try
        {
            ClassLoader loader = Object.class.getClassLoader();
            PathClassLoader cl = new PathClassLoader("/system/framework/ImmVibeAndroid.jar", loader
            );
            cl.loadClass("com.dortara.android.ImmVibe");
            Log.i(TAG, "Detected 3.3 API using reflection");
            sVersion = TouchSenseVersion.THREE_THREE_REFLECTION;
            return sVersion;
        }
        catch (Exception e)
        {
        }
        try
        {
            Class.forName("com.dortara.VibeTonz");
            Log.i(TAG, "Detected 2.0 API");
            sVersion = TouchSenseVersion.TWO_ZERO;
            return sVersion;
        }
        catch (Exception e4)
        {
        }
        try
        {
            Class.forName("com.dortara.uhl.emulator.internal.ImmEmulator");
            Log.i(TAG, "Detected TS3000 Emulator API");
            sVersion = TouchSenseVersion.THREE_FOUR_EMULATOR;
            return sVersion;
        }
        catch (Exception e5)
        {
        }
        Log.i(TAG, "Detected no TouchSense product");
        sVersion = TouchSenseVersion.NOT_FOUND;

        return sVersion;
    }
}
