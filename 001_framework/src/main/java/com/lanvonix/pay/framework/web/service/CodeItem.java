/*
 * Package-private enum with one Code constant, TX_CODE_UNDEFIN, whose toString returns its stored
 * string rather than the constant name.
 */
package com.lanvonix.pay.framework.web.service;

import com.lanvonix.pay.framework.core.Code;

enum CodeItem implements Code {
    TX_CODE_UNDEFIN("NNNNN");

    private String value;

    CodeItem(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
