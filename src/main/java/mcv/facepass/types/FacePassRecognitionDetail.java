package mcv.facepass.types;

/**
 * 识别细节。
 *
 */
public class FacePassRecognitionDetail {
	/**
	 * 人脸id比对相似度。
	 */
	public float searchScore;

	/**
	 * 人脸id比对通过阈值。
	 */
	public float searchThreshold;

	/**
	 * 活体得分。
	 */
	public float livenessScore;

	/**
	 * 活体通过阈值。
	 */
	public float livenessThreshold;

	/**
	 * 属性识别结果。
	 */
	public FacePassRCAttribute rcAttr;

	/**
	 * 创建一个FacePassRecognitionDetail。
	 *
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 */
	public FacePassRecognitionDetail(float searchScore, float searchThreshold,
			float livenessScore, float livenessThreshold) {
		// Search and liveness scores are stored as given; no range is enforced against their
		// thresholds here.
		this.searchScore = searchScore;
		this.searchThreshold = searchThreshold;
		this.livenessScore = livenessScore;
		this.livenessThreshold = livenessThreshold;
		// Without attribute data rcAttr stays null, so readers must check it before use.
		this.rcAttr = null;
	}

	/**
	 * 创建一个FacePassRecognitionDetail。
	 *
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 * @param rcAttr 属性识别结果
	 */
	public FacePassRecognitionDetail(float searchScore, float searchThreshold,
			float livenessScore, float livenessThreshold, FacePassRCAttribute rcAttr) {
		this.searchScore = searchScore;
		this.searchThreshold = searchThreshold;
		this.livenessScore = livenessScore;
		this.livenessThreshold = livenessThreshold;
		// The reference is stored without copying, so later changes to rcAttr show through this
		// detail.
		this.rcAttr = rcAttr;
	}
}
