/*
 * Starts Spring from example.xml and puts a ReqHeader on this thread. If a msgId is given it also
 * sets a RequestInfo, then queries the remote facade once for each remaining argument and ends
 * with $echo.
 */
package com.lanvonix.pay.framework.example;

import com.alibaba.dubbo.rpc.service.EchoService;
import com.lanvonix.pay.framework.core.RequestInfo;
import com.lanvonix.pay.framework.web.ReqHeader;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例:启动服务提供方与调用方,参数为 msgId tokenId 交易码...
 */
public class ExampleMain {

	/**
	 * Needs at least two arguments. args[0] is the msgId (empty to skip RequestInfo), args[1] is
	 * the token id, and the rest are transaction codes; for example "m1 t1 T1001" makes one query
	 * for T1001.
	 */
	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example.xml");
		ReqHeader header = new ReqHeader();
		header.setTokenId(args[1]);
		header.setRequestTm(String.valueOf(System.currentTimeMillis()));
		ReqHeader.setCurInstance(header);
		// An empty msgId leaves RequestInfo unset, which is the case where FilterChainTest expects
		// a generated msgId.
		if (StringUtils.isNotEmpty(args[0])) {
			RequestInfo info = new RequestInfo();
			info.setMsgId(args[0]);
			RequestInfo.setCurInstance(info);
		}
		ExampleFacade facade = context.getBean("exampleReference", ExampleFacade.class);
		for (int i = 2; i < args.length; i++) {
			System.out.println(args[i] + ": " + facade.queryTransName(args[i]));
		}
		System.out.println("$echo: " + ((EchoService) facade).$echo("ping"));
		context.close();
		System.exit(0);
	}
}
