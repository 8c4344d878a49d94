package mcv.facepass.types;

/**
 * 检测、跟踪和校验结果。
 */
public class FacePassDetectionResult {
}
