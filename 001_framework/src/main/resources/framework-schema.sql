CREATE TABLE msg_code (
    msg_cd VARCHAR(16) NOT NULL PRIMARY KEY,
    msg_inf VARCHAR(256)
);

CREATE TABLE transaction_info (
    trans_code VARCHAR(32) NOT NULL PRIMARY KEY,
    trans_name VARCHAR(128)
);
