/*
 * Declares static JNI entry points for managing local face groups on a native handle: creating,
 * listing and clearing groups, adding or deleting faces, binding face tokens to groups, exchanging
 * sync request and result data, and extracting features. Every native call takes the handle as its
 * first argument. Three Java wrappers unpack a FacePassImage into the private byte-array natives,
 * so image callers need not spell out width, height, mode and channel themselves.
 */
package mcv.facepass;

import mcv.facepass.types.FacePassAddFaceResult;
import mcv.facepass.types.FacePassExtractFeatureResult;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassSyncResult;

public class FacePassGroupManageNative {

    public static native boolean createLocalGroup(long handle, String groupName);

    public static native int initLocalGroup(long handle, String groupName);

    public static native boolean deleteLocalGroup(long handle, String groupName);

    public static native boolean clearAllGroupsAndFaces(long handle);

    public static native String[] getLocalGroups(long handle);

    public static native String getSyncRequestData(long handle);

    public static native FacePassSyncResult handleSyncResultData(long handle, byte[] syncResultData);

    public static native FacePassAddFaceResult addFace(long handle, int[] image, int width, int height, int mode);

    /**
     * Reached only through the FacePassImage wrapper below, which supplies mode from the image
     * rotation and channel from the image type.
     */
    private static native FacePassAddFaceResult addFace(long handle, byte[] image,
                                                              int width, int height,
                                                              int mode, int channel);

    /**
     * Reads image, width, height, facePassImageRotation and facePassImageType from the image; a
     * null image throws NullPointerException in Java before any native code runs.
     */
    public static FacePassAddFaceResult addFace(long handle, FacePassImage image) {
        return addFace(handle, image.image,
                image.width, image.height, image.facePassImageRotation, image.facePassImageType);
    }

    public static native boolean deleteFace(long handle, byte[] faceToken);

    public static native String getFaceImage(long handle, byte[] faceToken);

    public static native byte[] getFeatureByFaceToken(long handle, byte[] faceToken);

    public static native boolean bindGroup(long handle, String groupName, byte[] faceToken);

    public static native boolean unBindGroup(long handle, String groupName, byte[] faceToken);

    public static native byte[][] getLocalGroupInfo(long handle, String groupName);

    public static native int getLocalGroupFaceNum(long handle, String groupName);

    /**
     * Unlike addFace, the face token is passed in as a String together with a ready feature and
     * the int[] image, and the result comes back as a String rather than a result object.
     */
    public static native String insertFeature(long handle, byte[] feature, String faceToken, int[] image,
                                              int width, int height);

    public static native FacePassExtractFeatureResult extractFeature(long handle,
                                                                     int[] image, int width, int height,
                                                                     int mode);

    private static native FacePassExtractFeatureResult extractFeature(long handle,
                                                                      byte[] image,
                                                                      int width, int height,
                                                                      int mode, int channel);

    /**
     * Same unpacking as the addFace wrapper: rotation goes in as mode and image type as channel.
     */
    public static FacePassExtractFeatureResult extractFeature(long handle, FacePassImage image) {
        return extractFeature(handle, image.image,
                image.width, image.height, image.facePassImageRotation, image.facePassImageType);
    }

    public static native byte[] extractFeatureWithLData(long handle,
                                                        int[] image, int width, int height,
                                                        int mode, byte[] lData);

    private static native byte[] extractFeatureWithLData(long handle,
                                                                      byte[] image,
                                                                      int width, int height,
                                                                      int mode, int channel, byte[] lData);

    /**
     * Passes lData through unchanged after the channel argument, in the position the private
     * overload declares it.
     */
    public static byte[] extractFeatureWithLData(long handle, FacePassImage image, byte[] lData) {
        return extractFeatureWithLData(handle, image.image,
                image.width, image.height, image.facePassImageRotation, image.facePassImageType, lData);
    }
}
