/*
 * Holds one answer option of an exam question as a serializable mutable bean: an id, label and
 * text, flags such as chopCorrect and chopChecked, and the correct answer text.
 * MapExamQuestionEntity reads chopId to build submission ids and fill-in answers. It reads
 * chopCorrect, chopLabel, chopText and chopCorrectAnswer to build the correct-answer text.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

/**
 * 题目选项
 */
public class MapExamChopOptionEntity implements Serializable {
    private int chopBlankLength;
    /**
     * chopChecked and isSelected are separate booleans with separate accessors, and both start
     * false; setting one leaves the other unchanged.
     */
    private boolean chopChecked;
    private boolean chopCorrect;
    /**
     * chopCorrectAnswer may be null. For "F" questions, getTrueAnswer in MapExamQuestionEntity
     * skips any option whose value here is null.
     */
    private String chopCorrectAnswer;
    private boolean chopHtml;
    private int chopId;
    private String chopLabel;
    private boolean chopMatchCase;
    /**
     * chopRatio is kept as a String and chopBlankLength as an int; nothing here parses or
     * range-checks either.
     */
    private String chopRatio;
    private String chopText;
    private String chopUserAnswer;
    private boolean isSelected;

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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
