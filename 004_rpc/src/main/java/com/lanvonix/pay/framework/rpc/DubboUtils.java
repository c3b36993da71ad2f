/*
 * Declares DubboUtils, whose reflash method takes no input and does nothing.
 */
package com.lanvonix.pay.framework.rpc;

public class DubboUtils {

	public void reflash() {}
}
