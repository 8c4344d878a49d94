package mcv.facepass.types;

/**
 * 检索结果。
 *
 */
public class FacePassSearchResult {
	/**
	 * 人脸id比对相似度。
	 */
	public float searchScore;

	/**
	 * 人脸id比对通过阈值。
	 */
	public float searchThreshold;

	/**
	 * 人脸特征。
	 */
	public byte[] faceToken;

	/**
	 * 创建一个FacePassSearchResult。
	 *
	 * @param searchScore  人脸id比对相似度
	 * @param searchThreshold 人脸id比对通过阈值
	 * @param faceToken  人脸特征
	 */
	public FacePassSearchResult(float searchScore, float searchThreshold, byte[] faceToken) {
		// faceToken is stored by reference, so a caller that reuses the array changes this result.
		this.searchScore = searchScore;
		this.searchThreshold = searchThreshold;
		this.faceToken = faceToken;
	}
}
