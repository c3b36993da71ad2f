/*
 * Defines system-level return codes as a Code whose toString yields the code string.
 */
package com.lanvonix.pay.framework.core;

/**
 * 系统级返回码
 */
public enum SysCode implements Code {
	/**
	 * 系统处理失败
	 */
	SYS_FAIL("99999");

	private String value;

	SysCode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
