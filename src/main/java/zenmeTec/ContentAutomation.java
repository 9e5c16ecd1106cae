/*
 * Loads daily '#'-delimited content-usage logs from disk into MySQL tables, one group of tables
 * per service. The constructor reads DB.CFG, opens a source and a destination connection and
 * stores them in static fields. main then starts the thread, and run asks the source database for
 * the file date, calls each Generate method on that day's files in a fixed sequence and finally
 * closes both connections. Every Generate method reads its file line by line, takes operator,
 * circle, MSISDN, DNIS and date from the first five fields, walks the repeating groups that
 * follow, normalises duration and codes, and inserts one row per accepted group through the
 * destination connection. getCIRCLE and getCAT turn short codes into the names stored in the
 * Circle and businesscategory columns.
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
 * Extends Thread so that main can launch the whole import with start(). All the work then happens
 * inside run on that new thread, one log file after another, never in parallel.
 */
public class ContentAutomation extends Thread {
    /**
     * These connections are static, so every instance shares them. A second construction replaces
     * them, and run closes them in its finally block, so each run needs a fresh construction
     * before it.
     */
    public static Connection con_source = null;
    public static Connection con_destination = null;
    /**
     * Plain statements created by the constructor alongside the connections. run uses stmt_source
     * only for its date query and closes both in finally; every insert prepares its own statement
     * on con_destination instead.
     */
    public static Statement stmt_source, stmt_destination;
    /**
     * Connection settings filled by readDBCONFIG: the s-prefixed fields describe the source
     * database and the d-prefixed fields the destination. They must be set before the constructor
     * builds the JDBC URLs from them.
     */
    public String sIP = null;
    public String sDSN = null;
    public String sUSR = null;
    public String sPWD = null;
    public String dIP = null;
    public String dDSN = null;
    public String dUSR = null;
    public String dPWD = null;
    public static CallableStatement cstmt = null;
    /**
     * Number of days to go back from the source server's current date when choosing which dated
     * log files to load. main sets it from the first command-line argument, or to 1 when there is
     * none.
     */
    public static int day = 0;

    /**
     * Fills the eight connection fields from the properties file DB.CFG, looked up relative to the
     * working directory. Each getProperty call carries a built-in default, so a missing key, or a
     * file that could not be opened or parsed, still leaves every field non-null. The inner catch
     * only logs, which lets execution go on and reach those defaults.
     */
    public void readDBCONFIG() {
        try {
            System.out.println("**********************************************************");
            System.out.println("**     Thread Started With The Following Configuration  **");
            System.out.println("**              File to be Read is DB.CFG          **");
            Properties cfg = new Properties();
            // try-with-resources closes the stream even when load fails. A failure here is logged
            // and not rethrown, so the getProperty calls below still run and fall back to their
            // defaults.
            try (FileInputStream in = new FileInputStream("DB.CFG")) {
                cfg.load(in);
            } catch (Exception e) {
                System.out.println("Exception while reading DB.cfg");
                e.printStackTrace();
            }
            // Property keys are case-sensitive, so sIP and dIP are separate entries. A key written
            // with different letter case is not found, and the default applies.
            sIP = cfg.getProperty("sIP", "192.168.100.224");
            sDSN = cfg.getProperty("sDSN", "master_db");
            sUSR = cfg.getProperty("sUSR", "ivr");
            sPWD = cfg.getProperty("sPWD", "SOURCE_DB_PASSWORD");

            dIP = cfg.getProperty("dIP", "192.168.100.218");
            dDSN = cfg.getProperty("dDSN", "misdata");
            dUSR = cfg.getProperty("dUSR", "billing");
            dPWD = cfg.getProperty("dPWD", "DESTINATION_DB_PASSWORD");
            // The banner prints asterisks in place of the password, so the configured password
            // value is never echoed to the console.
            System.out.println("**SOURCE IP is  [" + sIP + "] **  DSN is [" + sDSN + "] Usr is [" + sUSR + "] Pwd is [****]\t**");
            System.out.println("**DESTINATION IP is  [" + dIP + "] **  DSN is [" + dDSN + "] Usr is [" + dUSR + "] Pwd is [****]\t**");
            System.out.println("**********************************************************");
        } catch (Exception e) {
            System.out.println("Exception while reading DB.cfg");
            e.printStackTrace();
        }
    }

    /**
     * Order matters: readDBCONFIG must run first because both URLs below are built from its
     * fields. Any failure, from loading the driver class to opening either connection or creating
     * the statements, is wrapped in a RuntimeException. Construction then fails as a whole, and
     * main never reaches start.
     */
    public ContentAutomation() {
        try {
            readDBCONFIG();
            System.out.println("Initiallizing DB");
            // Loads the MySQL JDBC driver class by name so that DriverManager can resolve
            // jdbc:mysql URLs. If the driver jar is not on the classpath this throws
            // ClassNotFoundException, which the catch below turns into the RuntimeException.
            Class.forName("com.mysql.jdbc.Driver");
            con_source = DriverManager.getConnection("jdbc:mysql://" + sIP + "/" + sDSN, sUSR, sPWD);
            // Every insert made by the Generate methods goes through this destination connection.
            // The source connection is used only for the date query in run.
            con_destination = DriverManager.getConnection("jdbc:mysql://" + dIP + "/" + dDSN, dUSR, dPWD);

            System.out.println("Database Connection established!");
            stmt_source = con_source.createStatement();
            stmt_destination = con_destination.createStatement();

            System.out.println("DB UP");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

    /**
     * Maps a three-letter circle code to the name stored in the Circle column. Matching ignores
     * case, so "del" and "DEL" both give "Delhi". Each comparison is called on the literal, so a
     * null code makes every branch false and returns "others", as does any unlisted code such as
     * "XYZ". Whitespace is not stripped here; callers trim the field before passing it in.
     */
    public static String getCIRCLE(String CIR) {
        String c;
        if ("APD".equalsIgnoreCase(CIR))
            c = "Andhra Pradesh";
        else if ("ASM".equalsIgnoreCase(CIR))
            c = "Assam";
        else if ("BIH".equalsIgnoreCase(CIR))
            c = "Bihar";
        else if ("CHN".equalsIgnoreCase(CIR))
            c = "Chennai";
        else if ("DEL".equalsIgnoreCase(CIR))
            c = "Delhi";
        else if ("GUJ".equalsIgnoreCase(CIR))
            c = "Gujarat";
        else if ("HAY".equalsIgnoreCase(CIR))
            c = "Haryana";
        else if ("HPD".equalsIgnoreCase(CIR))
            c = "Himachal Pradesh";

        else if ("JNK".equalsIgnoreCase(CIR))
            c = "Jammu-Kashmir";
        else if ("KAR".equalsIgnoreCase(CIR))
            c = "Karnataka";
        else if ("KER".equalsIgnoreCase(CIR))
            c = "Kerala";
        else if ("KOL".equalsIgnoreCase(CIR))
            c = "Kolkata";
        else if ("MPD".equalsIgnoreCase(CIR))
            c = "Madhya Pradesh";

        else if ("MAH".equalsIgnoreCase(CIR))
            c = "Maharashtra";
        else if ("MUM".equalsIgnoreCase(CIR))
            c = "Mumbai";
        else if ("NES".equalsIgnoreCase(CIR))
            c = "NE";
        else if ("ORI".equalsIgnoreCase(CIR))
            c = "Orissa";
        else if ("PUB".equalsIgnoreCase(CIR))
            c = "Punjab";
        else if ("RAJ".equalsIgnoreCase(CIR))
            c = "Rajasthan";
        else if ("TNU".equalsIgnoreCase(CIR))
            c = "Tamil Nadu";
        else if ("UPE".equalsIgnoreCase(CIR))
            c = "UP EAST";
        else if ("UPW".equalsIgnoreCase(CIR))
            c = "UP WEST";
        else if ("WBL".equalsIgnoreCase(CIR))
            c = "WestBengal";
        else
            c = "others";

        return c;
    }


    /**
     * Builds a business-category label from a code of two to four characters by joining a language
     * name and a category name. The first two characters select the language and the next two the
     * category, and missing category digits count as "00", which adds nothing. For example "0102"
     * gives "Hindi" plus "NewArrivals", that is "HindiNewArrivals", while "01" gives just "Hindi".
     * A null argument throws NullPointerException at the first length call.
     */
    public static String getCAT(String cat) {

        String c = "";
        String l = "";
        int i = 0;
        String lang = "";
        String category = "";
        String FinalCat = "";
        // A code longer than four characters that starts with 0, 1 or 2 is cut to four, so
        // "010203" is handled as "0102". A longer code that starts with anything else keeps its
        // full text as the language part. Because the length checks below handle only 2, 3 and 4,
        // such a code comes back unchanged: "Contest" yields "Contest".
        if (cat.length() > 4 && (cat.startsWith("0") || cat.startsWith("1") || cat.startsWith("2"))) {
            cat = cat.substring(0, 4);
        } else {
            lang = cat;
        }
        // i is the length after the possible cut. With length 3 the third character is dropped:
        // "013" sets language "01" and category "00", which gives "Hindi". A length of 1, or above
        // 4, leaves lang as set above and category empty, so "5" comes back as "5".
        i = cat.length();
        if (i == 4) {
            lang = cat.substring(0, 2);
            category = cat.substring(2, 4);
        }
        if (i == 3) {
            lang = cat.substring(0, 2);
            category = "00";
        }
        if (i == 2) {
            lang = cat.substring(0, 2);
            category = "00";
        }

        // An unmatched language code falls through as its raw text, so "99" stays "99" and still
        // appears in the result. The code "00" maps to "SplZone".
        if ("01".equalsIgnoreCase(lang))
            l = "Hindi";
        else if ("02".equalsIgnoreCase(lang))
            l = "English";
        else if ("03".equalsIgnoreCase(lang))
            l = "Punjabi";
        else if ("04".equalsIgnoreCase(lang))
            l = "Bhojpuri";
        else if ("05".equalsIgnoreCase(lang))
            l = "Haryanavi";
        else if ("06".equalsIgnoreCase(lang))
            l = "Bengali";
        else if ("07".equalsIgnoreCase(lang))
            l = "Tamil";
        else if ("08".equalsIgnoreCase(lang))
            l = "Telugu";
        else if ("09".equalsIgnoreCase(lang))
            l = "Malayalam";
        else if ("10".equalsIgnoreCase(lang))
            l = "Kannada";
        else if ("11".equalsIgnoreCase(lang))
            l = "Marathi";
        else if ("12".equalsIgnoreCase(lang))
            l = "Gujarati";
        else if ("13".equalsIgnoreCase(lang))
            l = "Oriya";
        else if ("14".equalsIgnoreCase(lang))
            l = "Kashmiri";
        else if ("15".equalsIgnoreCase(lang))
            l = "Himachali";
        else if ("16".equalsIgnoreCase(lang))
            l = "Chhattisgarhi";
        else if ("17".equalsIgnoreCase(lang))
            l = "Assamese";
        else if ("18".equalsIgnoreCase(lang))
            l = "Rajasthani";
        else if ("00".equalsIgnoreCase(lang))
            l = "SplZone";
        else l = lang;


        // Category "00", an empty category, and a category starting with WMF or Contest all add an
        // empty string. Any other unmatched value is appended as it is: "12" is not in the list,
        // so "0112" gives "Hindi12".
        if ("01".equalsIgnoreCase(category))
            c = "Top20";
        else if ("02".equalsIgnoreCase(category))
            c = "NewArrivals";
        else if ("03".equalsIgnoreCase(category))
            c = "Popular";
        else if ("04".equalsIgnoreCase(category))
            c = "Evergreen";
        else if ("05".equalsIgnoreCase(category))
            c = "Sufiana";
        else if ("06".equalsIgnoreCase(category))
            c = "Ghazal";
        else if ("07".equalsIgnoreCase(category))
            c = "Indipop";
        else if ("08".equalsIgnoreCase(category))
            c = "Rock";
        else if ("09".equalsIgnoreCase(category))
            c = "Hiphop";
        else if ("10".equalsIgnoreCase(category))
            c = "Metal";
        else if ("11".equalsIgnoreCase(category))
            c = "Jazz";
        else if ("13".equalsIgnoreCase(category))
            c = "Devotional";
        else if ("14".equalsIgnoreCase(category))
            c = "Fusion";
        else if ("15".equalsIgnoreCase(category))
            c = "lovesong";
        else if ("16".equalsIgnoreCase(category))
            c = "hitpehit";
        else if ("32".equalsIgnoreCase(category))
            c = "RbtCut";
        else if ("00".equalsIgnoreCase(category))
            c = "";
        else if (category.startsWith("WMF"))
            c = "";
        else if (category.startsWith("Contest"))
            c = "";
        else
            c = category;

        // The language part always comes first. An input of "" leaves both lang and category
        // empty, so the result is the empty string.
        FinalCat = l.concat(c);

        return FinalCat;
    }


    /**
     * Loads one log whose groups after field 5 have four fields each: song code, category,
     * subcategory and duration. Lines from operators unim, airc or relc are skipped. The rest go
     * into a table picked by operator tatm, tatc or virm. The business category comes from getCAT,
     * fed the category alone when it starts with Contest or WMF, and category plus subcategory
     * otherwise.
     */
    public void GenerateModMIS(String filepath) {
        String line = "";
        String operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "", SubCat = "";
        // The path is printed first, so the console messages that follow can be tied to the file
        // they came from.
        System.out.println(filepath);
        File file = new File(filepath);

        // A missing file is skipped with no message beyond the path printed above. This lets run
        // call every parser for both directories whether or not a log exists for that day.
        if (file.exists()) {
            // The reader uses the platform's default charset. try-with-resources closes the file
            // on every exit, and any I/O failure ends work on the whole file at the outer catch.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    // Trimming first means leading or trailing blanks on the line do not end up in
                    // the first or last field.
                    line = line.trim();

                    // String.split drops trailing empty strings, so a line ending in "##" yields
                    // fewer fields than its separators suggest. The length check and the group
                    // bounds below therefore count only up to the last non-empty field.
                    arrtemp = line.split("#");
                    // Fewer than six fields means the header is incomplete and no group can
                    // follow. Such lines, blank lines included, are skipped silently. Field 5 is
                    // never read by any parser.
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    // The circle is stored by name rather than by code, so the table holds
                    // "Delhi", not "DEL".
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    // The operator filter runs after the header is parsed but before any group, so
                    // a skipped line produces no output at all.
                    if (operator.equalsIgnoreCase("unim") || operator.equalsIgnoreCase("airc") || operator.equalsIgnoreCase("relc")) {
                        continue;
                    }
                    // Groups start at index 6 and step by four. With 14 fields the loop visits 6
                    // and 10 and reads complete groups. With 12 fields, the group at 10 reads past
                    // index 11 and throws ArrayIndexOutOfBoundsException; the catch below logs it,
                    // and the loop then ends.
                    for (int i = 6; i < arrtemp.length; i += 4) {
                        // This try wraps a single group. A malformed group is logged, and the next
                        // group of the same line is still processed.
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            // A code that is empty after trimming takes the Blank branch and is
                            // logged. split never produces null elements, so any non-empty code
                            // passes this test.
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                // Keeps the part after the first underscore, so "ab_123" becomes
                                // "123". With no underscore indexOf returns -1, so substring(0)
                                // keeps the whole code.
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();
                                SubCat = arrtemp[i + 2].trim();
                                // For a Contest or WMF category the subcategory is not appended,
                                // so getCAT gets "Contest" and returns it unchanged. Otherwise
                                // category "01" and subcategory "03" become "0103", which getCAT
                                // turns into "HindiPopular".
                                if ((Cat.startsWith("Contest") || Cat.startsWith("WMF"))) {
                                    Cat = getCAT(Cat);

                                } else {
                                    Cat = Cat.concat(SubCat);
                                    Cat = getCAT(Cat);
                                }

                                Duration = arrtemp[i + 3].trim();
                                // A negative duration is made positive by dropping its first
                                // character, so "-35" becomes "35". A value that is not an integer
                                // throws NumberFormatException here, and the catch below logs the
                                // group.
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                // Durations above 9000 are rejected. This continue advances the
                                // for loop to the next group of the same line, not to the next
                                // line.
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                // Song codes 0, 01, 02 and 03, and any code containing undef, are
                                // treated as placeholders: they are logged instead of inserted.
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    if (operator.equalsIgnoreCase("tatm")) {
                                        tablename = "tbl_contentusage_mu_tatadocomo";
                                    } else if (operator.equalsIgnoreCase("tatc")) {
                                        tablename = "tbl_contentusage_mu_tatadocomocdma";
                                    } else if (operator.equalsIgnoreCase("virm")) {
                                        tablename = "tbl_contentusage_mu_tatadocomovmi";
                                    }
                                    // The table name is joined into the SQL text, while every
                                    // field value goes through a placeholder. Mode is always
                                    // written as an empty string. A new statement is prepared and
                                    // closed for each row.
                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        // Under JDBC's default auto-commit each row is committed
                                        // on its own. A later failure therefore does not undo rows
                                        // already inserted from the same file.
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same four-field groups as GenerateModMIS, but every row goes into one table and the
     * operator selects a service name instead. Only airc lines are skipped. The category field is
     * stored raw as businesscategory, without passing through getCAT, and the subcategory field is
     * not read.
     */
    public void GenerateMtvMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    if (Operator.equalsIgnoreCase("airc")) {
                        continue;
                    }
                    // The stride is four, with the duration at offset 3 of each group; offset 2 is
                    // stepped over. A trailing partial group throws on its index read and is
                    // logged by the catch below.
                    for (int i = 6; i < arrtemp.length; i += 4) {

                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();
                                Duration = arrtemp[i + 3].trim();
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    // tatm, tatc and virm share one service name, and relm and
                                    // relc share another. Any other operator code leaves the
                                    // service name empty, and the row is still inserted with that
                                    // empty value.
                                    String servicename = "";
                                    if (Operator.equalsIgnoreCase("tatm")) {
                                        servicename = "MTVTataDoCoMo";
                                    } else if (Operator.equalsIgnoreCase("tatc")) {
                                        servicename = "MTVTataDoCoMo";
                                    } else if (Operator.equalsIgnoreCase("virm")) {
                                        servicename = "MTVTataDoCoMo";
                                    } else if (Operator.equalsIgnoreCase("unim")) {
                                        servicename = "MTVUninor";
                                    } else if (Operator.equalsIgnoreCase("relm") || Operator.equalsIgnoreCase("relc")) {
                                        servicename = "MTVReliance";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_mtv (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, servicename);
                                        pstmt.setString(8, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads groups of three fields: station, song file name and duration. airc and relc lines are
     * skipped. The station value goes into both the Station column and businesscategory, and
     * durations above 60 are capped.
     */
    public void GenerateRfmMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    // This uses <= 6, where most parsers use < 6: a line of exactly six fields has
                    // no group and is skipped here.
                    if (arrtemp.length <= 6) {
                        continue;
                    }
                    Operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    if (Operator.equalsIgnoreCase("airc") || Operator.equalsIgnoreCase("relc")) {
                        continue;
                    }
                    // The stride is three. With 12 fields the groups start at 6 and 9. With 10
                    // fields the group at 9 has no file-name field, so reading index 10 throws,
                    // and the catch logs it.
                    for (int i = 6; i < arrtemp.length; i += 3) {
                        try {
                            Cat = arrtemp[i].trim();  //Station
                            SongUniqueCode = arrtemp[i + 1].trim();  //song file name
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                // The file name is cut at the first dot and then after the first
                                // underscore: "st_987.wav" becomes "st_987" and then "987". A name
                                // with no dot makes indexOf return -1, so substring(0, -1) throws
                                // StringIndexOutOfBoundsException, and the catch logs the group.
                                SongUniqueCode = SongUniqueCode.substring(0, SongUniqueCode.indexOf("."));
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Duration = arrtemp[i + 2].trim();
                                // The station value Kolka, in any letter case, is stored as
                                // "KolKata"; every other station is kept as read.
                                if (Cat.equalsIgnoreCase("Kolka")) {
                                    Cat = "KolKata";
                                }
                                // Here the undef test runs before any parse, so such a duration is
                                // logged with its own message. continue then moves on to the next
                                // group.
                                if (Duration.toLowerCase().contains("undef")) {

                                    System.out.println("error with undef Line is :" + line);
                                    continue;
                                }
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                // Values above 60 are stored as "59": "75" becomes "59", while
                                // "60" itself is kept as it is.
                                if (Integer.parseInt(Duration) > 60) {
                                    Duration = "59";
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String servicename = "";
                                    // Operator codes other than the four listed leave the service
                                    // name empty, and the row is still inserted with it.
                                    if (Operator.equalsIgnoreCase("tatm")) {
                                        servicename = "RedFMTataDoCoMo";
                                    } else if (Operator.equalsIgnoreCase("tatc")) {
                                        servicename = "RedFMTataDoCoMocdma";
                                    } else if (Operator.equalsIgnoreCase("virm")) {
                                        servicename = "RedFMTataDoCoMovmi";
                                    } else if (Operator.equalsIgnoreCase("unim")) {
                                        servicename = "RedFMUninor";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_redfm (SongUniqueCode,Station,Duration,Circle,Date,MSISDN,DNIS,Service,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Cat);
                                        pstmt.setString(3, Duration);
                                        pstmt.setString(4, Circle);
                                        pstmt.setString(5, DATE);
                                        pstmt.setString(6, MSISDN);
                                        pstmt.setString(7, DNIS);
                                        pstmt.setString(8, servicename);
                                        pstmt.setString(9, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            // Unlike most parsers, this catch prints only the exception message
                            // and no stack trace.
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The group layout depends on the line's DNIS and operator, so the stride is chosen per group
     * at the end of the loop body. Empty durations count as zero, the upper duration limit is 900
     * rather than 9000, and rows go into one table with the operator code mapped to a name. The
     * group variables are reset before each group, so fields that a pair-style group does not
     * carry are inserted as empty strings.
     */
    public void Generate54646MIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "", SubCat = "";
        String[] temp;
        int i;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }
                    Operator = temp[0].trim();
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;
                    // A while loop is used because the step, 2 or 4, is chosen only after the
                    // group has been handled.
                    while (i < temp.length) {
                        SongUniqueCode = "";
                        Duration = "";
                        Cat = "";
                        String businessCategory = "";
                        SubCat = "";
                        try {


                            // For DNIS 5464669 from any operator except airc, groups are pairs of
                            // song code and duration, and the loop advances by 2.
                            if (DNIS.equalsIgnoreCase("5464669") && !Operator.equalsIgnoreCase("airc")) {
                                SongUniqueCode = temp[i].trim();
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Duration = temp[i + 1].trim();

                            } else if (!DNIS.equalsIgnoreCase("546466") && !DNIS.equalsIgnoreCase("546468")) {
                                SongUniqueCode = temp[i].trim();
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);

                                Cat = temp[i + 1].trim();
                                // Computed from the section field alone, before the subsection is
                                // relabelled: a section of "0102" gives "HindiNewArrivals".
                                businessCategory = getCAT(Cat);
                                SubCat = temp[i + 2].trim();
                                // Only subsections 01, 02, 15 and 04 get text labels; any other
                                // value is stored as read.
                                if (SubCat.equalsIgnoreCase("01")) {
                                    SubCat = "Top20";
                                } else if (SubCat.equalsIgnoreCase("02")) {
                                    SubCat = "NewRelease";
                                } else if (SubCat.equalsIgnoreCase("15")) {
                                    SubCat = "romantics";
                                } else if (SubCat.equalsIgnoreCase("04")) {
                                    SubCat = "classic";
                                }
                                Duration = temp[i + 3].trim();

                            } else {
                                // For DNIS 546466 or 546468 a pair is read, but the step at the
                                // end of the loop is still 4, because that test names only
                                // 5464669. With a pair at 6 and 7, the next group therefore starts
                                // at 10.
                                SongUniqueCode = temp[i].trim();
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Duration = temp[i + 1].trim();
                            }

                            // An empty duration becomes "0". That value skips the sign check and
                            // passes the limit check, so such a group is stored with duration 0.
                            if ("".equalsIgnoreCase(Duration))
                                Duration = "0";
                            System.out.println(" -------------------> " + Duration);
                            if (!"0".equalsIgnoreCase(Duration)) {
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                            }
                            // A duration above 900 is logged and its group skipped. No continue is
                            // needed here, because the insert sits in the else branch.
                            if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 900) {

                                System.out.println("Duration error : " + line);
                            } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))
                                    && SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                // Maps the operator code to the Operator column. airc appears here
                                // because this parser does not skip airc lines. Unlisted codes are
                                // stored as an empty name.
                                String operatorName = "";
                                if (Operator.equalsIgnoreCase("tatm")) {
                                    operatorName = "TataDoCoMo";
                                } else if (Operator.equalsIgnoreCase("tatc")) {
                                    operatorName = "TataIndicom";
                                } else if (Operator.equalsIgnoreCase("virm")) {
                                    operatorName = "TataDoCoMovmi";
                                } else if (Operator.equalsIgnoreCase("unim")) {
                                    operatorName = "Uninor";
                                } else if (Operator.equalsIgnoreCase("airc")) {
                                    operatorName = "Aircel";
                                } else if (Operator.equalsIgnoreCase("relc") || Operator.equalsIgnoreCase("relm")) {
                                    operatorName = "Reliance";
                                }

                                // Language is fixed at '01' and Mode at empty. Section and
                                // SubSection receive the raw section and the relabelled
                                // subsection, and Filename receives the song code.
                                try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_54646 (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode,businesscategory) " +
                                        "values(?,?,?,?,?,?,?,?,?,'01','',?)")) {
                                    pstmt.setString(1, operatorName);
                                    pstmt.setString(2, MSISDN);
                                    pstmt.setString(3, Circle);
                                    pstmt.setString(4, DATE);
                                    pstmt.setString(5, Duration);
                                    pstmt.setString(6, DNIS);
                                    pstmt.setString(7, Cat);
                                    pstmt.setString(8, SubCat);
                                    pstmt.setString(9, SongUniqueCode);
                                    pstmt.setString(10, businessCategory);
                                    pstmt.executeUpdate();
                                } catch (Exception e) {
                                    System.out.println("SQL error Line is :" + line);
                                    e.printStackTrace();
                                }
                            } else {
                                System.out.println("error Line is :" + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some error line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                        // The stride test repeats the first branch's condition, so the index moves
                        // by the width that branch read. Both other branches advance by four.
                        if (DNIS.equalsIgnoreCase("5464669") && !Operator.equalsIgnoreCase("airc"))
                            i = i + 2;
                        else
                            i = i + 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads pairs of song code and duration after the header. The number of pairs is fixed up
     * front from the field count, so a trailing odd field is ignored rather than read. relc and
     * airc lines are skipped, and rows carry a service name but have no businesscategory column.
     */
    public void GenerateRiyaMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "";
        String SongUniqueCode = "", DNIS = "";
        String DATE = "";
        int len;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    len = arrtemp.length;
                    // A line needs at least seven fields; with six or fewer there is no pair to
                    // read.
                    if (len <= 6) {
                        continue;
                    }
                    // Integer division rounds down. 11 fields give (11-6)/2 = 2 pairs, at indices
                    // 6 and 8, and field 10 is never touched. 7 fields give 0 pairs, so such a
                    // line inserts nothing.
                    len = (len - 6) / 2;

                    Operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    if (Operator.equalsIgnoreCase("relc") || Operator.equalsIgnoreCase("airc")) {
                        continue;
                    }
                    int i = 6;
                    while (len > 0) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {


                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                System.out.println(SongUniqueCode);
                                Duration = arrtemp[i + 1].trim();
                                // An empty duration is treated as zero and stored as "0", as in
                                // Generate54646MIS.
                                if ("".equalsIgnoreCase(Duration))
                                    Duration = "0";
                                System.out.println(" -------------------> " + Duration);
                                if (!"0".equalsIgnoreCase(Duration)) {
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String servicename = "";
                                    // Operator codes other than the four listed leave the service
                                    // name empty, and the insert still runs.
                                    if (Operator.equalsIgnoreCase("tatm")) {
                                        servicename = "RIATataDoCoMo";
                                    } else if (Operator.equalsIgnoreCase("tatc")) {
                                        servicename = "RIATataDoCoMocdma";
                                    } else if (Operator.equalsIgnoreCase("virm")) {
                                        servicename = "RIATataDoCoMovmi";
                                    } else if (Operator.equalsIgnoreCase("unim")) {
                                        servicename = "RIAUninor";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_ria (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Service,Mode)" +
                                            "values(?,?,?,?,?,?,?,'')")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, servicename);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniqueCode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                        // Both counters move together: len counts the pairs still to read, and i
                        // points at the first field of the next pair.
                        len--;
                        i += 2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows GenerateModMIS in layout, but checks the MSISDN first and stores the category field
     * raw. Lines from airc, unim and relc are skipped. tatm and virm write to the same table, and
     * tatc to another.
     */
    public void GenerateFmjMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    // Accepted forms are 10 characters, 11 starting with 0, or 12 starting with
                    // 91. Only length and prefix are checked, not whether every character is a
                    // digit. A 12-character value starting 00 fails, and the line is logged as a
                    // basic error and skipped.
                    if (MSISDN.length() == 10 || (MSISDN.length() == 11 && MSISDN.startsWith("0")) || (MSISDN.length() == 12 && MSISDN.startsWith("91"))) {

                    } else {
                        System.out.println("Basic error Line is :" + line);
                        continue;
                    }
                    // The MSISDN check runs before this operator filter, so a line from a skipped
                    // operator with a bad MSISDN still produces a basic-error message.
                    if (Operator.equalsIgnoreCase("airc") || Operator.equalsIgnoreCase("unim") || Operator.equalsIgnoreCase("relc")) {
                        continue;
                    }
                    for (int i = 6; i < arrtemp.length; i += 4) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();
                                Duration = arrtemp[i + 3].trim();

                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error :" + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {
                                    String tablename = "";
                                    if (Operator.equalsIgnoreCase("tatm")) {
                                        tablename = "tbl_contentusage_fmj_tatadocomo";
                                    } else if (Operator.equalsIgnoreCase("tatc")) {
                                        tablename = "tbl_contentusage_fmj_tatadocomocdma";
                                    } else if (Operator.equalsIgnoreCase("virm")) {
                                        tablename = "tbl_contentusage_fmj_tatadocomo";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles only unim lines. For any other operator the header is parsed and the MSISDN checked,
     * but nothing is inserted and nothing more is logged. Four-field groups are counted up front,
     * a business category is derived from section plus subsection, and rows go into one table.
     */
    public void GenerateMrtMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "", SubCat = "";
        String[] temp;
        int len;
        int i;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }

                    len = temp.length;
                    // 15 fields give (15-6)/4 = 2 groups, at 6 and 10, and the leftover field 14
                    // is ignored. A line with 6 to 9 fields gives 0 groups and inserts nothing.
                    len = (len - 6) / 4;

                    Operator = temp[0].trim();
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;


                    // The same MSISDN shape check as GenerateFmjMIS, applied to every operator
                    // before the unim test.
                    if (MSISDN.length() == 10 || (MSISDN.length() == 11 && MSISDN.startsWith("0")) || (MSISDN.length() == 12 && MSISDN.startsWith("91"))) {

                    } else {
                        System.out.println("Basic error Line is :" + line);
                        continue;
                    }
                    if (Operator.equalsIgnoreCase("unim")) {

                        while (len > 0) {
                            String businessCategory = "";
                            try {
                                SongUniqueCode = temp[i].trim();
                                if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                    SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                    Cat = temp[i + 1].trim();
                                    SubCat = temp[i + 2].trim();
                                    // Section and subsection are joined and cut to four characters
                                    // before getCAT. "01" and "02" give "0102", that is
                                    // "HindiNewArrivals"; "0102" and "05" give "010205", which is
                                    // cut to "0102". This step comes before SubCat is relabelled
                                    // below, so the numeric code is joined rather than the label
                                    // text.
                                    businessCategory = Cat.concat(SubCat);
                                    if (businessCategory.length() > 4) {
                                        businessCategory = businessCategory.substring(0, 4);
                                    }
                                    businessCategory = getCAT(businessCategory);
                                    if (SubCat.equalsIgnoreCase("01")) {
                                        SubCat = "Top20";
                                    } else if (SubCat.equalsIgnoreCase("02")) {
                                        SubCat = "NewRelease";
                                    } else if (SubCat.equalsIgnoreCase("15")) {
                                        SubCat = "romantics";
                                    } else if (SubCat.equalsIgnoreCase("04")) {
                                        SubCat = "classic";
                                    }

                                    Duration = temp[i + 3].trim();
                                    if ("".equalsIgnoreCase(Duration))
                                        Duration = "0";
                                    System.out.println(" -------------------> " + Duration);
                                    if (!"0".equalsIgnoreCase(Duration)) {
                                        if (Integer.parseInt(Duration) < 0) {
                                            Duration = Duration.substring(1);
                                        }
                                    }
                                    if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                        System.out.println("Duration Error : " + line);
                                    } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                        // The Operator column is a literal in the SQL, so only
                                        // nine placeholders are bound, starting with MSISDN;
                                        // Language is fixed at '01'.
                                        try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_rt_uninor (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode,businesscategory)" +
                                                "values('Uninor',?,?,?,?,?,?,?,?,'01','',?)")) {
                                            pstmt.setString(1, MSISDN);
                                            pstmt.setString(2, Circle);
                                            pstmt.setString(3, DATE);
                                            pstmt.setString(4, Duration);
                                            pstmt.setString(5, DNIS);
                                            pstmt.setString(6, Cat);
                                            pstmt.setString(7, SubCat);
                                            pstmt.setString(8, SongUniqueCode);
                                            pstmt.setString(9, businessCategory);
                                            pstmt.executeUpdate();
                                        } catch (Exception e) {
                                            System.out.println("SQL error Line is :" + line);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        System.out.println("error Line is :" + line);
                                    }
                                } else {
                                    System.out.println("Blank SongUniquecode : " + line);
                                }
                            } catch (Exception e) {
                                System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                                e.printStackTrace();
                            }
                            len--;
                            i = i + 4;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Groups here are code, duration, language code and subsection, in that order, unlike the
     * code, category, subcategory, duration order of the other four-field parsers. Every line is
     * parsed and printed to the console, but only unim lines are inserted. The song code is stored
     * whole, without the underscore stripping that other parsers apply.
     */
    public void GenerateAstroMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "", SubCat = "";
        String[] temp;
        int len;
        int i;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }

                    len = temp.length;
                    // 15 fields give 2 groups, at 6 and 10; fewer than 10 fields give none.
                    len = (len - 6) / 4;

                    Operator = temp[0].trim();
                    System.out.println(Operator);
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;
                    System.out.println(i);

                    while (len > 0) {
                        try {
                            SongUniqueCode = temp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                System.out.println(SongUniqueCode);
                                Duration = temp[i + 1].trim();
                                if ("".equalsIgnoreCase(Duration))
                                    Duration = "0";
                                System.out.println(" -------------------> " + Duration);
                                if (!"0".equalsIgnoreCase(Duration)) {
                                    // The sign handling runs for every operator, so a non-numeric
                                    // duration is logged as an error even on a line that would not
                                    // be inserted.
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                }
                                Cat = temp[i + 2].trim();
                                // Only four language codes get names; others, such as "03", are
                                // stored raw. The same value fills both Section and
                                // businesscategory in the insert.
                                if (Cat.equalsIgnoreCase("01")) {
                                    Cat = "Hindi";
                                } else if (Cat.equalsIgnoreCase("02")) {
                                    Cat = "English";
                                } else if (Cat.equalsIgnoreCase("07")) {
                                    Cat = "Tamil";
                                } else if (Cat.equalsIgnoreCase("08")) {
                                    Cat = "Telugu";
                                }

                                SubCat = temp[i + 3].trim();
                                if (SubCat.equalsIgnoreCase("01")) {
                                    SubCat = "Top20";
                                } else if (SubCat.equalsIgnoreCase("02")) {
                                    SubCat = "NewRelease";
                                } else if (SubCat.equalsIgnoreCase("15")) {
                                    SubCat = "romantics";
                                } else if (SubCat.equalsIgnoreCase("04")) {
                                    SubCat = "classic";
                                }

                                // The duration limit and the placeholder-code checks apply only
                                // inside this unim branch. Other operators drop through with no
                                // further output.
                                if (Operator.equalsIgnoreCase("unim")) {
                                    if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {
                                        System.out.println("Duration error : " + line);
                                    } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                        try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_astro (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode,businesscategory)" +
                                                "values('Uninor',?,?,?,?,?,?,?,?,'01','',?)")) {
                                            pstmt.setString(1, MSISDN);
                                            pstmt.setString(2, Circle);
                                            pstmt.setString(3, DATE);
                                            pstmt.setString(4, Duration);
                                            pstmt.setString(5, DNIS);
                                            pstmt.setString(6, Cat);
                                            pstmt.setString(7, SubCat);
                                            pstmt.setString(8, SongUniqueCode);
                                            pstmt.setString(9, Cat);
                                            pstmt.executeUpdate();
                                        } catch (Exception e) {
                                            System.out.println("error Line is :" + line);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        System.out.println("error Line is :" + line);
                                    }
                                }

                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("some error line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }

                        len--;
                        i = i + 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a code and a duration from each group, but steps four fields at a time: the loop
     * counts (fields-6)/4 groups and reads only the first two fields of each. Only unim rows are
     * inserted, and businesscategory is the literal 'CONTEST'.
     */
    public void GenerateContestMIS(String filepath) {
        String line = "";
        String Operator = "", Circle = "", MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "";
        String[] temp;
        int len;
        int i;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }

                    len = temp.length;
                    // 15 fields give 2 groups, starting at 6 and 10; a line with fewer than 10
                    // fields gives none.
                    len = (len - 6) / 4;

                    Operator = temp[0].trim();
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;
                    System.out.println(i);

                    while (len > 0) {
                        try {
                            SongUniqueCode = temp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                System.out.println(SongUniqueCode);
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Duration = temp[i + 1].trim();
                                if ("".equalsIgnoreCase(Duration))
                                    Duration = "0";
                                System.out.println(" -------------------> " + Duration);
                                if (!"0".equalsIgnoreCase(Duration)) {
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                }

                                if (Operator.equalsIgnoreCase("unim")) {
                                    if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {
                                        System.out.println("Duration error : " + line);
                                    } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                        // Six placeholders are bound here; Mode and
                                        // businesscategory are literals in the statement.
                                        try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_contest_uninor (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                                "values(?,?,?,?,?,?,'','CONTEST')")) {
                                            pstmt.setString(1, SongUniqueCode);
                                            pstmt.setString(2, Duration);
                                            pstmt.setString(3, Circle);
                                            pstmt.setString(4, DATE);
                                            pstmt.setString(5, MSISDN);
                                            pstmt.setString(6, DNIS);
                                            pstmt.executeUpdate();
                                        } catch (Exception e) {
                                            System.out.println("error Line is :" + line);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        System.out.println("error Line is :" + line);
                                    }
                                }

                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("some error line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }

                        len--;
                        i = i + 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Processes only unim lines; other operators are skipped with no output. Four-field groups
     * follow the order code, section, subsection, duration, and the section value fills both
     * Section and businesscategory. Unlike most parsers, this one does not print the file path.
     */
    public void GenerateComedyMIS(String filepath) {
        String line = "";
        String operator = "", Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "", SubCat = "";
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    operator = arrtemp[0].trim();
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    if (operator.equalsIgnoreCase("unim")) {

                        for (int i = 6; i < arrtemp.length; i += 4) {
                            try {
                                SongUniqueCode = arrtemp[i].trim();
                                if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                    SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                    Cat = arrtemp[i + 1].trim();
                                    SubCat = arrtemp[i + 2].trim();
                                    Duration = arrtemp[i + 3].trim();
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                    if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {
                                        System.out.println("Duration error : " + line);
                                        // continue moves on to the next group of the same line.
                                        continue;
                                    }
                                    if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {
                                        // The Operator column and Language '01' are literals, so
                                        // nine placeholders are bound, starting with MSISDN.
                                        try (PreparedStatement pstmt = con_destination.prepareStatement("insert into tbl_contentusage_comedy (Operator,MSISDN,Circle,Date,Duration,DNIS,Section,SubSection,Filename,Language,Mode,businesscategory)" +
                                                "values('Uninor',?,?,?,?,?,?,?,?,'01','',?)")) {
                                            pstmt.setString(1, MSISDN);
                                            pstmt.setString(2, Circle);
                                            pstmt.setString(3, DATE);
                                            pstmt.setString(4, Duration);
                                            pstmt.setString(5, DNIS);
                                            pstmt.setString(6, Cat);
                                            pstmt.setString(7, SubCat);
                                            pstmt.setString(8, SongUniqueCode);
                                            pstmt.setString(9, Cat);
                                            pstmt.executeUpdate();
                                        } catch (Exception e) {
                                            System.out.println("error Line is :" + line);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        System.out.println("error Line is :" + line);
                                    }
                                } else {
                                    System.out.println("Blank SongUniquecode : " + line);
                                }
                            } catch (Exception e) {
                                System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                                e.printStackTrace();
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Groups are counted up front with a four-field stride. airc and relc lines are skipped, and
     * the operator selects one of four tables. The section code is relabelled before the insert
     * and stored as businesscategory.
     */
    public void GenerateArtistAloudMIS(String filepath) {
        String line = "";
        String operator = "", Circle = "", MSISDN = "", Duration = "";
        String SongUniqueCode = "", DNIS = "";
        String DATE = "", Cat = "", SubCat = "";
        String[] temp;
        int len;
        int i;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }
                    len = temp.length;
                    // 14 fields give (14-6)/4 = 2 groups, at 6 and 10; a trailing partial group is
                    // never read.
                    len = (len - 6) / 4;

                    operator = temp[0].trim();
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;
                    if (operator.equalsIgnoreCase("airc") || operator.equalsIgnoreCase("relc")) {
                        continue;
                    }
                    while (len > 0) {
                        try {
                            SongUniqueCode = temp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = temp[i + 1].trim();
                                // Codes 01 to 04 get text labels; any other value is stored as
                                // read.
                                if (Cat.equalsIgnoreCase("01")) {
                                    Cat = "Top10";
                                } else if (Cat.equalsIgnoreCase("02")) {
                                    Cat = "Newthisweek";
                                } else if (Cat.equalsIgnoreCase("03")) {
                                    Cat = "tgirf";
                                } else if (Cat.equalsIgnoreCase("04")) {
                                    Cat = "interview";
                                }

                                SubCat = temp[i + 2].trim();
                                if (SubCat.equalsIgnoreCase("1")) {
                                    SubCat = "interview";
                                } else if (SubCat.equalsIgnoreCase("2")) {
                                    SubCat = "Blogs";
                                } else if (SubCat.equalsIgnoreCase("15")) {
                                    SubCat = "romantics";
                                } else if (SubCat.equalsIgnoreCase("04")) {
                                    SubCat = "classic";
                                }
                                Duration = temp[i + 3].trim();
                                // An empty duration becomes "0", which skips the sign check and is
                                // stored as zero.
                                if ("".equalsIgnoreCase(Duration))
                                    Duration = "0";
                                System.out.println(" -------------------> " + Duration);
                                if (!"0".equalsIgnoreCase(Duration)) {
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration Error : " + line);
                                } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    if (operator.equalsIgnoreCase("tatm")) {
                                        tablename = "tbl_contentusage_aa_tatadocomo";
                                    } else if (operator.equalsIgnoreCase("tatc")) {
                                        tablename = "tbl_contentusage_aa_tatadocomocdma";
                                    } else if (operator.equalsIgnoreCase("virm")) {
                                        tablename = "tbl_contentusage_aa_tatadocomovmi";
                                    } else if (operator.equalsIgnoreCase("unim")) {
                                        tablename = "tbl_contentusage_aa_uninor";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory) " +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }
                        len--;
                        i += 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only tatm, tatc and virm have tables here; unim, airc and relc lines are skipped before any
     * group is read. The raw section field is stored as businesscategory, and offset 2 of each
     * group is not read.
     */
    public void GenerateMndMIS(String filepath) {
        String line = "";
        String operator = "", Circle = "", MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        String[] temp;
        // i is reset to 6 for every line below, so its starting value here has no effect on any
        // group.
        int len = 0, i = 6;
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    temp = line.split("#");
                    if (temp.length < 6) {
                        continue;
                    }
                    len = temp.length;
                    // 14 fields give 2 groups, at 6 and 10; fewer than 10 fields give none.
                    len = (len - 6) / 4;

                    operator = temp[0].trim();
                    Circle = temp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = temp[2].trim();
                    DNIS = temp[3].trim();
                    DATE = temp[4].trim();
                    i = 6;
                    if (operator.equalsIgnoreCase("unim") || operator.equalsIgnoreCase("airc") || operator.equalsIgnoreCase("relc")) {
                        continue;
                    }
                    while (len > 0) {
                        try {
                            SongUniqueCode = temp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = temp[i + 1].trim();

                                Duration = temp[i + 3].trim();
                                if ("".equalsIgnoreCase(Duration))
                                    Duration = "0";
                                System.out.println(" -------------------> " + Duration);
                                if (!"0".equalsIgnoreCase(Duration)) {
                                    if (Integer.parseInt(Duration) < 0) {
                                        Duration = Duration.substring(1);
                                    }
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {
                                    System.out.println("Duration error : " + line);
                                } else if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    if (operator.equalsIgnoreCase("tatm")) {
                                        tablename = "tbl_contentusage_mnd_tatadocomo";
                                    } else if (operator.equalsIgnoreCase("tatc")) {
                                        tablename = "tbl_contentusage_mnd_tatadocomocdma";
                                    } else if (operator.equalsIgnoreCase("virm")) {
                                        tablename = "tbl_contentusage_mnd_tatadocomovmi";
                                    }

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory) " +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            // This catch prints only the exception message, with no stack trace.
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                        }
                        len--;
                        i += 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no operator filter, so lines from every operator go into one fixed table. The category
     * is passed through getCAT on the section field alone, so "0102" becomes "HindiNewArrivals".
     * The subsection field is not read.
     */
    public void GenerateRMMMIS(String filepath) {
        String line = "";
        String Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    for (int i = 6; i < arrtemp.length; i += 4) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();
                                Cat = getCAT(Cat);

                                Duration = arrtemp[i + 3].trim();
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    tablename = "tbl_contentusage_mod_reliance";

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has the same shape as GenerateRMMMIS, but stores the section field raw and writes to a
     * different fixed table. run calls it only for the first log directory.
     */
    public void GenerateMCW(String filepath) {
        String line = "";
        String Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    for (int i = 6; i < arrtemp.length; i += 4) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();

                                Duration = arrtemp[i + 3].trim();
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    tablename = "tbl_contentusage_enterprise_mcdowell";

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like GenerateMCW, with its own fixed table, and is likewise called only for the first
     * directory.
     */
    public void GenerateTISCON(String filepath) {
        String line = "";
        String Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    // The DNIS read from the line is overwritten with a fixed constant, so every
                    // row from this file carries the same DNIS.
                    DNIS = "30485713";
                    DATE = arrtemp[4].trim();

                    for (int i = 6; i < arrtemp.length; i += 4) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();

                                Duration = arrtemp[i + 3].trim();
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    tablename = "tbl_contentusage_enterprise_tiscon";

                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as GenerateMCW except for the target table; operator codes are neither filtered nor
     * stored.
     */
    public void GenerateDesiBeat(String filepath) {
        String line = "";
        String Circle = "", arrtemp[], MSISDN = "", Duration = "", DNIS = "", SongUniqueCode = "";
        String DATE = "", Cat = "";
        System.out.println(filepath);
        File file = new File(filepath);

        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    arrtemp = line.split("#");
                    if (arrtemp.length < 6) {
                        continue;
                    }
                    Circle = arrtemp[1].trim();
                    Circle = getCIRCLE(Circle);
                    MSISDN = arrtemp[2].trim();
                    DNIS = arrtemp[3].trim();
                    DATE = arrtemp[4].trim();

                    for (int i = 6; i < arrtemp.length; i += 4) {
                        try {
                            SongUniqueCode = arrtemp[i].trim();
                            if (SongUniqueCode != "" && !(SongUniqueCode.equalsIgnoreCase("")) && !(SongUniqueCode.isEmpty()) && SongUniqueCode != null) {
                                SongUniqueCode = SongUniqueCode.substring(SongUniqueCode.indexOf("_") + 1);
                                Cat = arrtemp[i + 1].trim();

                                Duration = arrtemp[i + 3].trim();
                                if (Integer.parseInt(Duration) < 0) {
                                    Duration = Duration.substring(1);
                                }
                                if ((Duration.toLowerCase().contains("undef")) || Integer.parseInt(Duration) > 9000) {

                                    System.out.println("Duration error : " + line);
                                    continue;
                                }
                                if (!(SongUniqueCode.toLowerCase().equalsIgnoreCase("0")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("01")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("02")) && !(SongUniqueCode.toLowerCase().equalsIgnoreCase("03")) && !(SongUniqueCode.toLowerCase().contains("undef"))) {

                                    String tablename = "";
                                    tablename = "tbl_contentusage_reg_uninor";


                                    try (PreparedStatement pstmt = con_destination.prepareStatement("insert into " + tablename + " (SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS,Mode,businesscategory)" +
                                            "values(?,?,?,?,?,?,'',?)")) {
                                        pstmt.setString(1, SongUniqueCode);
                                        pstmt.setString(2, Duration);
                                        pstmt.setString(3, Circle);
                                        pstmt.setString(4, DATE);
                                        pstmt.setString(5, MSISDN);
                                        pstmt.setString(6, DNIS);
                                        pstmt.setString(7, Cat);
                                        pstmt.executeUpdate();
                                    } catch (Exception e) {
                                        System.out.println("SQL error Line is :" + line);
                                        e.printStackTrace();
                                    }
                                } else {
                                    System.out.println("error Line is :" + line);
                                }
                            } else {
                                System.out.println("Blank SongUniquecode : " + line);
                            }
                        } catch (Exception e) {
                            System.out.println("Some Error Line : " + e.getMessage() + " : " + line);
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works out the log date once, then calls every parser in a fixed order. Each parser gets the
     * dated file under the first root directory and, for most, under the second as well. The
     * parsers run one after another on this thread and share the static destination connection.
     * The finally block closes all four JDBC objects, so the instance cannot run again without
     * being rebuilt.
     */
    @Override
    public void run() {
        String FILEDATE = "";
        try {
            System.out.println("Inside Run");
            ResultSet Rsdate;
            // The date is computed by the source database as now minus day days and formatted as
            // eight digits, year then month then day. It therefore follows the database server's
            // clock and time zone, not this JVM's. day is a static int joined into the SQL text.
            String query_date = "select date_format(adddate(now(),-" + day + "),'%Y%m%d') as 'FILEDATE'";
            Rsdate = stmt_source.executeQuery(query_date);
            // If the query returns no row, FILEDATE stays empty and the paths below end in
            // _contentlog_.txt. The parsers skip such a path whenever no file by that name exists.
            while (Rsdate.next()) {
                FILEDATE = Rsdate.getString("FILEDATE");
            }

            // Each parser is called once per root directory. Both files are loaded into the same
            // tables, and a file that does not exist is simply skipped.
            GenerateModMIS("/home/Hungama_call_logs/NEW/MOD/MOD_contentlog_" + FILEDATE + ".txt");
            GenerateModMIS("/home/Hungama_call_logs_227/NEW/MOD/MOD_contentlog_" + FILEDATE + ".txt");

            GenerateMtvMIS("/home/Hungama_call_logs/NEW/mtv/mtv_contentlog_" + FILEDATE + ".txt");
            GenerateMtvMIS("/home/Hungama_call_logs_227/NEW/mtv/mtv_contentlog_" + FILEDATE + ".txt");

            GenerateRfmMIS("/home/Hungama_call_logs/NEW/REDFM/REDFM_contentlog_" + FILEDATE + ".txt");
            GenerateRfmMIS("/home/Hungama_call_logs_227/NEW/REDFM/REDFM_contentlog_" + FILEDATE + ".txt");

            Generate54646MIS("/home/Hungama_call_logs/NEW/54646/54646_contentlog_" + FILEDATE + ".txt");
            Generate54646MIS("/home/Hungama_call_logs_227/NEW/54646/54646_contentlog_" + FILEDATE + ".txt");


            GenerateRiyaMIS("/home/Hungama_call_logs/NEW/RIYA/RIYA_contentlog_" + FILEDATE + ".txt");
            GenerateRiyaMIS("/home/Hungama_call_logs_227/NEW/RIYA/RIYA_contentlog_" + FILEDATE + ".txt");

            GenerateFmjMIS("/home/Hungama_call_logs/NEW/starclub/starclub_contentlog_" + FILEDATE + ".txt");
            GenerateFmjMIS("/home/Hungama_call_logs_227/NEW/starclub/starclub_contentlog_" + FILEDATE + ".txt");

            GenerateMrtMIS("/home/Hungama_call_logs/NEW/MRT/MRT_contentlog_" + FILEDATE + ".txt");
            GenerateMrtMIS("/home/Hungama_call_logs_227/NEW/MRT/MRT_contentlog_" + FILEDATE + ".txt");

            GenerateAstroMIS("/home/Hungama_call_logs/NEW/JYOTISH/JYOTISH_contentlog_" + FILEDATE + ".txt");
            GenerateAstroMIS("/home/Hungama_call_logs_227/NEW/JYOTISH/JYOTISH_contentlog_" + FILEDATE + ".txt");

            GenerateComedyMIS("/home/Hungama_call_logs/NEW/COMEDYUNIM/COMEDYUNIM_contentlog_" + FILEDATE + ".txt");
            GenerateComedyMIS("/home/Hungama_call_logs_227/NEW/COMEDYUNIM/COMEDYUNIM_contentlog_" + FILEDATE + ".txt");

            GenerateArtistAloudMIS("/home/Hungama_call_logs/NEW/Artist-Aloud/Artist-Aloud_contentlog_" + FILEDATE + ".txt");
            GenerateArtistAloudMIS("/home/Hungama_call_logs_227/NEW/Artist-Aloud/Artist-Aloud_contentlog_" + FILEDATE + ".txt");

            GenerateMndMIS("/home/Hungama_call_logs/NEW/MND/MND_contentlog_" + FILEDATE + ".txt");
            GenerateMndMIS("/home/Hungama_call_logs_227/NEW/MND/MND_contentlog_" + FILEDATE + ".txt");

            GenerateContestMIS("/home/Hungama_call_logs/NEW/summer-contest/summer-contest_contentlog_" + FILEDATE + ".txt");
            GenerateContestMIS("/home/Hungama_call_logs_227/NEW/summer-contest/summer-contest_contentlog_" + FILEDATE + ".txt");

            GenerateRMMMIS("/home/Hungama_call_logs/NEW/RMUSICMANIA/RMUSICMANIA_contentlog_" + FILEDATE + ".txt");
            GenerateRMMMIS("/home/Hungama_call_logs_227/NEW/RMUSICMANIA/RMUSICMANIA_contentlog_" + FILEDATE + ".txt");

            // MCW and TISCON are read only from the first directory.
            GenerateMCW("/home/Hungama_call_logs/NEW/MCW/MCW_contentlog_" + FILEDATE + ".txt");

            GenerateTISCON("/home/Hungama_call_logs/NEW/TISCON/TISCON_contentlog_" + FILEDATE + ".txt");

            GenerateDesiBeat("/home/Hungama_call_logs/NEW/LokGeet/LokGeet_contentlog_" + FILEDATE + ".txt");
            GenerateDesiBeat("/home/Hungama_call_logs_227/NEW/LokGeet/LokGeet_contentlog_" + FILEDATE + ".txt");
        } catch (Exception e) {

            // An exception that reaches this catch, for example from the date query, stops all
            // remaining parsers. Errors inside a single file are already caught within each
            // parser.
            e.printStackTrace();
        } finally {

            // The constructor created all four objects, so they are non-null whenever run executes
            // after a successful construction.
            try {
                stmt_destination.close();
                stmt_source.close();
                con_destination.close();
                con_source.close();

            } catch (SQLException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * An optional first argument sets how many days back to load; without it, one day back is
     * used. A non-integer argument throws NumberFormatException before any connection opens. The
     * constructor opens both connections, and start runs run on a new thread, so main returns
     * while the import goes on.
     */
    public static void main(String args[]) {
        // day is set before construction because run reads it later. It is static, so the new
        // instance sees the value.
        if (args.length > 0)
            day = Integer.parseInt(args[0]);
        else
            day = 1;
        ContentAutomation c = new ContentAutomation();
        c.start();
    }
}
