/*
 * Holds the message code that ResponseConvFilter records when a call leaves none.
 */
package com.lanvonix.pay.framework.rpc.filter;

class CodeItem {
	
	
	/**==============================================SRV-POINT  start==============================================*/
	public static final String DUBBO = "00001";
	
 
}
