-- The tables of the example transaction tcustomer, in the data store DEFAULT of the namespace.
CREATE TABLE IF NOT EXISTS customer (customer_id integer PRIMARY KEY, customer_name varchar(30) NOT NULL);
CREATE TABLE IF NOT EXISTS customer_phone (customer_id integer NOT NULL REFERENCES customer ON DELETE CASCADE,
	phone varchar(20) NOT NULL, PRIMARY KEY (customer_id, phone));
