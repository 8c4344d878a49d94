package mcv.facepass.types;

/**
 * 人脸识别结果。
 *
 */
public class FacePassRecognitionResult {
	/**
	 * 人脸的track id。
	 */
	public long trackId ;

	/**
	 * 目标人脸特征。
	 */
	public byte[] faceToken;

	/**
	 * 识别细节。
	 */
	public FacePassRecognitionDetail detail;

	/**
	 * 动作验证状态
	 * {@link FacePassRecognitionState}。
	 */
	public int recognitionState;

	/**
	 * 检索比对错误码。
	 */
	public int searchErrorCode;

	/**
	 * 活体检测错误码。
	 */
	public int livenessErrorCode;

	/**
	 * 人脸识别反馈。
	 */
	public FacePassRecognitionFeedback feedback;

	/**
	 * 创建一个FacePassRecognitionResult。
	 *
	 * @param trackId 人脸的track id
	 * @param faceToken 目标人脸特征
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 * @param recognitionState 动作验证状态
	 * @param searchErrorCode 检索比对错误码
	 * @param livenessErrorCode 活体检测错误码
	 * @param feedback 人脸识别反馈
	 */
	public FacePassRecognitionResult(long trackId, byte[] faceToken,
			float searchScore, float searchThreshold, float livenessScore,
			float livenessThreshold, int recognitionState, int searchErrorCode,
			int livenessErrorCode, FacePassRecognitionFeedback feedback) {
		this.trackId = trackId;
		this.faceToken = faceToken;
		// This constructor leaves detail.rcAttr null; use the overload that takes rcAttr when
		// attribute data exists.
		this.detail = new FacePassRecognitionDetail(searchScore, searchThreshold,
				livenessScore, livenessThreshold);
		// recognitionState holds a FacePassRecognitionState code (0 to 3), and searchErrorCode
		// holds a FacePassSearchErrorCode value. Neither is validated here.
		this.recognitionState = recognitionState;
		this.searchErrorCode = searchErrorCode;
		this.livenessErrorCode = livenessErrorCode;
		// feedback is stored as given and may be null; it is a separate object from detail even
		// though both carry search and liveness scores.
		this.feedback = feedback;
	}

	/**
	 * 创建一个FacePassRecognitionResult。
	 *
	 * @param trackId 人脸的track id
	 * @param faceToken 目标人脸特征
	 * @param searchScore 人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param livenessScore 活体得分
	 * @param livenessThreshold 活体通过阈值
	 * @param rcAttr 属性识别结果
	 * @param recognitionState 动作验证状态
	 * @param searchErrorCode 检索比对错误码
	 * @param livenessErrorCode 活体检测错误码
	 * @param feedback 人脸识别反馈
	 */
	public FacePassRecognitionResult(long trackId, byte[] faceToken,
			float searchScore, float searchThreshold, float livenessScore,
			float livenessThreshold, FacePassRCAttribute rcAttr, int recognitionState, int searchErrorCode,
			int livenessErrorCode, FacePassRecognitionFeedback feedback) {
		this.trackId = trackId;
		this.faceToken = faceToken;
		// rcAttr may be null; it is passed on unchanged into the detail.
		this.detail = new FacePassRecognitionDetail(searchScore, searchThreshold,
				livenessScore, livenessThreshold, rcAttr);
		this.recognitionState = recognitionState;
		this.searchErrorCode = searchErrorCode;
		this.livenessErrorCode = livenessErrorCode;
		this.feedback = feedback;
	}
}
