/*
 * Client-side Dubbo filter that copies the caller's token id, request time and message id from the
 * thread-bound ReqHeader and RequestInfo into RPC attachments. It then invokes the remote service
 * and logs the message id, remote host, token id and elapsed milliseconds. ResponseConvFilter
 * reads the same attachment keys on the server side.
 */
package com.lanvonix.pay.framework.rpc.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.lanvonix.pay.framework.base.log.impl.RPCLogger;
import com.lanvonix.pay.framework.core.RequestInfo;
import com.lanvonix.pay.framework.web.ReqHeader;

import org.apache.commons.lang3.StringUtils;

/**
 * web与rpc的请求对象转换Filter<br/>
 *<br/>
 * 主要功能是将Web层的请求信息传递到RPC层<br/>
 * <pre>
 *  web层到service层,主要是将web层中的 requestInfo,ReqHeader转换到Rpc层中
 *  通过Rpc的Attachment传递msgid,tokenid以及requestTm
 * </pre>
 */
public class RequestConvFilter implements Filter {
    public Result invoke(Invoker<?> invoker, Invocation invocation)
                                                                   throws RpcException {
    	              
    	long start = System.currentTimeMillis(); 
    	RpcContext rpcCTX=RpcContext.getContext();
    	ReqHeader header=ReqHeader.getCurInstance();
    	String tokenid=null;
    	String msgid=null;
    	// With no ReqHeader nothing is attached and the log shows empty ids.
    	if(header!=null){
        	tokenid=header.getTokenId();
        	String requestTm=header.getRequestTm();
        	rpcCTX.setAttachment("tokenid",tokenid);
    		// The msgid attachment is added only when a RequestInfo also exists; otherwise msgid
    		// stays null.
    		if(RequestInfo.getCurInstance()!=null){
            	msgid=RequestInfo.getCurInstance().getMsgId();
            	rpcCTX.setAttachment("msgid",msgid);        		
    		}
        	rpcCTX.setAttachment("requestTm", requestTm);
    	}

    	Result result = invoker.invoke(invocation);
    	
    	long end = System.currentTimeMillis();  
    	// Read after invoke, so it refers to the provider just called.
    	String serverIP = RpcContext.getContext().getRemoteHost();  
    	
    	// Example: start 1000 and end 1250 give exec=[250].
    	logInfo(serverIP,msgid,tokenid,String.valueOf(end - start));
        return result;
    }
    
    
    private void logInfo(String ip,String msgid,String gid,String mes) {
    	 // trimToEmpty turns null ids into empty strings in the log line.
    	 RPCLogger.info(String.format("MsgId[%s],IP[%s], gid[%s],exec=[%s]", StringUtils.trimToEmpty(msgid),ip,StringUtils.trimToEmpty(gid),StringUtils.trimToEmpty(mes)));
	}
}
