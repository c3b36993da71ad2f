/*
 * Dubbo filter that writes a configured channel name into the current thread's RequestInfo before
 * passing the call on.
 */
package com.lanvonix.pay.framework.rpc.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.lanvonix.pay.framework.core.RequestInfo;

public class ChannelSetFilter implements Filter{
	
	/**
	 * Stays DUBBO unless setSysCnl replaces it.
	 */
	private String sysCnl = "DUBBO";  //默认渠道为DUBBO
	
    public void setSysCnl(String sysCnl) {
        this.sysCnl = sysCnl;
    }
	
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
    	// A RequestInfo must already be bound to this thread, and it is set before invoke so the
    	// callee sees it.
    	RequestInfo.getCurInstance().setSysCnl(sysCnl);
    	return invoker.invoke(invocation);
    }
}
