/*
 * Server-side Dubbo filter that rebuilds per-thread request state from incoming attachments, runs
 * the service and journals the call. invoke pushes a new Context, then fills ReqHeader from the
 * tokenid and requestTm attachments and a fresh RequestInfo from msgid and URL parameters, and
 * logs the arrival. After the call, afterCompletion stamps response time and server identity,
 * defaults the message code, writes the record through LogJnlService, logs a summary and pops the
 * Context. A RuntimeException pops it instead. The order matters because afterCompletion reads the
 * RequestInfo and ReqHeader that invoke installed.
 */
package com.lanvonix.pay.framework.rpc.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.lanvonix.pay.framework.base.SpringContextHolder;
import com.lanvonix.pay.framework.base.log.impl.RPCLogger;
import com.lanvonix.pay.framework.base.service.LogJnlService;
import com.lanvonix.pay.framework.bootstrap.SystemPropertyConfigure;
import com.lanvonix.pay.framework.core.Context;
import com.lanvonix.pay.framework.core.RequestInfo;
import com.lanvonix.pay.framework.web.ReqHeader;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务端数据转换<br/>
 * 主要是将RPC Attachment中的数据转换写入到ReqHeader以及RequestInfo当中
 */
public class ResponseConvFilter implements Filter {

	/**
	 * Looked up from the Spring context when the filter is constructed, so that context must be
	 * ready by then.
	 */
	private LogJnlService service = SpringContextHolder.getBean(LogJnlService.class);

	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		long start = System.currentTimeMillis();
		// 1 创建当前请求的Context
		Context ctx = Context.createContext("currentContext", null);
		Context.pushCurrentContext(ctx);

		// 2 将RPC层中的requestInfo,ReqHeader提出封装到外部请求
		RpcContext rpcCTX = RpcContext.getContext();
		String clientIP = rpcCTX.getRemoteHost();
		// These URL parameters go into the arrival log; class also becomes the request code in
		// initReqInfo.
		String application = rpcCTX.getUrl().getParameter("application");
		String reqUrl = rpcCTX.getUrl().getParameter("class");
		String version = rpcCTX.getUrl().getParameter("version");
		
		ReqHeader header = initReqHeader(rpcCTX);
		initReqInfo(rpcCTX, ctx.getRequestId());
		logInfo(clientIP, RequestInfo.getCurInstance().getMsgId(), header.getTokenId(), application, reqUrl,version);

		Result result;
		try {
			// 3 方法执行部分
			result = invoker.invoke(invocation);

			// 4 请求完成后的清理动作
			afterCompletion(clientIP, start);
		} catch (RuntimeException e) {
			// afterCompletion pops the context only as its last step, so a failure here would leave it pushed.
			Context.popCurrentContext().clear();
			throw e;
		}

		return result;
	}

	/**
	 * 从RpcContext的Attachment中提取数据,并保存到ReqHeader中
	 * 
	 * @param rpcCTX
	 */
	private ReqHeader initReqHeader(RpcContext rpcCTX) {
		ReqHeader header = ReqHeader.getCurInstance();
		// A header left on this thread is reused, but both fields are overwritten; absent
		// attachments become null.
		if (header == null) {
			header = new ReqHeader();
		}
		header.setTokenId(rpcCTX.getAttachment("tokenid"));
		header.setRequestTm(rpcCTX.getAttachment("requestTm"));
		ReqHeader.setCurInstance(header);
		return header;
	}

	private RequestInfo initReqInfo(RpcContext context, String requestId) {
		String reqUrl = context.getUrl().getParameter("class");
		// Keeps the text after the local port and a slash: with port 20880 and class "x:20880/a.B"
		// this gives "a.B", and without that marker substringAfter returns an empty string.
		String reqUrlWithoutCtx = StringUtils.substringAfter(reqUrl, context.getLocalPort() + "/");
		RequestInfo reqInf = new RequestInfo();
		// A blank or absent msgid falls back to the Context's request id.
		if (StringUtils.isNotBlank(context.getAttachment("msgid"))) {
			reqInf.setMsgId(context.getAttachment("msgid"));
		} else {
			reqInf.setMsgId(requestId);
		}
		// afterCompletion subtracts this from the response time: 5000 here and 5120 there give
		// totTime 120.
		reqInf.setRequestTime(System.currentTimeMillis());
		reqInf.setCode(reqUrl);
		reqInf.setDesc(context.getUrl().getParameter("application"));
		reqInf.setUrlWithOutContext(reqUrlWithoutCtx);
		RequestInfo.setCurInstance(reqInf);
		return reqInf;
	}

	/**
	 * 完成后转换以及清理动作
	 * 
	 * @param ip
	 * @param start
	 */
	public void afterCompletion(String ip, long start) {
		RequestInfo reqInfo = RequestInfo.getCurInstance();
		reqInfo.setResponseTime(System.currentTimeMillis());

		// totTime counts from initReqInfo, while exec in the summary counts from invoke's start,
		// so exec also covers context and header setup.
		long totTime = reqInfo.getResponseTime() - reqInfo.getRequestTime();
		reqInfo.setInsId(SystemPropertyConfigure.getInsId());
		reqInfo.setAppName(SystemPropertyConfigure.getAppName());
		reqInfo.setServerName(SystemPropertyConfigure.getServerName());

		// The service may have set a code during the call; only a null code is replaced, so that
		// code survives.
		if (reqInfo.getMsgCd() == null) {
			reqInfo.setMsgCd(CodeItem.DUBBO); // 设置为成功代码
		}
		/* 前提全部初始化完毕 */
		service.log(reqInfo);
		// end is taken after journaling, so exec includes the time spent in service.log.
		long end = System.currentTimeMillis();

		// Summary fields are pipe-separated in fixed order; StringBuilder appends unset fields as
		// the text null.
		logInfo(ip, reqInfo.getMsgId(), ReqHeader.getCurInstance().getTokenId(),
				new StringBuilder("Process[").append(reqInfo.getAppName()).append("|").append(reqInfo.getSysCnl())
						.append("|").append(reqInfo.getCode()).append("|").append(reqInfo.getDesc()).append("|")
						.append(reqInfo.getUserNo()).append("|").append(reqInfo.getMsgCd()).append("|")
						.append(reqInfo.getMsgMark()).append("|").append(totTime).append("|")
						.append(reqInfo.getRemoteIp()).append("|").append(reqInfo.getUserAgent()).append("|")
						.append(reqInfo.getTermType()).append("|").append(reqInfo.getTermId()).append("|")
						.append(reqInfo.getTermVersion()).append("|").append(reqInfo.getAppVersion()).append("|")
						.append(reqInfo.getAppCnl()).append("]").append("exec=").append(end - start).toString());
		// 线程安全，Context线程存储无污染
		// Pop and clear keep a pooled thread from carrying this request's context into the next
		// call.
		Context.popCurrentContext().clear();
	}
	
	/**
	 * Arrival log; only application, class and version are trimmed, so a null msgid or token
	 * prints as null.
	 */
	private void logInfo(String ip,String msgid,String gid,String application,String className,String ver) {
		RPCLogger.info(String.format("MsgId[%s],IP[%s], gid[%s],application[%s], className[%s],ver[%s]",msgid,ip,gid,StringUtils.trimToEmpty(application),StringUtils.trimToEmpty(className),StringUtils.trimToEmpty(ver)));
	}
	
    /**
     * This overload carries the completion summary built in afterCompletion.
     */
    private void logInfo(String ip,String msgid,String gid,String mes) {
    	//IP[%s],MsgId[%s], gid[%s],message[%s]
    	 RPCLogger.info(String.format("IP[%s],MsgId[%s], gid[%s],message[%s]", ip,msgid,gid,StringUtils.trimToEmpty(mes)));
	}

}
