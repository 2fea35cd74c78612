package MentReIshPseudoViewSwitch;

import com.teltatix.net.common.BuildConfig;

/**
 * Build facts of the host app that the SDK reads.
 */
public class BuildInfo {
    public static boolean isDebug = BuildConfig.DEBUG;
    public static int versionCode = BuildConfig.VERSION_CODE;
}
