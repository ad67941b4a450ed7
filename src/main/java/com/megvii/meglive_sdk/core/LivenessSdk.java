/*
 * Runs a two-phase liveness flow behind a single shared instance. startLiveness, or
 * startLivenessWithOptions after it stores extra options, checks the inputs, model, camera and
 * hosts, and queues a device event. It then either decodes a locally supplied encrypted
 * configuration or posts a licence-and-config request through LivenessManager, and errors found on
 * the way are reported to the PreCallback through finishPreCheck. startDetectActivity launches the
 * screen chosen by the stored platform and liveness type, and finishWithCallback and finishDetect
 * deliver a detection result to the DetectCallback listeners. The volatile flags isInitializing
 * and isDetecting are claimed under a lock on the class so that overlapping calls get
 * REQUEST_FREQUENTLY, and the finish methods reset them together with the token, options and
 * ResultCache.
 */
package com.megvii.meglive_sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.megvii.action.fmp.liveness.lib.device.DeviceChecker;
import com.megvii.action.fmp.liveness.lib.util.DataEncoder;
import com.megvii.action.fmp.liveness.lib.util.NativeLoader;
import com.megvii.meglive_sdk.detect.action.ActionLivenessActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.megvii.meglive_sdk.detect.fmp.FmpLivenessActivity;
import com.megvii.meglive_sdk.detect.guide.GrantActivity;
import com.megvii.meglive_sdk.util.ResultCache;
import com.megvii.meglive_sdk.util.PrefsStore;
import com.megvii.meglive_sdk.util.ExceptionFormatter;
import com.megvii.meglive_sdk.util.ModelValidator;
import com.megvii.meglive_sdk.util.SdkSettings;
import com.megvii.meglive_sdk.util.ErrorCode;
import com.megvii.meglive_sdk.util.ConfigStore;
import com.megvii.meglive_sdk.util.DebugLogger;
import com.megvii.meglive_sdk.util.AssetLoader;
import com.megvii.meglive_sdk.util.HostInfo;
import com.megvii.meglive_sdk.util.SettingsReader;
import com.megvii.meglive_sdk.util.TokenGenerator;
import com.megvii.meglive_sdk.model.RequestBuilder;
import com.megvii.meglive_sdk.model.LivenessConfig;
import com.megvii.meglive_sdk.network.NetworkChecker;
import com.megvii.meglive_sdk.network.HttpClient;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.DetectCallbackWithFile;
import com.megvii.meglive_sdk.listener.ImageCallBack;
import com.megvii.meglive_sdk.listener.MirrorImageCallBack;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.LivenessManager;
import com.megvii.meglive_sdk.manager.LicenceConfigCallback;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class LivenessSdk {
    public String                  bizToken;
    public String                  language;
    /**
     * Sent to every detection screen as the verticalCheckType extra; setVerticalCheckType keeps it
     * within 0..2.
     */
    public int                     verticalCheckType  = 0;
    public String                  advancedOption     = "";
    public String                  logoFileName       = "";
    public String                  primaryHost        = "";
    public String                  backupHost         = "";
    /**
     * When 1, startLiveness requires primaryHost, backupHost and encryptedConfig and decodes the
     * configuration locally instead of requesting it; it is reset to 0 as soon as that path
     * begins, so each encrypted start must set it again.
     */
    public int                     useEncryptedConfig = 0;
    /**
     * Base64 text that startLiveness decrypts with a key derived from the biz token; the plaintext
     * must be a JSON object containing liveness_config.
     */
    public String                  encryptedConfig    = "";
    /**
     * Both detect callbacks are set to null once they fire, so each registration receives at most
     * one result.
     */
    public DetectCallbackWithFile  detectCallbackWithFile;
    public DetectCallback          detectCallback;
    /**
     * 当前上下文
     */
    public Context                 context;
    public ImageCallBack           imageCallback      = null;
    public MirrorImageCallBack     mirrorImageCallback = null;
    /**
     * Used only for the pre-check phase; finishPreCheck clears it for every code except
     * REQUEST_FREQUENTLY.
     */
    private PreCallback            preCallback;
    public long                    startTime;

    // 是否在等待请求结果的标志位
    public static volatile boolean isInitializing;
    /**
     * isDetecting is claimed by tryBeginRequest under the class lock, released by finishDetect,
     * and cleared at the start of startLiveness and startLivenessWithOptions.
     */
    public static volatile boolean isDetecting;

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised on the first
     * getInstance call, and JVM class initialisation makes that creation happen once across
     * threads.
     */
    public static final class InstanceHolder {
        private static final LivenessSdk INSTANCE = new LivenessSdk();

        public static LivenessSdk getInstance() {
            return INSTANCE;
        }
    }

    private LivenessSdk() {
    }

    /**
     * 获取单例入口
     */
    public static LivenessSdk getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取SDK的版本号
     */
    public static String getSdkVersion() {
        return "MegLiveStill 3.5.6A";
    }

    /**
     * 获取SDK的构建信息
     */
    public static String getBuildId() {
        return "501697156e34009570bacc8da4bdd43273267ec7,119,20211028221539";
    }

    /**
     * 保存宿主的 manifest 包名，为空时不保存
     */
    public static void saveManifestPackage(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            PrefsStore.put(context, "megvii_liveness_manifest_package", packageName);
        }
    }

    /**
     * 取出缓存的数据并清空缓存，无缓存时返回空串
     */
    public static String takeCachedData() {
        String result = "";
        String tempCachedResponse = ResultCache.cachedData;
        if (!TextUtils.isEmpty(tempCachedResponse)) {
            // The caller receives the DataEncoder form of the cached text, and the raw cache is
            // then emptied so that a second call returns an empty string.
            result = DataEncoder.encode(tempCachedResponse);
            ResultCache.cachedData = "";
        }
        return result;
    }

    /**
     * 将缓存的事件与已保存的记录合并后保存
     */
    private void mergeCachedConfig() {
        try {
            String cachedDetectResponse = ResultCache.getCachedEvents();
            if (!TextUtils.isEmpty(cachedDetectResponse)) {
                JSONArray cachedDetectJsonArray = new JSONArray(cachedDetectResponse);
                String savedConfigStr = ConfigStore.readCached(context);
                // The merged array puts cached events first and saved records after them; for
                // example, cached [A,B] and saved [C] are stored as [A,B,C]. An empty cached array
                // leaves the saved value as it was, and when nothing is saved the cached array is
                // stored as it is.
                if (cachedDetectJsonArray.length() > 0) {
                    if (!TextUtils.isEmpty(savedConfigStr)) {
                        JSONArray savedConfigJsonArray = new JSONArray(savedConfigStr);
                        for (int i = 0; i < savedConfigJsonArray.length(); i++) {
                            // The cast requires every saved element to be a JSON object; anything
                            // else throws, and the merge ends without saving.
                            cachedDetectJsonArray.put((JSONObject) savedConfigJsonArray.get(i));
                        }

                        cachedDetectResponse = cachedDetectJsonArray.toString();
                    }

                    ConfigStore.saveCached(context, cachedDetectResponse);
                }
            }
        } catch (Throwable e) {
            // Parse and storage failures are only printed, so the finish methods that call this
            // carry on regardless.
            e.printStackTrace();
        }
    }

    /**
     * Forwards a captured image if a listener is set; unlike the detect callbacks, it is not
     * cleared after use.
     */
    public final void notifyImage(String image) {
        if (imageCallback != null) {
            imageCallback.onImageCallBack(image);
        }
    }

    public final void notifyMirrorImage(String imagePath) {
        if (mirrorImageCallback != null) {
            mirrorImageCallback.onMirrorImageCallBack(imagePath);
        }
    }

    /**
     * Ends the pre-check phase; cached events are merged into the saved record for every outcome
     * except LIVENESS_FINISH.
     */
    public final void finishPreCheck(final int errorCode, final String reason) {
        if (errorCode != ErrorCode.LIVENESS_FINISH.code) {
            mergeCachedConfig();
        }

        if (preCallback != null) {
            preCallback.onPreFinish(bizToken, errorCode, reason);
        }

        // REQUEST_FREQUENTLY marks a rejected overlapping call, so isInitializing stays set and
        // preCallback is kept for a later finish.
        if (errorCode != ErrorCode.REQUEST_FREQUENTLY.code) {
            isInitializing = false;
        }
        if (errorCode != ErrorCode.REQUEST_FREQUENTLY.code) {
            preCallback = null;
        }
    }

    public final void finishDetect(final int errorCode, final String reason, String data) {
        // Done before any listener runs, so the saved record already includes this session's
        // events when the callbacks are told.
        mergeCachedConfig();

        if (detectCallback != null) {
            detectCallback.onDetectFinish(bizToken, errorCode, reason, "".equals(data) ? null
                    : data);
            detectCallback = null;
        }

        if (detectCallbackWithFile != null) {
            detectCallbackWithFile.onDetectFinish(
                    bizToken, errorCode, reason, "".equals(data) ? null : data, "");
            detectCallbackWithFile = null;
        }

        // A rejected duplicate returns after notifying, so it does not reset the flags or session
        // fields of the detection that holds them.
        if (errorCode == ErrorCode.REQUEST_FREQUENTLY.code) {
            return;
        }

        isDetecting = false;
        isInitializing = false;

        language = "";
        advancedOption = "";
        logoFileName = "";

        DebugLogger.log("onDetectFinish", "failedType=" + reason + ",delta is "
                + (data == null || "".equals(data) ? "null" : "not null"));
        // Clearing the token, the event cache and the stored megvii_liveness_bizToken keeps a
        // later session from reusing this one's token.
        bizToken = "";
        ResultCache.clear();
        PrefsStore.put(context, "megvii_liveness_bizToken", "");
    }

    /**
     * Platform 2, which startLiveness sets when the decrypted config has an agreement URL, always
     * opens GrantActivity. Otherwise liveness type 1, 2 or 3 selects FmpLivenessActivity,
     * ActionLivenessActivity or FmpColorfulActivity, and any other type ends detection with
     * ILLEGAL_PARAMETER.
     */
    public final void startDetectActivity() {
        final int with_agreement = SdkSettings.getPlatform(context);
        LivenessConfig livenessConfig = SdkSettings.getLivenessConfig(context);
        // The stored protocol status is reset before every launch, matching the protocol_status
        // false extra that each screen receives.
        SdkSettings.setProtocolStatus(context, false);
        if (with_agreement == 2) {
            Intent intent = new Intent(context, GrantActivity.class);
            // Every branch sends the same six extras, so a new extra has to be added to all four
            // intents.
            intent.putExtra("liveness_type", livenessConfig.livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", verticalCheckType);
            intent.putExtra("logoFileName", logoFileName);
            intent.putExtra("language", language);
            intent.putExtra("videoKey", LivenessManager.getInstance(context).videoKey);
            // FLAG_ACTIVITY_NEW_TASK is needed because context holds the application context, not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            final int livenessType = livenessConfig.livenessType;
            if (livenessType == 1) {
                Intent intent = new Intent(context, FmpLivenessActivity.class);
                intent.putExtra("liveness_type", livenessConfig.livenessType);
                intent.putExtra("protocol_status", false);
                intent.putExtra("verticalCheckType", verticalCheckType);
                intent.putExtra("logoFileName", logoFileName);
                intent.putExtra("language", language);
                intent.putExtra("videoKey", LivenessManager.getInstance(context).videoKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (livenessType == 2) {
                Intent intent = new Intent(context, ActionLivenessActivity.class);
                intent.putExtra("liveness_type", livenessConfig.livenessType);
                intent.putExtra("protocol_status", false);
                intent.putExtra("verticalCheckType", verticalCheckType);
                intent.putExtra("logoFileName", logoFileName);
                intent.putExtra("language", language);
                intent.putExtra("videoKey", LivenessManager.getInstance(context).videoKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (livenessType == 3) {
                Intent intent = new Intent(context, FmpColorfulActivity.class);
                intent.putExtra("liveness_type", livenessConfig.livenessType);
                intent.putExtra("protocol_status", false);
                intent.putExtra("verticalCheckType", verticalCheckType);
                intent.putExtra("logoFileName", logoFileName);
                intent.putExtra("language", language);
                intent.putExtra("videoKey", LivenessManager.getInstance(context).videoKey);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Null data reaches the detect callbacks as null, the same as an empty result.
                finishDetect(ErrorCode.ILLEGAL_PARAMETER.code,
                        String.format(ErrorCode.ILLEGAL_PARAMETER.message, "livenesstype"), null);
            }
        }
    }

    /**
     * Each failure below reports once, through finishPreCheck or, on the request path, through
     * LivenessManager, and then returns; only a call that passes every check gets to set
     * isInitializing.
     */
    public final void startLiveness(final Context context,
                               final String token,
                               final String language,
                               final String host,
                               String modelPath, PreCallback callback) {
        // Clears a detection flag left by an earlier session, so tryBeginRequest can claim it
        // again.
        isDetecting = false;
        try {
            // A start that is already running is refused without touching its cache, token or
            // callback, and the new caller still receives an onPreStart and onPreFinish pair.
            if (isInitializing) {
                if (callback != null) {
                    callback.onPreStart();
                    callback.onPreFinish(token, ErrorCode.REQUEST_FREQUENTLY.code,
                            ErrorCode.REQUEST_FREQUENTLY.message);
                }
                return;
            }
            // From here on, state belongs to this call: the event cache and cached data are
            // emptied, and the token, language and callback replace the previous ones.
            ResultCache.clear();
            ResultCache.cachedData = "";
            this.preCallback = callback;
            this.bizToken = token;
            this.language = language;
            if (callback != null) {
                callback.onPreStart();
            }

            // Validation failures go through finishPreCheck, which notifies preCallback and, for
            // these codes, clears isInitializing and the callback.
            if (context == null) {
                finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                        String.format(ErrorCode.ILLEGAL_PARAMETER.message, "context"));
                return;
            }

            if (token == null || "".equals(token)) {
                finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                        String.format(ErrorCode.ILLEGAL_PARAMETER.message, "token"));
                return;
            }

            // The application context is kept instead of the caller's, since it outlives any
            // Activity that is passed in.
            this.context = context.getApplicationContext();

            // An explicit modelPath must validate and is stored; without one, the faceidmodel
            // asset named in settings is loaded and validated, and the stored modelPath is set to
            // empty.
            if (!TextUtils.isEmpty(modelPath)) {
                if (!ModelValidator.isValid(this.context, modelPath, null)) {
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "modelPath"));
                    return;
                }

                PrefsStore.put(this.context, "modelPath", modelPath);
            } else {
                SettingsReader settingsProvider = SettingsReader.getInstance(context);
                String faceModelFileName = settingsProvider.getResource("faceidmodel");
                byte[] faceModel = AssetLoader.load(this.context, faceModelFileName);
                if (!ModelValidator.isValid(this.context, null, faceModel)) {
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "faceidmodel"));
                    return;
                }

                PrefsStore.put(this.context, "modelPath", "");
            }

            PackageManager pm = this.context.getPackageManager();
            // Either a rear or a front camera is enough; with neither, the device is reported as
            // unsupported.
            if (!pm.hasSystemFeature("android.hardware.camera") &&
                    !pm.hasSystemFeature("android.hardware.camera.front")) {
                finishWithError(ErrorCode.MOBILE_PHONE_NOT_SUPPORT);
                return;
            }

            // Read once here and used below to decide whether a network check is needed.
            int sdkVersion = Build.VERSION.SDK_INT;

            // A null language leaves the previously stored language in place.
            if (language != null) {
                PrefsStore.put(this.context, "megvii_liveness_language", language);
            }
            // Encrypted mode needs primaryHost, backupHost and the config data, checked in that
            // order; otherwise only the host argument is required. For example, useEncryptedConfig
            // 1 with an empty backupHost fails with host2 even when host is empty.
            if (useEncryptedConfig == 1) {
                if (TextUtils.isEmpty(primaryHost)) {
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "host1"));
                    return;
                }

                if (TextUtils.isEmpty(backupHost)) {
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "host2"));
                    return;
                }

                if (TextUtils.isEmpty(encryptedConfig)) {
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "configData"));
                    return;
                }
            } else if (TextUtils.isEmpty(host)) {
                finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                        String.format(ErrorCode.ILLEGAL_PARAMETER.message, "host"));
                return;
            }

            // 避免频繁请求
            synchronized (LivenessSdk.class) {
                // Checked again under the class lock because two callers can both pass the
                // unlocked test at the top; only the one that sets the flag here continues.
                if (isInitializing) {
                    finishWithError(ErrorCode.REQUEST_FREQUENTLY);
                    return;
                }

                isInitializing = true;
            }

            // Stored even in encrypted mode, where host is not validated and may be empty.
            PrefsStore.put(this.context, "megvii_liveness_host", host);
            HostInfo pkgInfo = new HostInfo(this.context);
            RequestBuilder.init("liveness-sdk");
            final String bizToken = token;
            HashMap<String, Object> param = new HashMap<String, Object>();
            // 读取设备标识，没有时生成一个并保存
            Context hostContext = pkgInfo.context;
            // A device id is created once and then reused: it is the Base64 of a random UUID,
            // saved under megvii_liveness_uuid in the host context.
            String zid = (String) PrefsStore.get(hostContext, "megvii_liveness_uuid", "");
            if ("".equals(zid)) {
                zid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
                PrefsStore.put(hostContext, "megvii_liveness_uuid", zid);
            }
            // Base64.DEFAULT wraps its output with a line break, so line breaks and spaces are
            // stripped before the id is sent.
            param.put("zid", zid.replaceAll("\r|\n| ", ""));
            param.put("user_brand", Build.BRAND);
            param.put("user_model", Build.MODEL);
            param.put("user_os", "Android_" + Build.VERSION.RELEASE);
            param.put("sdk_version", "MegLiveStill 3.5.6A");
            param.put("sdk_name", "MegLiveStill 3.5.6A");
            param.put("sdk_type", "MegLiveStill 3.5.6A");
            param.put("log_id", 1);
            param.put("sdk_language", SdkSettings.getLanguage(pkgInfo.context));
            param.put("platform", SdkSettings.getPlatform(pkgInfo.context) == 1 ? "faceid" : "midas");
            param.put("host_app", pkgInfo.getAppName());
            param.put("host_app_version", pkgInfo.getAppVersion());
            param.put("biz_token", bizToken);
            // The device and host description is queued as the first event of this session, since
            // the cache was emptied above.
            ResultCache.addEvent(RequestBuilder.fromMap(param));
            String liveness_video_encryption_key = "";

            // The flag is consumed immediately, so an exception or early return still leaves the
            // next start in plain mode.
            if (useEncryptedConfig == 1) {
                useEncryptedConfig = 0;
                try {
                    byte[] tmp = Base64.decode(this.encryptedConfig, Base64.DEFAULT);
                    Decryptor decryptor = new Decryptor();

                    // The key is built from the first 32 characters of the token, so a shorter
                    // token throws here and the catch below reports it as a configData error.
                    byte[] dataByte = decryptor.decrypt(buildCipherKey(bizToken), tmp);
                    String dataStr = new String(dataByte);
                    JSONObject dataJson = new JSONObject(dataStr);
                    // A missing option_code is stored as 0, and a non-numeric value also reads as
                    // 0 through optInt.
                    if (dataJson.has("option_code")) {
                        final int optionCode = dataJson.optInt("option_code", 0);
                        SdkSettings.setOptionCode(this.context, optionCode);
                    } else {
                        SdkSettings.setOptionCode(this.context, 0);
                    }
                    JSONObject configJson;
                    if (dataJson.has("liveness_config")) {
                        configJson = dataJson.getJSONObject("liveness_config");
                        // The video key is taken out of the config and removed before the config
                        // is saved, so it is not written to preferences and goes only to
                        // initWithConfig.
                        liveness_video_encryption_key = configJson
                                .optString("encrypt_liveness_video_key", "");
                        configJson.remove("encrypt_liveness_video_key");
                        PrefsStore.put(this.context, "megvii_liveness_config", configJson.toString());
                    } else {
                        finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code, String.format(
                                ErrorCode.ILLEGAL_PARAMETER.message, "missing_liveness_config"));

                        return;
                    }

                    // An agreement URL switches to platform 2, which then also requires
                    // sls_config; without a URL the platform is 1, and in both cases the biz token
                    // is stored only on success.
                    if (dataJson.has("sdk_agreement_url")) {
                        String agreementUrl = dataJson.optString("sdk_agreement_url", "");
                        PrefsStore.put(this.context, "megvii_liveness_agreeUrl", agreementUrl);
                        SdkSettings.setPlatform(this.context, 2);
                        if (dataJson.has("sls_config")) {
                            JSONObject slsConfigJson = dataJson.getJSONObject("sls_config");
                            DebugLogger.log("slsConfig", slsConfigJson.toString());
                            PrefsStore.put(this.context, "megvii_sls_config",
                                    slsConfigJson.toString());
                            PrefsStore.put(this.context, "megvii_liveness_bizToken", this.bizToken);
                        } else {
                            finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code, String.format(
                                    ErrorCode.ILLEGAL_PARAMETER.message, "missing_sls_config"));
                            return;
                        }
                    } else {
                        SdkSettings.setPlatform(this.context, 1);
                        PrefsStore.put(this.context, "megvii_liveness_bizToken", this.bizToken);
                    }
                } catch (Throwable e) {
                    // Any failure while decoding, decrypting or parsing ends the pre-check with
                    // the same configData error.
                    finishPreCheck(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "configData"));
                    e.printStackTrace();
                    return;
                }
                LivenessManager livenessManager = LivenessManager.getInstance(this.context);
                // On success the manager is started with both hosts, and the host argument is not
                // passed on this path.
                livenessManager.initWithConfig(token, primaryHost, backupHost, advancedOption,
                        liveness_video_encryption_key);
                return;
            }

            LivenessManager livenessManager = LivenessManager.getInstance(this.context);
            String advancedOption = this.advancedOption;
            RequestBuilder.init("liveness-sdk");
            ResultCache.addEvent(RequestBuilder.createEvent("start_get_license_and_config", token, -1));
            // Plain path: the token generator, licence wrapper and decryptor are attached to the
            // manager before the licence-and-config request is built and sent.
            livenessManager.tokenGenerator = TokenGenerator.create();
            livenessManager.licenceAuth = new LicenceAuth();
            livenessManager.decryptor = new Decryptor();
            ErrorCode errorCode;
            // Android 11 以下需先确认网络可用
            if (sdkVersion < 30 && !NetworkChecker.isConnected(livenessManager.context)) {
                errorCode = ErrorCode.NETWORK_ERROR;
            } else {
                NativeLoader.load();
                // Native code is loaded before the device check, and an unsupported device ends
                // with MOBILE_PHONE_NOT_SUPPORT.
                if (DeviceChecker.isSupported()) {
                    // The first argument is 1 when the licence expiry time is 0 or below and 0
                    // otherwise; the licence context is built from a fresh UUID and the stored
                    // licence path.
                    String requestData = livenessManager.buildRequestData(
                            ModelValidator.getLicenceExpireTime(livenessManager.context) <= 0L ? 1 : 0,
                            LicenceAuth.getLicenceContext(UUID.randomUUID().toString(),
                                    "MegLiveStill 3.0.0A", ConfigStore.getLicencePath(livenessManager.context)),
                            token, advancedOption);
                    if (requestData != null) {
                        HttpClient httpClient = HttpClient.getInstance();
                        Context managerContext = livenessManager.context;
                        // The response is handled asynchronously by LicenceConfigCallback, which
                        // holds the manager and token; this method returns without waiting.
                        LicenceConfigCallback requestCallback = new LicenceConfigCallback(livenessManager, token);
                        HashMap<String, String> body = new HashMap<String, String>();
                        body.put("biz_token", token);
                        body.put("data", requestData);
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent", new HostInfo(managerContext).getUserAgent());
                        httpClient.post(managerContext, host + "/faceid/v3/sdk/internal/get_license_and_config",
                                body, headers, requestCallback);
                        return;
                    }
                    LivenessManager.finishWithError(ErrorCode.ILLEGAL_PARAMETER.code,
                            String.format(ErrorCode.ILLEGAL_PARAMETER.message, "request_data_is_null"));
                    return;
                }
                errorCode = ErrorCode.MOBILE_PHONE_NOT_SUPPORT;
            }
            // Network and device errors share this exit through LivenessManager instead of calling
            // finishPreCheck directly.
            LivenessManager.finishWithErrorCode(errorCode);
        } catch (Throwable e) {
            // Any unexpected throwable still ends the pre-check with LIVENESS_UNKNOWN_ERROR, which
            // clears isInitializing.
            finishPreCheck(ErrorCode.LIVENESS_UNKNOWN_ERROR.code, ExceptionFormatter.format(e));
        }
    }

    public final void finishWithError(ErrorCode errorCode) {
        finishPreCheck(errorCode.code, errorCode.message);
    }

    /**
     * Applies each optional param only if its key is present, then delegates to startLiveness with
     * the remaining arguments.
     */
    public final void startLivenessWithOptions(Context context, String token, String language,
                                         String host, String modelPath, HashMap<String, Object> params,
                                         PreCallback callback) {
        isDetecting = false;

        try {
            if (params != null) {
                if (params.containsKey("advanced_option")) {
                    // Kept both on this instance and in preferences; startLiveness reads the field
                    // and finishDetect clears it.
                    advancedOption = String.valueOf(params.get("advanced_option"));
                    PrefsStore.put(context, "advanced_option", advancedOption);
                }
                if (params.containsKey("logo_file_name")) {
                    logoFileName = String.valueOf(params.get("logo_file_name"));
                }
                if (params.containsKey("alert_style")) {
                    // These casts need Integer and Boolean values; a wrong type or a null value
                    // throws, skips startLiveness, and is reported as LIVENESS_UNKNOWN_ERROR.
                    int alertStyle = (Integer) params.get("alert_style");
                    PrefsStore.put(context, "dialog_style", alertStyle);
                }
                if (params.containsKey("auto_adjust_volume")) {
                    boolean auto_adjust_volume = (Boolean) params.get("auto_adjust_volume");
                    PrefsStore.put(context, "auto_adjust_volume", auto_adjust_volume);
                }
                if (params.containsKey("suggest_min_volume")) {
                    int suggest_min_volume = (Integer) params.get("suggest_min_volume");
                    PrefsStore.put(context, "suggest_volume", suggest_min_volume);
                }
            }
            startLiveness(context, token, language, host, modelPath, callback);
        } catch (Throwable e) {
            finishPreCheck(ErrorCode.LIVENESS_UNKNOWN_ERROR.code, ExceptionFormatter.format(e));
        }
    }

    /**
     * Maps each of the first 32 characters through a 62-character table, where the character code
     * with its lowest bit flipped, modulo 62, picks the replacement. For example, 'a' is 97, 97 ^
     * 1 = 96, and 96 % 62 = 34, which gives 'y'.
     */
    private static String buildCipherKey(String str) {
        String tmp = str.substring(0, 32);
        String MATRIX = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNWPQRSTUVWXYZ";
        StringBuilder stringBuilder = new StringBuilder(tmp);
        for (int i = 0; i < 32; ++i) {
            char oldChar = stringBuilder.charAt(i);
            int index = (oldChar ^ 1) % MATRIX.length();
            stringBuilder.setCharAt(i, MATRIX.charAt(index));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns false when the caller has claimed the flag and may proceed. Returns true when a
     * detection is already running, after reporting REQUEST_FREQUENTLY, which leaves isDetecting
     * and the session fields set.
     */
    public final boolean tryBeginRequest() {
        synchronized (LivenessSdk.class) {
            if (!isDetecting) {
                isDetecting = true;
                return false;
            } else {
                finishWithCallback(ErrorCode.REQUEST_FREQUENTLY, null, null);
                return true;
            }
        }
    }

    public final void finishWithCallback(ErrorCode errorCode, String delta, String videoPath) {
        // The video path reaches the file callback only for LIVENESS_FINISH with a non-empty path;
        // that callback is then cleared so finishDetect does not call it again with an empty path.
        if (detectCallbackWithFile != null && !TextUtils.isEmpty(videoPath)
                && errorCode == ErrorCode.LIVENESS_FINISH) {
            detectCallbackWithFile.onDetectFinish(bizToken, errorCode.code, errorCode.message,
                    "".equals(delta) ? null : delta, videoPath);
            detectCallbackWithFile = null;
        }
        finishDetect(errorCode.code, errorCode.message, delta);
    }

    /**
     * 只接受 0、1、2，其他值按 0 处理
     */
    public final void setVerticalCheckType(int type) {
        if (type != 0 && type != 1 && type != 2) {
            verticalCheckType = 0;
            return;
        }
        verticalCheckType = type;
    }
}
