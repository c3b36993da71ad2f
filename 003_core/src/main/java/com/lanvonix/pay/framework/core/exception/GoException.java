/*
 * Unchecked base exception that holds a Code and a nested exception; these two constructors set
 * only the message or the cause.
 */
package com.lanvonix.pay.framework.core.exception;

import com.lanvonix.pay.framework.core.Code;

/**
 * 框架异常基类,携带返回码及嵌套异常
 */
public class GoException extends RuntimeException {

	protected Code code;

	protected Throwable nestedException;

	public GoException(String message) {
		super(message);
	}

	public GoException(Throwable nestedException) {
		super(nestedException);
	}
}
