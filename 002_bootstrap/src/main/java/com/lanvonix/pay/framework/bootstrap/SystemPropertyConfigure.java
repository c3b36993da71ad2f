/*
 * Reads the instance id, application name and server name from JVM system properties keyed by
 * BootConstants; each getter returns null while its property is unset.
 */
package com.lanvonix.pay.framework.bootstrap;

/**
 * 读取应用启动时设置的系统属性
 */
public class SystemPropertyConfigure {

    public static String getInsId() {
        return System.getProperty(BootConstants.INS_ID);
    }

    public static String getAppName() {
        return System.getProperty(BootConstants.APP_NAME);
    }

    public static String getServerName() {
        return System.getProperty(BootConstants.SERVER_NAME);
    }
}
