/*
 * Holds the shared string constants used at application startup. These include the names of system
 * properties for the home, configuration, log and trace locations, run mode and identity, plus the
 * accepted run-mode values, a debug log level and a login key. Y/N flags mark whether a
 * transaction request's transport payload is encoded. Every field is a static final String with a
 * literal value, so other classes get the value inlined and must be recompiled if it changes.
 */
package com.lanvonix.pay.framework.bootstrap;

/**
 * 应用启动常量
 */

public class BootConstants {
    /**
     * 应用根目录变量名
     */
    public static final String SYS_HOME = "sys.home";
    /**
     * 应用配置目录变量名
     */
    public static final String SYS_CONF = "sys.conf";
    /**
     * 应用跟踪日志记录文件
     */
    public static final String SYS_TRC = "sys.trc";
    /**
     * 应用日志记录文件
     */
    public static final String SYS_LOG = "sys.log";

    /**
     * 应用环境变量名
     */
    public static final String SYS_ENV = "sys.runmode";
    /**
     * 应用环境junit
     */
    public static final String SYS_ENV_JUNIT = "junit";
    /**
     * 应用环境dev
     */
    public static final String SYS_ENV_DEV = "develop";
    /**
     * 应用环境prod
     */
    public static final String SYS_ENV_PRD = "product";
    /**
     * 应用实例ID
     */
    public static final String INS_ID = "instance.id";
    /**
     * 应用节点ID
     */
    public static final String NOD_ID = "node_id";
    /**
     * 应用的名称
     */
    public static final String APP_NAME = "application.name";
    /**
     * 应用的服务器名称
     */
    public static final String SERVER_NAME = "server.name";
    /**
     * 应用日志的输出级别
     */
    public static final String LOG_LEVEL = "log.level";
    /**
     * 应用日志的输出调试级别
     */
    public static final String LOG_DEBUG = "DEBUG";
    /**
     * 应用默认编码
     */
    public static final String SYS_ENCODING = "sys.encoding";

    /**
     * The value ends in .properties, so it names a properties file and is not a dotted property
     * key like the names above it.
     */
    public static final String SYS_PROPERTIES = "system.properties";
    /**
     * 登录用户key
     */
    public static final String LOGIN_KEY = "consumer.user";
    /**
     * Package-private, so only classes in this package can use it. Its value differs from
     * LOGIN_KEY, so the two are separate keys.
     */
    static final String SESSIONKEY = "loginkey";

    //	交易传输编码标识
    /**
     * 交易服务调用-交易请求传输编码方式标识-------未编码
     */
    public static final String CAS_TRANSENCODEFLAG_UNENCODE = "N";
    /**
     * 交易服务调用-交易请求传输编码方式标识-------已编码
     */
    public static final String CAS_TRANSENCODEFLAG_ENCODED = "Y";

    /**
     * 传输加密密钥
     */
    public static final String XXTEA_PROTOCOL_KEY = "XXTEA_PROTOCOL_KEY_PLACEHOLDER";

}
