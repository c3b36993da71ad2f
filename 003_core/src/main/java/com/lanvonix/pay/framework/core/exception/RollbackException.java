/*
 * Exception signalling a rollback, carrying a Code that defaults to SysCode.SYS_FAIL and an
 * optional nested cause.
 */
package com.lanvonix.pay.framework.core.exception;

import com.lanvonix.pay.framework.core.Code;
import com.lanvonix.pay.framework.core.SysCode;

/**
 * 回滚异常<br>
 *
 */
public class RollbackException extends GoException {

	public RollbackException(String message) {
		super(message);
		this.code = SysCode.SYS_FAIL;
	}

	/**
	 * Chains to the message constructor, then overwrites its SYS_FAIL default with the given code.
	 */
	public RollbackException(Code code, String message) {
		this(message);
		this.code = code;
	}

	public RollbackException(Throwable nestedException) {
		// Cause is passed to the superclass and also kept in the inherited nestedException field.
		super(nestedException);
		this.nestedException = nestedException;
		this.code = SysCode.SYS_FAIL;
	}

	public RollbackException(String message, Throwable nestedException) {
		this(message);
		this.nestedException = nestedException;
	}

	public RollbackException(Code code, String message, Throwable nestedException) {
		this(message, nestedException);
		this.code = code;
	}
}
