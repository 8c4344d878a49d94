package mcv.facepass.types;

/**
 * 人脸特征提取结果。
 */
public class FacePassExtractFeatureResult {
}
