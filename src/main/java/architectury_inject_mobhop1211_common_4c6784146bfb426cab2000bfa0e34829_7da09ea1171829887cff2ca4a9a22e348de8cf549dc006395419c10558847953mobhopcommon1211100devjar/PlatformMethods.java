package architectury_inject_mobhop1211_common_4c6784146bfb426cab2000bfa0e34829_7da09ea1171829887cff2ca4a9a22e348de8cf549dc006395419c10558847953mobhopcommon1211100devjar;

/**
 * Reports the loader platform this build was made for.
 */
public final class PlatformMethods {
    public static String getCurrentTarget() {
        // The returned name is fixed when the build is produced; nothing is detected at run time.
        return "neoforge";
    }
}
