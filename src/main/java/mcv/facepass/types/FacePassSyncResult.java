/*
 * Pairs the overall sync information with an array of per-group sync details; the constructor
 * stores both without checking them.
 */
package mcv.facepass.types;

/**
 * 包含FacePass同步信息以及各个组的同步结果
 *
 */
public class FacePassSyncResult {
    /**
     * FacePass同步信息
     *
     * @see FacePassSyncInfo
     */
    public FacePassSyncInfo facePassSyncInfo;

    /**
     * FacePass各个组的同步结果
     *
     * @see FacePassGroupSyncDetail
     */
    public FacePassGroupSyncDetail[] facePassGroupSyncDetails;

    /**
     * 创建一个FacePassSyncResult
     *
     * @param facePassSyncInfo FacePass同步信息
     * @param facePassGroupSyncDetails FacePass各个组的同步结果
     */
    public FacePassSyncResult(FacePassSyncInfo facePassSyncInfo,
                              FacePassGroupSyncDetail[] facePassGroupSyncDetails) {
        this.facePassSyncInfo = facePassSyncInfo;
        // The array reference is kept, not copied, so later changes by the caller to that array
        // show through this field.
        this.facePassGroupSyncDetails = facePassGroupSyncDetails;
    }
}
