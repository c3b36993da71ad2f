/*
 * Writes RPC messages at INFO level through one java.util.logging logger named after this class.
 */
package com.lanvonix.pay.framework.base.log.impl;

import java.util.logging.Logger;

/**
 * RPC调用日志
 */
public class RPCLogger {

    private static final Logger LOGGER = Logger.getLogger(RPCLogger.class.getName());

    public static void info(String message) {
        LOGGER.info(message);
    }
}
