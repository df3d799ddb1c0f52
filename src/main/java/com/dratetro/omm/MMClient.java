/*
 * Wraps a native client library for a media server and turns the XML it returns into MMClientMob
 * objects. A static initializer tries to load the JNI library once per class and records the
 * outcome in a static flag, which every instance reports through isLoaded. The constructors supply
 * default user, password and application names and store the connection values, and getVersion
 * passes straight to a native call. ConvertXMLtoMMmob uses GetValueFromXML to pull attribute
 * values and maps the type and status text to integer codes. FormatXML re-indents raw XML text
 * using AppendTag and AppendTabs.
 */
package com.dratetro.omm;

import java.util.StringTokenizer;

public class MMClient {
    
    /**
     * Connection settings, assigned only in the four-argument constructor, which the other two
     * constructors reach by delegation.
     */
    private String iHost;
    private String iUser;
    private String iPassword;
    private String iApp;
    /**
     * Static, so a single load result is shared by every instance; it stays false when the load in
     * the static block throws.
     */
    private static boolean iLoaded = false;
    
    
    //===================================================================
    // static references to error indexs
    //===================================================================
    public final static int UNINITIALIZED_STATE                 = -1;
    /**
     * Numeric result codes: 0 means success, each error has its own positive value from 1 to 28,
     * and -1 marks a result not yet set.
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
     * Catalog kind names that callers can pass where a catalog type string is expected.
     */
    public final static String CATALOG_USER                     = "user";
    public final static String CATALOG_WORKSPACE                = "workspace";
    
    /**
     * Search strings for GetValueFromXML; TAG_ID contains a space, so it matches the literal text
     * primary_mob id.
     */
    private final static String TAG_ID          = "primary_mob id";
    private final static String TAG_NAME        = "name";
    private final static String TAG_TYPE        = "type";
    private final static String TAG_STATUS      = "status";
    private final static String TAG_AUDIOONLY   = "audioonly";


    
    
    static {
        // UnsatisfiedLinkError is caught along with Exception, so class loading still succeeds
        // when the library is missing; the warning is printed and iLoaded stays false.
        try {
            System.loadLibrary("AvMMClientJNI");
            iLoaded = true;
            System.out.println(" JNI library loaded successfully ");

        }
        catch(Exception | UnsatisfiedLinkError exc) {
            System.out.println("WARNING - could not load JNI library "+exc.getMessage() );

        }
    }
    public MMClient(String host) {
        // Fills in the default user and password, then reaches the four-argument constructor
        // through the three-argument one.
        this(host, "TransferManager", "avid");
    }
    public MMClient(String host, String user, String password) {
        // Adds the default application name.
        this(host, user, password, "NXN_Client");
    }


    public MMClient(String host, String user, String password, String app) {
        // Only stores the values and writes two notices to standard output; no native call is made
        // here.
        this.iHost = host;
        this.iUser = user;
        this.iPassword = password;
        this.iApp = app;
        

        // AvGetABProjectCmd disabled, a fixed project is used instead
        System.out.println(" AvGetABProjectCmd disabled default to testproject");
        String sProject = "AvidWG";   

        
        System.out.println("Warning : host " + iHost  + " login for user " + iUser + " failed");
    }
    
    public boolean isLoaded() {
        // Reads the static flag through the instance, so every instance gives the same answer.
        return this.iLoaded;
    }
    
    
    private native String nGetVersion();
    
    /**
     * Needs the native library; when the static load failed, calling the native method throws
     * UnsatisfiedLinkError.
     */
    public  String getVersion() {
        return nGetVersion();
    }
    
    
    /**
     * Example: "<a><b/>x</a>" yields the lines "  <a>", "  <b/>", "    x" and "  </a>", so
     * top-level tags sit one level in and text sits one level deeper than its enclosing tag.
     */
    private  String FormatXML(String sRaw) {
        
        StringBuffer sb = new StringBuffer();

        // The third argument returns < and > as tokens of their own, which is how the loop tells
        // tag text from content.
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
                        // Post-decrement: the closing tag is printed at the same level as its
                        // opening tag, and only then does the level drop.
                        AppendTag(sb, sTag, nIndentLevel--);
                    } else if (nSlashPos > 0) { // no children <.../>
                        // Any tag with a slash after its first character counts as self-closing
                        // and keeps the current level.
                        AppendTag(sb, sTag, nIndentLevel);
                    } else { // Opening tag <...>
                        // Pre-increment: an opening tag is printed at the new, deeper level.
                        AppendTag(sb, sTag, ++nIndentLevel);
                    }

                    sTag = null;
                }

                continue;
            }

            // Text between brackets is held until the next > so it can be classed by its slash;
            // text outside brackets goes on its own line.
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
        // Re-adds the brackets that the tokenizer split off.
        sb.append("<" + sTag + ">");          
    }
    
    private  void AppendTabs(StringBuffer sb,int nTabs) {


        // Two spaces per level; zero or a negative count adds nothing.
        for (int i = 0; i < nTabs; i++)
            sb.append("  ");
    }

    /**
     * With an empty string, each lookup returns "", so the type becomes -100, the status -1 and
     * audio-only true.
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
        // Only a value equal to "no", ignoring case, clears the flag; a missing attribute leaves
        // it true.
        boolean bAudioOnly = true;
        if  (0 == sAudioOnly.compareToIgnoreCase("no"))
            bAudioOnly = false;
        mob.setAudioOnly(bAudioOnly);

    }
    
    /**
     * Finds the first occurrence of sTag anywhere in sXML, whether in an attribute name or a
     * value, and returns the text up to the next double quote; it returns "" when sTag is absent.
     */
    private String GetValueFromXML(String sXML, String sTag)
    {
        String sQuoteTag = "\"";
        int nStartOfTag = sXML.indexOf(sTag);
        if (nStartOfTag != -1)
        {
            // For "<primary_mob id="42">" the match is at index 1, so the start is 1 + 14 + 2 =
            // 17, the next quote is at 19, and the result is "42".
            nStartOfTag = nStartOfTag + sTag.length() + 2; // +2 skips the =" after the tag
            int nEndOfTag = sXML.indexOf(sQuoteTag, nStartOfTag);

            return sXML.substring(nStartOfTag, nEndOfTag);
        }

        return "";
    }
    
    /**
     * Case-insensitive match against the eight known type names; anything else, including "",
     * gives -100.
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
      * The codes do not follow the order of the checks: offline is 0, online 1, partial 2, remote
      * 3, archive 4, and any other text gives -1.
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
