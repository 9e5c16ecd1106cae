-- Databases, tables and the local account of ContentAutomation, ContentAutomation_old and ContentAutomation_bkup.
-- Load as root: mariadb < sql/schema.sql (rerunning it changes nothing).
CREATE DATABASE IF NOT EXISTS master_db;
CREATE DATABASE IF NOT EXISTS misdata;
CREATE DATABASE IF NOT EXISTS misdata2;

USE misdata;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mu_tatadocomo (SongUniqueCode VARCHAR(255), Duration VARCHAR(255), Circle VARCHAR(255), Date VARCHAR(255), MSISDN VARCHAR(255), DNIS VARCHAR(255), Mode VARCHAR(255), businesscategory VARCHAR(255));
CREATE TABLE IF NOT EXISTS tbl_contentusage_mu_tatadocomocdma LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mu_tatadocomovmi LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_fmj_tatadocomo LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_fmj_tatadocomocdma LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_aa_tatadocomo LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_aa_tatadocomocdma LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_aa_tatadocomovmi LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_aa_uninor LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mnd_tatadocomo LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mnd_tatadocomocdma LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mnd_tatadocomovmi LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_contest_uninor LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mod_reliance LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_enterprise_mcdowell LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_enterprise_tiscon LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_reg_uninor LIKE tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS tbl_contentusage_mtv (SongUniqueCode VARCHAR(255), Duration VARCHAR(255), Circle VARCHAR(255), Date VARCHAR(255), MSISDN VARCHAR(255), DNIS VARCHAR(255), Service VARCHAR(255), Mode VARCHAR(255), businesscategory VARCHAR(255));
CREATE TABLE IF NOT EXISTS tbl_contentusage_ria LIKE tbl_contentusage_mtv;
CREATE TABLE IF NOT EXISTS tbl_contentusage_redfm (SongUniqueCode VARCHAR(255), Station VARCHAR(255), Duration VARCHAR(255), Circle VARCHAR(255), Date VARCHAR(255), MSISDN VARCHAR(255), DNIS VARCHAR(255), Service VARCHAR(255), Mode VARCHAR(255), businesscategory VARCHAR(255));
CREATE TABLE IF NOT EXISTS tbl_contentusage_rt_uninor (Operator VARCHAR(255), MSISDN VARCHAR(255), Circle VARCHAR(255), Date VARCHAR(255), Duration VARCHAR(255), DNIS VARCHAR(255), Section VARCHAR(255), SubSection VARCHAR(255), Filename VARCHAR(255), Language VARCHAR(255), Mode VARCHAR(255), businesscategory VARCHAR(255));
CREATE TABLE IF NOT EXISTS tbl_contentusage_astro LIKE tbl_contentusage_rt_uninor;
CREATE TABLE IF NOT EXISTS tbl_contentusage_comedy LIKE tbl_contentusage_rt_uninor;
CREATE TABLE IF NOT EXISTS tbl_contentusage_54646 (Operator VARCHAR(255), MSISDN VARCHAR(255), Circle VARCHAR(255), Date VARCHAR(255), Duration VARCHAR(255), DNIS VARCHAR(255), Section VARCHAR(255), SubSection VARCHAR(255), Filename VARCHAR(255), Language VARCHAR(255), Mode VARCHAR(255), businesscategory VARCHAR(255), SongUniqueCode VARCHAR(255), Service VARCHAR(255));

-- misdata2 holds the same tables
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mu_tatadocomo LIKE misdata.tbl_contentusage_mu_tatadocomo;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mu_tatadocomocdma LIKE misdata.tbl_contentusage_mu_tatadocomocdma;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mu_tatadocomovmi LIKE misdata.tbl_contentusage_mu_tatadocomovmi;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_fmj_tatadocomo LIKE misdata.tbl_contentusage_fmj_tatadocomo;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_fmj_tatadocomocdma LIKE misdata.tbl_contentusage_fmj_tatadocomocdma;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_aa_tatadocomo LIKE misdata.tbl_contentusage_aa_tatadocomo;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_aa_tatadocomocdma LIKE misdata.tbl_contentusage_aa_tatadocomocdma;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_aa_tatadocomovmi LIKE misdata.tbl_contentusage_aa_tatadocomovmi;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_aa_uninor LIKE misdata.tbl_contentusage_aa_uninor;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mnd_tatadocomo LIKE misdata.tbl_contentusage_mnd_tatadocomo;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mnd_tatadocomocdma LIKE misdata.tbl_contentusage_mnd_tatadocomocdma;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mnd_tatadocomovmi LIKE misdata.tbl_contentusage_mnd_tatadocomovmi;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_contest_uninor LIKE misdata.tbl_contentusage_contest_uninor;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mod_reliance LIKE misdata.tbl_contentusage_mod_reliance;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_enterprise_mcdowell LIKE misdata.tbl_contentusage_enterprise_mcdowell;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_enterprise_tiscon LIKE misdata.tbl_contentusage_enterprise_tiscon;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_reg_uninor LIKE misdata.tbl_contentusage_reg_uninor;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_mtv LIKE misdata.tbl_contentusage_mtv;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_ria LIKE misdata.tbl_contentusage_ria;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_redfm LIKE misdata.tbl_contentusage_redfm;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_rt_uninor LIKE misdata.tbl_contentusage_rt_uninor;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_astro LIKE misdata.tbl_contentusage_astro;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_comedy LIKE misdata.tbl_contentusage_comedy;
CREATE TABLE IF NOT EXISTS misdata2.tbl_contentusage_54646 LIKE misdata.tbl_contentusage_54646;

-- the local account named in DB.CFG
CREATE USER IF NOT EXISTS 'contentauto'@'localhost' IDENTIFIED BY 'contentauto';
GRANT ALL ON master_db.* TO 'contentauto'@'localhost';
GRANT ALL ON misdata.* TO 'contentauto'@'localhost';
GRANT ALL ON misdata2.* TO 'contentauto'@'localhost';
CREATE USER IF NOT EXISTS 'contentauto'@'127.0.0.1' IDENTIFIED BY 'contentauto';
GRANT ALL ON master_db.* TO 'contentauto'@'127.0.0.1';
GRANT ALL ON misdata.* TO 'contentauto'@'127.0.0.1';
GRANT ALL ON misdata2.* TO 'contentauto'@'127.0.0.1';
