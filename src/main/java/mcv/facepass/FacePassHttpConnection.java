/*
 * Sends a form-urlencoded body over HttpURLConnection and returns the response body as a UTF-8
 * string, falling back to the constant "error" for a bad URL, an I/O failure or any status other
 * than 200. httpConnection opens, writes and reads the connection, then disconnects it in finally;
 * changeInputStream drains the success or error stream into memory.
 */
package mcv.facepass;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FacePassHttpConnection {

    private static final String DEBUG_TAG = "FacePassHttpConnection";
    private static final int CONNECTIONTIMEOUT = 3000;
    public static final String errorRet = "error";

    /**
     * 使用HttpURLConnection发送请求byte[]数据，
     * @param url 服务器地址
     * @param requestData 请求urlencoded格式数据, 例如 "key1=name1&key2=name2"
     * @param methods "GET" 或 "POST"
     * @return 返回字符串，出现异常为error
     */
    public static String httpConnection(String url, String requestData, String methods) {
        URL httpUrl = null;
        HttpURLConnection httpConn = null;
        // Stays "error" unless a 200 response is read in full, so callers compare against errorRet
        // to detect failure.
        String recvMessage = errorRet;
        String encode = "UTF-8";

        try {
            httpUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.e(DEBUG_TAG, "url changing exception " + e.getMessage());
            return recvMessage;
        }

        try {
            httpConn = (HttpURLConnection) (httpUrl.openConnection());
            httpConn.setConnectTimeout(CONNECTIONTIMEOUT);
            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The length is the byte count from getBytes() in the platform default charset, the
            // same encoding used for the body written below, so the two agree; for example "a=1"
            // gives 3.
            httpConn.setRequestProperty("Content-Length", String.valueOf(requestData.getBytes().length));
            httpConn.setRequestMethod(methods);
            OutputStream outputStream = httpConn.getOutputStream();
            outputStream.write(requestData.getBytes());
            outputStream.close();

            int responseCode = httpConn.getResponseCode();
            // On any other status the error stream is read only to log it, and recvMessage is left
            // as "error".
            if (responseCode == HttpURLConnection.HTTP_OK) {
                recvMessage = changeInputStream(httpConn.getInputStream(), encode);
            } else {
                String errMessage = changeInputStream(httpConn.getErrorStream(), encode);
                Log.e(DEBUG_TAG, "error code: " + responseCode);
                Log.e(DEBUG_TAG, "error message: " + errMessage);
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(DEBUG_TAG, "http exception " + e.getMessage());
            return recvMessage;
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return recvMessage;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the whole buffer
     * at once so multi-byte characters split across chunks stay intact. A null stream, which
     * getErrorStream can return, or a read failure yields "error".
     */
    private static String changeInputStream(InputStream inputStream, String encode) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        String result = errorRet;
        if (inputStream != null) {
            int len = 0;
            try {
                while ((len = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, len);
                }
                inputStream.close();
                result = new String(outputStream.toByteArray(), encode);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(DEBUG_TAG, "change inputStream exception " + e.getMessage());
            }
        }
        return result;
    }
}
