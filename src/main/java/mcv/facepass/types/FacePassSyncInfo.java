/*
 * Carries the search model version string reported with a sync; the constructor stores it as
 * given.
 */
package mcv.facepass.types;

/**
 * 用于描述FacePass同步信息
 *
 */
public class FacePassSyncInfo {
    /**
     * 搜索模型的版本
     */
    public String searchModelVersion;

    /**
     * 创建一个FacePassSyncInfo
     *
     * @param searchModelVersion 搜索模型版本
     */
    public FacePassSyncInfo(String searchModelVersion) {
        this.searchModelVersion = searchModelVersion;
    }
}
