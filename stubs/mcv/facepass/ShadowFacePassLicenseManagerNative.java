/*
 * Stand-in for the licence library (facepassandroid, McvLicenseManager), which no registry serves:
 * a Robolectric shadow of FacePassLicenseManagerNative, registered in robolectric.properties. It
 * replaces the static initializer, which would load the absent libraries, and never grants a
 * licence: there is no cached licence, the chip is not authorized, and every licence is refused.
 */
package mcv.facepass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FacePassLicenseManagerNative.class, isInAndroidSdk = false)
public class ShadowFacePassLicenseManagerNative {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String Init(boolean useCache) {
        return "";
    }

    @Implementation
    protected static String getContext(String url, int type) {
        return "url=" + url + ";duration=" + type;
    }

    @Implementation
    protected static int setLicense(String licenseContext) {
        return -1;
    }

    @Implementation
    protected static long getExpireTime(String licenseContext) {
        return 0;
    }

    @Implementation
    protected static int CheckChipAuth() {
        return -1;
    }
}
