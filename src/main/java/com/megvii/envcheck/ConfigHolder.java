/*
 * Lazily created singleton: the JVM initializes InstanceHolder, and so builds the single instance,
 * on the first getInstance call.
 */
package com.megvii.envcheck;

/**
 * 单例模式 的静态内部类
 */
public final class ConfigHolder {

    public static final class InstanceHolder {
        private static final ConfigHolder ins = new ConfigHolder();

        public static ConfigHolder getInstance() {
            return ins;
        }
    }

    private ConfigHolder() {

    }
}
