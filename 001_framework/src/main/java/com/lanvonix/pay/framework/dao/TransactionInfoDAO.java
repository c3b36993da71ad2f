/*
 * Spring repository interface that looks up TransactionInfo by transaction code string.
 */
package com.lanvonix.pay.framework.dao;

import com.lanvonix.pay.framework.base.TransactionInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface TransactionInfoDAO {
	
	TransactionInfo queryTranIf(String transCode);
	
}
