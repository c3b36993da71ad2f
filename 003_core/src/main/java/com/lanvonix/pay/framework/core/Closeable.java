package com.lanvonix.pay.framework.core;

/**
 * 具备关闭机制，可以用于销毁一些资源等
 *
 */
public interface Closeable {
	/**
	 * 服务关闭.
	 */
	void close();
}
