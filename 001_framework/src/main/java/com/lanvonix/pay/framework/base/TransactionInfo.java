/*
 * Holds a transaction code and its name; only the name has a getter.
 */
package com.lanvonix.pay.framework.base;

/**
 * 交易信息:交易码及交易名称,由TransactionInfoDAO查询得到
 */
public class TransactionInfo {

    private String transCode;

    private String transName;

    public String getTransName() { return transName; }
}
