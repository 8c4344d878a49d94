/*
 * Checks under Robolectric that FacePassHandler's static setup logs its outcomes and that the
 * constructor throws FacePassException. The message tells which check failed: a null or
 * out-of-range config is refused first, and an SDK without a licence is refused after that.
 */
package mcv.facepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mcv.facepass.types.FacePassConfig;

@RunWith(RobolectricTestRunner.class)
public class FacePassHandlerTest {

    /**
     * Matches both the log priority and the exact message among entries captured for the handler's
     * tag.
     */
    private static boolean logged(int type, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacePassHandler")) {
            if (item.type == type && item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the message of the thrown exception, and fails the test if the constructor does not
     * throw.
     */
    private static String creationError(FacePassConfig config) {
        return assertThrows(FacePassException.class, () -> new FacePassHandler(config)).getMessage();
    }

    // initSDK is checked here only: isInitialized outlives one test in the same sandbox.
    @Test
    public void startedSdkStillStopsHandlerWithoutLicence() {
        FacePassHandler.initSDK(RuntimeEnvironment.getApplication());
        assertTrue(logged(Log.DEBUG, "initSDK success"));
        assertFalse(FacePassHandler.getVersion().isEmpty());

        // Mask 0x1 selects only the first CPU, and the zero mask on the next call is expected to
        // fail.
        FacePassHandler.setAffinity(0x1);
        assertTrue(logged(Log.DEBUG, "set affinity success"));
        FacePassHandler.setAffinity(0);
        assertTrue(logged(Log.ERROR, "set affinity failed"));

        assertEquals("SDK is not ready", creationError(new FacePassConfig(0.5f, 0.5f)));
    }

    @Test
    public void invalidConfigIsRefusedBeforeTheLicence() {
        assertEquals("config is invalid!", creationError(null));
        // 1f and 0f lie on the bounds, and thresholds must be strictly inside (0, 1).
        assertEquals("config is invalid!", creationError(new FacePassConfig(1f, 0.5f)));
        assertEquals("config is invalid!", creationError(new FacePassConfig(0.5f, 0f)));
    }
}
