/*
 * Static entry points for device environment checks, each returning its findings as strings.
 * checkHardware dispatches on a type key to sensor, feature, cgroup, UID and runtime scans. The
 * other methods read a system property, count third-party packages through the shell, match
 * installed packages, scan a file for keywords or test whether a file exists. The work is
 * delegated to ShellUtils and RuntimeScanner, whose singletons are fetched while their static
 * methods do the scanning.
 */
package com.megvii.envcheck;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 检测工具类
 */
public final class EnvChecker {

    /**
     * 按检测项返回检测结果
     * @param context Context
     * @param type String 检测项
     * @param data List 待匹配的名称
     * @return List
     */
    public static List<String> checkHardware(Context context, String type, List<String> data) {
        ConfigHolder.InstanceHolder.getInstance();
        // An empty list means the check found nothing to report. For the feature checks, the list
        // holds a single "false" when the feature is absent.
        List<String> results = new ArrayList<>();
        if ("HARDWARE_SENSOR".equals(type)) {
            // 传感器个数查询
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Counts every sensor the device reports: 12 sensors gives ["12"], while 7 or fewer
            // falls through to an empty list.
            int sensors = sensorManager.getSensorList(Sensor.TYPE_ALL).size();
            if (sensors > 7) {
                results.add(String.valueOf(sensors));
                return results;
            }
        } else if ("HARDWARE_LIGHT".equals(type)) {
            // 是否支持闪光灯
            boolean result = context.getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            // Only a missing feature is reported, as "false"; a present flash falls through to the
            // empty result.
            if (!result) {
                results.add(String.valueOf(result));
                return results;
            }
        } else if ("HARDWARE_CAMERA".equals(type)) {
            // 是否支持相机
            boolean result = context.getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA);
            if (!result) {
                results.add(String.valueOf(result));
                return results;
            }
        } else if ("HARDWARE_BLUETOOTH".equals(type)) {
            // 是否支持蓝牙
            boolean result = context.getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
            if (!result) {
                results.add(String.valueOf(result));
                return results;
            }
        } else if ("HARDWARE_LIGHTSENSOR".equals(type)) {
            // 光传感器
            if (((SensorManager) context.getSystemService(
                    Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
                // This branch returns directly in both cases, with ["false"] when no default light
                // sensor exists.
                results.add(String.valueOf("false"));
            }
            return results;
        } else if ("HARDWARE_CGROUP".equals(type)) {
            // 检测此进程的cgroup
            String result = ShellUtils.InstanceHolder.getInstance().
                    runShellCommand("cat /proc/self/cgroup");
            // Null shell output builds a CheckResult with 0 and any text builds one with 2. "true"
            // is reported only when the result field reads 0.
            CheckResult checkResult;
            if (result == null) {
                checkResult = new CheckResult(0, null);
            } else {
                checkResult = new CheckResult(2, result);
            }
            if (checkResult.result == 0) {
                results.add(String.valueOf("true"));
                return results;
            }
        } else if ("HARDWARE_SAMEUID".equals(type)) {
            UidChecker.getInstance();
            // Reports "true" only when isSameUid holds; otherwise the list stays empty.
            boolean result = UidChecker.isSameUid();
            if (result) {
                results.add(String.valueOf(result));
                return results;
            }
        } else if ("DYNAMIC_KEY".equals(type)) {
            // 检测进程中已加载的so/jar
            results.addAll(RuntimeScanner.InstanceHolder.getInstance().scanMapsForLibraries(data));
            return results;
        } else if ("FRAME_CLASSLOADER".equals(type)) {
            // 运行时检测类加载情况
            results.addAll(RuntimeScanner.InstanceHolder.getInstance().findLoadableClasses(data));
            return results;
        } else if ("FRAME_STACK".equals(type)) {
            // 检测堆栈
            results.addAll(RuntimeScanner.InstanceHolder.getInstance().findLoadedClassesInStack(data));
        }
        // An unrecognized type or a passing check ends here with an empty list, except
        // FRAME_STACK, whose matches are returned.
        return results;
    }

    /**
     * Reads a system property by reflection, and type must be non-null because equals is called on
     * it. For ro.secure only the value "0" is passed on, and any other value or a failed read
     * becomes null. Other keys return the raw value or null.
     */
    public static String getSecureProperty(String type) {
        RuntimeScanner.InstanceHolder.getInstance();
        ShellUtils.InstanceHolder.getInstance();
        String result = ShellUtils.getSystemProperty(type);
        if (type.equals("ro.secure")) {
            if (result != null) {
                if ("0".equals(result)) {
                    return "0";
                }
            }
            return null;
        }
        return result;
    }

    /**
     * Runs "pm list package -3" through a shell and returns a one-element list with the number of
     * pieces the output splits into on "package:". Null or empty output gives ["0"]; any other
     * type gives an empty list.
     */
    public static List<String> getPackageCount(String type) {
        ConfigHolder.InstanceHolder.getInstance();
        List<String> results = new ArrayList<>();
        if (type.equals("PM_LIST_PACKAGE")) {
            String result = ShellUtils.InstanceHolder.getInstance().
                    runShellCommand("pm list package -3");
            int count = 0;
            if (!TextUtils.isEmpty(result)) {
                count = result.split("package:").length;
            }
            results.add(count + "");
        }
        return results;
    }

    /**
     * 检查应用列表
     * @param context Context
     * @param packageNames List
     * @return List
     */
    public static List<String> filterInstalledPackages(Context context,
                                                        List<String> packageNames) {
        RuntimeScanner.InstanceHolder.getInstance();
        // Installed application names are gathered first so each requested name is a list lookup.
        // Results keep the order of packageNames and repeat any duplicates it holds.
        List<ApplicationInfo> applicationInfos =
                context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> results = new ArrayList<>();
        List<String> cachePackageNameList = new ArrayList<>();
        for (ApplicationInfo info : applicationInfos) {
            cachePackageNameList.add(info.packageName);
        }
        for (int i = 0; i < packageNames.size(); i++) {
            if (cachePackageNameList.contains(packageNames.get(i))) {
                results.add(packageNames.get(i));
            }
        }
        return results;
    }

    /**
     * 检查Proc文件关键字
     * @param filename 文件路径
     * @param keywords 关键字
     * @return 文件中出现的关键字
     */
    public static List<String> scanFileForKeywords(String filename,
                                                   List<String> keywords) {
        // An unreadable file yields an empty list, because RuntimeScanner swallows the read error.
        return RuntimeScanner.InstanceHolder.getInstance()
                .scanFileForKeywords(filename, keywords);
    }

    public static boolean fileExists(String filename) {
        RuntimeScanner.InstanceHolder.getInstance();
        // Only existence is tested, so a directory path counts as present too.
        File file = new File(filename);
        return file.exists();
    }
}
