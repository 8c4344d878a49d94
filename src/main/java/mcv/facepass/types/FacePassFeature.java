package mcv.facepass.types;

/**
 * 人脸特征数据。
 */
public class FacePassFeature {
}
