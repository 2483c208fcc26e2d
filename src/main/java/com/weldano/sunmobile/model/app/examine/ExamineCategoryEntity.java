/*
 * Models one section of an exam paper: its type code, title, scores and the questions under it. It
 * also turns those questions into the form fields sent on submit. getSubmitUserAnswer maps the
 * section's one-letter type code to a key prefix, then asks each ExamineQuestionEntity for its
 * answer string, numbering the questions on from the index the caller passes. getSubmitQuestionId
 * joins the question ids separately. The type code and the question list must be set before
 * getSubmitUserAnswer is called.
 */
package com.weldano.sunmobile.model.app.examine;

import com.weldano.sunmobile.utils.log.MyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExamineCategoryEntity implements Serializable {

    private boolean displayTitle;//是否显示大题题干
    /**
     * Stored as given; nothing here checks it against the size of questionList.
     */
    private int questionNumber;//题目数量
    private int categoryId;//标题Id
    private String categoryTitle;//标题内容
    private String categoryType;//题目类型 单选 S 多选 M 不定项 N 填空 F 判断 J 大题 Q
    private double categoryScore;//标题总分
    private double categoryFinalScore;//标题本轮得分
    private ArrayList<ExamineQuestionEntity> questionList;

    public double getCategoryFinalScore() {

        return categoryFinalScore;
    }

    public int getCategoryId() {

        return categoryId;
    }

    public double getCategoryScore() {

        return categoryScore;
    }

    public String getCategoryTitle() {

        return categoryTitle;
    }

    public String getCategoryType() {

        return categoryType;
    }

    public ArrayList<ExamineQuestionEntity> getQuestionList() {

        return questionList;
    }

    public int getQuestionNumber() {

        return questionNumber;
    }

    private String submitQuestionId;

    /**
     * 获取提交时的题目Id
     */
    public String getSubmitQuestionId() {
        String submitQuestionId = "";
        // Each id is followed by "~", the last one included: questions 5 and 7 give "5~7~". A null
        // or empty list gives the empty string.
        if (questionList != null && questionList.size() > 0) {
            int questionListSize = questionList.size();
            for (int i = 0; i < questionListSize; i++) {
                ExamineQuestionEntity examineQuestionEntity = questionList.get(i);
                submitQuestionId += examineQuestionEntity.getQuestionId() + "~";
            }
        }
        MyLog.i("题目类型为 " + categoryType + "  提交小题Id = " + submitQuestionId);
        return submitQuestionId;
    }

    /**
     * Returns one entry per question, keyed prefix_categoryId_questionId: for type "S", section 3
     * and question 12 the key is "sin_que_3_12". The value comes from the question's
     * submitUserAnswer with a running number.
     */
    public Map<String, String> getSubmitUserAnswer(int categoryIndex) {
        String tempCatetype = "";
        Map<String, String> submitUserAnswerMap = new HashMap<String, String>();
        submitUserAnswerMap.clear();
        switch (categoryType) {
            case "S":
                tempCatetype = "sin_que";
                break;
            case "M":
                tempCatetype = "multi_que";
                break;
            case "N":
                tempCatetype = "unmu_que";
                break;
            case "F":
                tempCatetype = "fill_que";
                break;
            case "J":
                tempCatetype = "jurge_que";
                break;
            case "Q":
                tempCatetype = "word_que";
                break;
            // Any other code returns the empty map without reading the question list.
            default:
                return submitUserAnswerMap;
        }
        // A HashMap keeps no order, and two questions with the same id leave only the later entry.
        for (ExamineQuestionEntity examineQuestionEntity : questionList) {
            submitUserAnswerMap.put(tempCatetype + "_" + categoryId + "_"
                            + examineQuestionEntity.getQuestionId(),
                    examineQuestionEntity
                            .submitUserAnswer(categoryIndex, categoryType));
            // Only the local copy advances, so numbers run on within the section: starting at 3
            // with two questions gives 3 and 4, while the caller's own counter does not move.
            categoryIndex++;
        }
        return submitUserAnswerMap;
    }

    public boolean isDisplayTitle() {

        return displayTitle;
    }

    public void setCategoryFinalScore(double categoryFinalScore) {
        this.categoryFinalScore = categoryFinalScore;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryScore(double categoryScore) {
        this.categoryScore = categoryScore;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setDisplayTitle(boolean displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setQuestionList(ArrayList<ExamineQuestionEntity> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }


}
