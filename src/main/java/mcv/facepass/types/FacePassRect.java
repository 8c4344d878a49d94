package mcv.facepass.types;

/**
 * 人脸框。
 *
 */
public class FacePassRect {
	/**
	 * 左边界。
	 */
	public int left;

	/**
	 * 上边界。
	 */
	public int top;

	/**
	 * 右边界。
	 */
	public int right;

	/**
	 * 下边界。
	 */
	public int bottom;

	/**
	 * 创建一个FacePassRect。
	 *
	 * @param left 左边界
	 * @param top 上边界
	 * @param right 右边界
	 * @param bottom 下边界
	 */
	public FacePassRect(int left, int top, int right, int bottom) {
		// Nothing checks that left <= right or top <= bottom.
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
