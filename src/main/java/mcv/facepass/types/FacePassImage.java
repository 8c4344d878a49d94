package mcv.facepass.types;

/**
 * 输入图片。
 *
 */
public class FacePassImage {
	/**
	 * 图片数据。
	 */
	public byte[] image;

	/**
	 * 图片宽度。
	 */
	public int width;

	/**
	 * 图片高度。
	 */
	public int height;

	/**
	 * 图片旋转角度。
	 */
	public int facePassImageRotation;

	/**
	 * 图片格式。
	 */
	public int facePassImageType;

	/**
	 * 创建一个FacePassImage。
	 *
	 * @param image 图片数据
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param facePassImageRotation 图片旋转角度
	 * @param facePassImageType 图片格式
	 */
	public FacePassImage(byte[] image, int width, int height,
			int facePassImageRotation, int facePassImageType) {
		// The array is kept by reference and nothing checks it against width, height, rotation or
		// type.
		this.image = image;
		this.width = width;
		this.height = height;
		this.facePassImageRotation = facePassImageRotation;
		this.facePassImageType = facePassImageType;
	}
}
