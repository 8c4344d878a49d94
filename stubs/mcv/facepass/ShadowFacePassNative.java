/*
 * Stand-in for the native engine libraries (mcvface-new, facepass, facepassandroid), which no
 * registry serves: a Robolectric shadow of FacePassNative, registered in robolectric.properties.
 * It replaces the static initializer, which would load the absent libraries, and implements only
 * the members that a run reaches before the licence check. Every other native member stands behind
 * that check and is not implemented here.
 */
package mcv.facepass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FacePassNative.class, isInAndroidSdk = false)
public class ShadowFacePassNative {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean initSDK(int sdkMode) {
        return true;
    }

    @Implementation
    protected static String getVersion() {
        return "native engine stand-in (stubs/)";
    }

    /** The mask must be non-zero and name only CPUs that this machine has. */
    @Implementation
    protected static boolean setAffinity(int mask) {
        int cpus = Runtime.getRuntime().availableProcessors();
        return mask != 0 && (cpus >= Integer.SIZE || (mask >>> cpus) == 0);
    }
}
