package mcv.facepass.types;

/**
 * 人脸年龄和性别结果。
 */
public class FacePassAgeGenderResult {
}
