INSERT INTO transaction_info VALUES ('T1001', 'payment');
INSERT INTO transaction_info VALUES ('T1002', 'refund');
INSERT INTO msg_code VALUES ('TX404', 'transaction not found');
