/*
 * Checked exception for the facepass package; its three constructors pass a message, a cause, or
 * both straight to Exception.
 */
package mcv.facepass;

/**
 * facepass大类异常
 *
 */
public class FacePassException extends Exception {
    public FacePassException(String message) {
        super(message);
    }

    public FacePassException(Throwable throwable) {
        super(throwable);
    }

    public FacePassException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
