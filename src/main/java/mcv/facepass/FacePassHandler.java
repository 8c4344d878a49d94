/*
 * Wraps a native face-recognition engine in a Java API. Static methods handle device
 * authorization, one-time engine initialization and CPU affinity, and each instance owns one
 * native handle created from a FacePassConfig. Authorization and a successful initSDK must both be
 * in place before construction, because the constructor refuses to run until isAvailable reports
 * both. Nearly every instance method checks the handle, validates its arguments, flattens any
 * Bitmap into a packed ARGB int array and forwards the call to FacePassNative or
 * FacePassGroupManageNative. An optional background thread posts group sync requests to a server
 * and feeds replies to handleSyncResultData, sharing the instance lock with release.
 */
package mcv.facepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mcv.facepass.auth.FacePassAuth;
import mcv.facepass.types.FacePassAddFaceDetectionResult;
import mcv.facepass.types.FacePassAddFaceResult;
import mcv.facepass.types.FacePassAgeGenderResult;
import mcv.facepass.types.FacePassCompareResult;
import mcv.facepass.types.FacePassConfig;
import mcv.facepass.types.FacePassDetectFacesResult;
import mcv.facepass.types.FacePassDetectionResult;
import mcv.facepass.types.FacePassExtractFeatureResult;
import mcv.facepass.types.FacePassFeature;
import mcv.facepass.types.FacePassFeatureAppendInfo;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassLivenessResult;
import mcv.facepass.types.FacePassRecognitionResult;
import mcv.facepass.types.FacePassSearchResult;
import mcv.facepass.types.FacePassSyncResult;
import mcv.facepass.types.FacePassTrackOptions;

public class FacePassHandler {
    /*
     * 封装调用SDK功能的Handler类
     * 用户可创建不同的handler对象处理不同的业务逻辑
     * SDK 提供的功能主要包含：
     * 1.初始SDK
     * 2.请求授权
     * 3.读取配置
     * 4.传入图片, 检测, 跟踪, 校验人脸
     * 5.人脸相似度分析
     * 6.活体检测
     * 7.删除特征点和跟踪目标
     * 8.重置所有设置(配置和已添加的group)
     * 9.销毁handle
     * 10.添加本地群组
     * 11.添加人脸离线模式
     * 12.删除本地群组
     * 13.清空所有本地群组和人脸
     * 14.同步群组信息
     * 15.返回所有本地群组
     * 16.返回指定群组信息
     * 17.获取图片中人脸特征数据
     * 18.插入特征数据
     * 19.图片相似度分析
     * 20.1：N搜索
     * 21.获取人脸年龄和性别
     */
    /**sdk运行模式*/
    public enum FacePassSDKMode {
        /**
         * Within this class the enum is only compared against MODE_ONLINE in initSDK and is never
         * passed to native code itself, so any added constant would behave like MODE_OFFLINE
         * there.
         */
        MODE_ONLINE,  //在线模式
        MODE_OFFLINE  //离线模式
    }

    /**
     * Native handle for this instance, holding whatever initHandle returned in the constructor; 0
     * means there is no usable handle, for example after release. Most methods throw
     * FacePassException when it is 0, while reset, release and resetMessage only log and return.
     */
    private  long nativeHandle;
    private static final String DEBUG_TAG = "FacePassHandler";
    /**
     * Process-wide flag shared by all instances. Only a successful initSDK sets it and nothing in
     * this class clears it, so once it is true, later initSDK calls skip the native init even if
     * they ask for a different mode.
     */
    private static boolean isInitialized = false;
    /**
     * 判断是否可以调用sdk, isAvailable要求通过鉴权且完成初始化
     * @return false: 不可以用SDK; true: 可以使用SDK
     */
    static public boolean isAvailable() {
        // Both conditions must hold. A device that is authorized but has not completed initSDK
        // still reports false here, and the constructor will refuse to build a handler.
        return FacePassAuth.getAuthStatus() && isInitialized;
    }

    /**
     * 获取sdk版本信息
     * @return sdk的版本信息
     */
    public static String getVersion() { return FacePassNative.getVersion();}

    /**
     * 判断当前设备是否已鉴权
     * @return false: 鉴权失败; true: 已经鉴权成功
     */
    static public boolean isAuthorized() {return FacePassAuth.getAuthStatus();}

    /**
     * 进行手机获取授权
     * @param authIP 传入自己的服务器ip地址
     * @param apiKey 传入自己的apikey
     * @param apiSecret 传入自己的apisecret
     */
    public static void getAuth(final String authIP, final String apiKey, final String apiSecret) {
        // Delegates with ifHaveSdcard set to true, so this overload always uses the SD-card
        // variant of the auth request.
        getAuth(authIP,apiKey,apiSecret,true);
    }

    /**
     * 进行手机获取授权
     * @param authIP 传入自己的服务器ip地址
     * @param apiKey 传入自己的apikey
     * @param apiSecret 传入自己的apisecret
     * @param ifHaveSdcard 是否开发板有sdk卡 true:有 false:无
     */
    public static void getAuth(final String authIP, final String apiKey, final String apiSecret, boolean ifHaveSdcard) {
        // An already authorized device returns here without contacting the server, so repeated
        // calls cost nothing once authorization has succeeded.
        if(FacePassAuth.getAuthStatus()){
            Log.d(DEBUG_TAG, "already authorized");
            return;
        }
        // The callback only logs the outcome and nothing is returned to the caller, so code that
        // needs the result has to read isAuthorized afterwards.
        FacePassAuth.getAuth(authIP, apiKey, apiSecret, new FacePassAuth.GetAuthResultCallback() {

            @Override
            public void onGetAuthResult(boolean result) {
                if (result) {
                    Log.d(DEBUG_TAG, "auth success");
                }
                else {
                    Log.e(DEBUG_TAG, "auth request fail");
                }

            }

        },ifHaveSdcard);
    }

    /**
     * 初始化SDK
     * @param context 传入应用的Application Context
     */
    public static void initSDK(Context context) {
        // Guarded by the shared flag, so a second call after success does nothing. After a failure
        // the flag stays false and the next call retries the native init.
        if (!isInitialized) {
            //默认开启离线功能
            boolean res = FacePassNative.initSDK(1);


            if (res) {
                Log.d(DEBUG_TAG, "initSDK success");
                // Setting the flag only on success is what lets isAvailable turn true; a failed
                // init leaves every constructor call throwing.
                isInitialized = true;
            }

            else {
                Log.e(DEBUG_TAG, "initSDK failed!");
            }

        }

    }

    /**
     * 初始化SDK
     * @param context 传入应用的Application Context
     * @param sdkMode 选择SDK的运行模式(MODE_ONLINE/MODE_OFFLINE)
     */
    public static void initSDK(Context context, FacePassSDKMode sdkMode) {
        // The default stays false only when the block below is skipped, and in that case the value
        // is never read.
        boolean res = false;
        if (!isInitialized) {
            // Only MODE_ONLINE maps to native argument 0; MODE_OFFLINE and a null mode both fall
            // through to 1. If the SDK is already initialized in any mode, this whole block is
            // skipped and the requested mode has no effect.
            if(sdkMode == FacePassSDKMode.MODE_ONLINE) {
                res = FacePassNative.initSDK(0);
            }
            else {
                res = FacePassNative.initSDK(1);
            }

            if (res) {
                Log.d(DEBUG_TAG, "initSDK success");
                isInitialized = true;
            }

            else {
                Log.e(DEBUG_TAG, "initSDK failed!");
            }

        }

    }

    /**
     * 根据Config创建FacePassHandler
     * @param config 用于指定SDK的配置参数
     * @exception FacePassException需要捕获异常信息, 如SDK未初始化,参数异常,未授权等
     */
    public FacePassHandler(FacePassConfig config) throws FacePassException {
        // Config validation runs first, so a bad config is reported even when the SDK is not
        // ready. isInvalidParams is the full check here, wider than the threshold-only check that
        // setConfig and setAddFaceConfig apply later.
        if (config == null || config.isInvalidParams()) {
            throw new FacePassException("config is invalid!");
        }

        // Requires both authorization and a successful initSDK; if either is missing, no native
        // handle is created and the instance cannot be used.
        if (!isAvailable()) {
            throw new FacePassException("SDK is not ready");
        }

        else if(!FacePassAuth.getAuthStatus()){
            throw new FacePassException("need auth");
        }

        // The config reaches native code once, here. Later threshold changes go through setConfig
        // or setAddFaceConfig on the live handle rather than by editing the original config
        // object.
        this.nativeHandle = FacePassNative.initHandle(config);
    }

    /**
     * 传入一张图片进行检测，跟踪和校验。相关配置可以通过setConfig调用进行修改.
     * 或者通过setAddFaceConfig(FacePassConfig config)来进行添加人脸阈值设置。如果没有调用过上述函数，则全部使用默认值。
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassDetectionResult : 对人脸检测结果的分析
     * @exception FacePassException need catch FacePassException
     */
    public FacePassDetectionResult feedFrame(FacePassImage image) throws FacePassException {

        // The handle check comes before the argument checks, so a released handler reports that
        // first even when the image is also null.
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null!");
        }

        // Either side under 50 pixels is rejected. A 640x40 image fails on its height, and 50x50
        // is the smallest size accepted.
        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }


        // The FacePassImage is passed as is; this overload does no pixel conversion on the Java
        // side.
        return FacePassNative.feedFrame(nativeHandle, image);
    }

    /**
     * 传入一张图片进行检测，跟踪和校验。相关配置可以通过setConfig调用进行修改.
     * 或者通过setAddFaceConfig(FacePassConfig config)来进行添加人脸阈值设置。如果没有调用过上述函数，则全部使用默认值。
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassDetectionResult : 对人脸检测结果的分析
     * @exception FacePassException need catch FacePassException
     */
    public FacePassDetectionResult feedFrame(Bitmap BMPImage, int rotation) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Rotation is checked before the bitmap is null-checked, so a call with both a bad angle
        // and a null bitmap reports the rotation. Only exact right angles pass; 45 and -90 are
        // both rejected.
        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // One int per pixel, so a 640x480 bitmap needs 307200 entries. getPixels, with the stride
        // equal to the width, fills the array row by row from the top-left corner with packed ARGB
        // colour ints. Native code receives this layout together with the explicit width and
        // height.
        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // The angle is forwarded to native code rather than applied to the pixels here, so the
        // array keeps the bitmap's original orientation.
        return FacePassNative.feedFrame(nativeHandle, argb, width, height, rotation);
    }

    /**feedFrameRGBIR （通过RGB图像和红外图像做判断是否合法的平面，如果根据红外图像判断合法，则对RGB图像进行检测，跟踪，校验。
     * @param imageRGB RGB相机的图片，输入的图片size小于50*50时抛出异常
     * @param imageIR IR相机的图片，输入的图片size小于50*50时抛出异常
     * @return FacePassDetectionResult : 对人脸检测结果的分析
     * @exception FacePassException need catch FacePassException
     */
    public FacePassDetectionResult feedFrameRGBIR(FacePassImage imageRGB,FacePassImage imageIR) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Both frames are required; this path has no way to run with the RGB frame alone.
        if (imageRGB == null || imageIR == null) {
            throw new FacePassException("input image is null!");
        }

        // Each of the four dimensions must reach 50 on its own. Apart from that, the two frames
        // may differ in size.
        if (imageRGB.width < 50 || imageRGB.height < 50 ||
            imageIR.width < 50 || imageIR.height < 50 ) {
            throw new FacePassException("input image is small!");
        }


        return FacePassNative.feedFrameRGBIR(nativeHandle, imageRGB, imageIR);
    }

    /**feedFrameRGBIR （通过RGB图像和红外图像做判断是否合法的平面，如果根据红外图像判断合法，则对RGB图像进行检测，跟踪，校验。
     * @param BMPImageRGB RGB相机的图片，输入的图片size小于50*50时抛出异常
     * @param rotationRGB 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @param BMPImageIR IR相机的图片，输入的图片size小于50*50时抛出异常
     * @param rotationIR 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassDetectionResult : 对人脸检测结果的分析
     * @exception FacePassException need catch FacePassException
     */
    public FacePassDetectionResult feedFrameRGBIR(Bitmap BMPImageRGB, int rotationRGB ,Bitmap BMPImageIR, int rotationIR) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // && binds tighter than ||, so this reads as (RGB angle invalid) || (IR angle invalid).
        // rotationRGB 90 with rotationIR 45 is rejected, while 90 with 270 passes.
        if (rotationRGB != 0 && rotationRGB != 90 && rotationRGB!= 180 && rotationRGB != 270 || rotationIR != 0 && rotationIR != 90 && rotationIR!= 180 && rotationIR != 270) {
            Log.e(DEBUG_TAG, "unsupported rotationRGB = " + rotationRGB + " rotationIR = " + rotationIR);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImageRGB == null || BMPImageIR == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int widthRGB = BMPImageRGB.getWidth();
        int heightRGB = BMPImageRGB.getHeight();
        int widthIR = BMPImageIR.getWidth();
        int heightIR = BMPImageIR.getHeight();
        if (widthRGB < 50 || heightRGB < 50 || widthIR < 50 || heightIR < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // Each array is sized from its own bitmap. A 640x480 RGB frame and a 320x240 IR frame give
        // 307200 and 76800 ints.
        int[] argbRGB = new int[widthRGB * heightRGB];
        int[] argbIR = new int[widthIR * heightIR];
        BMPImageRGB.getPixels(argbRGB, 0, widthRGB, 0, 0, widthRGB, heightRGB);
        BMPImageIR.getPixels(argbIR, 0, widthIR, 0, 0, widthIR, heightIR);

        // Each frame goes out with its own dimensions and angle, so the two cameras need not share
        // resolution or mounting orientation.
        return FacePassNative.feedFrameRGBIR(nativeHandle, argbRGB, widthRGB, heightRGB, rotationRGB, argbIR, widthIR, heightIR, rotationIR);
    }

    /**
     * 添加人脸时使用的检测搜索
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassAddFaceDetectionResult : 对输入的图片进行检测和分析
     * @exception 需要捕获异常信息, 如SDK未初始化, 参数异常
     */
    public FacePassAddFaceDetectionResult addFaceDetect(FacePassImage image) throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null");
        }
        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }

        // The validation matches feedFrame(FacePassImage); only the native entry point and the
        // result type differ.
        return FacePassNative.addFaceDetect(nativeHandle, image);
    }

    /**
     * 添加人脸时使用的检测搜索
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassAddFaceDetectionResult : 对输入的图片进行检测和分析
     * @exception 需要捕获异常信息, 如SDK未初始化, 参数异常
     */
    public FacePassAddFaceDetectionResult addFaceDetect(Bitmap BMPImage, int rotation) throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // Same flattening as feedFrame(Bitmap, int): width times height ints, filled row by row
        // with the stride equal to the width.
        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // The caller's angle reaches native code unchanged, together with the unrotated pixels.
        return FacePassNative.addFaceDetect(nativeHandle, argb, width, height, rotation);
    }

    /**
     * 根据输入的图片做检测和搜索
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassDetectFacesResult : 对输入的图片进行检测和分析
     * @exception 需要捕获异常信息, 如SDK未初始化, 参数异常
     */
    public FacePassDetectFacesResult detectFaces(FacePassImage image) throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null!");
        }
        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }
        // The checks above are the only Java-side validation; the detection result comes straight
        // from native code.
        return FacePassNative.detectFaces(nativeHandle, image);
    }

    /**
     * 根据输入的图片做检测和搜索
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassDetectFacesResult : 对输入的图片进行检测和分析
     * @exception 需要捕获异常信息, 如SDK未初始化, 参数异常
     */
    public FacePassDetectFacesResult detectFaces(Bitmap BMPImage, int rotation) throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // The array is sized exactly width times height. For example, 1280x720 gives 921600 ints,
        // which getPixels fills completely.
        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // The rotation is forwarded, not applied, so the pixel array keeps the bitmap's stored
        // orientation.
        return  FacePassNative.detectFaces(nativeHandle, argb, width, height, rotation);
    }

    /**
     * 解析及获取服务器回包中信息, 调用前需要创建FacePassHandler, 传入服务器返回值byte数组,
     * @param message HTTP返回内容
     * @return 跟踪的群组内的人脸轨迹数组
     * @exception FacePassException 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public  FacePassRecognitionResult[] decodeResponse(byte[] message) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Only null is rejected. An empty array still passes through, and native code decides how
        // to handle it.
        if (message == null) {
            throw new FacePassException("input message is null!");
        }
        // The returned array comes straight from native code; this layer neither filters nor
        // copies the recognition results.
        return FacePassNative.decodeResponse(nativeHandle, message);
    }

    /**
     * 修改SDK配置
     * @param config FacePass SDK初始化的Config
     * @return true: 设置成功; false: 设置失败
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean setConfig(FacePassConfig config) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Only the threshold part of the config is validated here, a narrower check than the
        // constructor's isInvalidParams, so other fields are not re-validated when updating.
        if (config == null || config.isInvalidThresholdParams()) {
            throw new FacePassException("config is invalid!");
        }

        // A false return comes from native code and means the handle rejected the settings;
        // failures of the Java-side checks throw instead.
        return FacePassNative.setConfig(nativeHandle, config);
    }

    /**
     * 设置添加人脸的阈值
     * @param config FacePass SDK初始化的Config
     * @return true: 设置成功; false: 设置失败
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean setAddFaceConfig(FacePassConfig config) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Same null and threshold validation as setConfig, applied to the separate add-face
        // settings.
        if (config == null || config.isInvalidThresholdParams()) {
            throw new FacePassException("config is invalid!");
        }

        // Writes the add-face settings that getAddFaceConfig reads back through the same handle.
        return FacePassNative.setAddFaceConfig(nativeHandle, config);
    }

    /**
     * 重置FacePassHandler
     */
    public void reset()
    {
        // Unlike most methods, a zero handle is logged and ignored here rather than thrown, so
        // calling reset after release does nothing.
        if(nativeHandle == 0) {
            Log.e(DEBUG_TAG, "nativeHandle is null!");
            return ;
        }
        FacePassNative.reset(nativeHandle);
    }

    /**
     * 获取人脸检测配置
     * @return FacePassConfig
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassConfig getConfig() throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // The result is built from the native handle, not from the config object given to the
        // constructor.
        return  FacePassNative.getConfig(nativeHandle);
    }

    /**
     * 获取添加人脸的配置
     * @return FacePassConfig
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassConfig getAddFaceConfig() throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Reads the add-face settings through the handle, kept apart from those returned by
        // getConfig.
        return  FacePassNative.getAddFaceConfig(nativeHandle);
    }

    /**
     * 删除当前的FacePassHandler, 释放资源
     */
    public synchronized void release() {
        // A second release finds 0 and only logs, so releasing twice causes no native call.
        if (nativeHandle == 0) {
            Log.e(DEBUG_TAG, "nativeHandle is null!");
            return ;
        }

        // The method is synchronized, like handleSyncResultData and the sync thread's data fetch.
        // Zeroing the handle inside the lock means those paths see 0 and stop rather than passing
        // the released handle to native code.
        FacePassNative.release(nativeHandle);
        nativeHandle = 0;
    }

    /**
     * 在线模式
     * @param groupName 输入需要搜索的索引列表，如果为空，则在所有的群组内搜索。如果需要搜索某个群组内的人能使用 group1,group2
     * @param message HTTP返回内容
     * @return 跟踪的群组内的人脸轨迹数组
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassRecognitionResult[] recognize(String groupName, byte[] message)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // An empty message array is not rejected; only null is.
        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // The options slot is filled with null; use the three-argument overload to supply
        // FacePassTrackOptions.
        return FacePassNative.recognize(nativeHandle, groupName, message,null);
    }

    /**
     * 在线模式
     * @param groupName 输入需要搜索的索引列表，如果为空，则在所有的群组内搜索。如果需要搜索某个群组内的人能使用 group1,group2
     * @param message HTTP返回内容
     * @param opt 置信度门限， 可选参数
     * @return 跟踪的群组内的人脸轨迹数组
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassRecognitionResult[] recognize(String groupName, byte[] message, FacePassTrackOptions[] opt)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // Passing a null opt makes this call identical to the overload without options.
        return FacePassNative.recognize(nativeHandle, groupName, message, opt);
    }

    /**
     * 离线模式
     * @param features 人脸搜索的特征数组
     * @param message header_content 的byte数组
     * @return 输入人脸特征和身份信息通过compareResult 表示内
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassRecognitionResult[][] recognize(FacePassFeature[] features, byte[] message)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // message is checked before features, so when both are null the error names the message.
        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // An empty features array is accepted and forwarded; only null is refused.
        if(features == null){
            throw new FacePassException("input FacePassFeature is null!");
        }

        // No options are passed here, matching the online overload without opt.
        return FacePassNative.recognize(nativeHandle, features, message, null);
    }

    /**
     * 离线模式
     * @param features 人脸搜索的特征数组
     * @param message header_content 的byte数组
     * @param opt 置信度门限， 可选参数
     * @return 输入人脸特征和身份信息通过compareResult 表示内
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassRecognitionResult[][] recognize(FacePassFeature[] features, byte[] message, FacePassTrackOptions[] opt)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        if(features == null){
            throw new FacePassException("input FacePassFeature is null!");
        }

        // opt may be null, which makes this the same as the two-argument offline overload.
        return FacePassNative.recognize(nativeHandle, features, message, opt);
    }

    /**
     * 在线模式
     * @param groupName 输入需要搜索的索引列表，如果为空，则在所有的群组内搜索。如果需要搜索某个群组内的人能使用 group1,group2
     * @param message header_content 的byte数组
     * @param topK 输出搜索的前topK个结果
     * @return 输入人脸特征和身份信息通过compareResult 表示内
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */

    public FacePassRecognitionResult[][] recognize(String groupName, byte[] message, int topK)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // Zero and negative values are rejected before any native call, so topK must be at least
        // 1.
        if(topK <= 0)
        {
            throw new FacePassException("topK should be greater than zero !");
        }
        // Null options are forwarded; the group name is not checked here and may be null or empty,
        // which the parameter doc describes as searching every group.
        return FacePassNative.recognize(nativeHandle, groupName, message, topK,null);
    }

    /**
     * 在线模式
     * @param groupName 输入需要搜索的索引列表，如果为空，则在所有的群组内搜索。如果需要搜索某个群组内的人能使用 group1,group2
     * @param message header_content 的byte数组
     * @param topK 输出搜索的前topK个结果
     * @param opt 置信度门限， 可选参数
     * @return 输入人脸特征和身份信息通过compareResult 表示内
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */

    public FacePassRecognitionResult[][] recognize(String groupName, byte[] message, int topK, FacePassTrackOptions[] opt)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        if(topK <= 0)
        {
            throw new FacePassException("topK should be greater than zero !");
        }
        // opt is forwarded as given, including null.
        return FacePassNative.recognize(nativeHandle, groupName, message, topK,opt);
    }

    /**
     * 活体检测
     * @param message HTTP返回内容
     * @return 活体检测, 活体检测结果需要跟踪匹配, 不是引用返回
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassLivenessResult[] livenessClassify(byte[] message)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // Without options, native code receives null for the FacePassTrackOptions array.
        return FacePassNative.livenessClassify(nativeHandle, message,null);
    }

    /**
     * 活体检测
     * @param message HTTP返回内容
     * @param opt 置信度门限， 可选参数
     * @return 活体检测, 活体检测结果需要跟踪匹配, 不是引用返回
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassLivenessResult[] livenessClassify(byte[] message, FacePassTrackOptions[] opt)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        // The liveness results come straight from native code without further checks.
        return FacePassNative.livenessClassify(nativeHandle, message, opt);
    }

    /**
     * 创建本地群组
     * @param groupName group Name
     * @return true: 创建成功或者存在，false: 创建失败
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean createLocalGroup(String groupName)
        throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // group_name 不可以为空，不可以有除"_"和"-"外特殊字符。 字符长度 4-16
        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("group name is null");
        }
        // With matches() the pattern must cover the whole name: "group_1" passes, "abc" fails
        // because it has only three characters, and "group 1" fails on the space. The pattern is
        // compiled on every call.
        String regex = "^[a-zA-Z0-9_-]{4,16}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(groupName);
        if (!m.matches()) {
            throw new FacePassException("group name format invalid");
        }

        // Native code only ever receives names that passed the format check above.
        return FacePassGroupManageNative.createLocalGroup(nativeHandle, groupName);
    }

    /**
     * 初始化本地群组
     * @param groupName group Name
     * @return >0 成功
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public int initLocalGroup(String groupName)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // group_name 不可以为空，不可以有除"_"和"-"外特殊字符。 字符长度 4-16
        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("group name is null");
        }
        // Same pattern as createLocalGroup; the two copies must be kept in step if the naming rule
        // changes.
        String regex = "^[a-zA-Z0-9_-]{4,16}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(groupName);
        if (!m.matches()) {
            throw new FacePassException("group name format invalid");
        }

        // The native int is returned unchanged, with no Java-side mapping of failure codes.
        return FacePassGroupManageNative.initLocalGroup(nativeHandle, groupName);
    }

    /**
     * 删除本地群组
     * @param groupName group Name
     * @return true: 成功, false: 删除失败或者群组不存在
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean deleteLocalGroup(String groupName)
       throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Only emptiness is checked, not the name pattern, so native code decides what happens for
        // a name that createLocalGroup would refuse.
        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("group name is null");
        }

        return FacePassGroupManageNative.deleteLocalGroup(nativeHandle, groupName);
    }

    /**
     * 清空所有本地群组和人脸
     * @return true: 成功, false: 删除失败或者群组不存在
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean clearAllGroupsAndFaces()
        throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Groups and faces are removed in a single native call, with no group filter and no
        // confirmation on this side.
        return FacePassGroupManageNative.clearAllGroupsAndFaces(nativeHandle);
    }

    /**
     * 返回所有本地群组
     * @return String[] 群组String数组
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public String[] getLocalGroups()
        throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // The group list comes straight from native code.
        return FacePassGroupManageNative.getLocalGroups(nativeHandle);
    }

    /**
     * 获取调试用信息调用
     */
    public  void resetMessage(long trackId) throws FacePassException {

        // Although declared to throw, this method only logs when the handle is zero, matching
        // reset rather than the other methods.
        if (nativeHandle == 0) {
            Log.e(DEBUG_TAG, "nativeHandle is null!");
            return;
        }
        FacePassNative.resetMessage(nativeHandle, trackId);
    }

    /**
     * 获取调试用信息调用
     */
    public void decodeResponseVirtual(long trackId) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }
        // The track id is forwarded without range checks.
        FacePassNative.decodeResponseVirtual(nativeHandle, trackId);
    }

    /**
     * 设置红外图像与RGB图像人脸位置对应的参数
     * @return true: 设置成功; false: 设置失败
     * @exception 需要捕获异常信息, 如SDK未初始化等
     */
    public boolean setIRConfig(double left_right_k, double left_right_b, double top_bottom_k, double top_bottom_b,
            double overlap_rate) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // The five coefficients are forwarded without range checks, so the Java side accepts any
        // values, including negative ones.
        return FacePassNative.setIRConfig(nativeHandle, left_right_k, left_right_b, top_bottom_k, top_bottom_b,
                overlap_rate);
    }

    /**
     * 性别和年龄
     * @param message header_content 的byte数组
     * @return 输入人脸特征和性别年龄信息通过结果表示内
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassAgeGenderResult[] getAgeGender(byte[] message)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Only null is refused; an empty message is forwarded.
        if (message == null) {
            throw new FacePassException("input message is null!");
        }

        return FacePassNative.getAgeGender(nativeHandle, message);
    }

    /**
     * 添加人脸离线模式
     * @param featureData 人脸的特征数据, 长度需为256、512或2048字节
     * @param featAppendInfo 可选的faceToken和人脸图片
     * @return native层返回的结果字符串
     * @exception 需要捕获异常信息, 如SDK未初始化 参数异常等
     */
    public String insertFeature(byte[] featureData, FacePassFeatureAppendInfo featAppendInfo)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (featureData == null) {
            throw new FacePassException("input featureData is null");
        }

        // Only three exact sizes pass. A 1024-byte array is rejected even though it lies between
        // two accepted sizes.
        if (featureData.length != 256 && featureData.length != 512 &&  featureData.length != 2048) {
            throw new FacePassException("featureData size is no support");
        }

        // These defaults are sent when no append info is given: an empty token, no image and zero
        // dimensions.
        String faceToken = "";
        int faceImageWidth = 0;
        int faceImageHeight = 0;
        int[] faceImage = null;

        if(featAppendInfo != null) {
            // The token is copied as is, so a null faceToken inside the append info reaches native
            // code as null rather than as the empty default.
            faceToken = featAppendInfo.faceToken;

            // The image inside the append info is optional. When present it is flattened like the
            // other bitmaps, so 112x112 gives 12544 ints, and no 50-pixel minimum is applied to
            // it.
            if(featAppendInfo.faceImage != null) {
                faceImageWidth = featAppendInfo.faceImage.getWidth();
                faceImageHeight = featAppendInfo.faceImage.getHeight();
                faceImage = new int[faceImageWidth * faceImageHeight];
                featAppendInfo.faceImage.getPixels(faceImage, 0, faceImageWidth, 0, 0, faceImageWidth, faceImageHeight);
            }
        }

        // Whatever string native code produces is returned without parsing.
        return FacePassGroupManageNative.insertFeature(nativeHandle, featureData, faceToken, faceImage, faceImageWidth, faceImageHeight);
    }

    /**
     * 获取人脸特征数据
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassExtractFeature 结果 特征提取的分析结果和特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassExtractFeatureResult extractFeature(FacePassImage image)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null!");
        }

        // The same 50-pixel floor as the detection paths applies before feature extraction.
        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }

        return FacePassGroupManageNative.extractFeature(nativeHandle, image);
    }

    /**
     * 获取人脸特征数据
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassExtractFeature 结果 特征提取的分析结果和特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassExtractFeatureResult extractFeature(Bitmap BMPImage)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // This overload fixes the rotation at 0, so native code treats the bitmap as already
        // upright; use the rotation overload otherwise.
        return FacePassGroupManageNative.extractFeature(nativeHandle, argb, width, height, 0);
    }

    /**
     * 获取人脸特征数据
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassExtractFeature 结果 特征提取的分析结果和特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassExtractFeatureResult extractFeature(Bitmap BMPImage, int rotation)
            throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();

        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // Same conversion as the other bitmap overloads, with the caller's angle forwarded.
        return FacePassGroupManageNative.extractFeature(nativeHandle, argb, width, height, rotation);
    }

    /**
     * 获取人脸特征数据
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param lData 人脸特征数据
     * @return lData数组 ，SDK每个检测到的人脸提取一个人脸特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public byte[] extractFeatureWithLData(FacePassImage image, byte[] lData)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null!");
        }

        // lData is checked before the image size, so a null lData with a tiny image reports lData
        // first.
        if (lData == null) {
            throw new FacePassException("input lData is null!");
        }

        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }

        // The size of lData is not checked here, unlike the fixed lengths that insertFeature
        // requires.
        return FacePassGroupManageNative.extractFeatureWithLData(nativeHandle, image, lData);
    }

    /**
     * 获取人脸特征数据
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param lData 人脸特征数据
     * @return lData数组 ，SDK每个检测到的人脸提取一个人脸特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public byte[] extractFeatureWithLData(Bitmap BMPImage, byte[] lData)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        if (lData == null) {
            throw new FacePassException("input lData is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // Rotation is fixed at 0 in this overload, as in extractFeature(Bitmap).
        return FacePassGroupManageNative.extractFeatureWithLData(nativeHandle, argb, width, height, 0, lData);
    }

    /**
     * 获取人脸特征数据
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @param lData 人脸特征数据
     * @return lData数组 ，SDK每个检测到的人脸提取一个人脸特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public byte[] extractFeatureWithLData(Bitmap BMPImage, int rotation, byte[] lData)
            throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        // lData is checked after the bitmap and before the size test, so a null lData is reported
        // before any size problem.
        if (lData == null) {
            throw new FacePassException("input lData is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // Pixels, angle and lData all go to native code in one call.
        return FacePassGroupManageNative.extractFeatureWithLData(nativeHandle, argb, width, height, rotation, lData);
    }

    /**
     * 绑定人脸与群组
     * @param groupName group Name
     * @param faceToken 人脸的faceToken
     * @return true: 人脸或群组添加成功, false: 人脸添加失败
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean bindGroup(String groupName, byte[] faceToken)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("groupName is empty!");
        }

        // An empty token array is treated like null, so a zero-length token never reaches native
        // code.
        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }

        // The group name is only checked for emptiness, not against the createLocalGroup pattern.
        return FacePassGroupManageNative.bindGroup(nativeHandle, groupName, faceToken);
    }

    /**
     * 解除绑定人脸与群组
     * @param groupName group Name
     * @param faceToken 人脸的faceToken
     * @return true: 人脸成功, false: 人脸失败
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean unBindGroup(String groupName, byte[] faceToken)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("groupName is empty!");
        }

        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }

        // The validation mirrors bindGroup exactly, so the same inputs are refused in both
        // directions.
        return FacePassGroupManageNative.unBindGroup(nativeHandle, groupName, faceToken);
    }

    /**
     * 开启自动同步
     * @param mode 同步模式, 仅0时开启
     * @param interval 同步的间隔时间 秒
     * @param IP 同步服务器的IP地址
     * @exception FacePassException 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public void enableAutoSync(int mode, int interval , String IP) throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Only mode 0 does anything. Any other mode, or an interval of 0 or below, returns
        // silently without starting sync or changing it.
        switch (mode) {
            case 0:
                if (interval > 0) {
                    enableAutoSyncFlag = true;
                    // 1000L makes the product a long, so large values do not wrap: 30 gives 30000
                    // ms, and 3000000 gives 3000000000 ms, which is beyond the int range.
                    intervalMSec = 1000L * interval;
                    // A thread starts only once per enable. Repeated calls while it runs just
                    // update the flag and interval, which the loop reads on its next pass, and the
                    // IP from later calls is ignored because the thread keeps the one it was
                    // started with.
                    if (!enableAutoSyncSent) {
                        enableAutoSyncThread(IP);
                        enableAutoSyncSent = true;
                    }
                }

            // Case 0 falls through into this empty default, so the fall-through has no effect.
            default:

        }
    }
    //开启自动同步线程
    private volatile boolean enableAutoSyncSent = false;
    /**
     * Loop condition for the sync thread, cleared by disableAutoSync. The flag just above records
     * whether a thread has been started and is reset when the thread gives up or sync is disabled,
     * which allows a fresh start.
     */
    private volatile boolean enableAutoSyncFlag = false;
    /**
     * Identifies the current sync thread. A loop whose own thread is no longer stored here exits,
     * so starting a new thread retires the old one at its next check.
     */
    private volatile Thread autoSyncThread;
    /**
     * Pause between sync rounds in milliseconds, written only by enableAutoSync.
     */
    private long intervalMSec;
    /**
     * Uses an anonymous Thread so that run can compare itself with autoSyncThread.
     */
    private void enableAutoSyncThread(final String ip) {
        autoSyncThread = new Thread() {
            public void run() {
                // Both tests run only between rounds. After disableAutoSync the thread still
                // finishes its current request and its sleep before it exits.
                while (enableAutoSyncFlag == true && autoSyncThread == this) {

                    // This outer check runs without the lock. A zero handle or lost authorization
                    // ends the thread and clears enableAutoSyncSent, so a later enableAutoSync can
                    // start a new one.
                    if (nativeHandle != 0 && FacePassAuth.getAuthStatus()) {
                        String syncRequestGroupData;
                        // This is the same lock that release and handleSyncResultData use. The
                        // handle is checked again inside it because release may have run after the
                        // outer check.
                        synchronized (FacePassHandler.this) {
                            if (nativeHandle == 0) {
                                break;
                            }
                            syncRequestGroupData = FacePassGroupManageNative.getSyncRequestData(nativeHandle);
                        }
                        // The scheme, port and path are fixed, so the caller supplies only the
                        // host; passing a port or scheme in ip would produce a malformed URL.
                        String url = "http://" + ip + ":8080/api/service/sync/v1";
                        // The request body was read under the lock, but the HTTP call runs outside
                        // it, so release is not blocked during the network round trip.
                        String response = FacePassHttpConnection.httpConnection(url, syncRequestGroupData, "POST");
                        // A response equal to errorRet is logged as a failed sync and skipped;
                        // anything else goes to handleSyncResultData.
                        if (!FacePassHttpConnection.errorRet.equals(response)) {
                            try {
                                // getBytes uses the platform default charset. The returned
                                // FacePassSyncResult is discarded, and a FacePassException, such
                                // as the one thrown after release, is printed without stopping the
                                // loop.
                                handleSyncResultData(response.getBytes());
                            } catch (FacePassException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e(DEBUG_TAG, "sync group fail");
                        }
                        Log.i(DEBUG_TAG, "request sync group");
                    } else {
                        enableAutoSyncSent = false;
                        break;
                    }
                    try {
                        // An interrupt only cuts this sleep short and is logged; the loop keeps
                        // running, so disableAutoSync, not interruption, is the way to stop it.
                        sleep(intervalMSec);
                    } catch (InterruptedException e) {
                        Log.e(DEBUG_TAG, e.toString());
                    }
                }
            }
        };
        // The thread starts immediately, and the calling thread returns without waiting for the
        // first round.
        autoSyncThread.start();
    }

    /**
     * 关闭自动同步
     */
    public void disableAutoSync() {
        // Clearing the flags does not interrupt the thread; it stops at its next loop check.
        // Because enableAutoSyncSent is also cleared, an enableAutoSync before then starts a
        // second thread, and the older one exits once autoSyncThread no longer refers to it.
        enableAutoSyncFlag = false;
        enableAutoSyncSent = false;
    }

    /**
     * 组装向服务器请求同步群组数据
     * @return 返回请求服务器的HTTP包
     * @exception FacePassException 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public String getSyncRequestData()
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Produces the same data the sync thread posts, so a caller can run the exchange itself
        // and pass the reply to handleSyncResultData.
        return FacePassGroupManageNative.getSyncRequestData(nativeHandle);
    }

    /**
     * 解析服务器返回的同步群组数据信息
     * @return 同步结果
     * @exception FacePassException 需要捕获异常信息, 如SDK未初始化,参数异常等
     */

    public synchronized FacePassSyncResult handleSyncResultData(byte[] syncResultData)
       throws FacePassException {

        // Holding the instance lock means release cannot zero the handle between this check and
        // the native call.
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }
        if (syncResultData == null) {
            throw new FacePassException("input syncResultData is null");
        }
        return FacePassGroupManageNative.handleSyncResultData(nativeHandle, syncResultData);

    }

    /**
     * 添加人脸
     * @param image 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassAddFaceResult 结果 FacePassAddFaceResult里保留了人脸质量检测的各项结果
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassAddFaceResult addFace(FacePassImage image)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null) {
            throw new FacePassException("input image is null!");
        }

        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }

        // The quality results from native code are returned unchanged; the size and null checks
        // above are the only gates.
        return FacePassGroupManageNative.addFace(nativeHandle, image);
    }

    /**
     * 添加人脸
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @return FacePassAddFaceResult 结果 FacePassAddFaceResult里保留了人脸质量检测的各项结果
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassAddFaceResult addFace(Bitmap BMPImage)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // Rotation is fixed at 0 here, as in extractFeature(Bitmap).
        return FacePassGroupManageNative.addFace(nativeHandle, argb, width, height, 0);
    }

    /**
     * 添加人脸
     * @param BMPImage 传入的图片数据,输入的图片size小于50*50时抛出异常
     * @param rotation 输入相机旋转角度, 可选值: 0, 90, 180, 270。这里是指从相机显示角度顺时针旋转到正屏角度
     * @return FacePassAddFaceResult 结果 FacePassAddFaceResult里保留了人脸质量检测的各项结果
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public FacePassAddFaceResult addFace(Bitmap BMPImage, int rotation)
            throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // Same path as the two-argument overload, except that the caller's angle is forwarded.
        return FacePassGroupManageNative.addFace(nativeHandle, argb, width, height, rotation);
    }

    /**
     * 根据faceToken删除人脸
     * @param faceToken 人脸的faceToken
     * @return true: 人脸删除成功; false: 人脸删除失败
     * @exception FacePassException 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public boolean deleteFace(byte[] faceToken)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }
        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }


        // The token bytes are forwarded as given; only null and zero length are refused here.
        return FacePassGroupManageNative.deleteFace(nativeHandle, faceToken);
    }

    /**
     * 根据faceToken获取人脸图片
     * @param faceToken 人脸的faceToken
     * @return Bitmap 返回人脸图片
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public Bitmap getFaceImage(byte[] faceToken)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }
        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }

        // Native code returns a file path rather than pixels, so the bitmap is decoded from
        // storage on every call.
        String faceImagePath = FacePassGroupManageNative.getFaceImage(nativeHandle, faceToken);
        // Null and empty paths are both treated as having no stored image.
        if (TextUtils.isEmpty(faceImagePath)) {
            throw new FacePassException("Face Image is not exist!");
        }
        File file = new File(faceImagePath);
        // A non-empty path is still checked on disk, since the file may be missing.
        if(!file.exists()){
            throw new FacePassException("Face Image is not exist!");
        }

        // decodeFile returns null when the file exists but cannot be decoded, so callers may still
        // receive null without an exception.
        return BitmapFactory.decodeFile(faceImagePath);
    }

    /**
     * 根据faceToken获取人脸图片
     * @param faceToken 人脸的faceToken
     * @return String 返回人脸图片的存储路径
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public String getFaceImagePath(byte[] faceToken) throws FacePassException {
        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }

        // Returns the raw path without the emptiness and existence checks of getFaceImage, so
        // callers must handle an empty result or a missing file themselves.
        return FacePassGroupManageNative.getFaceImage(nativeHandle, faceToken);
    }

    /**
     * 根据faceToken获取人脸特征数据
     * @param faceToken 人脸的faceToken
     * @return byte[] 返回人脸特征数据
     * @exception 需要捕获异常信息, 如SDK未初始化,参数异常等
     */
    public byte[] getFeatureByFaceToken(byte[] faceToken)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (faceToken == null || faceToken.length == 0) {
            throw new FacePassException("faceToken is null!");
        }

        // The feature bytes come straight from native code for the given token.
        return FacePassGroupManageNative.getFeatureByFaceToken(nativeHandle, faceToken);

    }

    /**
     * Looks up data for one group by name. Only emptiness is checked, and the two-dimensional byte
     * array from native code is returned unchanged.
     */
    public byte[][] getLocalGroupInfo(String groupName)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("groupName is empty!");
        }

        return FacePassGroupManageNative.getLocalGroupInfo(nativeHandle, groupName);
    }

    /**
     * Asks native code for the face count of the named group; the name is not matched against the
     * creation pattern.
     */
    public int getLocalGroupFaceNum(String groupName)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (TextUtils.isEmpty(groupName)) {
            throw new FacePassException("groupName is empty!");
        }

        return FacePassGroupManageNative.getLocalGroupFaceNum(nativeHandle, groupName);
    }

    /**
     * 设置整个sdk的使用cpu核的亲和性
     * @param mask 传入的mask数据，0x3表示0，1核 0xC表示2，3核
     */
    public static void setAffinity(int mask) {
        // Static and independent of any handle. Each bit selects one core, so 0xF covers cores 0
        // to 3 and 0x5 covers cores 0 and 2. A failure is only logged and nothing is returned to
        // the caller.
        boolean res = FacePassNative.setAffinity(mask);
        if(res){
            Log.d(DEBUG_TAG, "set affinity success");
        }
        else{
            Log.e(DEBUG_TAG, "set affinity failed");
        }
    }

    /**

     * 比较两个人脸相似度
     * @param image1 输入人脸图片大小不小于50*50
     * @param image2 输入人脸图片大小不小于50*50
     * @param enableLiveness 是否打开活体
     * @return FacePassCompareResult
     * @exception FacePassException 输入人脸图片大小小于50*50时抛出异常
     */
    public FacePassCompareResult compare(FacePassImage image1, FacePassImage image2, boolean enableLiveness)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image1 == null ||  image2 == null) {
            throw new FacePassException("input image is null!");
        }

        // Each image must reach 50 in both dimensions, so one small image fails the whole
        // comparison.
        if (image1.width < 50 || image1.height < 50 ||
            image2.width < 50 || image2.height < 50) {
            throw new FacePassException("input image is small!");
        }


        // enableLiveness is forwarded unchanged along with both images.
        return FacePassNative.compare(nativeHandle, image1, image2, enableLiveness);
    }

    /**
     * 比较两个人脸相似度
     * @param BMPImage1 输入人脸图片大小不小于50*50
     * @param BMPImage2 输入人脸图片大小不小于50*50
     * @param enableLiveness 是否打开活体
     * @return FacePassCompareResult
     * @exception FacePassException 输入人脸图片大小小于50*50时抛出异常
     */
    public FacePassCompareResult compare(Bitmap BMPImage1, Bitmap BMPImage2, boolean enableLiveness)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (BMPImage1 == null ||  BMPImage2 == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width1 = BMPImage1.getWidth();
        int height1 = BMPImage1.getHeight();
        int width2 = BMPImage2.getWidth();
        int height2 = BMPImage2.getHeight();
        // Any one of the four dimensions below 50 rejects the pair.
        if (width1 < 50 || height1 < 50 || width2 < 50 || height2 < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // Each bitmap gets its own array sized from its own dimensions, and both are sent with
        // rotation 0.
        int[] argb1 = new int[width1 * height1];
        int[] argb2 = new int[width2 * height2];
        BMPImage1.getPixels(argb1, 0, width1, 0, 0, width1, height1);
        BMPImage2.getPixels(argb2, 0, width2, 0, 0, width2, height2);
        return  FacePassNative.compare(nativeHandle, argb1, width1, height1, 0, argb2, width2, height2, 0, enableLiveness);
    }

    /**
     * 比较两个人脸相似度
     * @param BMPImage1 输入人脸图片大小不小于50*50
     * @param rotation1 旋转角度
     * @param BMPImage2 输入人脸图片大小不小于50*50
     * @param rotation2 旋转角度
     * @param enableLiveness 是否打开活体
     * @return FacePassCompareResult
     * @exception FacePassException 输入人脸图片大小小于50*50时抛出异常
     */
    public FacePassCompareResult compare(Bitmap BMPImage1, int rotation1, Bitmap BMPImage2, int rotation2, boolean enableLiveness)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Same precedence as in feedFrameRGBIR: either angle being invalid rejects the call.
        if (rotation1 != 0 && rotation1 != 90
                && rotation1 != 180 && rotation1 != 270
                || rotation2 != 0 && rotation2 != 90
                && rotation2!= 180 && rotation2 != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation1 = " + rotation1 + " rotation2 = " + rotation2);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage1 == null ||  BMPImage2 == null) {
            throw new FacePassException("input BMPImage is null!");
        }

        int width1 = BMPImage1.getWidth();
        int height1 = BMPImage1.getHeight();
        int width2 = BMPImage2.getWidth();
        int height2 = BMPImage2.getHeight();
        if (width1 < 50 || height1 < 50 || width2 < 50 || height2 < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        int[] argb1 = new int[width1 * height1];
        int[] argb2 = new int[width2 * height2];
        BMPImage1.getPixels(argb1, 0, width1, 0, 0, width1, height1);
        BMPImage2.getPixels(argb2, 0, width2, 0, 0, width2, height2);
        // Each image travels with its own angle, so the two photos may come from differently
        // mounted cameras.
        return  FacePassNative.compare(nativeHandle, argb1, width1, height1, rotation1, argb2, width2, height2, rotation2, enableLiveness);
    }


    /**
     * 1：N搜索
     * @param image 输入人脸图片大小不小于50*50
     * @param lData 特征数据
     * @param groupName 设置多个用逗号隔开 eg group1,group2
     * @param topK 返回前topK个人脸信息
     * @return FacePassSearchResult[]
     * @exception FacePassException 输入人脸图片大小小于50*50时抛出异常
     */
    public FacePassSearchResult[] compare1xN(FacePassImage image, byte[] lData, String groupName, int topK)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        if (image == null ) {
            throw new FacePassException("input BMPImage is null!");
        }

        if (lData == null ) {
            throw new FacePassException("input lData is null!");
        }
        // groupName is checked only for null. An empty string is forwarded, and a comma-separated
        // list is passed as one string.
        if (groupName == null ) {
            throw new FacePassException("input groupName is null!");
        }

        // topK must be at least 1, the same rule the online recognize overloads enforce.
        if (topK <= 0) {
            throw new FacePassException("input topK is zero or negative number!");
        }

        if (image.width < 50 || image.height < 50) {
            throw new FacePassException("input image is small!");
        }

        // Argument checks run before the size check, so a small image with a null lData reports
        // lData first.
        return FacePassNative.compare1xN(nativeHandle, image, lData, groupName, topK);
    }

    /**
     * 1：N搜索
     * @param BMPImage 输入人脸图片大小不小于50*50
     * @param rotation 旋转角度
     * @param lData 特征数据
     * @param groupName 设置多个用逗号隔开 eg group1,group2
     * @param topK 返回前topK个人脸信息
     * @return FacePassSearchResult[]
     * @exception FacePassException 输入人脸图片大小小于50*50时抛出异常
     */
    public FacePassSearchResult[] compare1xN(Bitmap BMPImage, int rotation, byte[] lData, String groupName, int topK)
            throws FacePassException {

        if (nativeHandle == 0) {
            throw new FacePassException("nativeHandle is null!");
        }

        // Rotation is validated first here, before the bitmap, lData and groupName checks.
        if (rotation != 0 && rotation != 90
                && rotation!= 180 && rotation != 270) {
            Log.e(DEBUG_TAG, "unsupported rotation = " + rotation);
            throw new FacePassException("unsupported rotation!");
        }

        if (BMPImage == null ) {
            throw new FacePassException("input BMPImage is null!");
        }

        if (lData == null ) {
            throw new FacePassException("input lData is null!");
        }
        if (groupName == null ) {
            throw new FacePassException("input groupName is null!");
        }

        if (topK <= 0) {
            throw new FacePassException("input topK is zero or negative number!");
        }

        int width = BMPImage.getWidth();
        int height = BMPImage.getHeight();
        if (width < 50 || height < 50) {
            throw new FacePassException("input BMPImage is small!");
        }

        // Same flattening as the other bitmap paths: width times height ints, row by row.
        int[] argb = new int[width * height];
        BMPImage.getPixels(argb, 0, width, 0, 0, width, height);

        // The converted pixels, angle, feature data, group list and topK all go to native code in
        // a single call.
        return FacePassNative.compare1xN(nativeHandle, argb, width, height, rotation, lData, groupName, topK);
    }


}
