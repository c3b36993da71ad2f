/*
 * Writes one journal line per call by formatting a RequestInfo's fields into an INFO record on a
 * logger named after this class.
 */
package com.lanvonix.pay.framework.base.service;

import java.util.logging.Logger;

import com.lanvonix.pay.framework.core.RequestInfo;

/**
 * 交易流水服务:每次服务调用写一条流水记录
 */
public class LogJnlService {

    private static final Logger JOURNAL = Logger.getLogger(LogJnlService.class.getName());

    public void log(RequestInfo info) {
        // The two times are longs, hence %d; a null string field prints as "null". FilterChainTest
        // finds records by these bracketed labels.
        JOURNAL.info(String.format("msgId[%s] code[%s] sysCnl[%s] msgCd[%s] requestTime[%d] responseTime[%d] insId[%s] appName[%s] serverName[%s]",
                info.getMsgId(), info.getCode(), info.getSysCnl(), info.getMsgCd(), info.getRequestTime(),
                info.getResponseTime(), info.getInsId(), info.getAppName(), info.getServerName()));
    }
}
