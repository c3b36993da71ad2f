/*
 * Declares a lookup returning the MsgCode for a given message code string.
 */
package com.lanvonix.pay.framework.dao;

import com.lanvonix.pay.framework.core.MsgCode;

public interface MsgCodeDAO {
    public MsgCode queryMsgCode(String msgCode);
}
