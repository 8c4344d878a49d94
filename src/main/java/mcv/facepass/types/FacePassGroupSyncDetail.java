package mcv.facepass.types;

/**
 * 群组同步结果。
 */
public class FacePassGroupSyncDetail {
}
