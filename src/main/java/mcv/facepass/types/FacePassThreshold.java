/*
 * Holds group sizes, per-group search thresholds and one liveness threshold; only code in this
 * package can build one, since the constructor is package-private.
 */
package mcv.facepass.types;

/**
 * 维护人脸id比对通过阈值和活体检测通过阈值
 */
public class FacePassThreshold {
    public int[] groupSizes;

    public float[] searchThresholds;

    public float livenessThreshold;

    FacePassThreshold(int[] groupSizes, float[] searchThresholds, float livenessThreshold) {
        this.groupSizes = groupSizes;
        this.searchThresholds = searchThresholds;
        this.livenessThreshold = livenessThreshold;
    }
}
