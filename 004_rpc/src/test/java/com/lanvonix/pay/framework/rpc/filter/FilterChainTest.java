/*
 * Runs a Dubbo provider and consumer in one JVM with no registry and checks the framework filters
 * end to end. The thread's ReqHeader and RequestInfo must reach the provider, the channel must be
 * set there, a journal line must be written and $echo must still answer. When the caller has no
 * RequestInfo, a generated msgId is expected. Finally it calls ResponseConvFilter directly with a
 * failing invoker and checks that the thread's Context stack is left empty.
 */
package com.lanvonix.pay.framework.rpc.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.common.utils.NetUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.service.EchoService;
import com.lanvonix.pay.framework.base.SpringContextHolder;
import com.lanvonix.pay.framework.base.service.LogJnlService;
import com.lanvonix.pay.framework.bootstrap.BootConstants;
import com.lanvonix.pay.framework.core.Context;
import com.lanvonix.pay.framework.core.RequestInfo;
import com.lanvonix.pay.framework.rpc.facade.Facade;
import com.lanvonix.pay.framework.web.ReqHeader;

import org.junit.Test;
import org.springframework.context.support.StaticApplicationContext;

public class FilterChainTest {

	public interface Probe {
		String seen();
	}

	@Test
	public void carriesIdentityStampsChannelJournalsAndEchoes() {
		// A minimal Spring context that registers SpringContextHolder, so its static getBean
		// works, and a LogJnlService bean.
		StaticApplicationContext spring = new StaticApplicationContext();
		spring.registerSingleton("springContextHolder", SpringContextHolder.class);
		spring.registerSingleton("logJnlService", LogJnlService.class);
		spring.refresh();
		final List<String> journal = new ArrayList<String>();
		// Collects every journal record's message so the last one can be inspected after the call.
		Logger.getLogger(LogJnlService.class.getName()).addHandler(new Handler() {
			public void publish(LogRecord record) {
				journal.add(record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});

		// The journal is later expected to show this value as appName[app-1].
		System.setProperty(BootConstants.APP_NAME, "app-1");
		// A free port, so the exported service does not clash with other listeners.
		int port = NetUtils.getAvailablePort();
		ApplicationConfig application = new ApplicationConfig("filter-test");
		ServiceConfig<Probe> service = new ServiceConfig<Probe>();
		service.setApplication(application);
		// No registry is used; the consumer connects straight to the URL set below.
		service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
		service.setProtocol(new ProtocolConfig("dubbo", port));
		service.setInterface(Probe.class);
		service.setRef(new ProbeFacade());
		// The -echo entry drops Dubbo's built-in echo filter, so $echo goes through to the service
		// object.
		service.setFilter("responseConv,channelSet,-echo");
		service.export();
		ReferenceConfig<Probe> reference = new ReferenceConfig<Probe>();
		reference.setApplication(application);
		reference.setInterface(Probe.class);
		reference.setUrl("dubbo://127.0.0.1:" + port);
		// Only requestConv runs on the consumer side.
		reference.setFilter("requestConv");
		Probe probe = reference.get();

		ReqHeader header = new ReqHeader();
		header.setTokenId("token-1");
		header.setRequestTm("20261212120000");
		ReqHeader.setCurInstance(header);
		RequestInfo info = new RequestInfo();
		info.setMsgId("msg-1");
		RequestInfo.setCurInstance(info);
		// The expected result is the token and request time from ReqHeader, msgId from
		// RequestInfo, and DUBBO as the channel the provider ends up with.
		assertEquals("token-1|20261212120000|msg-1|DUBBO", probe.seen());
		// The last record belongs to the call just made.
		String record = journal.get(journal.size() - 1);
		assertTrue(record, record.contains("msgId[msg-1]") && record.contains("msgCd[" + CodeItem.DUBBO + "]")
				&& record.contains("appName[app-1]"));

		// With no RequestInfo on the calling thread, the msgId is still expected as 32 lowercase
		// hex digits, the shape of a UUID with its hyphens removed.
		RequestInfo.setCurInstance(null);
		assertTrue(probe.seen().matches("token-1\\|20261212120000\\|[0-9a-f]{32}\\|DUBBO"));

		assertEquals("pingOK", ((EchoService) probe).$echo("ping"));
		reference.destroy();
		service.unexport();

		// Gives the direct call below an RpcContext URL, since no real Dubbo invocation sets one.
		RpcContext.getContext().setUrl(URL.valueOf("dubbo://127.0.0.1:" + port + "/Probe"));
		// A proxy Invoker whose every method throws RpcException.
		Invoker<?> failing = (Invoker<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Invoker.class }, (proxy, method, args) -> { throw new RpcException("down"); });
		try {
			// The exception is allowed to escape; the check is on the thread state afterwards.
			new ResponseConvFilter().invoke(failing, null);
		} catch (RpcException expected) {
		}
		// Null means no Context is left on this thread even though the call failed.
		assertNull(Context.popCurrentContext());
		spring.close();
	}
}

/** Answers what the provider's thread holds; top level, so that Dubbo serves Facade's $echo too. */
class ProbeFacade extends Facade implements FilterChainTest.Probe {
	/**
	 * Joins token, request time, msgId and channel with "|"; it expects both per-thread objects to
	 * be set.
	 */
	public String seen() {
		ReqHeader header = ReqHeader.getCurInstance();
		RequestInfo info = RequestInfo.getCurInstance();
		return header.getTokenId() + "|" + header.getRequestTm() + "|" + info.getMsgId() + "|" + info.getSysCnl();
	}
}
