/*
 * Loads one day's per-call content logs from local text files into usage tables of a destination
 * MySQL database. main sets the static day offset and builds an instance. Its constructor reads
 * DB.CFG through readDBCONFIG, then opens a source and a destination connection held in static
 * fields, and start() runs run on a new thread. run asks the source database for the target date
 * stamp, then reads up to twelve files in fixed order: six log types, each from two directories.
 * Each '#'-delimited line is split into a header and repeating content groups, and each accepted
 * group is written as one row through insertRow. A failing line is printed and the next line is
 * read, and run closes the shared statements and connections when it ends.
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

/**
 * Extends Thread so main can hand the import to start(). The constructor's connection setup runs
 * on the caller's thread; the file processing runs in run on the new thread.
 */
public class ContentAutomation_old extends Thread {
	/**
	 * The connections are static, so every instance shares them. Constructing a second instance
	 * replaces both references, and run's finally block closes whichever pair is current.
	 */
	public static Connection con_source = null;
	public static Connection con_destination = null;
	/**
	 * Created from the two connections in the constructor. stmt_source runs the date query, while
	 * inserts go through the prepared statements built in insertRow.
	 */
	public static Statement stmt_source,stmt_destination;
	/**
	 * Source settings, filled by readDBCONFIG before the constructor builds the JDBC URL from sIP
	 * and sDSN.
	 */
	public String sIP=null,sDSN=null,sUSR=null,sPWD=null;
	/**
	 * Destination settings, read the same way; dIP and dDSN name the database that receives every
	 * insert.
	 */
	public String dIP=null,dDSN=null,dUSR=null,dPWD=null;
	public static CallableStatement cstmt=null;
	/**
	 * Number of days to go back from the source server's current date. main sets it (default 1)
	 * before the constructor runs, and run splices it into the date query.
	 */
	public static int day=0;
	/**
	 * Loads DB.CFG from the working directory into a Properties object and copies eight keys into
	 * the fields. A missing or unreadable file is caught by the inner handler, which leaves the
	 * Properties empty so that every field takes its default. The banner masks both passwords.
	 */
	public void readDBCONFIG(){
		try{			
			System.out.println("**********************************************************");
			System.out.println("**     Thread Started With The Following Configuration  **");
			System.out.println("**              File to be Read is "+"DB.CFG"+"          **");
			Properties cfg = new Properties();
			// try-with-resources closes the stream even when load throws.
			try (FileInputStream in = new FileInputStream("DB.CFG")) {
				cfg.load(in);
			} catch (Exception e) {
				System.out.println("Exception while reading DB.cfg");
				e.printStackTrace();
			}
			
			// Defaults apply key by key, so a file that sets only some keys mixes file values with
			// defaults.
			sIP = cfg.getProperty("sIP", "192.168.100.224");
			sDSN = cfg.getProperty("sDSN", "master_db");
			sUSR = cfg.getProperty("sUSR", "ivr");
			sPWD = cfg.getProperty("sPWD", "SOURCE_DB_PASSWORD");
			
			// NOC misdata2 DB Setting
			dIP = cfg.getProperty("dIP", "203.0.113.10");
			dDSN = cfg.getProperty("dDSN", "misdata2");
			dUSR = cfg.getProperty("dUSR", "noc");
			dPWD = cfg.getProperty("dPWD", "DESTINATION_DB_PASSWORD");	
				
			System.out.println("**SOURCE IP is  ["+sIP+"] **  DSN is ["+sDSN+"] Usr is ["+sUSR+"] Pwd is [****]\t**");
			System.out.println("**DESTINATION IP is  ["+dIP+"] **  DSN is ["+dDSN+"] Usr is ["+dUSR+"] Pwd is [****]\t**");
			System.out.println("**********************************************************");			
		}
		catch(Exception e){
			System.out.println("Exception while reading DB.cfg");
			e.printStackTrace();
		}
	}
	/**
	 * Order matters: readDBCONFIG must fill the connection fields before the URLs are built, and
	 * the driver class is loaded before DriverManager is asked for connections. Any failure, such
	 * as an unreachable server or wrong credentials, is rethrown as a RuntimeException, so main
	 * never reaches start() without both connections open.
	 */
	public ContentAutomation_old()
	{
		try
		{
			readDBCONFIG();
			
			System.out.println("Initiallizing DB");
			
			// Loads the MySQL driver by class name; if the driver is not on the classpath this
			// throws ClassNotFoundException, which the catch below wraps.
			Class.forName("com.mysql.jdbc.Driver");
			con_source  = DriverManager.getConnection("jdbc:mysql://"+sIP+"/"+sDSN, sUSR, sPWD);
			con_destination = DriverManager.getConnection("jdbc:mysql://"+dIP+"/"+dDSN, dUSR, dPWD);
			System.out.println("Database Connection established!");
			stmt_source = con_source.createStatement();
			stmt_destination = con_destination.createStatement();				
			System.out.println("DB UP");
	
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	// runs an insert on the destination DB with the values bound as parameters
	private static void insertRow(String query, String... values) throws SQLException
	{
		PreparedStatement ps = con_destination.prepareStatement(query);
		try
		{
			// JDBC parameters are 1-based, so values[0] fills the first '?'. The count of values
			// must match the placeholders; for example the six-value calls fill (?,?,?,?,?,?),
			// while the Mode value '' is literal SQL.
			for(int k=0;k<values.length;k++)
				ps.setString(k+1, values[k]);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	/**
	 * Maps a three-letter circle code to the name stored in the Circle column, comparing
	 * case-insensitively, so 'del' and 'DEL' both give Delhi. Any unlisted code, including an
	 * empty string or null (equalsIgnoreCase is false for null), yields 'others', so the result is
	 * never null.
	 */
	public static String getCIRCLE(String CIR){
		
		String c="";
		
		if("APD".equalsIgnoreCase(CIR))
		{
			c="Andhra Pradesh";
		}
		else if("ASM".equalsIgnoreCase(CIR))
		{
			c="Assam";
		}
		else if("BIH".equalsIgnoreCase(CIR))
		{
			c="Bihar";
		}
		else if("CHN".equalsIgnoreCase(CIR))
		{
			c="Chennai";
		}
		else if("DEL".equalsIgnoreCase(CIR))
		{
			c="Delhi";
		}
		else if("GUJ".equalsIgnoreCase(CIR))
		{
			c="Gujarat";
		}
		else if("HAY".equalsIgnoreCase(CIR))
		{
			c="Haryana";
		}
		else if("HPD".equalsIgnoreCase(CIR))
		{
			c="Himachal Pradesh";
		}
		else if("JNK".equalsIgnoreCase(CIR))
		{
			c="Jammu-Kashmir";
		}
		else if("KAR".equalsIgnoreCase(CIR))
		{
			c="Karnataka";
		}
		else if("KER".equalsIgnoreCase(CIR))
		{
			c="Kerala";
		}		
		else if("KOL".equalsIgnoreCase(CIR))
		{
			c="Kolkata";
		}
		else if("MPD".equalsIgnoreCase(CIR))
		{
			c="Madhya Pradesh";
		}
		else if("MAH".equalsIgnoreCase(CIR))
		{
			c="Maharashtra";
		}
		else if("MUM".equalsIgnoreCase(CIR))
		{
			c="Mumbai";
		}
		else if("NES".equalsIgnoreCase(CIR))
		{
			c="NE";
		}
		else if("ORI".equalsIgnoreCase(CIR))
		{
			c="Orissa";
		}
		else if("PUB".equalsIgnoreCase(CIR))
		{
			c="Punjab";
		}
		else if("RAJ".equalsIgnoreCase(CIR))
		{
			c="Rajasthan";
		}
		else if("TNU".equalsIgnoreCase(CIR))
		{
			c="Tamil Nadu";
		}
		else if("UPE".equalsIgnoreCase(CIR))
		{
			c="UP EAST";
		}
		else if("UPW".equalsIgnoreCase(CIR))
		{
			c="UP WEST";
		}
		else if("WBL".equalsIgnoreCase(CIR))
		{
			c="WestBengal";
		}
		else
		{
			c="others";
		}
		return c;
	}
	
	/**
	 * Runs the whole import: it fetches the date stamp, then processes each file path in turn, and
	 * a file that does not exist is skipped after its path is printed. Exceptions outside the
	 * per-line handlers abort the remaining files and fall through to finally, which closes the
	 * shared statements and connections.
	 */
	public void run()
	{
		try
		{
			System.out.println("Inside Run");
			String FILEDATE="";
			// The date comes from the source MySQL server, so it follows that server's clock. With
			// day=1 it is the previous day as eight digits (year, month, day), which becomes the
			// suffix of every log filename.
			String query_date="select date_format(adddate(now(),-"+day+"),'%Y%m%d') as 'FILEDATE'";
			ResultSet Rsdate=stmt_source.executeQuery(query_date);
			String MSISDN="";
			String DATE="";
			// Keeps the last row's value; the query returns one row, and if none came back
			// FILEDATE would stay empty.
			while(Rsdate.next()){
				FILEDATE=Rsdate.getString("FILEDATE");
			}
			
			//MOD FILE Start
			String fpath="/home/Hungama_call_logs/MOD/MOD_contentlog_"+FILEDATE+".txt";
			System.out.println(fpath);
			// Each log type is read from two directories, first the base one and then the one with
			// the _227 suffix, and both use the same parsing.
			File f1=new File(fpath);
			
			if(f1.exists())
			{
				String line="";
				// No charset is given to InputStreamReader, so lines are decoded with the platform
				// default.
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(fpath)));
				int j=0;
				// Each line is one call record with '#'-separated fields. Indexes 0-5 hold the
				// operator, circle code, MSISDN, DNIS, date and time, and from index 6 the rest
				// repeats in groups of four. For example, a 14-field line has groups starting at 6
				// and 10.
				while((line=br.readLine())!=null)
				{
					// Per-line handler: any parse or insert failure prints a stack trace and moves
					// on to the next line. Groups of the same line that were inserted before the
					// failure stay in the table.
					try
					{
						// Prints a running line counter, for this file only.
						System.out.println(j++);
						line=line.trim();
						// split drops trailing empty fields, so a line ending in '#' has fewer
						// elements. A line with fewer than six fields throws
						// ArrayIndexOutOfBoundsException below and is skipped.
						String[] arrtemp = line.split("#");
						
						String operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						// MSISDN and DATE are declared at method level and overwritten by every
						// parsed line, so they only ever hold the current line's values.
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						// The only bound is i < length, so a trailing partial group throws. For
						// example, with 12 fields the group at 6 is inserted, then the group at 10
						// fails reading index 12.
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							// Keeps the text after the first underscore, so 'ab_123' becomes
							// '123'. With no underscore indexOf gives -1, and the whole string is
							// kept.
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Status = arrtemp[i+1].trim();
							String Category = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							// A negative duration is stored without its sign, so '-42' becomes
							// '42'. An empty or non-numeric duration makes parseInt throw, which
							// abandons the rest of the line.
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							// These codes are only logged; the row is still inserted below unless
							// the code contains 'undef'.
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							// A group whose code contains 'undef' in any letter case gets no
							// insert, and the loop moves on to the next group.
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String tablename="";
								
								// The operator picks one of three tables. Any other operator
								// leaves tablename empty, the SQL then names no table, and the
								// insert fails into the per-line handler.
								if(operator.equalsIgnoreCase("tatm"))
								{
									tablename="tbl_contentusage_mu_tatadocomo";
								}
								else if(operator.equalsIgnoreCase("tatc"))
								{
									tablename="tbl_contentusage_mu_tatadocomocdma";
								}
								else if(operator.equalsIgnoreCase("virm"))
								{
									tablename="tbl_contentusage_mu_tatadocomovmi";
								}
								
								// Only the table name is concatenated, and it comes from the fixed
								// choices above; the six group and header values are bound.
								String insertquery="insert into "+tablename+" (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);								
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				// Per-line exceptions are caught inside the loop, so they do not keep this close
				// from running.
				br.close();
			}

			// Same format and handling as the first file, read from the second directory and
			// without the line counter.
			fpath="/home/Hungama_call_logs_227/MOD/MOD_contentlog_"+FILEDATE+".txt";
			System.out.println(fpath);
			f1=new File(fpath);
			
			if(f1.exists())
			{
				String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(fpath)));
				
				while((line=br.readLine())!=null)
				{
					try
					{
						line=line.trim();
						String[] arrtemp = line.split("#");
						
						String operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						// Group stepping and the partial-group behaviour match the first file.
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Status = arrtemp[i+1].trim();
							String Category = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String tablename="";
								
								if(operator.equalsIgnoreCase("tatm"))
								{
									tablename="tbl_contentusage_mu_tatadocomo";
								}
								else if(operator.equalsIgnoreCase("tatc"))
								{
									tablename="tbl_contentusage_mu_tatadocomocdma";
								}
								else if(operator.equalsIgnoreCase("virm"))
								{
									tablename="tbl_contentusage_mu_tatadocomovmi";
								}
								
								String insertquery="insert into "+tablename+" (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}				
				br.close();
			}
			//MOD FILE complete
			
			//MTV FILE Start
			fpath="/home/Hungama_call_logs/mtv/mtv_contentlog_"+FILEDATE+".txt";
			System.out.println(fpath);
			File f4=new File(fpath);
			
			if(f4.exists())
			{
				String line4="";
				BufferedReader br4=new BufferedReader(new InputStreamReader(new FileInputStream(fpath)));
				
				while((line4=br4.readLine())!=null)
				{
					try
					{
						line4=line4.trim();
						String[] arrtemp = line4.split("#");
						
						String operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						// The group's second field is read as Channel here. Only the code, the
						// duration and the header fields reach the table.
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Channel = arrtemp[i+1].trim();
							String Category = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line4);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								// Service is hard-coded in the SQL, so rows from every operator
								// get the same Service value.
								String insertquery="insert into tbl_contentusage_mtv (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,'MTVTataDoCoMo','')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br4.close();
			}

			// Second directory for this log type, processed the same way.
			String f5path="/home/Hungama_call_logs_227/mtv/mtv_contentlog_"+FILEDATE+".txt";
			System.out.println(f5path);
			File f5=new File(f5path);
			
			if(f5.exists())
			{
				String line5="";
				BufferedReader br5=new BufferedReader(new InputStreamReader(new FileInputStream(f5path)));
				
				while((line5=br5.readLine())!=null)
				{
					try
					{
						line5=line5.trim();
						String[] arrtemp = line5.split("#");
						
						String operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Channel = arrtemp[i+1].trim();
							String Category = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line5);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String insertquery="insert into tbl_contentusage_mtv (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,'MTVTataDoCoMo','')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br5.close();
			}
			//MTV FILE Completed
			
			//REDFM FILE Start
			String f10path="/home/Hungama_call_logs/REDFM/REDFM_contentlog_"+FILEDATE+".txt";
			System.out.println(f10path);
			File f10=new File(f10path);
			
			if(f10.exists())
			{
				String line10="";
				BufferedReader br10=new BufferedReader(new InputStreamReader(new FileInputStream(f10path)));
				while((line10=br10.readLine())!=null)
				{
					try
					{
						line10=line10.trim();
						String[] arrtemp = line10.split("#");
						
						String Operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						int i=6;
						String Station="";
						String SongUniqueCode="";
						String Duration="";
						// Prints every line's header after the circle code has been mapped to its
						// name.
						System.out.println("Operator : "+Operator+" Circle : "+Circle+" MSISDN : "+MSISDN+" DNIS : "+DNIS+" DATE : "+DATE+" TIME : "+TIME);
						
						// Lines from operator 'unim', in any case, produce no rows.
						if(!Operator.equalsIgnoreCase("unim"))
						{						
							// Steps by 3, so a line with 6 + 3n fields gives n groups. A trailing
							// partial group throws when its missing element is read.
							for(;i<arrtemp.length;i=i+3)
							{
								Station = arrtemp[i].trim();							
								SongUniqueCode = arrtemp[i+1].trim();
								// Keeps the text before the first dot, so '12345.mp3' becomes
								// '12345'. A code without a dot makes indexOf return -1, substring
								// then throws, and the rest of the line is abandoned.
								SongUniqueCode = SongUniqueCode.substring(0,SongUniqueCode.indexOf("."));
								Duration = arrtemp[i+2].trim();	
								System.out.println("Station : "+Station+" SongUniqueCode : "+SongUniqueCode+" Duration : "+Duration);
								
									// Only the station text 'Kolka' (any case) is rewritten; every
									// other station name is stored as read.
									if(Station.equalsIgnoreCase("Kolka"))
									{
										Station="KolKatta";
									}
									// An 'undef' duration skips the group with a log line instead
									// of reaching parseInt, where it would throw.
									if(Duration.contains("undef"))
									{
										System.out.println("error with undef Line is :"+line10);
									}
									else
									{
										// The sign is stripped before the cap, so '-75' becomes
										// '75' and then '59'.
										if(Integer.parseInt(Duration) < 0)
										{	
											Duration=Duration.substring(1);
										}
										
										// Durations above 60 are capped at 59, while exactly 60 is
										// kept. For example, '75' becomes '59' and '60' stays
										// '60'.
										if(Integer.parseInt(Duration) > 60)
										{
											Duration="59";
										}
																	
										if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
										{
											System.out.println("error Line is :"+line10);						 	
										}
										
										if(!SongUniqueCode.toLowerCase().contains("undef"))
										{
											// The service name depends on the operator. For any
											// operator other than the three listed it stays empty,
											// and the row is still inserted with an empty Service.
											String servicename="";
											if(Operator.equalsIgnoreCase("tatm"))
											{
												servicename="RedFMTataDoCoMo";
											}
											else if(Operator.equalsIgnoreCase("tatc"))
											{
												servicename="RedFMTataDoCoMocdma";
											}
											else if(Operator.equalsIgnoreCase("virm"))
											{
												servicename="RedFMTataDoCoMovmi";
											}
											// Eight bound values, in this order: code, station,
											// duration, circle, date, MSISDN, DNIS and service.
											String insertquery="insert into tbl_contentusage_redfm (SongUniqueCode,Station,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,?,'')";
											insertRow(insertquery, SongUniqueCode, Station, Duration, Circle, DATE, MSISDN, DNIS, servicename);								
										}
									}
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br10.close();
			}

			// Second directory for this log type, with the same station rewrite, 'undef' check and
			// 59 cap.
			String f11path="/home/Hungama_call_logs_227/REDFM/REDFM_contentlog_"+FILEDATE+".txt";
			System.out.println(f11path);
			File f11=new File(f11path);
			
			if(f11.exists())
			{
				String line11="";
				BufferedReader br11=new BufferedReader(new InputStreamReader(new FileInputStream(f11path)));
				
				while((line11=br11.readLine())!=null)
				{
					try
					{
						line11=line11.trim();
						String[] arrtemp = line11.split("#");
						
						String Operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						int i=6;
						String Station="";
						String SongUniqueCode="";
						String Duration="";
						System.out.println("Operator : "+Operator+" Circle : "+Circle+" MSISDN : "+MSISDN+" DNIS : "+DNIS+" DATE : "+DATE+" TIME : "+TIME);
						
						if(!Operator.equalsIgnoreCase("unim"))
						{						
							for(;i<arrtemp.length;i=i+3)
							{
								Station = arrtemp[i].trim();							
								SongUniqueCode = arrtemp[i+1].trim();
								SongUniqueCode = SongUniqueCode.substring(0,SongUniqueCode.indexOf("."));
								Duration = arrtemp[i+2].trim();	
								System.out.println("Station : "+Station+" SongUniqueCode : "+SongUniqueCode+" Duration : "+Duration);
								if(Station.equalsIgnoreCase("Kolka"))
								{
									Station="KolKatta";
								}
								if(Duration.contains("undef"))
								{
									System.out.println("error with undef Line is :"+line11);
								}
								else
								{
									if(Integer.parseInt(Duration) < 0)
									{	
										Duration=Duration.substring(1);
									}
									
									if(Integer.parseInt(Duration) > 60)
									{
										Duration="59";
									}
																
									if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
									{
										System.out.println("error Line is :"+line11);						 	
									}
									
									if(!SongUniqueCode.toLowerCase().contains("undef"))
									{
										String servicename="";
										if(Operator.equalsIgnoreCase("tatm"))
										{
											servicename="RedFMTataDoCoMo";
										}
										else if(Operator.equalsIgnoreCase("tatc"))
										{
											servicename="RedFMTataDoCoMocdma";
										}
										else if(Operator.equalsIgnoreCase("virm"))
										{
											servicename="RedFMTataDoCoMovmi";
										}
										String insertquery="insert into tbl_contentusage_redfm (SongUniqueCode,Station,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,?,'')";
										insertRow(insertquery, SongUniqueCode, Station, Duration, Circle, DATE, MSISDN, DNIS, servicename);								
									}
								}
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br11.close();
			}
			//REDFM FILE Complete
			
			//54646 FILE Start
			String f12path="/home/Hungama_call_logs/54646/54646_contentlog_"+FILEDATE+".txt";
			System.out.println(f12path);
			File f12=new File(f12path);
			
			if(f12.exists())
			{
				String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(f12path)));
				
				while((line=br.readLine())!=null)
				{
					try
					{
						line=line.trim();
						String[] temp=line.split("#");
						int len=temp.length;
						len=(len-6)/4;
												
						String Operator=temp[0].trim();
						String Circle = temp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN=temp[2].trim();
						String DNIS=temp[3].trim();
						DATE=temp[4].trim();
						String time=temp[5].trim();
						int i=6;
						// The if has no braces and governs only the while, so lines from 'unim' or
						// 'relc' are parsed but produce no rows.
						if(!Operator.equalsIgnoreCase("unim") && !Operator.equalsIgnoreCase("relc"))
						while(len>0)
						{
							String SongUniqueCode=temp[i].trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							String Cat=temp[i+1].trim();
							// Category codes 01, 02, 07 and 08 are replaced by the names below;
							// any other code is stored as read.
							if(Cat.equalsIgnoreCase("01"))
								Cat="Hindi";
							else
							if(Cat.equalsIgnoreCase("02"))
								Cat="English";
							else
							if(Cat.equalsIgnoreCase("07"))
								Cat="Tamil";
							else
							if(Cat.equalsIgnoreCase("08"))
								Cat="Telugu";
							
							// Subcategory codes 01, 02, 15 and 04 are replaced the same way; other
							// codes pass through unchanged.
							String SubCat=temp[i+2].trim();
							if(SubCat.equalsIgnoreCase("01"))
								SubCat="Top20";
							else
							if(SubCat.equalsIgnoreCase("02"))
								SubCat="NewRelease";
							else
							if(SubCat.equalsIgnoreCase("15"))
								SubCat="romantics";
							else
							if(SubCat.equalsIgnoreCase("04"))
								SubCat="classic";
							
							String Duration=temp[i+3].trim();
							// An empty duration inside the line becomes '0'. An empty duration at
							// the very end never gets here, because split drops it and the group
							// count shrinks: 10 fields with an empty last one split to 9, giving
							// (9-6)/4 = 0 groups.
							if("".equalsIgnoreCase(Duration)){
								Duration="0";
							}
							System.out.println(" -------------------> "+Duration);
							// '0' short-circuits past parseInt. Any other value must be an
							// integer, and a negative one loses its sign.
							if(!"0".equalsIgnoreCase(Duration) && Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								// Language is fixed at '01' in the SQL, while Cat goes to Section,
								// SubCat to SubSection and the stripped code to Filename. The nine
								// bound values must stay in this column order.
								String insertquery="insert into tbl_contentusage_54646 (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode) values(?,?,?,?,?,?,?,?,?,'01','')";
								insertRow(insertquery, Operator, MSISDN, Circle, DATE, Duration, DNIS, Cat, SubCat, SongUniqueCode);
							}
							
							// Both counters advance together: len ends the loop and i moves to the
							// next four-field group.
							len--;
							i=i+4;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br.close();
			}
			
			// Second directory for this log type, with the same group counting and code mappings.
			String f13path="/home/Hungama_call_logs_227/54646/54646_contentlog_"+FILEDATE+".txt";
			System.out.println(f13path);
			File f13=new File(f13path);
			
			if(f13.exists())
			{
				String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(f13path)));
				
				while((line=br.readLine())!=null)
				{
					try
					{
						line=line.trim();
						String[] temp=line.split("#");
						int len=temp.length;
						len=(len-6)/4;
												
						String Operator=temp[0].trim();
						String Circle = temp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN=temp[2].trim();
						String DNIS=temp[3].trim();
						DATE=temp[4].trim();
						String time=temp[5].trim();
						int i=6;
						if(!Operator.equalsIgnoreCase("unim") && !Operator.equalsIgnoreCase("relc"))
						while(len>0)
						{
							String SongUniqueCode=temp[i].trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							String Cat=temp[i+1].trim();
							if(Cat.equalsIgnoreCase("01"))
								Cat="Hindi";
							else
							if(Cat.equalsIgnoreCase("02"))
								Cat="English";
							else
							if(Cat.equalsIgnoreCase("07"))
								Cat="Tamil";
							else
							if(Cat.equalsIgnoreCase("08"))
								Cat="Telugu";
							
							String SubCat=temp[i+2].trim();
							if(SubCat.equalsIgnoreCase("01"))
								SubCat="Top20";
							else
							if(SubCat.equalsIgnoreCase("02"))
								SubCat="NewRelease";
							else
							if(SubCat.equalsIgnoreCase("15"))
								SubCat="romantics";
							else
							if(SubCat.equalsIgnoreCase("04"))
								SubCat="classic";
							
							String Duration=temp[i+3].trim();
							if("".equalsIgnoreCase(Duration)){
								Duration="0";
							}
							System.out.println(" -------------------> "+Duration);
							if(!"0".equalsIgnoreCase(Duration) && Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String insertquery="insert into tbl_contentusage_54646 (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode) values(?,?,?,?,?,?,?,?,?,'01','')";
								insertRow(insertquery, Operator, MSISDN, Circle, DATE, Duration, DNIS, Cat, SubCat, SongUniqueCode);
							}
							
							len--;
							i=i+4;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br.close();
			}
			//54646 FILE Completed
			
			//RIYA FILE Start
			String f14path="/home/Hungama_call_logs/RIYA/RIYA_contentlog_"+FILEDATE+".txt";
			System.out.println(f14path);
			File f14=new File(f14path);
			
			if(f14.exists())
			{
				String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(f14path)));
				
				while((line=br.readLine())!=null)
				{
					try
					{	System.out.println("reading file");
						line=line.trim();
						String[] temp=line.split("#");
						System.out.println(line);
						int len=temp.length;
						len=(len-6)/4;
												
						String Operator=temp[0].trim();
						String Circle = temp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN=temp[2].trim();
						String DNIS=temp[3].trim();
						DATE=temp[4].trim();
						String time=temp[5].trim();
						System.out.println(Operator);
						int i=6;
						String SongUniqueCode="";
						String Cat="";
						String SubCat="";
						String Duration="";
						// As in the previous log type, this if governs only the for statement, so
						// 'unim' and 'relc' lines insert nothing.
						if(!Operator.equalsIgnoreCase("unim") && !Operator.equalsIgnoreCase("relc"))
						// j stays 1; the loop ends because len counts down
						for(int j=1;j<=len;j=j++)
						{
							SongUniqueCode=temp[i].trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							System.out.println(SongUniqueCode);
							Cat=temp[i+1].trim();
							SubCat=temp[i+1].trim();
							Duration=temp[i+3].trim();
							// An empty duration becomes '0', as in the previous log type.
							if("".equalsIgnoreCase(Duration)){
								Duration="0";
							}
							System.out.println(" -------------------> "+Duration);
							if(!"0".equalsIgnoreCase(Duration) && Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								// The service name depends on the operator; other operators leave
								// it empty, and the row is still inserted with an empty Service.
								String servicename="";
								if(Operator.equalsIgnoreCase("tatm"))
								{
									servicename="RIATataDoCoMo";
								}
								else if(Operator.equalsIgnoreCase("tatc"))
								{
									servicename="RIATataDoCoMocdma";
								}
								else if(Operator.equalsIgnoreCase("virm"))
								{
									servicename="RIATataDoCoMovmi";
								}
								// Seven bound values, in this order: code, duration, circle, date,
								// MSISDN, DNIS and service.
								String insertquery="insert into tbl_contentusage_ria (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
							}
							
							// len counting down to zero is what ends this loop, and i jumps to the
							// next four-field group.
							len--;
							i=i+4;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br.close();
			}
			
			// Second directory for this log type, with the same handling.
			String f15path="/home/Hungama_call_logs_227/RIYA/RIYA_contentlog_"+FILEDATE+".txt";
			System.out.println(f15path);
			File f15=new File(f15path);
			
			if(f15.exists())
			{
				String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(f15path)));
				
				while((line=br.readLine())!=null)
				{
					try
					{	System.out.println("reading file");
						line=line.trim();
						String[] temp=line.split("#");
						System.out.println(line);
						int len=temp.length;
						len=(len-6)/4;
												
						String Operator=temp[0].trim();
						String Circle = temp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN=temp[2].trim();
						String DNIS=temp[3].trim();
						DATE=temp[4].trim();
						String time=temp[5].trim();
						System.out.println(Operator);
						int i=6;
						String SongUniqueCode="";
						String Cat="";
						String SubCat="";
						String Duration="";
						if(!Operator.equalsIgnoreCase("unim") && !Operator.equalsIgnoreCase("relc"))
						// j stays 1; the loop ends because len counts down
						for(int j=1;j<=len;j=j++)
						{
							SongUniqueCode=temp[i].trim();
							SongUniqueCode=SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);
							System.out.println(SongUniqueCode);
							Cat=temp[i+1].trim();
							SubCat=temp[i+1].trim();
							Duration=temp[i+3].trim();
							if("".equalsIgnoreCase(Duration)){
								Duration="0";
							}
							System.out.println(" -------------------> "+Duration);
							if(!"0".equalsIgnoreCase(Duration) && Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String servicename="";
								if(Operator.equalsIgnoreCase("tatm"))
								{
									servicename="RIATataDoCoMo";
								}
								else if(Operator.equalsIgnoreCase("tatc"))
								{
									servicename="RIATataDoCoMocdma";
								}
								else if(Operator.equalsIgnoreCase("virm"))
								{
									servicename="RIATataDoCoMovmi";
								}
								String insertquery="insert into tbl_contentusage_ria (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)values(?,?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS, servicename);
							}
							
							len--;
							i=i+4;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br.close();
			}		
			//RIYA FILE Complete STR CLUB START
			
			String f1path="/home/Hungama_call_logs/starclub/starclub_contentlog_"+FILEDATE+".txt";
			System.out.println(f1path);
			File f2=new File(f1path);
			
			if(f2.exists())
			{
				String line1="";
				BufferedReader br1=new BufferedReader(new InputStreamReader(new FileInputStream(f1path)));
				
				while((line1=br1.readLine())!=null)
				{
					try
					{	
						line1=line1.trim();
						String[] arrtemp = line1.split("#");
						
						String Operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Cat = arrtemp[i+1].trim();
							String Price = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							// Same sign stripping as the first log type; an empty or non-numeric
							// duration abandons the rest of the line.
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							// Logged only; the insert below still happens unless the code contains
							// 'undef'.
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line1);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String tablename="";
								
								// 'tatm' and 'virm' share one table and 'tatc' has its own. Any
								// other operator leaves tablename empty, and the insert fails into
								// the per-line handler.
								if(Operator.equalsIgnoreCase("tatm"))
								{
									tablename="tbl_contentusage_fmj_tatadocomo";
								}
								else if(Operator.equalsIgnoreCase("tatc"))
								{
									tablename="tbl_contentusage_fmj_tatadocomocdma";
								}
								else if(Operator.equalsIgnoreCase("virm"))
								{
									tablename="tbl_contentusage_fmj_tatadocomo";
								}								
								String insertquery="insert into "+tablename+" (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br1.close();
			}

			// Second directory for the last log type, with the same rules.
			String f3path="/home/Hungama_call_logs_227/starclub/starclub_contentlog_"+FILEDATE+".txt";
			System.out.println(f3path);
			File f3=new File(f3path);
			
			if(f3.exists())
			{
				String line3="";
				BufferedReader br3=new BufferedReader(new InputStreamReader(new FileInputStream(f3path)));
				
				while((line3=br3.readLine())!=null)
				{
					try
					{
						line3=line3.trim();
						String[] arrtemp = line3.split("#");
						
						String Operator = arrtemp[0].trim();
						String Circle = arrtemp[1].trim();
						Circle=getCIRCLE(Circle);
						MSISDN = arrtemp[2].trim();
						String DNIS = arrtemp[3].trim();
						DATE = arrtemp[4].trim();
						String TIME = arrtemp[5].trim();
												
						for(int i=6;i<arrtemp.length;i=i+4)
						{
							String SongUniqueCode = arrtemp[i].trim();
							SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_")+1);							
							
							String Cat = arrtemp[i+1].trim();
							String Price = arrtemp[i+2].trim();
							String Duration = arrtemp[i+3].trim();
														
							if(Integer.parseInt(Duration) < 0)
							{	
								Duration=Duration.substring(1);
							}
														
							if(SongUniqueCode.toLowerCase().equalsIgnoreCase("0") || SongUniqueCode.toLowerCase().equalsIgnoreCase("01") || SongUniqueCode.toLowerCase().equalsIgnoreCase("02") || SongUniqueCode.toLowerCase().equalsIgnoreCase("03"))
							{
								System.out.println("error Line is :"+line3);						 	
							}
							
							if(!SongUniqueCode.toLowerCase().contains("undef"))
							{
								String tablename="";
								
								if(Operator.equalsIgnoreCase("tatm"))
								{
									tablename="tbl_contentusage_fmj_tatadocomo";
								}
								else if(Operator.equalsIgnoreCase("tatc"))
								{
									tablename="tbl_contentusage_fmj_tatadocomocdma";
								}
								else if(Operator.equalsIgnoreCase("virm"))
								{
									tablename="tbl_contentusage_fmj_tatadocomo";
								}								
								String insertquery="insert into "+tablename+" (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode)values(?,?,?,?,?,?,'')";
								insertRow(insertquery, SongUniqueCode, Duration, Circle, DATE, MSISDN, DNIS);
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				br3.close();
			}		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closes the shared statements before their connections, so the static connections
			// cannot be used after run ends.
			try
			{
				stmt_destination.close();
				stmt_source.close();
				con_destination.close();
				con_source.close();
			}
			catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads the day offset from the first argument, so '3' imports the files dated three days
	 * before the source server's date, and with no argument the default 1 selects the previous
	 * day. A non-integer argument throws NumberFormatException before any connection is opened.
	 * The constructor connects, start() runs run on a new thread, and main returns at once.
	 */
	public static void main(String args[])
	{
		if(args.length>0)
			day=Integer.parseInt(args[0]);
		else
			day=1;
		
		ContentAutomation_old c=new ContentAutomation_old();
		c.start();
	}
}
