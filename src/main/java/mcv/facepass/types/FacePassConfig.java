package mcv.facepass.types;

/**
 * SDK配置参数。
 *
 */
public class FacePassConfig {
	/**
	 * 人脸id比对通过阈值, 取值范围(0, 1)。
	 */
	public float searchThreshold;

	/**
	 * 活体通过阈值, 取值范围(0, 1)。
	 */
	public float livenessThreshold;

	/**
	 * 创建一个FacePassConfig。
	 *
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessThreshold 活体通过阈值
	 */
	public FacePassConfig(float searchThreshold, float livenessThreshold) {
		this.searchThreshold = searchThreshold;
		this.livenessThreshold = livenessThreshold;
	}

	/**
	 * 检查阈值参数。
	 *
	 * @return true: 任一阈值不在(0, 1)之间; false: 阈值有效
	 */
	public boolean isInvalidThresholdParams() {
		// Both bounds are exclusive, so 0 and 1 are refused; NaN fails every comparison and is
		// refused too.
		return !(searchThreshold > 0 && searchThreshold < 1)
				|| !(livenessThreshold > 0 && livenessThreshold < 1);
	}

	/**
	 * 检查全部配置参数。
	 *
	 * @return true: 配置无效; false: 配置有效
	 */
	public boolean isInvalidParams() {
		// Validity rests on the two thresholds alone.
		return isInvalidThresholdParams();
	}
}
