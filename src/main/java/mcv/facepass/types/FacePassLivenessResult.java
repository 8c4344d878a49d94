package mcv.facepass.types;

/**
 * 活体检测结果。
 */
public class FacePassLivenessResult {
}
