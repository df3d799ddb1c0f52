package com.dratetro.omm;

/**
 * One mob as MMClient and MMClient_dummy fill it: its id, name, type code, status code and
 * whether it is audio only.
 */
public class MMClientMob {
    
    private String iID;
    private String iName;
    private int iType;
    private int iStatus;
    private boolean iAudioOnly;
    
    public String getID() {
        return iID;
    }
    public void setID(String id) {
        this.iID = id;
    }
    
    public String getName() {
        return iName;
    }
    public void setName(String name) {
        this.iName = name;
    }
    
    public int getType() {
        return iType;
    }
    public void setType(int type) {
        this.iType = type;
    }
    
    public int getStatus() {
        return iStatus;
    }
    public void setStatus(int status) {
        this.iStatus = status;
    }
    
    public boolean isAudioOnly() {
        return iAudioOnly;
    }
    public void setAudioOnly(boolean audioOnly) {
        this.iAudioOnly = audioOnly;
    }
}
