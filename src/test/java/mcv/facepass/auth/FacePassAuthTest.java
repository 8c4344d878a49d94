/*
 * Calls getAuth with a licence that is refused and waits on a latch for the callback, which runs
 * on another thread. It then checks that the result is false and that the handler is neither
 * authorized nor available.
 */
package mcv.facepass.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import mcv.facepass.FacePassHandler;

@RunWith(RobolectricTestRunner.class)
public class FacePassAuthTest {

    @Test
    public void refusedLicenceLeavesTheSdkUnauthorized() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Starts as true, so the final assertFalse proves that the callback wrote false.
        AtomicBoolean result = new AtomicBoolean(true);
        FacePassAuth.getAuth("127.0.0.1", "key", "secret", authorized -> {
            result.set(authorized);
            done.countDown();
        }, true);

        // await returns false on timeout, so the test fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertFalse(result.get());
        assertFalse(FacePassHandler.isAuthorized());
        assertFalse(FacePassHandler.isAvailable());
    }
}
