/*
 * One survey list entry. The ids, name and end date are read-only, while qnStatus and
 * actTestHistoryId have setters, so those two can be changed after loading and the rest stay
 * fixed.
 */
package com.weldano.sunmobile.model.app.examine;

import java.io.Serializable;

/**
 * 调查问卷列表的一项。actTestHistoryId为0表示尚未作答
 */
public class ExamineSurveyEntity implements Serializable {
    private int testId;
    private int qnId;
    private String qnName;
    private String endDate;
    private String qnStatus;
    private int actTestHistoryId;

    public int getTestId() {
        return testId;
    }

    public int getQnId() {
        return qnId;
    }

    public String getQnName() {
        return qnName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getQnStatus() {
        return qnStatus;
    }

    /**
     * qnStatus is a free-form string; no values are checked here.
     */
    public void setQnStatus(String qnStatus) {
        this.qnStatus = qnStatus;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    /**
     * Storing a nonzero id here moves the entry out of the unanswered state defined by the zero
     * rule.
     */
    public void setActTestHistoryId(int actTestHistoryId) {
        this.actTestHistoryId = actTestHistoryId;
    }
}
