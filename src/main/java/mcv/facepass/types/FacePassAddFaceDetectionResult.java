package mcv.facepass.types;

/**
 * 添加人脸时的检测结果。
 */
public class FacePassAddFaceDetectionResult {
}
