package mcv.facepass.types;

import android.graphics.Bitmap;

/**
 * 插入特征数据时的附加信息。
 *
 */
public class FacePassFeatureAppendInfo {
	/**
	 * 人脸的faceToken。
	 */
	public String faceToken;

	/**
	 * 人脸图片。
	 */
	public Bitmap faceImage;

	/**
	 * 创建一个FacePassFeatureAppendInfo。
	 *
	 * @param faceToken 人脸的faceToken
	 * @param faceImage 人脸图片
	 */
	public FacePassFeatureAppendInfo(String faceToken, Bitmap faceImage) {
		// The caller's objects are kept as given; nothing is copied or checked here.
		this.faceToken = faceToken;
		this.faceImage = faceImage;
	}
}
