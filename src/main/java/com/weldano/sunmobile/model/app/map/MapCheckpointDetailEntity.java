/*
 * Holds the detail record for one checkpoint as a mutable bean of ints and strings plus one
 * untyped field, fileList. Unlike MapCheckPointList it does not implement Serializable, so it
 * cannot be passed where Java serialization is required.
 */
package com.weldano.sunmobile.model.app.map;

public class MapCheckpointDetailEntity {

    /**
     * checkpointid and clearancecount share names with fields of MapCheckPointList, but nothing
     * here links or copies values between the two classes.
     */
    private int checkpointid;
    private int clearancecount;
    private String codetype;
    private String content;
    /**
     * fileList is declared as Object, so getFileList carries no element type. Callers must check
     * and cast whatever setFileList stored, and it is null until set.
     */
    private Object fileList;
    private String filepath;
    private int learncount;
    private String name;
    private int resid;
    private int testid;

    public int getCheckpointid() {
        return checkpointid;
    }

    public int getClearancecount() {
        return clearancecount;
    }

    public String getCodetype() {
        return codetype;
    }

    public String getContent() {
        return content;
    }

    public Object getFileList() {
        return fileList;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getLearncount() {
        return learncount;
    }

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }

    public int getTestid() {
        return testid;
    }

    public void setCheckpointid(int checkpointid) {
        this.checkpointid = checkpointid;
    }

    public void setClearancecount(int clearancecount) {
        this.clearancecount = clearancecount;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileList(Object fileList) {
        this.fileList = fileList;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setLearncount(int learncount) {
        this.learncount = learncount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public void setTestid(int testid) {
        this.testid = testid;
    }
}
