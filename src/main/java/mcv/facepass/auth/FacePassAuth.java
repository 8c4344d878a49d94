/*
 * Authorizes the device on a background thread in up to three steps: chip authorization when the
 * build flag allows it, then a licence cached by the native licence manager, then a licence
 * fetched from a server by HTTP POST. The result is stored in a shared static flag that
 * getAuthStatus reads, and it is passed to the caller's callback. A licence counts only if it is
 * not the HTTP error marker, the native manager accepts it, and its expiry lies after the current
 * time.
 */
package mcv.facepass.auth;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mcv.facepass.BuildConfig;
import mcv.facepass.FacePassHttpConnection;
import mcv.facepass.FacePassLicenseManagerNative;

/**
 * 设备鉴权
 *
 */
public class FacePassAuth {

    private static final String DEBUG_TAG = "FacePassAuth";
    /**
     * Volatile so that a value written by the auth thread is seen by other threads. It is false
     * until a getAuth call succeeds, and any later call that fails sets it back to false.
     */
    private static volatile boolean authStatus = false;

    /**
     * 鉴权结果回调
     */
    public interface GetAuthResultCallback {
        /**
         * @param result true: 鉴权成功; false: 鉴权失败
         */
        void onGetAuthResult(boolean result);
    }

    /**
     * 判断当前设备是否已鉴权
     * @return false: 未鉴权; true: 已经鉴权成功
     */
    public static boolean getAuthStatus() {
        return authStatus;
    }

    /**
     * 在新线程中进行鉴权: 芯片授权, 本地缓存的授权, 最后向授权服务器请求授权
     * @param authIP 授权服务器ip地址
     * @param apiKey apikey
     * @param apiSecret apisecret
     * @param callback 鉴权结束后的回调
     * @param ifHaveSdcard 是否开发板有sdk卡 true:有 false:无
     */
    public static void getAuth(final String authIP, final String apiKey, final String apiSecret,
                               final GetAuthResultCallback callback, final boolean ifHaveSdcard) {
        // Each call starts its own thread and returns at once, so the result reaches the caller
        // only through the callback.
        new Thread() {
            public void run() {
                // CheckChipAuth runs only when the build flag is set. A zero return authorizes the
                // device and skips all licence handling.
                if (BuildConfig.mcvSafeAuth && FacePassLicenseManagerNative.CheckChipAuth() == 0) {
                    authStatus = true;
                } else {
                    String license = FacePassLicenseManagerNative.Init(ifHaveSdcard);
                    // A null or empty cached licence is the only case that triggers the network
                    // request.
                    if (TextUtils.isEmpty(license)) {
                        license = requestLicense(authIP, apiKey, apiSecret);
                    }
                    // The chain stops at the first false test, so the error marker never reaches
                    // setLicense. The expiry is compared with milliseconds divided by 1000, so it
                    // must be in seconds, and a licence that expires in the current second fails.
                    authStatus = !FacePassHttpConnection.errorRet.equals(license)
                            && FacePassLicenseManagerNative.setLicense(license) == 0
                            && FacePassLicenseManagerNative.getExpireTime(license) > System.currentTimeMillis() / 1000;
                }
                // Runs on the worker thread, not the caller's thread, and a null callback throws
                // there after authStatus is already set.
                callback.onGetAuthResult(authStatus);
            }
        }.start();
    }

    /**
     * 向授权服务器请求授权
     * @return 授权内容, 失败为FacePassHttpConnection.errorRet
     */
    private static String requestLicense(String authIP, String apiKey, String apiSecret) {
        // authIP must be a bare host or IP address, because the scheme, port 8080 and path are
        // added here.
        String url = "http://" + authIP + ":8080/api/service/auth/v1";
        String context = FacePassLicenseManagerNative.getContext(url, BuildConfig.authDuration);
        try {
            // Each value is URL-encoded so that an & or = inside the key or secret cannot split
            // the form fields.
            String requestData = "api_key=" + URLEncoder.encode(apiKey, "UTF-8")
                    + "&api_secret=" + URLEncoder.encode(apiSecret, "UTF-8")
                    + "&context=" + URLEncoder.encode(context, "UTF-8");
            return FacePassHttpConnection.httpConnection(url, requestData, "POST");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so in practice this branch is never reached.
            Log.e(DEBUG_TAG, e.toString());
            return FacePassHttpConnection.errorRet;
        }
    }
}
