package mcv.facepass.types;

/***
 * 搜索不通过错误码。
 *
 */
public class FacePassSearchErrorCode {
    /***
     * 搜索没有错误。
     */
    public static final int SEARCH_OK_CODE = 0;

    /***
     * 搜索不通过。
     */
    public static final int SEARCH_UNPASS_ERROR_CODE = 1;

    /***
     * 未知错误。
     */
    public static final int SEARCH_UNKNOWN_ERROR_CODE = 2;
}
