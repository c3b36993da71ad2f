/*
 * Base for RPC service implementations: the echo check answers with the message's string form
 * followed by OK, so a null message yields nullOK.
 */
package com.lanvonix.pay.framework.rpc.facade;

import com.alibaba.dubbo.rpc.service.EchoService;

/**
 * 所有rpc服务端(被调用方)实现类均需继承此抽象类<br/>
 * 该类实现回声服务检活EchoService接口,服务端直接复用现有rpc通道进行活性检查<br/>
 */
public abstract class Facade implements EchoService {
	
	public Object $echo(Object message) {
		return message + "OK";
	}
	
}
