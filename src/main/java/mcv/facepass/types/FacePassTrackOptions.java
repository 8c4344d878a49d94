package mcv.facepass.types;

/**
 * 跟踪项设定。
 *
 */
public class FacePassTrackOptions {
	/**
	 * 人脸track id。
	 */
	public long trackId;

	/**
	 * 人脸id比对通过分数：
	 * <=-1时，使用默认通过分数;
	 * 1 > threshold >0.0时, 使用该阈值作为通过分数;
	 * 否则提示错误，使用默认分数。
	 */
	public float searchThreshold;

	/**
	 * 活体通过分数：
	 * <=-1时，使用默认通过分数；
	 * 1 > threshold >0.0时 使用该阈值作为通过分数；
	 * 否则提示错误 使用默认分数。
	 */
	public float livenessThreshold;

	/**
	 * 创建一个FacePassTrackOptions。
	 */
	public FacePassTrackOptions() {
		this.trackId = 0;
		// -1 falls in the "<= -1" range, so both thresholds fall back to the defaults until they
		// are set to a value strictly between 0 and 1.
		this.searchThreshold = -1.0f;
		this.livenessThreshold = -1.0f;
	}

	/**
	 * 创建一个FacePassTrackOptions。
	 *
	 * @param trackId 人脸track id
	 * @param searchThreshold 人脸id比对通过分数
	 * @param livenessThreshold 活体通过分数
	 */
	public FacePassTrackOptions(long trackId, float searchThreshold,
			float livenessThreshold) {
		this.trackId = trackId;
		this.searchThreshold = searchThreshold;
		this.livenessThreshold = livenessThreshold;
	}
}
