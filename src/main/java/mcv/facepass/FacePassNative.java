/*
 * Declares the JNI surface of the face engine: SDK setup, a session handle from initHandle, and
 * per-frame detection, comparison, 1:N search, recognition, liveness and attribute calls. Apart
 * from initSDK, getVersion, initHandle and setAffinity, every method takes a long handle of the
 * kind initHandle returns. Image methods come in an int[] form and a FacePassImage form; the
 * latter unpacks the image into a private byte[] native, with rotation as mode and image type as
 * channel.
 */
package mcv.facepass;

import mcv.facepass.types.FacePassAddFaceDetectionResult;
import mcv.facepass.types.FacePassAgeGenderResult;
import mcv.facepass.types.FacePassCompareResult;
import mcv.facepass.types.FacePassConfig;
import mcv.facepass.types.FacePassDetectFacesResult;
import mcv.facepass.types.FacePassDetectionResult;
import mcv.facepass.types.FacePassFeature;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassLivenessResult;
import mcv.facepass.types.FacePassRecognitionResult;
import mcv.facepass.types.FacePassSearchResult;
import mcv.facepass.types.FacePassTrackOptions;

public class FacePassNative {

    static {
        System.loadLibrary("mcvface-new");
        System.loadLibrary("facepass");
        System.loadLibrary("facepassandroid");
    }


    /**
     * Takes only an SDK mode and no handle, so it can run before initHandle creates one.
     */
    public static native boolean initSDK(int sdkMode);

    public static native String getVersion();

    /**
     * Builds a session from facePassConfigIn and returns it as a long handle, the first argument
     * of every session method below; getConfig and setConfig read and change that configuration
     * afterwards.
     */
    public static native long initHandle(FacePassConfig facePassConfigIn);

    public static native FacePassDetectionResult feedFrame(long handle, int[] image,
                                                 int width, int height,
                                                 int mode);

    private static native FacePassDetectionResult feedFrame(long handle, byte[] image,
                                                                          int width, int height,
                                                                          int mode, int channel);

    /**
     * Forwards rotation as mode and image type as channel; a null image throws
     * NullPointerException before native code is reached.
     */
    public static FacePassDetectionResult feedFrame(long handle, FacePassImage image) {
        return feedFrame(handle, image.image, image.width, image.height, image.facePassImageRotation, image.facePassImageType);
    }

    /**
     * The int[] form takes width, height and mode separately for the RGB and NIR images and has no
     * channel arguments.
     */
    public static native FacePassDetectionResult feedFrameRGBIR(long handle,
                                                                int[] rgbImage,
                                                                int rgbWidth, int rgbHeight,
                                                                int rgbMode,
                                                                int[] nirImage,
                                                                int nirWidth, int nirHeight,
                                                                int nirMode);

    private static native FacePassDetectionResult feedFrameRGBIR(long handle,
                                                                 byte[] rgbImage,
                                                                 int rgbWidth, int rgbHeight,
                                                                 int rgbMode, int rgbChannel,
                                                                 byte[] nirImage,
                                                                 int nirWidth, int nirHeight,
                                                                 int nirMode, int nirChannel);

    /**
     * Unpacks the RGB and NIR images the same way, RGB first, into one native call; both must be
     * non-null.
     */
    public static FacePassDetectionResult feedFrameRGBIR(long handle,FacePassImage rgbImage, FacePassImage nirImage) {
        return feedFrameRGBIR(handle, rgbImage.image, rgbImage.width, rgbImage.height,
                rgbImage.facePassImageRotation, rgbImage.facePassImageType,
                nirImage.image, nirImage.width, nirImage.height,
                nirImage.facePassImageRotation, nirImage.facePassImageType);
    }

    public static native FacePassAddFaceDetectionResult addFaceDetect(long handle,
                                                                   int[] image, int width,
                                                                   int height, int mode);


    private static native FacePassAddFaceDetectionResult addFaceDetect(long handle,
                                                                          byte[] image, int width,
                                                                          int height, int mode, int channel);

    /**
     * Same unpacking as feedFrame, routed to the add-face detection native.
     */
    public static FacePassAddFaceDetectionResult addFaceDetect(long handle, FacePassImage image) {
        return addFaceDetect(handle, image.image, image.width, image.height, image.facePassImageRotation, image.facePassImageType);
    }

    public static native FacePassDetectFacesResult detectFaces(long handle,
                                                                          int[] image,
                                                                          int width, int height,
                                                                          int mode);

    private static native FacePassDetectFacesResult detectFaces(long handle,
                                                                     byte[] image,
                                                                     int width, int height,
                                                                     int mode, int channel);

    /**
     * Same unpacking as feedFrame, returning a FacePassDetectFacesResult.
     */
    public static FacePassDetectFacesResult detectFaces(long handle, FacePassImage image) {
        return detectFaces(handle, image.image, image.width, image.height, image.facePassImageRotation, image.facePassImageType);
    }

    /**
     * detectLiveness is the only flag; the other arguments pair each image with its own width,
     * height and mode.
     */
    public static native FacePassCompareResult compare(long handle,
                                                           int[] image1, int width1, int height1,
                                                           int mode1,
                                                           int[] image2, int width2, int height2,
                                                           int mode2, boolean detectLiveness);

    private static native FacePassCompareResult compare(long handle,
                                                            byte[] image1, int width1, int height1,
                                                            int mode1, int channel1,
                                                            byte[] image2, int width2, int height2,
                                                            int mode2, int channel2, boolean detectLiveness);

    /**
     * Unpacks both images in argument order and passes detectLiveness through as the last
     * argument.
     */
    public static FacePassCompareResult compare(long handle,
                                                FacePassImage image1,
                                                FacePassImage image2, boolean detectLiveness) {
        return compare(handle, image1.image, image1.width, image1.height, image1.facePassImageRotation, image1.facePassImageType,
                image2.image, image2.width, image2.height, image2.facePassImageRotation, image2.facePassImageType, detectLiveness);
    }

    public static native FacePassSearchResult[] compare1xN(long handle,
                                                            int[] image,
                                                            int width, int height,
                                                            int mode,
                                                            byte[] lData, String groupName, int topK);
    private static native FacePassSearchResult[] compare1xN(long handle,
                                                             byte[] image,
                                                             int width, int height,
                                                             int mode, int channel,
                                                             byte[] lData, String groupName, int topK);

    /**
     * lData, groupName and topK are passed through after the unpacked image, in the order the
     * private overload declares them.
     */
    public static FacePassSearchResult[] compare1xN(long handle,
                                                    FacePassImage image, byte[] lData, String groupName, int topK) {
        return compare1xN(handle, image.image, image.width, image.height, image.facePassImageRotation, image.facePassImageType, lData, groupName, topK);
    }

    /**
     * Takes raw response bytes and yields an array of recognition results for the handle's
     * session.
     */
    public static native FacePassRecognitionResult[] decodeResponse(long handle, byte[] response);

    /**
     * The three recognize overloads differ in what is searched: a named group gives a flat array,
     * while an array of features, or a group with subjectNum, gives a two-dimensional array.
     */
    public static native FacePassRecognitionResult[] recognize(long handle, String groupName,
                                                                 byte[] data, FacePassTrackOptions[] options);

    public static native FacePassRecognitionResult[][] recognize(long handle, FacePassFeature[] feature,
                                                                 byte[] data, FacePassTrackOptions[] options);

    public static native FacePassRecognitionResult[][] recognize(long handle, String groupName, byte[] data, int subjectNum,
                                                                 FacePassTrackOptions[] options);


    /**
     * Takes data and per-track options in the same shape as recognize and returns liveness
     * results.
     */
    public static native FacePassLivenessResult[] livenessClassify(long handle,
                                                               byte[] data,
                                                               FacePassTrackOptions[] options);


    public static native void reset(long handle);

    /**
     * 注意；FacePassHandler没有实现自动释放机制，需要调用者在使用结束之后手动调用FacePassNative.release()方法来进行释放。
     */
    public static native void release(long handle);

    /**
     * A handle carries two configurations: the one read here and the add-face one read by
     * getAddFaceConfig; each has its own setter below returning a boolean.
     */
    public static native FacePassConfig getConfig(long handle);

    public static native FacePassConfig getAddFaceConfig(long handle);

    /**
     * Takes a track id alongside the handle, which must still be live.
     */
    public static native void resetMessage(long handle, long trackId);

    /**
     * Takes the same handle and track id pair as resetMessage.
     */
    public static native void decodeResponseVirtual(long handle, long trackId);

    /**
     * Returns the native success flag as a boolean, like setAddFaceConfig and setIRConfig below.
     */
    public static native boolean setConfig(long handle, FacePassConfig config);

    public static native boolean setAddFaceConfig(long handle, FacePassConfig config);

    /**
     * All coefficients and the overlap rate are doubles passed unchecked to native code.
     */
    public static native boolean setIRConfig(long handle,
                                             double leftRightK,
                                             double leftRightB,
                                             double topBottomK,
                                             double topBottomB,
                                             double overlapRate);

    /**
     * Takes a data byte array rather than an image and returns an array of age and gender results.
     */
    public static native FacePassAgeGenderResult[] getAgeGender(long handle, byte[] data);

    /**
     * Takes a CPU mask and no handle, so it is not tied to any session.
     */
    public static native boolean setAffinity(int mask);
}
