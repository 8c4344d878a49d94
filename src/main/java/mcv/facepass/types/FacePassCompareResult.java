package mcv.facepass.types;

/**
 * 两张人脸的比对结果。
 */
public class FacePassCompareResult {
}
