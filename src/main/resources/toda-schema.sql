CREATE TABLE IF NOT EXISTS toda_user_online (
	atoken VARCHAR(64) NOT NULL,
	name VARCHAR(64) NOT NULL,
	shift VARCHAR(32) NOT NULL,
	team VARCHAR(32) NOT NULL,
	financialtime TIMESTAMP NOT NULL
);
CREATE TABLE IF NOT EXISTS toda_user_permission (
	name VARCHAR(64) NOT NULL,
	permission VARCHAR(64) NOT NULL
);
