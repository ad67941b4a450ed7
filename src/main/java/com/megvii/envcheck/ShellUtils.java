/*
 * Shell and system property helpers for the environment checks. getSystemProperty reaches
 * android.os.SystemProperties.get through reflection. runShellCommand feeds one command line to an
 * sh process and collects its standard output through readStream. Both report failure as null
 * instead of throwing.
 */
package com.megvii.envcheck;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 线程安全的单例模式 的静态内部类
 */
public final class ShellUtils {

    public static final class InstanceHolder {
        private static final ShellUtils ins = new ShellUtils();

        public static ShellUtils getInstance() {
            return ins;
        }
    }

    private ShellUtils() {

    }

    /**
     * Any reflection failure, including an absent class, is caught as Throwable and yields null.
     */
    public static String getSystemProperty(String k) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class);
            Object target = getMethod.invoke(null, k);
            if (target != null) {
                return (String) target;
            }
        } catch (Throwable ignored) {

        }
        return null;
    }


    /**
     * Reads 512-byte chunks until read returns -1. An exception stops reading and returns the text
     * gathered so far.
     */
    private static String readStream(BufferedInputStream in) {
        byte[] buf = new byte[512];
        int size;
        StringBuilder ret = new StringBuilder();
        try {
            do {
                // Reading continues until the end of the stream.
                size = in.read(buf);
                if (size > 0) {
                    ret.append(new String(buf, 0, size));
                }
            } while (size != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public static String runShellCommand(String ele) {
        Process process = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());
            out.write(ele.getBytes());
            out.write('\n');
            out.flush();
            // Closing stdin after the single command line sends end of input, so sh exits after
            // running it and readStream can reach end of stream.
            out.close();
            // Output is read before waiting for the shell to exit.
            String ret = readStream(in);
            // Only standard output is returned; the exit status is discarded, so a failing command
            // shows up just as missing or partial text.
            process.waitFor();
            return ret;
        } catch (Exception e) {

        } finally {
            // finally runs on success and failure, releasing both streams and destroying the
            // process, while the value returned above is kept.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Reached only when an exception was caught above.
        return null;
    }

}
