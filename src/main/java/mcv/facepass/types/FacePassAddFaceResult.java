package mcv.facepass.types;

/**
 * 添加人脸结果。
 */
public class FacePassAddFaceResult {
}
