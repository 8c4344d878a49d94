package mcv.facepass.types;

/**
 * 人脸检测结果。
 */
public class FacePassDetectFacesResult {
}
