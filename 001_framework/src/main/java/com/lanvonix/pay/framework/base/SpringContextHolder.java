/*
 * Stores the Spring ApplicationContext in a static field when Spring hands it over, so static
 * getBean can fetch beans for objects Spring does not create.
 */
package com.lanvonix.pay.framework.base;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文,供非Spring管理的对象取得Bean
 */
public class SpringContextHolder implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> type) {
        // Needs setApplicationContext to have run first; until then the static field is null.
        return applicationContext.getBean(type);
    }
}
