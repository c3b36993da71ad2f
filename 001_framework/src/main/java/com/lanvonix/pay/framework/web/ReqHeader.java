/*
 * Keeps a per-thread request header holding a token id and a request time; code sets it with
 * setCurInstance and later code on the same thread reads it back.
 */
package com.lanvonix.pay.framework.web;

/**
 * Web层请求头,按线程保存
 */
public class ReqHeader {

    /**
     * Has no initial value, so getCurInstance gives null on any thread where nothing has been set.
     */
    private static final ThreadLocal<ReqHeader> CURRENT = new ThreadLocal<ReqHeader>();

    private String tokenId;

    private String requestTm;

    public static ReqHeader getCurInstance() { return CURRENT.get(); }

    public static void setCurInstance(ReqHeader header) { CURRENT.set(header); }

    public String getTokenId() { return tokenId; }

    public void setTokenId(String tokenId) { this.tokenId = tokenId; }

    public String getRequestTm() { return requestTm; }

    public void setRequestTm(String requestTm) { this.requestTm = requestTm; }
}
