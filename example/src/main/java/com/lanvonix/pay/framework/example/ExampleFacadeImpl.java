/*
 * Looks up a transaction name through TransactionInfoDAO. When none is found, it records the
 * not-found message code on the thread's RequestInfo and returns that code's text from MsgCodeDAO
 * instead.
 */
package com.lanvonix.pay.framework.example;

import com.lanvonix.pay.framework.base.TransactionInfo;
import com.lanvonix.pay.framework.core.RequestInfo;
import com.lanvonix.pay.framework.dao.MsgCodeDAO;
import com.lanvonix.pay.framework.dao.TransactionInfoDAO;
import com.lanvonix.pay.framework.rpc.facade.Facade;

/**
 * 示例RPC服务实现:交易不存在时设置消息码并返回其描述
 */
public class ExampleFacadeImpl extends Facade implements ExampleFacade {

	static final String TRANS_NOT_FOUND = "TX404";

	private final TransactionInfoDAO transactionInfoDAO;

	private final MsgCodeDAO msgCodeDAO;

	public ExampleFacadeImpl(TransactionInfoDAO transactionInfoDAO, MsgCodeDAO msgCodeDAO) {
		this.transactionInfoDAO = transactionInfoDAO;
		this.msgCodeDAO = msgCodeDAO;
	}

	public String queryTransName(String transCode) {
		TransactionInfo info = transactionInfoDAO.queryTranIf(transCode);
		if (info != null) {
			return info.getTransName();
		}
		// Assumes a RequestInfo is already set on this thread; the code is recorded before its
		// text is read.
		RequestInfo.getCurInstance().setMsgCd(TRANS_NOT_FOUND);
		return msgCodeDAO.queryMsgCode(TRANS_NOT_FOUND).getMsgInf();
	}
}
