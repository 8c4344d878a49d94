package mcv.facepass.types;

/**
 * 人脸关键点。
 *
 */
public class FacePassLandmarkMap {
	/**
	 * 关键点类型。
	 */
	public int[] tags;

	/**
	 * 关键点坐标。
	 */
	public FacePassPoint2f[] points;

	/**
	 * 关键点数量。
	 */
	public int size;

	/**
	 * 关键点评分。
	 */
	public float pfScore;

	/**
	 * 创建一个FacePassLandmarkMap。
	 *
	 * @param tags 关键点类型
	 * @param points 关键点坐标
	 * @param size 关键点数量
	 * @param pfScore 关键点评分
	 */
	public FacePassLandmarkMap(int[] tags, FacePassPoint2f[] points, int size, float pfScore) {
		this.tags = tags;
		this.points = points;
		// size is stored as given and is not checked against the lengths of tags or points.
		this.size = size;
		this.pfScore = pfScore;
	}
}
