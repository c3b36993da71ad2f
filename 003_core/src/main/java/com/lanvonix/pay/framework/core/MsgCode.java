/*
 * Holds a message code and its text; only the text has a getter.
 */
package com.lanvonix.pay.framework.core;

/**
 * 消息码及其描述,由MsgCodeDAO查询得到
 */
public class MsgCode {

	private String msgCd;

	private String msgInf;

	public String getMsgInf() { return msgInf; }
}
