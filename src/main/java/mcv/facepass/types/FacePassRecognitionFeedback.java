package mcv.facepass.types;

/**
 * 人脸识别反馈。
 *
 */
public class FacePassRecognitionFeedback {
	/**
	 * 人脸track id。
	 */
	public long trackId;

	/**
	 * 是否开启了IR识别。 如果开启了，该值为1， 否则为0。 FacePass可以同时识别IR人脸和RGB人脸， 通过比较searchScore和livenessScore，
	 * 能够组合出多种策略。
	 */
	public int irEnable;

	/**
	 * 人脸识别置信分。
	 */
	public float irScore;

	/**
	 * 人脸框。
	 */
	public FacePassRect irRect;

	/**
	 * 人脸关键点。
	 */
	public FacePassLandmarkMap irLandmark;

	/**
	 * 人脸姿态角。
	 */
	public FacePassPose irPose;

	/**
	 * 人脸模糊裸分。
	 */
	public float irBlur;

	/**
	 * 人脸遮挡置信分。
	 */
	public float irOverlapScore;

	/**
	 * 红外人脸图像。
	 */
	public FacePassImage irImage;

	/**
	 * 彩色人脸图像。
	 */
	public FacePassImage rgbImage;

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
	 * 图片质量检测不通过的名单。
	 */
	public int searchFailStep;

	/**
	 * 活体检测不通过的名单。
	 */
	public int livenessFailStep;

	/**
	 * 创建一个FacePassRecognitionFeedback。
	 *
	 * @param trackId 人脸track id
	 * @param irEnable 是否开启了IR识别
	 * @param irScore 人脸识别置信分
	 * @param left 人脸框left
	 * @param top 人脸框top
	 * @param right 人脸框right
	 * @param bottom 人脸框bottom
	 * @param tags 关键点类型
	 * @param points 关键点坐标
	 * @param size 关键点数量
	 * @param irPfScore 关键点评分
	 * @param roll 平面内旋转角
	 * @param pitch 上下俯仰角
	 * @param yaw 左右摇摆角
	 * @param irBlur 人脸模糊裸分
	 * @param irOverlapScore 人脸遮挡置信分
	 * @param irImage 截取的红外人脸图。
	 * @param rgbImage 截取的彩色人脸图。
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 * @param searchFailStep 图片质量检测不通过的名单
	 * @param livenessFailStep 活体检测不通过的名单
	 */
	public FacePassRecognitionFeedback(long trackId, int irEnable,
			float irScore, int left, int top, int right,
			int bottom, int[] tags, FacePassPoint2f[] points, int size,
			float irPfScore, float roll, float pitch, float yaw, float irBlur,
			float irOverlapScore, FacePassImage irImage,
			FacePassImage rgbImage, float searchScore,
			float searchThreshold, float livenessScore,
			float livenessThreshold, int searchFailStep, int livenessFailStep) {
		this.trackId = trackId;
		this.irEnable = irEnable;
		this.irScore = irScore;
		// Rectangle, landmarks and pose are built from the raw IR arguments, so every call creates
		// new instances that this object owns.
		this.irRect = new FacePassRect(left, top, right, bottom);
		// size is passed through alongside tags and points; nothing here checks that it matches
		// the array lengths.
		this.irLandmark = new FacePassLandmarkMap(tags, points, size,
				irPfScore);
		this.irPose = new FacePassPose(roll, pitch, yaw);
		this.irBlur = irBlur;
		this.irOverlapScore = irOverlapScore;
		this.irImage = irImage;
		this.rgbImage = rgbImage;
		this.searchScore = searchScore;
		this.searchThreshold = searchThreshold;
		this.livenessScore = livenessScore;
		this.livenessThreshold = livenessThreshold;
		this.searchFailStep = searchFailStep;
		this.livenessFailStep = livenessFailStep;
	}

	/**
	 * 创建一个FacePassRecognitionFeedback。
	 *
	 * @param trackId 人脸track id
	 * @param irEnable 是否开启了IR识别
	 * @param rgbImage 截取的彩色人脸图。
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 * @param searchFailStep 图片质量检测不通过的名单
	 * @param livenessFailStep 活体检测不通过的名单
	 */
	public FacePassRecognitionFeedback(long trackId, int irEnable,
			FacePassImage rgbImage, float searchScore,
			float searchThreshold, float livenessScore,
			float livenessThreshold, int searchFailStep, int livenessFailStep) {
		this.trackId = trackId;
		this.irEnable = irEnable;
		// Without IR data the IR fields are zero-filled rather than null: irRect, irLandmark and
		// irPose are still non-null objects. Only irImage is null, so code reading IR output
		// should test irEnable or irImage before trusting these values.
		this.irScore = 0.0f;
		this.irRect = new FacePassRect(0, 0, 0, 0);
		// Landmark arrays are null with count 0 here, so consumers must not index tags or points
		// without checking size.
		this.irLandmark = new FacePassLandmarkMap(null, null, 0, 0.0f);
		this.irPose = new FacePassPose(0.0f, 0.0f, 0.0f);
		this.irBlur = 0.0f;
		this.irOverlapScore = 0.0f;
		this.irImage = null;
		this.rgbImage = rgbImage;
		this.searchScore = searchScore;
		this.searchThreshold = searchThreshold;
		this.livenessScore = livenessScore;
		this.livenessThreshold = livenessThreshold;
		this.searchFailStep = searchFailStep;
		this.livenessFailStep = livenessFailStep;
	}
}
