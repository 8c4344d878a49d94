package mcv.facepass.types;

/***
 * 识别动作状态。
 *
 */
public class FacePassRecognitionState {
    /***
     * 动作验证通过。
     */
    public static final int RECOGNITION_PASS = 0;

    /***
     * 动作验证不通过，可重试。
     */
    public static final int RECOGNITION_RETRY = 1;

    /***
     * 动作验证不通过，不可重试。
     */
    public static final int RECOGNITION_RETRY_EXPIRED = 2;

    /***
     * 人脸跟踪丢失，动作验证重置。
     */
    public static final int RECOGNITION_TRACK_MISSING = 3;
}
