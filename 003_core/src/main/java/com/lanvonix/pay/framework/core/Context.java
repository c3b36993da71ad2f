/*
 * Gives each request context a random hex id and keeps contexts per thread as a stack.
 * pushCurrentContext puts one on top and popCurrentContext takes the top one off.
 */
package com.lanvonix.pay.framework.core;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * 请求上下文,每个上下文有唯一的请求ID;按线程以栈的方式嵌套保存
 */
public class Context {

	private static final ThreadLocal<Deque<Context>> STACK = ThreadLocal.withInitial(ArrayDeque::new);

	private String name;

	private Context parent;

	/**
	 * A 36-character UUID string with its four hyphens removed leaves 32 hex characters.
	 */
	private String requestId = UUID.randomUUID().toString().replace("-", "");

	private Context(String name, Context parent) {
		this.name = name;
		this.parent = parent;
	}

	public static Context createContext(String name, Context parent) {
		return new Context(name, parent);
	}

	public static void pushCurrentContext(Context context) {
		STACK.get().push(context);
	}

	/**
	 * 弹出当前上下文,栈空时解除线程绑定
	 */
	public static Context popCurrentContext() {
		Deque<Context> stack = STACK.get();
		// poll rather than pop, so an empty stack yields null instead of throwing.
		Context context = stack.poll();
		if (stack.isEmpty()) {
			// Dropping the thread-local once the stack is empty means the next get starts a fresh
			// deque.
			STACK.remove();
		}
		return context;
	}

	public String getRequestId() { return requestId; }

	/**
	 * 清除上下文内容
	 */
	public void clear() {
		name = null;
		parent = null;
		requestId = null;
	}
}
