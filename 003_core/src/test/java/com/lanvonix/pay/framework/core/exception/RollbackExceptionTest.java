/*
 * Checks each RollbackException constructor. The code defaults to SysCode.SYS_FAIL unless one is
 * passed in, and the nested exception is the given cause or null.
 */
package com.lanvonix.pay.framework.core.exception;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lanvonix.pay.framework.core.Code;
import com.lanvonix.pay.framework.core.SysCode;

import org.junit.Test;

public class RollbackExceptionTest {

	@Test
	public void keepsGivenCodeOrSysFailAndNestedException() {
		// An anonymous Code, so assertSame can tell a passed-in code apart from the default.
		Code given = new Code() {
			public String toString() {
				return "12345";
			}
		};
		Throwable cause = new IllegalStateException("db");

		RollbackException plain = new RollbackException("fail");
		assertSame(SysCode.SYS_FAIL, plain.code);
		assertNull(plain.nestedException);
		assertSame(given, new RollbackException(given, "fail").code);

		RollbackException wrapped = new RollbackException(cause);
		assertSame(SysCode.SYS_FAIL, wrapped.code);
		assertSame(cause, wrapped.nestedException);
		// The one-cause constructor also hands the cause to the superclass, so getCause returns
		// it.
		assertSame(cause, wrapped.getCause());

		RollbackException nested = new RollbackException("fail", cause);
		assertSame(SysCode.SYS_FAIL, nested.code);
		assertSame(cause, nested.nestedException);

		nested = new RollbackException(given, "fail", cause);
		assertSame(given, nested.code);
		assertSame(cause, nested.nestedException);
	}
}
