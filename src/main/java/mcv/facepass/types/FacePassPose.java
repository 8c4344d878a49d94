package mcv.facepass.types;

/**
 * 人脸姿态角。
 *
 */
public class FacePassPose {
	/**
	 * 平面内旋转角。
	 */
	public float roll;

	/**
	 * 上下俯仰角。
	 */
	public float pitch;

	/**
	 * 左右摇摆角。
	 */
	public float yaw;

	/**
	 * 创建一个FacePassPose。
	 *
	 * @param roll 平面内旋转角
	 * @param pitch 上下俯仰角
	 * @param yaw 左右摇摆角
	 */
	public FacePassPose(float roll, float pitch, float yaw) {
		// Angles are stored unchecked; callers must pass roll, pitch, yaw in this order.
		this.roll = roll;
		this.pitch = pitch;
		this.yaw = yaw;
	}
}
