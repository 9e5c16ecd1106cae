package zenmeTec;

import static org.junit.Assert.assertEquals;
import static zenmeTec.LogFiles.H;
import static zenmeTec.LogFiles.check;
import static zenmeTec.LogFiles.clear;
import static zenmeTec.LogFiles.fileDate;
import static zenmeTec.LogFiles.write;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentAutomationTest {
    /**
     * This schema is misdata; the older programs write to misdata2.
     */
    static final String T = "misdata.tbl_contentusage_";
    static final String SONG = "SongUniqueCode,Duration,Circle,businesscategory";
    static final String SECTION = "Filename,Operator,Duration,Section,SubSection,businesscategory";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ContentAutomation ca;

    @Before
    public void connect() {
        ca = new ContentAutomation();
    }

    /**
     * The connections are static fields, so every test closes them after its run.
     */
    @After
    public void close() throws Exception {
        ContentAutomation.con_source.close();
        ContentAutomation.con_destination.close();
    }

    /**
     * Writes the lines to a fresh temporary file and returns the path that the Generate methods
     * read.
     */
    String log(String... lines) throws Exception {
        return write(folder.newFile().getPath(), lines).getPath();
    }

    @Test
    public void runImportsTheFilesOfTheDayFromBothRoots() throws Exception {
        clear(T + "mu_tatadocomo", T + "mu_tatadocomocdma");
        // Both roots get the same file name under NEW but different content, so each table holds a
        // single row.
        String name = "/NEW/MOD/MOD_contentlog_" + fileDate(2) + ".txt";
        File first = write("/home/Hungama_call_logs" + name, "tatm#DEL" + H + "song_111#01#01#45#");
        File second = write("/home/Hungama_call_logs_227" + name, "tatc#MUM" + H + "song_113#03#04#20#");
        try {
            // The day is static and must be set before start, matching the 2 passed to fileDate.
            ContentAutomation.day = 2;
            ca.start();
            ca.join();
        } finally {
            first.delete();
            second.delete();
        }
        check(T + "mu_tatadocomo", SONG, "111|45|Delhi|HindiTop20");
        check(T + "mu_tatadocomocdma", SONG, "113|20|Mumbai|PunjabiEvergreen");
    }

    @Test
    public void modRowsGoToTheTableOfTheOperator() throws Exception {
        clear(T + "mu_tatadocomo", T + "mu_tatadocomocdma", T + "mu_tatadocomovmi");
        // a truncated line is skipped, and the lines after it are still read
        ca.GenerateModMIS(log("tatm#DEL", "tatm#DEL" + H + "song_111#01#01#45#song_112#02#03#30#",
                "tatc#MUM" + H + "song_113#03#04#20#", "virm#KOL" + H + "song_114#Contest1#x#10#"));
        // One line carries several code#cat#sub#duration items. 01#01 becomes HindiTop20 and 02#03
        // becomes EnglishPopular.
        check(T + "mu_tatadocomo", SONG + ",MSISDN,DNIS,Date", "111|45|Delhi|HindiTop20|9876543210|546461|2026-12-09",
                "112|30|Delhi|EnglishPopular|9876543210|546461|2026-12-09");
        check(T + "mu_tatadocomocdma", SONG, "113|20|Mumbai|PunjabiEvergreen");
        // A non-numeric category such as Contest1 is stored unchanged.
        check(T + "mu_tatadocomovmi", SONG, "114|10|Kolkata|Contest1");
    }

    @Test
    public void mtvRowsCarryTheServiceOfTheOperator() throws Exception {
        clear(T + "mtv");
        ca.GenerateMtvMIS(log("tatc#DEL" + H + "mtv_201#Bolly#x#40#mtv_202#Hits#x#50#",
                "unim#MUM" + H + "mtv_203#Pop#x#20#", "relc#KOL" + H + "mtv_204#Rock#x#10#"));
        // The category is stored as written. tatc, unim and relc map to the MTV services of
        // TataDoCoMo, Uninor and Reliance.
        check(T + "mtv", SONG + ",Service", "201|40|Delhi|Bolly|MTVTataDoCoMo", "202|50|Delhi|Hits|MTVTataDoCoMo",
                "203|20|Mumbai|Pop|MTVUninor", "204|10|Kolkata|Rock|MTVReliance");
    }

    @Test
    public void redFmRowsCarryStationAndService() throws Exception {
        clear(T + "redfm");
        ca.GenerateRfmMIS(log("virm#KOL" + H + "Kolka#rfm_301.wav#40#Delhi#rfm_302.wav#30#",
                "unim#DEL" + H + "Mumbai#303.wav#20#"));
        // The item is station#file#duration: "Kolka" becomes KolKata, the station is also the
        // businesscategory, and 303.wav still yields code 303.
        check(T + "redfm", SONG + ",Station,Service", "301|40|Kolkata|KolKata|KolKata|RedFMTataDoCoMovmi",
                "302|30|Kolkata|Delhi|Delhi|RedFMTataDoCoMovmi", "303|20|Delhi|Mumbai|Mumbai|RedFMUninor");
    }

    @Test
    public void rows54646FollowTheLayoutOfTheDnis() throws Exception {
        clear(T + "54646");
        // Item layout depends on operator and DNIS. tatm on 5464669 gives code#duration pairs;
        // tatc on 546466 gives code#duration#x#y. virm and airc give code#section#sub#duration,
        // and only these fill the section columns.
        ca.Generate54646MIS(log("tatm#DEL#9876543210#5464669#2026-12-09#10:00#sng_401#30#sng_402#40#",
                "tatc#DEL#9876543210#546466#2026-12-09#10:00#sng_403#25#x#y#sng_404#35#x#y#",
                "virm#DEL#9876543210#54646#2026-12-09#10:00#sng_405#0101#01#15#",
                "airc#DEL#9876543210#5464669#2026-12-09#10:00#sng_406#0101#15#30#sng_407#0201#04#25#"));
        check(T + "54646", SECTION + ",DNIS,Language", "401|TataDoCoMo|30||||5464669|01", "402|TataDoCoMo|40||||5464669|01",
                "403|TataIndicom|25||||546466|01", "404|TataIndicom|35||||546466|01",
                "405|TataDoCoMovmi|15|0101|Top20|HindiTop20|54646|01", "406|Aircel|30|0101|romantics|HindiTop20|5464669|01",
                "407|Aircel|25|0201|classic|EnglishTop20|5464669|01");
    }

    @Test
    public void riyaRowsReadEachCodeAndDurationPair() throws Exception {
        clear(T + "ria");
        ca.GenerateRiyaMIS(log("tatm#DEL" + H + "ria_501#30#ria_502#40#", "unim#MUM" + H + "ria_503#20#"));
        check(T + "ria", "SongUniqueCode,Duration,Circle,Service", "501|30|Delhi|RIATataDoCoMo",
                "502|40|Delhi|RIATataDoCoMo", "503|20|Mumbai|RIAUninor");
    }

    @Test
    public void starClubRowsGoToTheTableOfTheOperator() throws Exception {
        clear(T + "fmj_tatadocomo", T + "fmj_tatadocomocdma");
        ca.GenerateFmjMIS(log("tatm#DEL" + H + "fmj_601#Bolly#x#30#fmj_602#Retro#x#20#",
                "tatc#MUM" + H + "fmj_603#Pop#x#10#", "virm#KOL" + H + "fmj_604#Sufi#x#5#"));
        check(T + "fmj_tatadocomo", SONG, "601|30|Delhi|Bolly", "602|20|Delhi|Retro", "604|5|Kolkata|Sufi");
        check(T + "fmj_tatadocomocdma", SONG, "603|10|Mumbai|Pop");
    }

    @Test
    public void mrtRowsNameSectionAndCategory() throws Exception {
        clear(T + "rt_uninor");
        ca.GenerateMrtMIS(log("unim#DEL" + H + "rt_701#01#01#30#rt_702#02#15#40#"));
        check(T + "rt_uninor", SECTION, "701|Uninor|30|01|Top20|HindiTop20", "702|Uninor|40|02|romantics|Englishlovesong");
    }

    @Test
    public void astroRowsNameLanguageAndSection() throws Exception {
        clear(T + "astro");
        ca.GenerateAstroMIS(log("unim#DEL" + H + "astro_801#30#01#02#astro_802#40#07#04#"));
        // Unlike other tables, the code keeps its astro_ prefix. Duration is the first field;
        // 01/02 become Hindi/NewRelease and 07/04 become Tamil/classic.
        check(T + "astro", SECTION + ",Circle", "astro_801|Uninor|30|Hindi|NewRelease|Hindi|Delhi",
                "astro_802|Uninor|40|Tamil|classic|Tamil|Delhi");
    }

    @Test
    public void comedyRowsKeepSectionAndSubsection() throws Exception {
        clear(T + "comedy");
        ca.GenerateComedyMIS(log("unim#DEL" + H + "com_901#Jokes#Daily#30#com_902#Skits#Top#40#"));
        // The businesscategory repeats the section.
        check(T + "comedy", SECTION, "901|Uninor|30|Jokes|Daily|Jokes", "902|Uninor|40|Skits|Top|Skits");
    }

    @Test
    public void artistAloudRowsGoToTheTableOfTheOperator() throws Exception {
        String[] tables = {T + "aa_tatadocomo", T + "aa_tatadocomocdma", T + "aa_tatadocomovmi", T + "aa_uninor"};
        clear(tables);
        ca.GenerateArtistAloudMIS(log("tatm#DEL" + H + "aa_11#01#1#30#aa_12#02#2#40#", "tatc#DEL" + H + "aa_13#03#1#20#",
                "virm#DEL" + H + "aa_14#04#1#10#", "unim#DEL" + H + "aa_15#Live#1#5#"));
        check(tables[0], SONG, "11|30|Delhi|Top10", "12|40|Delhi|Newthisweek");
        check(tables[1], SONG, "13|20|Delhi|tgirf");
        check(tables[2], SONG, "14|10|Delhi|interview");
        check(tables[3], SONG, "15|5|Delhi|Live");
    }

    @Test
    public void mndRowsGoToTheTableOfTheOperator() throws Exception {
        clear(T + "mnd_tatadocomo", T + "mnd_tatadocomocdma", T + "mnd_tatadocomovmi");
        ca.GenerateMndMIS(log("tatm#DEL" + H + "mnd_21#Tips#x#30#mnd_22#News#x#40#", "tatc#DEL" + H + "mnd_23#Tips#x#20#",
                "virm#DEL" + H + "mnd_24#Tips#x#10#"));
        check(T + "mnd_tatadocomo", SONG, "21|30|Delhi|Tips", "22|40|Delhi|News");
        check(T + "mnd_tatadocomocdma", SONG, "23|20|Delhi|Tips");
        check(T + "mnd_tatadocomovmi", SONG, "24|10|Delhi|Tips");
    }

    @Test
    public void contestRowsAreOfTheContestCategory() throws Exception {
        clear(T + "contest_uninor");
        ca.GenerateContestMIS(log("unim#DEL" + H + "con_31#30#x#x#con_32#40#x#x#"));
        // Duration is the first field after the code, and the category is always CONTEST.
        check(T + "contest_uninor", SONG, "31|30|Delhi|CONTEST", "32|40|Delhi|CONTEST");
    }

    @Test
    public void rMusicManiaRowsCarryTheBusinessCategory() throws Exception {
        clear(T + "mod_reliance");
        ca.GenerateRMMMIS(log("relc#DEL" + H + "rmm_41#0104#x#30#rmm_42#1008#x#40#"));
        check(T + "mod_reliance", SONG, "41|30|Delhi|HindiEvergreen", "42|40|Delhi|KannadaRock");
    }

    @Test
    public void mcdowellRowsGoToTheEnterpriseTable() throws Exception {
        clear(T + "enterprise_mcdowell");
        ca.GenerateMCW(log("tatm#DEL" + H + "mcw_51#Promo#x#30#mcw_52#Ad#x#40#"));
        check(T + "enterprise_mcdowell", SONG + ",DNIS", "51|30|Delhi|Promo|546461", "52|40|Delhi|Ad|546461");
    }

    @Test
    public void tisconRowsCarryTheTisconDnis() throws Exception {
        clear(T + "enterprise_tiscon");
        ca.GenerateTISCON(log("tatm#DEL" + H + "tis_61#Promo#x#30#tis_62#Ad#x#40#"));
        // The DNIS is fixed at 30485713, whatever DNIS the line carries.
        check(T + "enterprise_tiscon", SONG + ",DNIS", "61|30|Delhi|Promo|30485713", "62|40|Delhi|Ad|30485713");
    }

    @Test
    public void desiBeatRowsGoToTheRegionalTable() throws Exception {
        clear(T + "reg_uninor");
        ca.GenerateDesiBeat(log("unim#BIH" + H + "lok_71#Folk#x#30#lok_72#Holi#x#40#"));
        check(T + "reg_uninor", SONG, "71|30|Bihar|Folk", "72|40|Bihar|Holi");
    }

    @Test
    public void circleCodesMapToNames() {
        assertEquals("Andhra Pradesh", ContentAutomation.getCIRCLE("APD"));
        // Circle codes match case-insensitively, and an unknown code gives "others".
        assertEquals("WestBengal", ContentAutomation.getCIRCLE("wbl"));
        assertEquals("others", ContentAutomation.getCIRCLE("XYZ"));
    }

    @Test
    public void categoryCodesMapToLanguageAndCategory() {
        assertEquals("HindiTop20", ContentAutomation.getCAT("0101"));
        assertEquals("Marathi", ContentAutomation.getCAT("11"));
        assertEquals("SplZone", ContentAutomation.getCAT("003"));
        assertEquals("RajasthaniRbtCut", ContentAutomation.getCAT("183299"));
        // An unmapped category number is appended to the language, so 01 plus 99 gives Hindi99;
        // non-numeric codes come back unchanged.
        assertEquals("Hindi99", ContentAutomation.getCAT("0199"));
        assertEquals("WMF12", ContentAutomation.getCAT("WMF12"));
    }

    @Test
    public void operatorFiltersDropOtherOperators() throws Exception {
        String[] tables = {T + "mtv", T + "redfm", T + "ria", T + "rt_uninor", T + "astro", T + "comedy", T + "contest_uninor"};
        clear(tables);
        ca.GenerateMtvMIS(log("airc#DEL" + H + "mtv_201#Bolly#x#40#"));
        ca.GenerateRfmMIS(log("relc#DEL" + H + "Delhi#rfm_302.wav#30#", "airc#DEL" + H + "Delhi#rfm_302.wav#30#"));
        ca.GenerateRiyaMIS(log("relc#DEL" + H + "ria_501#30#", "airc#DEL" + H + "ria_501#30#"));
        ca.GenerateMrtMIS(log("tatm#DEL" + H + "rt_701#01#01#30#"));
        ca.GenerateAstroMIS(log("tatm#DEL" + H + "astro_801#30#01#02#"));
        ca.GenerateComedyMIS(log("tatm#DEL" + H + "com_901#Jokes#Daily#30#"));
        ca.GenerateContestMIS(log("tatm#DEL" + H + "con_31#30#x#x#"));
        // With no expected rows, check asserts the table is empty, so every line here must be
        // dropped.
        for (String table : tables)
            check(table, "Duration");
    }

    @Test
    public void songCodeChecksRefuseItemsBesideAcceptedOnes() throws Exception {
        clear(T + "mu_tatadocomo");
        ca.GenerateModMIS(log("tatm#DEL" + H + "song_0#01#01#10#s_01#01#01#10#s_02#01#01#10#s_03#01#01#10#"
                + "song_undef#01#01#10##01#01#10#song_161#01#01#10#"));
        // Only song_161 is stored: zero, s_-prefixed, non-numeric and empty codes are dropped, and
        // parsing still reaches the last item.
        check(T + "mu_tatadocomo", "SongUniqueCode", "161");
    }

    @Test
    public void durationChecks() throws Exception {
        clear(T + "mu_tatadocomo", T + "redfm", T + "54646");
        ca.GenerateModMIS(log("tatm#DEL" + H + "song_131#01#01#-30#song_132#01#01#9001#song_133#01#01#undef#song_134#01#01#9000#"));
        // -30 becomes 30 and 9000 is kept, while 9001 and a non-numeric duration are dropped.
        check(T + "mu_tatadocomo", "SongUniqueCode,Duration", "131|30", "134|9000");
        ca.GenerateRfmMIS(log("tatm#DEL" + H + "Delhi#rfm_141.wav#75#Delhi#rfm_142.wav#undef#Delhi#rfm_143.wav#-20#"));
        // For Red FM, 75 is clipped to 59, -20 becomes 20 and undef is dropped.
        check(T + "redfm", "SongUniqueCode,Duration", "141|59", "143|20");
        ca.Generate54646MIS(log("tatm#DEL" + H + "sng_151#0101#01#901#sng_152#0101#01##sng_153#0101#01#900#"));
        // For 54646 the limit is 900: 901 is dropped and an empty duration is stored as 0.
        check(T + "54646", "Filename,Duration", "152|0", "153|900");
    }

    @Test
    public void msisdnLengthChecks() throws Exception {
        clear(T + "fmj_tatadocomo");
        String item = "#546461#2026-12-09#10:00:00#fmj_601#Bolly#x#30#";
        ca.GenerateFmjMIS(log("tatm#DEL#9876543210" + item, "tatm#DEL#09876543210" + item, "tatm#DEL#919876543210" + item,
                "tatm#DEL#19876543210" + item, "tatm#DEL#987654321" + item, "tatm#DEL#929876543210" + item));
        // Kept: 10 digits, 0 plus 10 and 91 plus 10. Dropped: 1 plus 10, 9 digits and 92 plus 10.
        // Rows sort as strings.
        check(T + "fmj_tatadocomo", "MSISDN", "09876543210", "919876543210", "9876543210");
    }
}
