/*
 * Static JNI bindings for license initialisation, fetching and applying license context, expiry
 * lookup and a chip authorisation check.
 */
package mcv.facepass;

public class FacePassLicenseManagerNative {
    /**
     *  Native方法
     */
    public static native String Init(boolean useCache);

    public static native String getContext(String url, int type);

    public static native int setLicense(String licenseContext);

    public static native long getExpireTime(String licenseContext);

    public static native int CheckChipAuth();

    static {
        // Both libraries load when the class initialises, before any native method here can run.
        System.loadLibrary("facepassandroid");
        System.loadLibrary("McvLicenseManager-0.3.1");
    }
}
