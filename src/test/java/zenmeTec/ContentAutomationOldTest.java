/*
 * Runs the older content-usage importer once on log files named for three days before today under
 * both roots, then checks the rows it inserted into seven emptied tables. Every row is expected
 * twice, since each root holds the same file. The expected rows show codes losing their prefix,
 * negative durations made positive, and lines of some operators producing no row at all.
 */
package zenmeTec;

import static zenmeTec.LogFiles.H;
import static zenmeTec.LogFiles.bothRoots;
import static zenmeTec.LogFiles.check;
import static zenmeTec.LogFiles.clear;
import static zenmeTec.LogFiles.runAndDelete;

import java.io.File;

import org.junit.Test;

public class ContentAutomationOldTest {
    static final String T = "misdata2.tbl_contentusage_";

    @Test
    public void runImportsTheSixServicesOfTheDay() throws Exception {
        // The starclub table cleared here is fmj_tatadocomo, where the virm line is expected to
        // land.
        clear(T + "mu_tatadocomo", T + "mu_tatadocomocdma", T + "mtv", T + "redfm", T + "54646", T + "ria", T + "fmj_tatadocomo");
        File[][] files = {
                bothRoots(3, "MOD", "tatm#DEL" + H + "song_111#1#01#-45#", "tatc#MUM" + H + "song_113#1#01#20#"),
                bothRoots(3, "mtv", "tatm#DEL" + H + "mtv_201#ch#cat#40#mtv_202#ch#cat#50#"),
                bothRoots(3, "REDFM", "tatm#KOL" + H + "Kolka#rfm_301.wav#75#Delhi#rfm_302.wav#30#", "unim#KOL" + H + "Delhi#rfm_303.wav#30#"),
                bothRoots(3, "54646", "tatm#DEL" + H + "sng_401#01#15#30#sng_402#07#04#40#", "relc#DEL" + H + "sng_403#01#15#30#"),
                bothRoots(3, "RIYA", "tatc#DEL" + H + "ria_501#01#01#30#ria_502#01#01#40#"),
                bothRoots(3, "starclub", "virm#DEL" + H + "fmj_601#cat#5#30#")};
        // Has to match the day given to bothRoots and be set before start, or the run looks for
        // files with other names.
        ContentAutomation_old.day = 3;
        runAndDelete(new ContentAutomation_old(), files);
        // each row twice: once from each root
        String song = "SongUniqueCode,Duration,Circle,Date,MSISDN,DNIS";
        String mod = "111|45|Delhi|2026-12-09|9876543210|546461";
        // The MOD line's -45 is expected as 45.
        check(T + "mu_tatadocomo", song, mod, mod);
        String cdma = "113|20|Mumbai|2026-12-09|9876543210|546461";
        check(T + "mu_tatadocomocdma", song, cdma, cdma);
        check(T + "mtv", "SongUniqueCode,Duration,Service", "201|40|MTVTataDoCoMo", "201|40|MTVTataDoCoMo",
                "202|50|MTVTataDoCoMo", "202|50|MTVTataDoCoMo");
        // both roots' blocks name the Kolkata station in full
        check(T + "redfm", "SongUniqueCode,Station,Duration,Circle,Service",
                "rfm_301|KolKatta|59|Kolkata|RedFMTataDoCoMo", "rfm_301|KolKatta|59|Kolkata|RedFMTataDoCoMo",
                "rfm_302|Delhi|30|Kolkata|RedFMTataDoCoMo", "rfm_302|Delhi|30|Kolkata|RedFMTataDoCoMo");
        // The block's two code fields are expected as section and subsection names; the relc
        // line's sng_403 block yields no row.
        String hindi = "401|tatm|Hindi|romantics|30|01|9876543210|2026-12-09", tamil = "402|tatm|Tamil|classic|40|01|9876543210|2026-12-09";
        check(T + "54646", "Filename,Operator,Section,SubSection,Duration,Language,MSISDN,Date", hindi, hindi, tamil, tamil);
        check(T + "ria", "SongUniqueCode,Duration,Service", "501|30|RIATataDoCoMocdma", "501|30|RIATataDoCoMocdma",
                "502|40|RIATataDoCoMocdma", "502|40|RIATataDoCoMocdma");
        String fmj = "601|30|Delhi|2026-12-09|9876543210|546461";
        check(T + "fmj_tatadocomo", song, fmj, fmj);
    }
}
