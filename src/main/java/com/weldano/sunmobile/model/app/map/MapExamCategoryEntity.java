/*
 * Groups the questions of one exam category and turns their answers into submission strings.
 * getSubmitQuestionId joins the question ids. getSubmitUserAnswer maps categoryType to a key
 * prefix, then asks each MapExamQuestionEntity in questionList for its answer string through
 * submitUserAnswer, passing a running question number. Both methods read questionList and
 * categoryType, so these must be set before either is called; the other fields are plain bean
 * data.
 */
package com.weldano.sunmobile.model.app.map;

import com.weldano.sunmobile.utils.log.MyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity ---  测试考卷问题
 */
public class MapExamCategoryEntity implements Serializable {
    private double categoryFinalScore;
    private int categoryId;
    private double categoryScore;
    private boolean displayTitle; // 是否显示 question type
    private String categoryTitle;
    private String categoryType;
    private ArrayList<MapExamQuestionEntity> questionList;
    private int questionNumber;

    private String submitQuestionId;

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

    public ArrayList<MapExamQuestionEntity> getQuestionList() {
        return questionList;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getSubmitQuestionId() {
        // Each id is followed by "~", the last one included, so ids 3 and 7 give "3~7~". An empty
        // or null questionList gives "". The result is logged at info level before it is returned.
        String ids = "";
        if (questionList != null && questionList.size()>0) {
            int size = questionList.size();
            for (int i = 0; i < size; i++) {
                ids = ids + questionList.get(i).getQuestionId() + "~";
            }
        }
        MyLog.i("题目类型为 "+categoryType+ "  提交小题Id = " + ids);
        return ids;
    }

    /**
     * 设置提交的格式
     *
     * @param position -- 问题编号
     */
    public Map<String, String> getSubmitUserAnswer(int position) {
        // categoryType must be non-null, because switching on a null String throws
        // NullPointerException. Any code other than the six listed returns an empty map.
        Map<String, String> answer = new HashMap<>();
        String questionType = "";
        switch (this.categoryType) {
            case "S":// 类型一  单选题

                questionType = "sin_que";

                break;
            case "M": // 类型二 多选题

                questionType = "multi_que";

                break;
            case "N": // 类型三 不定项选择题

                questionType = "unmu_que";

                break;
            case "F": // 类型四  填空题

                questionType = "fill_que";

                break;
            case "J":   // 类型五  判断题

                questionType = "jurge_que";
                break;
            case "Q": // 类型六  问答题

                questionType = "word_que";

                break;
            default:
                return answer;
        }
        // Keys have the form prefix_categoryId_questionId, and position rises by one per question.
        // With position 5, categoryId 2 and single-choice questions 10 and 11, the keys are
        // sin_que_2_10 and sin_que_2_11 and the values start with "5~" and "6~". This loop needs a
        // non-null questionList. The caller's own position variable is not changed, since the int
        // is passed by value.
        for (MapExamQuestionEntity q : questionList) {
            answer.put(questionType + "_" + categoryId + "_" + q.getQuestionId(), q.submitUserAnswer(position, this.categoryType));
            position++;
        }
        return answer;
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

    public void setQuestionList(ArrayList<MapExamQuestionEntity> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }
}
