package zenmeTec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

// Test helper: writes the log files of a test and reads back the rows that a program inserted,
// on the destination host and account that DB.CFG names.
class LogFiles {
    // the fields of a log line after operator#circle#
    static final String H = "#9876543210#546461#2026-12-09#10:00:00#";

    /**
     * yyyyMMdd for the day that many days before today, as the programs name their files.
     */
    static String fileDate(int day) {
        return LocalDate.now().minusDays(day).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    static File write(String path, String... lines) throws Exception {
        File file = new File(path);
        // Creates the service directory under the root when it is absent.
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            // The last line ends with a newline like the others.
            w.write(String.join("\n", lines) + "\n");
        }
        return file;
    }

    // writes the file of a service of the older programs, named for the day of the run, under both roots
    static File[] bothRoots(int day, String dir, String... lines) throws Exception {
        String name = "/" + dir + "/" + dir + "_contentlog_" + fileDate(day) + ".txt";
        // The same lines go under both roots, which is why the older programs store each row
        // twice.
        return new File[] {write("/home/Hungama_call_logs" + name, lines), write("/home/Hungama_call_logs_227" + name, lines)};
    }

    // starts the program as its main does, waits for it, then removes the files it read
    static void runAndDelete(Thread program, File[][] files) throws Exception {
        // Files are deleted even when the run throws, so no later run picks them up.
        try {
            program.start();
            program.join();
        } finally {
            for (File[] pair : files)
                for (File f : pair)
                    f.delete();
        }
    }

    static Connection db() throws Exception {
        Properties cfg = new Properties();
        try (FileInputStream in = new FileInputStream("DB.CFG")) {
            cfg.load(in);
        }
        // No default schema is chosen, so every table name is schema-qualified.
        return DriverManager.getConnection("jdbc:mysql://" + cfg.getProperty("dIP") + "/", cfg.getProperty("dUSR"), cfg.getProperty("dPWD"));
    }

    static void clear(String... tables) throws Exception {
        try (Connection c = db(); Statement s = c.createStatement()) {
            for (String table : tables)
                s.executeUpdate("delete from " + table);
        }
    }

    // asserts the rows of the table, each as its columns joined by '|', in the order of those columns
    static void check(String table, String columns, String... expected) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection c = db(); Statement s = c.createStatement();
             ResultSet rs = s.executeQuery("select " + columns + " from " + table + " order by " + columns)) {
            while (rs.next()) {
                String[] row = new String[rs.getMetaData().getColumnCount()];
                for (int k = 0; k < row.length; k++)
                    row[k] = rs.getString(k + 1);
                // An SQL NULL shows as "null", distinct from an empty value.
                rows.add(String.join("|", row));
            }
        }
        assertEquals(table, Arrays.asList(expected), rows);
    }
}
