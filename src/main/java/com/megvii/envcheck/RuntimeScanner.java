/*
 * Runtime inspection helpers that match caller-supplied names against the process memory map, a
 * text file, the system class loader and the current call stack. Each returns the matching inputs
 * as a list and catches failures, so an error gives a partial or empty list instead of an
 * exception. The holder yields a lazily created singleton, but every scan is static and keeps no
 * state.
 */
package com.megvii.envcheck;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RuntimeScanner {

    public static final class InstanceHolder {
        private static final RuntimeScanner ins = new RuntimeScanner();

        public static RuntimeScanner getInstance() {
            return InstanceHolder.ins;
        }
    }

    private RuntimeScanner() {

    }

    /**
     * Collects the last space-separated field of each /proc/<pid>/maps line ending in .so or .jar
     * into a set of paths. It then returns each requested name that is a substring of any path, in
     * libNames order. Any exception ends the scan with the matches found before it.
     */
    public static List<String> scanMapsForLibraries(List<String> libNames) {
        List<String> res = new ArrayList<String>();
        try {
            int pid = android.os.Process.myPid();
            Set<String> libs = new HashSet<String>();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/maps"));
            String line;
            while ((line=reader.readLine()) != null) {
                //跳过其他的扩展文件
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // A line ending " /system/lib/libc.so" yields "/system/lib/libc.so".
                    int n = line.lastIndexOf(" ");
                    libs.add(line.substring(n + 1));
                }
            }
            reader.close();
            for (int i = 0; i < libNames.size(); i++) {
                for (String t : libs) {
                    if (t.contains(libNames.get(i))) {
                        res.add(libNames.get(i));
                        // Stopping at the first matching path adds each name once per position in
                        // libNames.
                        break;
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return res;
    }

    /**
     * Each line is tested against every keyword, and the set keeps each found keyword once, so
     * output order follows HashSet iteration rather than keywords. A read error keeps the keywords
     * matched before it, and finally closes the reader on every path.
     */
    public static List<String> scanFileForKeywords(String filename, List<String> keywords) {
        Set<String> res = new HashSet<String>();
        List<String> results = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filename));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String k : keywords) {
                    if (line.contains(k)) {
                        res.add(k);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }
        results.addAll(res);
        return results;
    }

    /**
     * Loads and instantiates each name with the system class loader. Only ClassNotFoundException
     * excludes a name, so a class that loads but cannot be instantiated, such as one without a
     * public no-argument constructor, is still returned.
     */
    public static List<String> findLoadableClasses(List<String> classes) {
        List<String> result = new ArrayList<String>();
        for (int i=0; i<classes.size(); i++) {
            try {
                ClassLoader.getSystemClassLoader().loadClass(classes.get(i)).newInstance();
            }catch (InstantiationException | IllegalAccessException | RuntimeException | Error e) {
                e.printStackTrace();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            result.add(classes.get(i));
        }
        return result;
    }

    /**
     * Throwing and catching an Exception captures the stack at this point. A name matches only if
     * it equals a frame's fully qualified class name exactly, and it is added once per position in
     * classes.
     */
    public static List<String> findLoadedClassesInStack(List<String> classes){
        List<String> result = new ArrayList<>();
        try {
            // 通过异常获取当前调用栈
            throw new Exception("gg");
        } catch (Exception e) {
            for (int i=0; i<classes.size(); i++) {
                for (StackTraceElement t : e.getStackTrace()) {
                    if (t.getClassName().equals(classes.get(i))) {
                        result.add(classes.get(i));
                        break;
                    }
                }
            }
        }
        return result;
    }
}
