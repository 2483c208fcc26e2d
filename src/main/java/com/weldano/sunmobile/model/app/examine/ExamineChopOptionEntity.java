/*
 * Holds one answer option of a question: its label, text and correctness flags, plus the expected
 * and entered answers for fill-in blanks. ExamineQuestionEntity reads chopId when building submit
 * strings. It reads chopLabel, chopText, chopCorrect and chopCorrectAnswer when building the
 * correct-answer text, and the other fields are only stored and returned here.
 */
package com.weldano.sunmobile.model.app.examine;

import java.io.Serializable;

public class ExamineChopOptionEntity implements Serializable {

    private String chopLabel;//标签名称 A B C
    /**
     * Joined into the comma-separated id list, and put in front of fill-in answers as id@answer on
     * submit.
     */
    private int chopId;//标签Id
    private String chopText;//标签内容
    /**
     * The getter and setter are isSelected and setSelected, so bean tools see the property as
     * selected. It is kept apart from chopChecked.
     */
    private boolean isSelected;//是否被选中(页面显示)
    private boolean chopHtml;//是否为html
    private boolean chopCorrect;//是否为正确答案
    private boolean chopMatchCase;//是否匹配大小写
    /**
     * Read for fill-in questions only; a null value leaves that blank out of the correct-answer
     * text.
     */
    private String chopCorrectAnswer;//标签答案
    private String chopUserAnswer;//标签用户答案
    /**
     * Kept as a string; no parsing happens here.
     */
    private String chopRatio;//填空题填空比例
    private int chopBlankLength;//填空题占位字符长度
    private boolean chopChecked;

    public int getChopBlankLength() {
        return chopBlankLength;
    }

    public String getChopCorrectAnswer() {
        return chopCorrectAnswer;
    }

    public int getChopId() {
        return chopId;
    }

    public String getChopLabel() {
        return chopLabel;
    }

    public String getChopRatio() {
        return chopRatio;
    }

    public String getChopText() {
        return chopText;
    }

    public String getChopUserAnswer() {
        return chopUserAnswer;
    }

    public boolean isChopChecked() {
        return chopChecked;
    }

    public boolean isChopCorrect() {
        return chopCorrect;
    }

    public boolean isChopHtml() {
        return chopHtml;
    }

    public boolean isChopMatchCase() {
        return chopMatchCase;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChopBlankLength(int chopBlankLength) {
        this.chopBlankLength = chopBlankLength;
    }

    public void setChopChecked(boolean chopChecked) {
        this.chopChecked = chopChecked;
    }

    public void setChopCorrect(boolean chopCorrect) {
        this.chopCorrect = chopCorrect;
    }

    public void setChopCorrectAnswer(String chopCorrectAnswer) {
        this.chopCorrectAnswer = chopCorrectAnswer;
    }

    public void setChopHtml(boolean chopHtml) {
        this.chopHtml = chopHtml;
    }

    public void setChopId(int chopId) {
        this.chopId = chopId;
    }

    public void setChopLabel(String chopLabel) {
        this.chopLabel = chopLabel;
    }

    public void setChopMatchCase(boolean chopMatchCase) {
        this.chopMatchCase = chopMatchCase;
    }

    public void setChopRatio(String chopRatio) {
        this.chopRatio = chopRatio;
    }

    public void setChopText(String chopText) {
        this.chopText = chopText;
    }

    public void setChopUserAnswer(String chopUserAnswer) {
        this.chopUserAnswer = chopUserAnswer;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
