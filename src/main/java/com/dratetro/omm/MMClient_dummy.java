/*
 * Has the same constants and XML helpers as MMClient, but answers most of its public operations
 * locally. The static block sets the loaded flag to true without loading any library, so isLoaded
 * always reports true. The checkin, checkout, catalog, project and attribute methods return
 * SUCCESS and do no other work, and each capitalized or OMF-named wrapper simply passes to its
 * plain counterpart. queryMobsByID appends one fixed sequence mob built with ConvertTypeStrToInt.
 * The remaining query, decode and version calls are declared native.
 */
package com.dratetro.omm;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class MMClient_dummy {
    
    /**
     * Never assigned in this class, since the four-argument constructor has an empty body; they
     * stay null.
     */
    private String iHost;
    private String iUser;
    private String iPassword;
    private String iApp;
    /**
     * Set to true by the static block when the class loads, and shared by all instances.
     */
    private static boolean iLoaded = false;
    
    
    //===================================================================
    // static references to error indexs
    //===================================================================
    public final static int UNINITIALIZED_STATE                 = -1;
    /**
     * Result codes matching MMClient's values; 0 means success and errors run from 1 to 28.
     */
    public final static int SUCCESS                             =  0;
    public final static int ERROR_DND_PARSE_FIELD_LENGTH        =  1;
    public final static int ERROR_DND_PARSE_MISSING_COUNT       =  2;
    public final static int ERROR_DND_PARSE                     =  3;
    public final static int ERROR_CANT_LOCATE_HOST              =  4;
    public final static int ERROR_LOGIN_FAILED                  =  5;
    public final static int ERROR_LOGOUT_FAILED                 =  6;
    public final static int ERROR_UNKNOWN_PERMISSION            =  7;
    public final static int ERROR_UNKNOWN_FLAG                  =  8;
    public final static int ERROR_OPEN_CATALOG_FAILED           =  9;
    public final static int ERROR_INSUFFICIENT_PERMISSION       = 10;
    public final static int ERROR_GET_USER_PERMISSION_FAILED    = 11;
    public final static int ERROR_CATALOG_ALREADY_PRESENT       = 12;
    public final static int ERROR_PROJECT_ALREADY_PRESENT       = 13;
    public final static int ERROR_CATALOG_NOT_FOUND             = 14;
    public final static int ERROR_PROJECT_NOT_FOUND             = 15;
    public final static int ERROR_OPEN_PROJECT_FAILED           = 16;
    public final static int ERROR_CHECKIN_FAILED                = 17;
    public final static int ERROR_CHECOUT_FAILED                = 18;
    public final static int ERROR_UPDATE_NO_LOCATION            = 19;
    public final static int ERROR_SERVER_NOT_RUNNING            = 20;
    public final static int ERROR_GET_MODE_FAILED               = 21;
    public final static int ERROR_GET_MODE_RANGE_FAILED         = 22;
    public final static int ERROR_DELETE_FAILED                 = 23;
    public final static int ERROR_ASSET_NOT_FOUND               = 24;
    public final static int ERROR_GET_HOST__FAILED              = 25;
    public final static int ERROR_RESULT_PARSE                  = 26;
    public final static int ERROR_BIN_RE_FAILED                 = 27;
    public final static int ERROR_BIN_DELETE_FAIELD             = 28;
    
    /**
     * Catalog kind names, with the same values as in MMClient.
     */
    public final static String CATALOG_USER                     = "user";
    public final static String CATALOG_WORKSPACE                = "workspace";
    
    /**
     * Attribute search strings used only by GetValueFromXML.
     */
    private final static String TAG_ID          = "primary_mob id";
    private final static String TAG_NAME        = "name";
    private final static String TAG_TYPE        = "type";
    private final static String TAG_STATUS      = "status";
    private final static String TAG_AUDIOONLY   = "audioonly";


    
    
    static {
        // Only assigns the flag, so the catch branch has nothing that can reach it.
        try {
            iLoaded = true;

        }
        catch(Exception exc) {
            System.out.println("WARNING - could not load JNI library "+exc.getMessage() );

        } 
    }
    public MMClient_dummy(String host) {
        // Passes the default user and password on through the three-argument constructor.
        this(host, "TransferManager", "avid");
    }
    public MMClient_dummy(String host, String user, String password) {
        // Adds the default application name before reaching the four-argument constructor.
        this(host, user, password, "NXN_Client");
    }


    public MMClient_dummy(String host, String user, String password, String app) {
    }
    
    public boolean isLoaded() {
        // Reads the static flag, which the static block has already set to true.
        return this.iLoaded;
    }
    
    
    /**
     * Native entry points with no Java caller among the methods here; getVersion is the only one
     * of these private natives that is called.
     */
    private native int nCheckoutOMF(String mobID, String path);
    private native int nCheckinOMF(String mobID, String blank);
    private native String nGetVersion();
    
    private native int nCheckinOMFToProject(
            String MobID, 
            String ProjectName, 
            String BinName);
    
    private native int nCheckinToCatalog(
            String MobID,
            String CatalogType,
            String CatalogName);
    
    /**
     * Public natives that callers invoke directly; the Vector argument is whatever container the
     * caller passes in.
     */
    public native int queryCatalogs(
            String userName,
            Vector catalogs);
    
    public  String getVersion() {
        // Passes straight to the native version call.
        return nGetVersion();
    }
    
    public int checkoutOMF(String mobID,File file){
        // Converts the File to its path string, then delegates to checkout, which returns SUCCESS.
        String path = file.getPath();
        return checkout(mobID,path);
    }
    
    /**
     * Ignores both arguments and returns SUCCESS.
     */
    public int checkin(String mobID,File file){
        
        return SUCCESS;
    }
    public int checkinOMF(String mobid,String workspace){
        
        // Delegates to the two-string checkin, so the result is always SUCCESS.
        return checkin(mobid,workspace);
    }
    public int checkin(String mobid,String workspace){
        // Returns SUCCESS for any input, including null values.
        return SUCCESS;
    }
    public int checkout(String mobid,String workspace) {
        // Returns SUCCESS without reading mobid or workspace.
        return SUCCESS;
    }
    
    public int checkinOMFToProject(String mobid,String project,String bin){
        
        // Passes through to checkinToProject, which returns SUCCESS.
        return checkinToProject(mobid,project,bin) ;
    }
    public int checkinToProject(String mobid,String project,String bin){
        
        // Ignores the project and bin names.
        return SUCCESS;
    }
    public int CheckinToCatalog(String mobid,String catalog,String path){
        // Capitalized alias that forwards unchanged to checkinToCatalog.
        return checkinToCatalog(mobid,catalog,path);
    }
    public int checkinToCatalog(String mobid,String catalog,String path){
        
        // Returns SUCCESS whatever catalog kind is passed, including values other than
        // CATALOG_USER or CATALOG_WORKSPACE.
        return SUCCESS;
    }
    
    // Returns a fixed test sequence for the given mob id
    public int queryMobsByID(String mobID, Vector<MMClientMob> info) 
    {
        // Only the ID, name and type are set here; status and the audio-only flag keep whatever
        // values MMClientMob gives a new object.
        MMClientMob mob = new MMClientMob();
        mob.setID(mobID);
        mob.setName("test sequence");
        // "sequence" maps to type code 2.
        int nType = ConvertTypeStrToInt("sequence");
        mob.setType(nType);
        // Appends without clearing, so each call adds one more entry to the caller's vector.
        info.addElement(mob);
        
        return SUCCESS;
    }
    public native int queryMobsByCatalog(MMClientCatalog catalog,Vector mobs);
    
    public native int queryMobsByProject(
            String username,
            Vector mobs) ;
    
    public native int queryMobsByBin(
            String username,
            Vector mobs);
    
    public native int queryMobsByType(
            String username,
            Vector mobs);
    
    public native int queryMobsByDate(MMClientDateRange dates,
                                      Vector mobs);
    
    public native int queryMobsByMany(
            String mobID,
            String name,
            String type,
            MMClientDateRange dates,
            Vector mobs);
    
    public int addAttribute(
            String mob_id,
            String attribute_tag,
            String attribute_value){
        // Stores nothing and always reports SUCCESS.
        return SUCCESS;
        
         }
    
    public native String decode(String xml);
    
    /**
     * Same indenting routine as in MMClient: for "<r>t</r>" it writes "  <r>", then "    t", then
     * "  </r>", each on a new line.
     */
    private  String FormatXML(String sRaw) {
        
        StringBuffer sb = new StringBuffer();

        // Returning the delimiters lets the loop see each < and > and switch between tag text and
        // content.
        StringTokenizer tokens = new StringTokenizer(sRaw, "<>", true);

        int nIndentLevel = 0;

        String sToken = null;
        String sTag = null;
        boolean bField = false;

        while (tokens.hasMoreTokens()) {

            sToken = tokens.nextToken();

            if (sToken.equals("<")) {

                bField = true;
                continue;
            }

            if (sToken.equals(">")) {

                bField = false;

                if (sTag != null) {

                    int nSlashPos = sTag.indexOf("/");

                    if (nSlashPos == 0) {  // Closing tag </...>
                        // Prints the closing tag at its opening tag's level, then steps the level
                        // back.
                        AppendTag(sb, sTag, nIndentLevel--);
                    } else if (nSlashPos > 0) { // no children <.../>
                        // A slash anywhere after the first character marks the tag as
                        // self-closing, so the level is unchanged.
                        AppendTag(sb, sTag, nIndentLevel);
                    } else { // Opening tag <...>
                        // Raises the level before printing, so the first opening tag is indented
                        // by one unit.
                        AppendTag(sb, sTag, ++nIndentLevel);
                    }

                    sTag = null;
                }

                continue;
            }

            // Inside brackets the token is kept as the pending tag; outside, it is written one
            // level below the current tag.
            if (bField == true)
                sTag = sToken;
            else {
                sb.append("\n");
                AppendTabs(sb, nIndentLevel + 1);
                sb.append(sToken);
            }
        }

        return sb.toString();
    }
    
    private  void AppendTag(
            StringBuffer sb, 
            String sTag,
            int nIndentLevel) {

        sb.append("\n");
        AppendTabs(sb, nIndentLevel);
        // Wraps the tag text in the brackets that tokenizing removed.
        sb.append("<" + sTag + ">");          
    }
    
    private  void AppendTabs(StringBuffer sb,int nTabs) {


        // Each level adds two spaces.
        for (int i = 0; i < nTabs; i++)
            sb.append("  ");
    }

    /**
     * Fills the given mob in place from one XML fragment; attributes that are not found become ""
     * and then fall back to the default codes.
     */
    private void ConvertXMLtoMMmob(String sXML, MMClientMob mob) {
        mob.setID (GetValueFromXML(sXML, TAG_ID)    );
        mob.setName (GetValueFromXML(sXML, TAG_NAME));

        String sType = GetValueFromXML(sXML, TAG_TYPE);
        int nType = ConvertTypeStrToInt(sType);
        mob.setType(nType);

        String sStatus = GetValueFromXML(sXML, TAG_STATUS);
        int nStatus = ConvertStatusStrToInt(sStatus);
        mob.setStatus(nStatus);

        String sAudioOnly = GetValueFromXML(sXML, TAG_AUDIOONLY);
        // Audio-only is true unless the value is "no" in any case, so an absent attribute counts
        // as audio-only.
        boolean bAudioOnly = true;
        if  (0 == sAudioOnly.compareToIgnoreCase("no"))
            bAudioOnly = false;
        mob.setAudioOnly(bAudioOnly);

    }
    
    /**
     * A plain text search that returns the characters after the tag and the two characters
     * following it, up to the next double quote; it returns "" when the tag text does not occur.
     */
    private String GetValueFromXML(String sXML, String sTag)
    {
        String sQuoteTag = "\"";
        int nStartOfTag = sXML.indexOf(sTag);
        if (nStartOfTag != -1)
        {
            // For "name="clip"" the match is at 0, so the start is 0 + 4 + 2 = 6 and the result
            // runs up to the quote at 10, giving "clip".
            nStartOfTag = nStartOfTag + sTag.length() + 2; // +2 skips the =" after the tag
            int nEndOfTag = sXML.indexOf(sQuoteTag, nStartOfTag);

            return sXML.substring(nStartOfTag, nEndOfTag);
        }

        return "";
    }
    
    /**
     * Types map to 0 to 7 in the order checked; any unrecognized or empty text gives -100.
     */
    private int ConvertTypeStrToInt(String sType)
    {
        if (0 == sType.compareToIgnoreCase("masterclip"))         return 0;
        if (0 == sType.compareToIgnoreCase("subclip"))            return 1;
        if (0 == sType.compareToIgnoreCase("sequence"))           return 2;
        if (0 == sType.compareToIgnoreCase("effect"))             return 3;
        if (0 == sType.compareToIgnoreCase("motioneffect"))       return 4;
        if (0 == sType.compareToIgnoreCase("renderedeffect"))     return 5;
        if (0 == sType.compareToIgnoreCase("group"))              return 6;
        if (0 == sType.compareToIgnoreCase("file"))               return 7;

        return -100;
    }
    
     /**
      * Package-private; unknown or empty status text gives -1, which is distinct from offline at
      * 0.
      */
     int ConvertStatusStrToInt(String sStatus)
    {
        if (0 == sStatus.compareToIgnoreCase("online"))       return 1;
        if (0 == sStatus.compareToIgnoreCase("offline"))      return 0;
        if (0 == sStatus.compareToIgnoreCase("archive"))      return 4;
        if (0 == sStatus.compareToIgnoreCase("partial"))      return 2;
        if (0 == sStatus.compareToIgnoreCase("remote"))       return 3;

        return -1;
    }
}
