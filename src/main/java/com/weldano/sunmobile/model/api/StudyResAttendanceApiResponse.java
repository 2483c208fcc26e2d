/*
 * Carries a resource attendance reply with a total, a flag for whether today's resource is open,
 * and a start time, each behind a plain getter and setter.
 */
package com.weldano.sunmobile.model.api;

public class StudyResAttendanceApiResponse extends ApiResponse {


    /**
     * Held as text, not as a number.
     */
    private String compTotal;
    /**
     * 判断 假如是0  今天资源未开通  假如是1 今天资源已开通
     */
    private int compflag;
    /**
     * Kept as a raw string, and nothing here parses it into a time.
     */
    private String startTimestamp;

    public String getCompTotal() {
        return compTotal;
    }

    /**
     * Returns 0 until set, because an int field starts at 0, and under the flag's stated meaning 0
     * reads as not opened today.
     */
    public int getCompflag() {
        return compflag;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public void setCompTotal(String compTotal) {
        this.compTotal = compTotal;
    }

    public void setCompflag(int compflag) {
        this.compflag = compflag;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

}
