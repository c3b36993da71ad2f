/*
 * Carries the current request's data in a per-thread slot. This covers the message id, channel,
 * code and description, the two times, the app name, instance id and server name, and client
 * details. Callers store an instance with setCurInstance and read it with getCurInstance on the
 * same thread. LogJnlService formats several of these fields into its journal line.
 */
package com.lanvonix.pay.framework.core;

/**
 * 当前请求的信息,按线程保存
 */
public class RequestInfo {

	/**
	 * Has no initial value, so getCurInstance returns null on a thread until something is set
	 * there. A value set on one thread is not seen on another, and it stays until replaced, for
	 * example by setCurInstance(null) as FilterChainTest does.
	 */
	private static final ThreadLocal<RequestInfo> CURRENT = new ThreadLocal<RequestInfo>();

	private String msgId;
	private String sysCnl;
	private String code;
	private String desc;
	private String msgCd;
	private String appName;
	/**
	 * Both times are longs; LogJnlService prints them with %d.
	 */
	private long requestTime;
	private long responseTime;
	private String urlWithOutContext;
	private String insId;
	private String serverName;
	/**
	 * From userNo down to appCnl the fields have getters but no setters, so nothing in this class
	 * assigns them and they stay null here.
	 */
	private String userNo;
	private String msgMark;
	private String remoteIp;
	private String userAgent;
	private String termType;
	private String termId;
	private String termVersion;
	private String appVersion;
	private String appCnl;

	public static RequestInfo getCurInstance() { return CURRENT.get(); }

	public static void setCurInstance(RequestInfo requestInfo) { CURRENT.set(requestInfo); }

	public String getMsgId() { return msgId; }

	public void setMsgId(String msgId) { this.msgId = msgId; }

	public String getSysCnl() { return sysCnl; }

	public void setSysCnl(String sysCnl) { this.sysCnl = sysCnl; }

	public String getCode() { return code; }

	public void setCode(String code) { this.code = code; }

	public String getDesc() { return desc; }

	public void setDesc(String desc) { this.desc = desc; }

	public String getMsgCd() { return msgCd; }

	public void setMsgCd(String msgCd) { this.msgCd = msgCd; }

	public String getAppName() { return appName; }

	public void setAppName(String appName) { this.appName = appName; }

	public long getRequestTime() { return requestTime; }

	public void setRequestTime(long requestTime) { this.requestTime = requestTime; }

	public long getResponseTime() { return responseTime; }

	public void setResponseTime(long responseTime) { this.responseTime = responseTime; }

	/**
	 * urlWithOutContext can be set but has no getter in this class.
	 */
	public void setUrlWithOutContext(String urlWithOutContext) { this.urlWithOutContext = urlWithOutContext; }

	public String getInsId() { return insId; }

	public void setInsId(String insId) { this.insId = insId; }

	public String getServerName() { return serverName; }

	public void setServerName(String serverName) { this.serverName = serverName; }

	public String getUserNo() { return userNo; }

	public String getMsgMark() { return msgMark; }

	public String getRemoteIp() { return remoteIp; }

	public String getUserAgent() { return userAgent; }

	public String getTermType() { return termType; }

	public String getTermId() { return termId; }

	public String getTermVersion() { return termVersion; }

	public String getAppVersion() { return appVersion; }

	public String getAppCnl() { return appCnl; }
}
