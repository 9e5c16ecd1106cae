/*
 * Runs the backup content-usage importer once on log files named for four days before today,
 * written under both log roots, then checks the rows left in seven emptied tables. Each file line
 * holds operator#circle, the shared header fields and repeated content blocks. The expected rows
 * show the code prefix dropped, negative durations made positive and some durations held to 300.
 */
package zenmeTec;

import static zenmeTec.LogFiles.H;
import static zenmeTec.LogFiles.bothRoots;
import static zenmeTec.LogFiles.check;
import static zenmeTec.LogFiles.clear;
import static zenmeTec.LogFiles.runAndDelete;

import java.io.File;

import org.junit.Test;

public class ContentAutomationBkupTest {
    static final String T = "misdata2.tbl_contentusage_";

    @Test
    public void runImportsTheSixServicesOfTheDayWithTheDurationCap() throws Exception {
        // Empties every table the run may write, so each check sees only this run's rows; the
        // starclub line's tatc operator is expected to land in fmj_tatadocomocdma.
        clear(T + "mu_tatadocomo", T + "mu_tatadocomocdma", T + "mtv", T + "redfm", T + "54646", T + "ria", T + "fmj_tatadocomocdma");
        File[][] files = {
                bothRoots(4, "MOD", "tatm#DEL" + H + "song_111#sub#st#-400#song_112#sub#st#20#", "tatc#MUM" + H + "song_113#sub#st#30#"),
                bothRoots(4, "mtv", "tatm#DEL" + H + "mtv_201#s#st#40#mtv_202#s#st#500#"),
                bothRoots(4, "REDFM", "virm#KOL" + H + "Kolka#rfm_301.wav#75#Delhi#rfm_302.wav#30#"),
                bothRoots(4, "54646", "tatc#DEL" + H + "sng_401#01#01#400#sng_402#01#01#-40#"),
                bothRoots(4, "RIYA", "virm#DEL" + H + "ria_501#x#x#30#ria_502#x#x#301#"),
                bothRoots(4, "starclub", "tatc#DEL" + H + "fmj_601#c#s#30#fmj_602#c#s#301#")};
        // Must equal the day given to bothRoots, because file names carry today minus that many
        // days; it is set before the thread starts so the run looks for those names.
        ContentAutomation_bkup.day = 4;
        runAndDelete(new ContentAutomation_bkup(), files);
        // each row twice, once from each root; the first root's MOD block alone does not cap durations at 300
        String song = "SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS";
        String row = "|Delhi|2026-12-09|9876543210|546461";
        // Rows come back sorted by all the selected columns, so expected strings follow that
        // order; song_111 with -400 appears once as 300 and once as 400.
        check(T + "mu_tatadocomo", song, "111|300" + row, "111|400" + row, "112|20" + row, "112|20" + row);
        check(T + "mu_tatadocomocdma", "SongUniqueCode,Duration,Circle", "113|30|Mumbai", "113|30|Mumbai");
        check(T + "mtv", song + ",Service", "201|40" + row + "|MTVTataDoCoMo", "201|40" + row + "|MTVTataDoCoMo",
                "202|300" + row + "|MTVTataDoCoMo", "202|300" + row + "|MTVTataDoCoMo");
        // The Kolkata block's 75 is expected as 59, and both redfm rows take Kolkata as circle
        // from the line's KOL field.
        String station = "rfm_301|Kolka|59|Kolkata|2026-12-09|9876543210|RedFMTataDoCoMovmi";
        String delhi = "rfm_302|Delhi|30|Kolkata|2026-12-09|9876543210|RedFMTataDoCoMovmi";
        check(T + "redfm", "SongUniqueCode,Station,Duration,Circle,Date,MSISDN,Service", station, station, delhi, delhi);
        // Here both copies hold 400 to 300 and turn -40 into 40.
        check(T + "54646", song + ",Service", "401|300" + row + "|TataIndicom", "401|300" + row + "|TataIndicom",
                "402|40" + row + "|TataIndicom", "402|40" + row + "|TataIndicom");
        check(T + "ria", song + ",Service", "501|30" + row + "|RIATataDoCoMovmi", "501|30" + row + "|RIATataDoCoMovmi",
                "502|300" + row + "|RIATataDoCoMovmi", "502|300" + row + "|RIATataDoCoMovmi");
        check(T + "fmj_tatadocomocdma", song, "601|30" + row, "601|30" + row, "602|300" + row, "602|300" + row);
    }
}
