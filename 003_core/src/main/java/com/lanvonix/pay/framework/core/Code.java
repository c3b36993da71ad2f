/*
 * Result-code contract whose text comes only from toString.
 */
package com.lanvonix.pay.framework.core;

public interface Code {
	@Override
	String toString();
}
