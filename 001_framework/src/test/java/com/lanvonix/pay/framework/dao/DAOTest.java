/*
 * Checks both DAOs against an in-memory H2 database. It loads the schema, inserts one message code
 * and one transaction, and wires the DAOs from framework-dao.xml over that database. It then
 * asserts that a known key returns the stored text and an unknown key returns null.
 */
package com.lanvonix.pay.framework.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

public class DAOTest {

    @Test
    public void looksUpMsgCodeAndTransactionOrGivesNull() {
        EmbeddedDatabase db = new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2)
                .addScript("framework-schema.sql").build();
        new JdbcTemplate(db).batchUpdate("INSERT INTO msg_code VALUES ('TX404', 'no such transaction')",
                "INSERT INTO transaction_info VALUES ('T1001', 'payment')");
        GenericXmlApplicationContext context = new GenericXmlApplicationContext();
        // Registered before load and refresh, so the bean is already in the factory when the XML's
        // beans are created.
        context.getBeanFactory().registerSingleton("dataSource", db);
        context.load("classpath:framework-dao.xml");
        context.refresh();

        MsgCodeDAO msgCodes = context.getBean(MsgCodeDAO.class);
        assertEquals("no such transaction", msgCodes.queryMsgCode("TX404").getMsgInf());
        // A code with no row must give null rather than throw.
        assertNull(msgCodes.queryMsgCode("TX999"));
        TransactionInfoDAO transactions = context.getBean(TransactionInfoDAO.class);
        assertEquals("payment", transactions.queryTranIf("T1001").getTransName());
        assertNull(transactions.queryTranIf("T9999"));
        // Closes the context before shutting down the database it uses.
        context.close();
        db.shutdown();
    }
}
