/*
 * Loads one day's content-usage log files into a destination MySQL database. main sets how many
 * days back to look. The constructor reads DB.CFG and opens a source and a destination connection,
 * which are held in static fields. start() then runs run() on a new thread. run asks the source
 * database for the target date, then reads each of six log families from two directories,
 * producing twelve files. Each '#'-separated line is split into a six-field header followed by
 * repeating per-item segments, the item code and duration are normalised, and executeInsert writes
 * one row per kept segment. The connections are closed when run ends, so the constructor must run
 * again before any further run.
 */
package zenmeTec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Runs as a thread so the whole load happens inside run(). The connection and statement fields are
 * static, so they are shared by every instance, and constructing a new instance replaces them.
 */
public class ContentAutomation_bkup extends Thread {
	
	/**
	 * Source connection; run uses it only to compute the target date.
	 */
	public static Connection con_source = null;
	/**
	 * Destination connection; executeInsert prepares every insert on it.
	 */
	public static Connection con_destination = null;
	/**
	 * Plain statement on the source connection; it runs the single date query in run.
	 */
	public static Statement stmt_source;
	public static Statement stmt_destination;

	/**
	 * Source host, database name, user and password. readDBCONFIG fills them before the
	 * constructor builds the JDBC URL from them.
	 */
	public String sIP = null;
	public String sDSN = null;
	public String sUSR = null;
	public String sPWD = null;

	/**
	 * Destination counterparts of the source settings, read by the same call and used for the
	 * second connection.
	 */
	public String dIP = null;
	public String dDSN = null;
	public String dUSR = null;
	public String dPWD = null;
	public static CallableStatement cstmt=null; 

	/**
	 * Number of days back from the source database's current date. main sets it before the
	 * constructor runs, and run concatenates it into the date query.
	 */
	public static int day=0;
	
	/**
	 * Prints a banner and loads connection settings into the instance fields. Any failure is
	 * reported and the method returns normally, so the constructor still goes on to connect with
	 * whatever values were set.
	 */
	public void readDBCONFIG() {
		try {
			System.out.println("**********************************************************");
			System.out.println("**     Thread Started With The Following Configuration  **");
			System.out.println("**              File to be Read is DB.CFG          **");
			Properties cfg = new Properties();
			// try-with-resources closes the stream. A missing or unreadable DB.CFG is only
			// reported, which leaves cfg empty so each getProperty below falls back to its
			// built-in default.
			try (FileInputStream in = new FileInputStream("DB.CFG")) {
				cfg.load(in);
			} catch (Exception e) {
				System.out.println("Exception while reading DB.cfg");
				e.printStackTrace();
			}
			 // Each key keeps its default when it is absent from DB.CFG, so a partial file
			 // overrides only the keys it names.
			 sIP = cfg.getProperty("sIP", "192.168.100.224");
			 sDSN=cfg.getProperty("sDSN", "master_db");
			sUSR=cfg.getProperty("sUSR", "source_user");
			sPWD=cfg.getProperty("sPWD", "SOURCE_DB_PASSWORD");
			
			
			dIP=cfg.getProperty("dIP", "203.0.113.10");
			dDSN=cfg.getProperty("dDSN", "misdata2");
			dUSR=cfg.getProperty("dUSR", "dest_user");
			dPWD=cfg.getProperty("dPWD", "DEST_DB_PASSWORD");
			// Host, database and user are echoed, while the password is printed as a fixed mask.
			System.out.println("**SOURCE IP is  [" + sIP + "] **  DSN is ["
					+ sDSN + "] Usr is [" + sUSR + "] Pwd is [****"
					+ "]\t**");
			System.out.println("**DESTINATION IP is  [" + dIP +"] **  DSN is ["
					+ dDSN + "] Usr is [" + dUSR + "] Pwd is [****"
					+ "]\t**");

			System.out.println("**********************************************************");
		} catch (Exception e) {
			System.out.println("Exception while reading DB.cfg");

			e.printStackTrace();

		}
	}
	
	
	/**
	 * Reads the configuration, then opens both connections and one plain Statement on each. Any
	 * failure, such as a missing driver or an unreachable host, is rethrown as a RuntimeException,
	 * so main gets no instance and start() is never reached.
	 */
	public ContentAutomation_bkup() {
		try {
			
			
			  readDBCONFIG();
			  System.out.println("Initiallizing DB");
			  
			  // Loads the MySQL driver class by name before DriverManager is asked for
			  // connections.
			  Class.forName("com.mysql.jdbc.Driver");
			  con_source = DriverManager.getConnection("jdbc:mysql://" +sIP + "/" +
			  sDSN,sUSR,sPWD); 
			  con_destination = DriverManager.getConnection("jdbc:mysql://" +dIP + "/" +
					  dDSN,dUSR,dPWD); 
			  System.out.println("Database Connection established!");
			  stmt_source = con_source.createStatement();
			  stmt_destination = con_destination.createStatement();
			 System.out.println("DB UP");
			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	

	
	/**
	 * Maps a three-letter code to the name stored in the Circle column, ignoring case. A null or
	 * unknown code such as "xyz" yields "others", because equalsIgnoreCase on a literal never
	 * throws for null. Every loader calls it on the second header field.
	 */
	public static String getCIRCLE(String CIR) {
		String c;
		if ("APD".equalsIgnoreCase(CIR)) {
			c = "Andhra Pradesh";
		} else if ("ASM".equalsIgnoreCase(CIR)) {
			c = "Assam";
		} else if ("BIH".equalsIgnoreCase(CIR)) {
			c = "Bihar";
		} else if ("CHN".equalsIgnoreCase(CIR)) {
			c = "Chennai";
		} else if ("DEL".equalsIgnoreCase(CIR)) {
			c = "Delhi";
		} else if ("GUJ".equalsIgnoreCase(CIR)) {
			c = "Gujarat";
		} else if ("HAY".equalsIgnoreCase(CIR)) {
			c = "Haryana";
		} else if ("HPD".equalsIgnoreCase(CIR)) {
			c = "Himachal Pradesh";
		} else if ("JNK".equalsIgnoreCase(CIR)) {
			c = "Jammu-Kashmir";
		} else if ("KAR".equalsIgnoreCase(CIR)) {
			c = "Karnataka";
		} else if ("KER".equalsIgnoreCase(CIR)) {
			c = "Kerala";
		} else if ("KOL".equalsIgnoreCase(CIR)) {
			c = "Kolkata";
		} else if ("MPD".equalsIgnoreCase(CIR)) {
			c = "Madhya Pradesh";
		} else if ("MAH".equalsIgnoreCase(CIR)) {
			c = "Maharashtra";
		} else if ("MUM".equalsIgnoreCase(CIR)) {
			c = "Mumbai";
		} else if ("NES".equalsIgnoreCase(CIR)) {
			c = "NE";
		} else if ("ORI".equalsIgnoreCase(CIR)) {
			c = "Orissa";
		} else if ("PUB".equalsIgnoreCase(CIR)) {
			c = "Punjab";
		} else if ("RAJ".equalsIgnoreCase(CIR)) {
			c = "Rajasthan";
		} else if ("TNU".equalsIgnoreCase(CIR)) {
			c = "Tamil Nadu";
		} else if ("UPE".equalsIgnoreCase(CIR)) {
			c = "UP EAST";
		} else if ("UPW".equalsIgnoreCase(CIR)) {
			c = "UP WEST";
		} else if ("WBL".equalsIgnoreCase(CIR)) {
			c = "WestBengal";
		} else {
			c = "others";
		}
		return c;
	}
	
	// Runs an insert on the destination database with the values bound as string parameters.
	private static void executeInsert(String sql, String... values) throws SQLException {
		// Parameters are bound 1-based in argument order, so the values must follow the order of
		// the ? marks in sql; values[0] fills the first ?, values[1] the second, and so on.
		PreparedStatement ps = con_destination.prepareStatement(sql);
		try {
			for (int k = 0; k < values.length; k++) {
				ps.setString(k + 1, values[k]);
			}
			ps.executeUpdate();
		} finally {
			// The statement closes even when executeUpdate throws. The SQLException still
			// propagates to the caller, whose per-line catch then drops the rest of that line.
			ps.close();
		}
	}
	
	/**
	 * Processes twelve files in a fixed order: each family's first directory, then its second. A
	 * missing file is skipped silently. An exception inside one line is printed and the next line
	 * is read. An exception outside the line loops, such as a failed date query or an IOException
	 * while reading, ends the whole run, and later files are not read. The connections are closed
	 * in finally either way.
	 */
	@Override
	public void run() {
		try {
			System.out.println("Inside Run");
			String FILEDATE="";
			// The date comes from the source database's clock, not the JVM's. With day=1 it is the
			// previous day as eight digits in yyyyMMdd order, which matches the date part of every
			// log file name below.
			String query_date="select date_format(adddate(now(),-"+day+"),'%Y%m%d') as 'FILEDATE'";
			
			// MSISDN and DATE are shared by the first, 54646 and RIYA loaders. Each line's header
			// overwrites them before they are used.
			String MSISDN="";
			String DATE="";
			ResultSet Rsdate=stmt_source.executeQuery(query_date);
			// The query returns one row; the loop keeps the value of the last row read.
			while(Rsdate.next())
			{
				FILEDATE=Rsdate.getString("FILEDATE");
			}
			
			// The file name embeds FILEDATE, so only that day's log is read from this directory.
			String fpath = "/home/Hungama_call_logs/MOD/MOD_contentlog_"+FILEDATE+".txt";
			System.out.println(fpath);
			File f1 = new File(fpath);
			if(f1.exists()) {
				String line = "";
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fpath)));
				int j=0;
				// Each line runs inside its own try. A malformed line loses only its remaining
				// segments, and rows already inserted for its earlier segments are not undone by
				// this code.
				while((line = br.readLine()) != null) {
					try {
						// Prints a running count of the lines read from this file.
						System.out.println(j++);
						String []arrtemp;
						line = line.trim();
						 // String.split keeps empty fields between separators but drops trailing
						 // empty ones. Field positions therefore line up with the raw line only up
						 // to its last non-empty field.
						 arrtemp = line.split("#");
						// Header fields 0 to 5 are operator, circle code, MSISDN, DNIS, date and
						// category; the category is not inserted.
						String operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle = getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						 DATE = arrtemp[4].trim();
						String Cat = arrtemp[5].trim();
						// Four-field segments start at index 6: item code, sub-category, station
						// and duration. Only the code and the duration reach the table.
						int i=6;
						String SongUniqueCode;
						String Duration;
						while (true) {
							// Stops once no segment starts at i. A segment with fewer than four
							// fields left throws ArrayIndexOutOfBoundsException, which the line
							// catch reports.
							if(i>=arrtemp.length) break;
							SongUniqueCode = arrtemp[i].trim();
							// Keeps the text after the first underscore, so "ab_123" becomes
							// "123". Without an underscore, indexOf gives -1 and the whole code is
							// kept.
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							String SubCat = arrtemp[i+1].trim();
							String Station = arrtemp[i+2].trim();
							 Duration = arrtemp[i+3].trim();
							 // A negative duration loses its leading minus sign, so "-45" becomes
							 // "45". A non-numeric duration throws NumberFormatException and ends
							 // the line. Durations in this loader are not capped.
							 if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
							// Item codes 0, 01, 02 and 03 are only reported here. The row is still
							// inserted below if the code does not contain "undef".
							if (SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || 
									SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) {
								System.out.println("error Line is :"+line);
							}
							// Codes containing "undef" in any letter case are not inserted, but
							// the loop still advances to the next segment.
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								String tablename = "";
								// The operator field picks the destination table; tatm, tatc and
								// virm each have their own table.
								if (operator.equalsIgnoreCase("tatm")) {
									tablename = "tbl_contentusage_mu_tatadocomo";
								} else if (operator.equalsIgnoreCase("tatc")) 
								{
									tablename = "tbl_contentusage_mu_tatadocomocdma";
								} else if (operator.equalsIgnoreCase("virm"))
								{
									tablename ="tbl_contentusage_mu_tatadocomovmi";
								}
								// The table name is concatenated into the SQL, while the six field
								// values are bound as parameters. Mode is written as an empty
								// string literal.
								executeInsert("insert into "+tablename+ " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')",
										SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
							// Advances to the next four-field segment.
							i=i+4;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The reader is closed after the last line is read.
				br.close();
				
			}
			
			
			// Same log family from the second directory, parsed with StringTokenizer instead of
			// split.
			fpath = "/home/Hungama_call_logs_227/MOD/MOD_contentlog_"+FILEDATE+".txt";
			f1 = new File(fpath);
			if(f1.exists()) {
				String line = "";
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fpath)));
				while((line = br.readLine()) != null) {
					try {
						String operator;
						String Circle;
						String DNIS;
						String Station;
						String SongUniqueCode;
						String Duration;
						line = line.trim();
						// StringTokenizer skips empty fields, so an empty field between two '#'
						// shifts every later field left by one. This differs from how split treats
						// the same line.
						StringTokenizer st=new StringTokenizer(line,"#");
						int len=st.countTokens();
						// The segment count comes from the token count. With 14 tokens, (14 - 5) /
						// 4 = 2 segments, consuming 6 header and 8 segment tokens; with 10 tokens,
						// 5 / 4 = 1. With 4n + 5 tokens the formula still gives n, and the last
						// nextToken of the final segment then throws NoSuchElementException.
						len=(len-5)/4;
						 operator = st.nextToken().trim();
						 Circle  = st.nextToken().trim();
						Circle = getCIRCLE(Circle);
						 MSISDN = st.nextToken().trim();
						 DNIS  = st.nextToken().trim();
						 DATE  = st.nextToken().trim();
						 String Cat = st.nextToken().trim();
						
						while(len>=1)
						{
							 SongUniqueCode  = st.nextToken().trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							String  SubCat= st.nextToken().trim();
							Station  = st.nextToken().trim();
							Duration  = st.nextToken().trim();
							
							// The sign is stripped first and the duration is then capped at 300,
							// so "-420" becomes "420" and then "300".
							if(Integer.parseInt(Duration)<0)
							{
								Duration=Duration.substring(1);
							}
							
							
							if (Integer.parseInt(Duration)>300) {
								Duration="300";	
							}
							
							// Same "undef" filter as the first loader; len still falls by one for
							// a skipped segment.
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE+","+MSISDN+","+DNIS);
								String tablename = "";
								if (operator.equalsIgnoreCase("tatm")) {
									tablename = "tbl_contentusage_mu_tatadocomo";
								} else if (operator.equalsIgnoreCase("tatc")) 
								{
									tablename = "tbl_contentusage_mu_tatadocomocdma";
								} else if (operator.equalsIgnoreCase("virm"))
								{
									tablename ="tbl_contentusage_mu_tatadocomovmi";
								}
								executeInsert("insert into "+tablename+ " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')",
										SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
							len--;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				br.close();
				
			}
			
			// Next family: a fixed destination table and a fixed service value are used, so the
			// operator field is read but plays no part.
			String f4path ="/home/Hungama_call_logs/mtv/mtv_contentlog_"+FILEDATE+".txt";
			
			File f4=new File(f4path);
			if(f4.exists()) {
				String line4 = "";
				BufferedReader br4 = new BufferedReader(new InputStreamReader(new FileInputStream(f4path)));
				while((line4 = br4.readLine()) != null) {
					try {
						
						String Circle;
						String MSISDN1;
						String DNIS;
						String DATE1;
						String Cat;
						String SubCat;
						String Station;
						String SongUniqueCode;
						String Duration;
						line4 = line4.trim();
						StringTokenizer st=new StringTokenizer(line4,"#");
						int len=st.countTokens();
						// Same segment-count formula as the tokenizer loader above; for example,
						// 18 tokens give (18 - 5) / 4 = 3 segments.
						len=(len-5)/4;
						// Consumes and discards the operator token so that the later fields stay
						// aligned.
						st.nextToken().trim();
						Circle = st.nextToken().trim();
						Circle = getCIRCLE(Circle);
						MSISDN1 = st.nextToken().trim();
						 DNIS = st.nextToken().trim();
						 DATE1 = st.nextToken().trim();
						 Cat = st.nextToken().trim();
						
						while(len>=1)
						{  
							 SongUniqueCode = st.nextToken().trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							 SubCat= st.nextToken().trim();
							 Station= st.nextToken().trim();
							 Duration = st.nextToken().trim();
							
							if(Integer.parseInt(Duration)<0)
							{
								Duration=Duration.substring(1);
							}
							// Durations above 300 become "300"; 300 itself is kept as it is.
							if (Integer.parseInt(Duration)>300) {
								Duration="300";	
							}
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
								
								// The Service column gets a literal value in the SQL, so only six
								// parameters are bound.
								executeInsert("insert into tbl_contentusage_mtv (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,'MTVTataDoCoMo','')",
										SongUniqueCode, Duration, Circle, DATE1, MSISDN1, DNIS);
							}

							len--;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				br4.close();
				
			}
			// Same family from the second directory, parsed exactly as the previous block.
			String f5path ="/home/Hungama_call_logs_227/mtv/mtv_contentlog_"+FILEDATE+".txt";
			File f5=new File(f5path);
			if(f5.exists()) {
				String line5 = "";
				BufferedReader br5 = new BufferedReader(new InputStreamReader(new FileInputStream(f5path)));
				while((line5 = br5.readLine()) != null) {
					try {
						
						String Circle;
						String MSISDN1;
						String DNIS;
						String DATE1;
						String Cat;
						String SubCat;
						String Station;
						String SongUniqueCode;
						String Duration;
						line5 = line5.trim();
						StringTokenizer st=new StringTokenizer(line5,"#");
						int len=st.countTokens();
						len=(len-5)/4;
						st.nextToken().trim();
						Circle = st.nextToken().trim();
						Circle = getCIRCLE(Circle);
						MSISDN1 = st.nextToken().trim();
						 DNIS = st.nextToken().trim();
						 DATE1 = st.nextToken().trim();
						 Cat = st.nextToken().trim();
						
						while(len>=1)
						{  
							 SongUniqueCode = st.nextToken().trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							 SubCat= st.nextToken().trim();
							 Station= st.nextToken().trim();
							 Duration = st.nextToken().trim();
							
							if(Integer.parseInt(Duration)<0)
							{
								Duration=Duration.substring(1);
							}
							if (Integer.parseInt(Duration)>300) {
								Duration="300";	
							}
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
								
								executeInsert("insert into tbl_contentusage_mtv (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,'MTVTataDoCoMo','')",
										SongUniqueCode, Duration, Circle, DATE1, MSISDN1, DNIS);
							}
							

							len--;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				br5.close();
				
			}
			 
			 // This family uses three-field segments: station, item file name and duration. The
			 // operator picks a service value instead of a table.
			 String f10path ="/home/Hungama_call_logs/REDFM/REDFM_contentlog_"+FILEDATE+".txt";
			 File f10=new File(f10path);
			 if(f10.exists()) {
					String line10 = "";
					BufferedReader br10 = new BufferedReader(new InputStreamReader(new FileInputStream(f10path)));
					while((line10 = br10.readLine()) != null) {
						try {
							
							String Operator;
							String Circle;
							String MSISDN1;
							String DNIS;
							String DATE1;
							String Cat;
							String Station;
							String SongUniqueCode;
							String Duration;
							line10 = line10.trim();
							StringTokenizer st=new StringTokenizer(line10,"#");
							int len=st.countTokens();
							// Three fields per segment: with 12 tokens, (12 - 5) / 3 = 2 segments,
							// consuming 6 header and 6 segment tokens; 11 tokens give 6 / 3 = 2 as
							// well.
							len=(len-5)/3;
							Operator = st.nextToken().trim();
							Circle = st.nextToken().trim();
							Circle = getCIRCLE(Circle);
							MSISDN1 = st.nextToken().trim();
							DNIS = st.nextToken().trim();
							DATE1 = st.nextToken().trim();
							 Cat = st.nextToken().trim();
							
							while(len>=1)
							{  
								Station=st.nextToken().trim();
								 SongUniqueCode = st.nextToken().trim();
								// Keeps the text before the first dot, so "123.wav" becomes "123".
								// A name with no dot makes substring(0, -1) throw, which drops the
								// rest of the line.
								SongUniqueCode=SongUniqueCode.substring(0, SongUniqueCode.indexOf("."));
								 Duration = st.nextToken().trim();
								
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								// Durations above 60 become 59, so "75" gives "59", while "60" is
								// kept as it is.
								if (Integer.parseInt(Duration)>60) {
									Duration="59";  
								}
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Station+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
									String servicename="";
									// tatm, tatc and virm each map to a distinct service value.
									if (Operator.equalsIgnoreCase("tatm"))
									{
										servicename="RedFMTataDoCoMo";
									}else if(Operator.equalsIgnoreCase("tatc")){
										
										servicename="RedFMTataDoCoMocdma";
									}
									else if(Operator.equalsIgnoreCase("virm"))
									{
										servicename="RedFMTataDoCoMovmi";
									}
									
									// Eight bound values in column order, with Station second;
									// Mode is the literal empty string.
									executeInsert("insert into tbl_contentusage_redfm (SongUniqueCode,Station,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,?,'')",
										SongUniqueCode, Station, Duration, Circle, DATE1, MSISDN1, DNIS, servicename);
									
								}
								
								len--;
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					br10.close();
				 }
			 
			 // Same three-field family from the second directory, with identical parsing and
			 // limits.
			 String f11path ="/home/Hungama_call_logs_227/REDFM/REDFM_contentlog_"+FILEDATE+".txt";
			 File f11=new File(f11path);
			 if(f11.exists()) {
					String line11 = "";
					BufferedReader br11 = new BufferedReader(new InputStreamReader(new FileInputStream(f11path)));
					while((line11 = br11.readLine()) != null) {
						try {
							
							String Operator;
							String Circle;
							String MSISDN1;
							String DNIS;
							String DATE1;
							String Cat;
							String Station;
							String SongUniqueCode;
							String Duration;
							line11 = line11.trim();
							StringTokenizer st=new StringTokenizer(line11,"#");
							int len=st.countTokens();
							len=(len-5)/3;
							Operator = st.nextToken().trim();
							Circle = st.nextToken().trim();
							Circle = getCIRCLE(Circle);
							MSISDN1 = st.nextToken().trim();
							DNIS = st.nextToken().trim();
							DATE1 = st.nextToken().trim();
							 Cat = st.nextToken().trim();
							
							while(len>=1)
							{  
								Station=st.nextToken().trim();
								 SongUniqueCode = st.nextToken().trim();
								SongUniqueCode=SongUniqueCode.substring(0, SongUniqueCode.indexOf("."));
								 Duration = st.nextToken().trim();
								
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								if (Integer.parseInt(Duration)>60) {
									Duration="59";  
								}
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Station+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
									String servicename="";
									if (Operator.equalsIgnoreCase("tatm"))
									{
										servicename="RedFMTataDoCoMo";
									}else if(Operator.equalsIgnoreCase("tatc")){
										
										servicename="RedFMTataDoCoMocdma";
									}
									else if(Operator.equalsIgnoreCase("virm"))
									{
										servicename="RedFMTataDoCoMovmi";
									}
									
									executeInsert("insert into tbl_contentusage_redfm (SongUniqueCode,Station,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,?,'')",
										SongUniqueCode, Station, Duration, Circle, DATE1, MSISDN1, DNIS, servicename);
									
								}
								
								len--;
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					br11.close();
				 }
			 
			 // Next family, parsed with split. Its four-field segments hold item code, category,
			 // sub-category and duration, and rows go to a single table with an operator-based
			 // service value.
			 String f12path ="/home/Hungama_call_logs/54646/54646_contentlog_"+FILEDATE+".txt";
			 File f12=new File(f12path);
			 if(f12.exists()) {
					String line = "";
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f12path)));
					while((line = br.readLine()) != null) {
						try {
							String operator;
							String Circle;
							String DNIS;
							String Cat;
							String SubCat;
							String SongUniqueCode;
							String Duration="0";
							line = line.trim();
							String temp[] =line.split("#");
							int len = temp.length;
							// (len - 6) / 4 counts whole segments after the six header fields: 14
							// fields give 2 and 13 fields give 1, so a partial trailing segment is
							// never read.
							len = (len - 6) / 4;
							operator = temp[0].trim();
							Circle = temp[1].trim();
							Circle = getCIRCLE(Circle);
							MSISDN = temp[2].trim();
							DNIS = temp[3].trim();
							DATE = temp[4].trim();
							Cat = temp[5].trim();
							// The first segment starts right after the header, at index 6.
							int i = 6;
							
							String servicename="";
							while (len > 0) {
								SongUniqueCode = temp[i].trim();
								SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
								Cat= temp[i + 1].trim();
								
								if (Cat.equalsIgnoreCase("01"))
								{
									Cat ="Hindi";
								}
								else if(Cat.equalsIgnoreCase("02"))
								{
									Cat ="English";
								}
								else if(Cat.equalsIgnoreCase("07"))
								{
									Cat ="Tamil";
								}
								
								else if(Cat.equalsIgnoreCase("08"))
								{
									Cat ="Telugu";
								}
								
								SubCat= temp[i + 2].trim();
								
								if (SubCat.equalsIgnoreCase("01"))
								{
									SubCat ="Top20";
								}
								
								else if(SubCat.equalsIgnoreCase("02"))
								{
									SubCat ="NewRelease";
								}
								else if(SubCat.equalsIgnoreCase("15"))
								{
									SubCat ="romantics";
								}
								else if(SubCat.equalsIgnoreCase("04"))
								{
									SubCat ="classic";
								}
								
								
								
								// Duration is the fourth field of the segment.
								Duration= temp[i + 3].trim();
								
								// An empty duration counts as 0, and 0 skips the sign check;
								// values above 300 are then capped. For example, "" gives "0",
								// "-20" gives "20" and "500" gives "300".
								if("".equalsIgnoreCase(Duration))
								{
									Duration="0";
								}
								System.out.println(" -------------------> "+Duration);
								if(!"0".equalsIgnoreCase(Duration))
								{
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								}
								if (Integer.parseInt(Duration)>300) {
									Duration="300";	
								}

								
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE+","+MSISDN+","+DNIS);
									
									// tatm and virm share one service value here, while tatc has
									// its own.
									if (operator.equalsIgnoreCase("tatm"))
									{
										servicename="TataDoCoMo";
									}else if(operator.equalsIgnoreCase("tatc"))
									{
										servicename="TataIndicom";
									}
									else if(operator.equalsIgnoreCase("virm"))
									{
										servicename="TataDoCoMo";
									}
									
									
									// Seven bound values; Mode is written as an empty string
									// literal.
									executeInsert("insert into tbl_contentusage_54646 (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode) values(?,?,?,?,?,?,?,'')",
											SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
								}
								
								len--;
								// Moves i four fields on, in step with len.
								i=i+4;
							}

							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					br.close();
					
				} 
				
			 // Same family from the second directory, parsed exactly as the previous block.
			 String f13path ="/home/Hungama_call_logs_227/54646/54646_contentlog_"+FILEDATE+".txt";
			 File f13=new File(f13path);
			 if(f13.exists()) {
					String line = "";
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f13path)));
					while((line = br.readLine()) != null) {
						try {
							String operator;
							String Circle;
							String DNIS;
							String Cat;
							String SubCat;
							String SongUniqueCode;
							String Duration="0";
							line = line.trim();
							String temp[] =line.split("#");
							int len = temp.length;
							len = (len - 6) / 4;
							operator = temp[0].trim();
							Circle = temp[1].trim();
							Circle = getCIRCLE(Circle);
							MSISDN = temp[2].trim();
							DNIS = temp[3].trim();
							DATE = temp[4].trim();
							Cat = temp[5].trim();
							int i = 6;
							
							String servicename="";
							while (len > 0) {
								SongUniqueCode = temp[i].trim();
								SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
								Cat= temp[i + 1].trim();
								
								if (Cat.equalsIgnoreCase("01"))
								{
									Cat ="Hindi";
								}
								else if(Cat.equalsIgnoreCase("02"))
								{
									Cat ="English";
								}
								else if(Cat.equalsIgnoreCase("07"))
								{
									Cat ="Tamil";
								}
								
								else if(Cat.equalsIgnoreCase("08"))
								{
									Cat ="Telugu";
								}
								
								SubCat= temp[i + 2].trim();
								
								if (SubCat.equalsIgnoreCase("01"))
								{
									SubCat ="Top20";
								}
								
								else if(SubCat.equalsIgnoreCase("02"))
								{
									SubCat ="NewRelease";
								}
								else if(SubCat.equalsIgnoreCase("15"))
								{
									SubCat ="romantics";
								}
								else if(SubCat.equalsIgnoreCase("04"))
								{
									SubCat ="classic";
								}
								
								
								
								Duration= temp[i + 3].trim();
								
								if("".equalsIgnoreCase(Duration))
								{
									Duration="0";
								}
								System.out.println(" -------------------> "+Duration);
								if(!"0".equalsIgnoreCase(Duration))
								{
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								}
								if (Integer.parseInt(Duration)>300) {
									Duration="300";	
								}

								
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE+","+MSISDN+","+DNIS);
									
									if (operator.equalsIgnoreCase("tatm"))
									{
										servicename="TataDoCoMo";
									}else if(operator.equalsIgnoreCase("tatc"))
									{
										servicename="TataIndicom";
									}
									else if(operator.equalsIgnoreCase("virm"))
									{
										servicename="TataDoCoMo";
									}
									
									
									executeInsert("insert into tbl_contentusage_54646 (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode) values(?,?,?,?,?,?,?,'')",
											SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
								}
								
								len--;
								i=i+4;
							}

							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					br.close();
					
				}		  
			 // Next family, parsed with split and four-field segments. It prints each line, the
			 // field count before and after the segment formula, and the operator as it goes.
			 String f14path = "/home/Hungama_call_logs/RIYA/RIYA_contentlog_"+FILEDATE+".txt";
			 System.out.println(f14path);
			 File f14=new File(f14path);
			 if(f14.exists()) {
					String line = "";
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f14path)));
					while((line = br.readLine()) != null) {
						try {
							System.out.println("reading file");
							String operator;
							String Circle;
							String DNIS;
							String Cat;
							String SubCat;
							String SongUniqueCode;
							String Duration="0";
							line = line.trim();
							String temp[] =line.split("#");
							System.out.println(line);
							int len = temp.length;
							System.out.println("oldlen-------> "+len);
							// Same whole-segment count as the previous split loader: 10 fields
							// give (10 - 6) / 4 = 1.
							len = (len - 6) / 4;
							System.out.println("newlen-------> "+len);
							operator = temp[0].trim();
							Circle = temp[1].trim();
							Circle = getCIRCLE(Circle);
							MSISDN = temp[2].trim();
							DNIS = temp[3].trim();
							DATE = temp[4].trim();
							Cat = temp[5].trim();
							System.out.println(operator);
							int i = 6;
							String servicename="";
							// j stays 1; the loop ends when len counts down below it
							for (int j=1;j<=len;j=j++) {
								SongUniqueCode = temp[i].trim();
								// Same underscore rule as the other loaders: the text after the
								// first "_" is kept, or the whole code when there is none.
								SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
								System.out.println(SongUniqueCode);
								Cat= temp[i + 1].trim();
								SubCat= temp[i + 1].trim();
								// Duration is read from the fourth field of the segment, as in the
								// other four-field loaders.
								Duration= temp[i + 3].trim();
								
								// Empty, negative and over-300 durations are handled exactly as in
								// the previous loader.
								if("".equalsIgnoreCase(Duration))
								{
									Duration="0";
								}
								System.out.println(" -------------------> "+Duration);
								if(!"0".equalsIgnoreCase(Duration))
								{
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								}
								if (Integer.parseInt(Duration)>300) {
									Duration="300";	
								}
								
								
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE+","+MSISDN+","+DNIS);
									
									// tatm, tatc and virm each map to a distinct service value.
									if (operator.equalsIgnoreCase("tatm"))
									{
										servicename="RIATataDoCoMo";
									}else if(operator.equalsIgnoreCase("tatc"))
									{
										servicename="RIATataDoCoMocdma";
									}
									else if(operator.equalsIgnoreCase("virm"))
									{
										servicename="RIATataDoCoMovmi";
									}
									
									
									// Seven bound values into a single table; Mode is the literal
									// empty string.
									executeInsert("insert into tbl_contentusage_ria (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)"
											+ "values(?,?,?,?,?,?,?,'')",
											SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
								}
								len--;
								// Moves i to the start of the next four-field segment.
								i=i+4;
							}

							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					br.close();
					
				}	 
				
			// Same family from the second directory, parsed and logged exactly as the previous
			// block.
			String f15path ="/home/Hungama_call_logs_227/RIYA/RIYA_contentlog_"+FILEDATE+".txt";
			 System.out.println(f15path);
			 File f15=new File(f15path);
			 if(f15.exists()) {
					String line = "";
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f15path)));
					while((line = br.readLine()) != null) {
						try {
							System.out.println("reading file");
							String operator;
							String Circle;
							String DNIS;
							String Cat;
							String SubCat;
							String SongUniqueCode;
							String Duration="0";
							line = line.trim();
							String temp[] =line.split("#");
							System.out.println(line);
							int len = temp.length;
							System.out.println("oldlen-------> "+len);
							len = (len - 6) / 4;
							System.out.println("newlen-------> "+len);
							operator = temp[0].trim();
							Circle = temp[1].trim();
							Circle = getCIRCLE(Circle);
							MSISDN = temp[2].trim();
							DNIS = temp[3].trim();
							DATE = temp[4].trim();
							Cat = temp[5].trim();
							System.out.println(operator);
							int i = 6;
							String servicename="";
							// j stays 1; the loop ends when len counts down below it
							for (int j=1;j<=len;j=j++) {
								SongUniqueCode = temp[i].trim();
								SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
								System.out.println(SongUniqueCode);
								Cat= temp[i + 1].trim();
								SubCat= temp[i + 1].trim();
								Duration= temp[i + 3].trim();
								
								if("".equalsIgnoreCase(Duration))
								{
									Duration="0";
								}
								System.out.println(" -------------------> "+Duration);
								if(!"0".equalsIgnoreCase(Duration))
								{
								if(Integer.parseInt(Duration)<0)
								{
									Duration=Duration.substring(1);
								}
								}
								if (Integer.parseInt(Duration)>300) {
									Duration="300";	
								}
								
								
								if (!SongUniqueCode.toLowerCase().contains("undef")) {
									System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE+","+MSISDN+","+DNIS);
									
									if (operator.equalsIgnoreCase("tatm"))
									{
										servicename="RIATataDoCoMo";
									}else if(operator.equalsIgnoreCase("tatc"))
									{
										servicename="RIATataDoCoMocdma";
									}
									else if(operator.equalsIgnoreCase("virm"))
									{
										servicename="RIATataDoCoMovmi";
									}
									
									
									executeInsert("insert into tbl_contentusage_ria (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)"
											+ "values(?,?,?,?,?,?,?,'')",
											SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
								}
								len--;
								i=i+4;
							}

							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					br.close();
					
				}	 
			 
			// Last family, parsed with StringTokenizer and four-field segments. The operator
			// selects the destination table, as in the first loader.
			String f1path="/home/Hungama_call_logs/starclub/starclub_contentlog_"+FILEDATE+".txt";
			File f2=new File(f1path);
			if(f2.exists()) {
				String line1 = "";
				BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream(f1path)));
				while((line1 = br1.readLine()) != null) {
					try {
						
						String operator;
						String Circle;
						String MSISDN1;
						String DNIS;
						String DATE1;
						String Cat;
						String SubCat;
						String Station;
						String SongUniqueCode;
						String Duration;
						line1 = line1.trim();
						StringTokenizer st=new StringTokenizer(line1,"#");
						int len=st.countTokens();
						// Same token formula as the other four-field tokenizer loaders: 14 tokens
						// give 2 segments.
						len=(len-5)/4;
						 operator = st.nextToken().trim();
						Circle = st.nextToken().trim();
						Circle = getCIRCLE(Circle);
						MSISDN1 = st.nextToken().trim();
						 DNIS = st.nextToken().trim();
						 DATE1 = st.nextToken().trim();
						 Cat = st.nextToken().trim();
						
						while(len>=1)
						{  
							 SongUniqueCode = st.nextToken().trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							 SubCat= st.nextToken().trim();
							 Station= st.nextToken().trim();
							 Duration = st.nextToken().trim();
							
							if(Integer.parseInt(Duration)<0)
							{
								Duration=Duration.substring(1);
							}
							// Durations here get the sign strip and the 300 cap, unlike the first
							// loader.
							if (Integer.parseInt(Duration)>300) {
								Duration="300";	
							}
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
								String tablename = "";
								// tatm and virm rows go to the same table, while tatc rows go to
								// their own.
								if (operator.equalsIgnoreCase("tatm")) {
									tablename = "tbl_contentusage_fmj_tatadocomo";
								} else if (operator.equalsIgnoreCase("tatc")) 
								{
									tablename = "tbl_contentusage_fmj_tatadocomocdma";
								} else if (operator.equalsIgnoreCase("virm"))
								{
									tablename ="tbl_contentusage_fmj_tatadocomo";
								}
								// Six bound values; Mode is the literal empty string.
								executeInsert("insert into "+tablename+ " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')",
										SongUniqueCode, Duration, Circle, DATE1, MSISDN1, DNIS);
							}

							len--;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				br1.close();
				
			}
			
			// Same family from the second directory; this is the last file the run reads.
			String f3path="/home/Hungama_call_logs_227/starclub/starclub_contentlog_"+FILEDATE+".txt";
			
			File f3=new File(f3path);
			if(f3.exists()) {
				String line3 = "";
				BufferedReader br3 = new BufferedReader(new InputStreamReader(new FileInputStream(f3path)));
				while((line3 = br3.readLine()) != null) {
					try {
						
						String operator;
						String Circle;
						String MSISDN1;
						String DNIS;
						String DATE1;
						String Cat;
						String SubCat;
						String Station;
						String SongUniqueCode;
						String Duration;
						line3 = line3.trim();
						StringTokenizer st=new StringTokenizer(line3,"#");
						int len=st.countTokens();
						len=(len-5)/4;
						 operator = st.nextToken().trim();
						Circle = st.nextToken().trim();
						Circle = getCIRCLE(Circle);
						MSISDN1 = st.nextToken().trim();
						 DNIS = st.nextToken().trim();
						 DATE1 = st.nextToken().trim();
						 Cat = st.nextToken().trim();
						
						while(len>=1)
						{  
							 SongUniqueCode = st.nextToken().trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							 SubCat= st.nextToken().trim();
							 Station= st.nextToken().trim();
							 Duration = st.nextToken().trim();
							
							if(Integer.parseInt(Duration)<0)
							{
								Duration=Duration.substring(1);
							}
							if (Integer.parseInt(Duration)>300) {
								Duration="300";	
							}
							if (!SongUniqueCode.toLowerCase().contains("undef")) {
								System.out.println(SongUniqueCode+","+Duration+","+Circle+","+DATE1+","+MSISDN1+","+DNIS);
								String tablename = "";
								if (operator.equalsIgnoreCase("tatm")) {
									tablename = "tbl_contentusage_fmj_tatadocomo";
								} else if (operator.equalsIgnoreCase("tatc")) 
								{
									tablename = "tbl_contentusage_fmj_tatadocomocdma";
								} else if (operator.equalsIgnoreCase("virm"))
								{
									tablename ="tbl_contentusage_fmj_tatadocomo";
								}
								executeInsert("insert into "+tablename+ " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')",
										SongUniqueCode, Duration, Circle, DATE1, MSISDN1, DNIS);
							}

							len--;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				br3.close();
				
			}
		
		} catch (Exception e) {
			// Reached by failures outside the per-line catches, such as the date query or a read
			// error; files not yet reached are skipped.
			e.printStackTrace();
		}finally{
			// Statements are closed before their connections. The static fields keep the closed
			// objects, so the constructor must open new ones before another run.
			try{
					stmt_destination.close();
					stmt_source.close();
					con_destination.close();
					con_source.close();
					}
			catch(SQLException e){e.printStackTrace();}
		}
		
	}
	
	/**
	 * The optional first argument is how many days back to load: 3 loads the file dated three days
	 * before the source database's current date. Without an argument the value is 1. A non-numeric
	 * argument throws before any connection opens.
	 */
	public static void main(String[] args) {
		if(args.length>0){
			// day must be set before the instance is built and run, because run reads it when
			// building its query.
			day=Integer.parseInt(args[0]);
		}
		else{
			day=1;
		}
		ContentAutomation_bkup c = new ContentAutomation_bkup();
		// start() runs run() on the new thread, and main returns immediately.
		c.start();
		
	}
}
