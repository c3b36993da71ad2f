/*
 * Remote interface that looks up a transaction name by its code.
 */
package com.lanvonix.pay.framework.example;

/**
 * 示例RPC服务:按交易码查询交易名称
 */
public interface ExampleFacade {

	String queryTransName(String transCode);
}
