package mcv.facepass.types;

/**
 * 关键点坐标。
 */
public class FacePassPoint2f {
}
