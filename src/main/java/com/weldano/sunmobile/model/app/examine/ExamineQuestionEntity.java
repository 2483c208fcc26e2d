/*
 * Models one question of a paper with its options, the user's answers and scoring fields. It
 * builds the strings sent on submit and the text shown as the correct answer. The section calls
 * submitUserAnswer, which joins the option ids through getSubmitQuestionId and the answers through
 * the private getUserAnswer. The fill-in type pairs each answer with the option at the same
 * position. userAnswer is shared state: the public getUserAnswer pads it for fill-in questions,
 * and the submit path reads it as it stands.
 */
package com.weldano.sunmobile.model.app.examine;

import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamineQuestionEntity implements Serializable {

    private String viewPoint;//解析
    private String questionText;//题干内容
    private String userAnswerText;//用户答案内容
    /**
     * Holds the same one-letter codes as the section type. getTrueAnswer and the public
     * getUserAnswer switch on it, while submitUserAnswer uses the section's code passed in
     * instead.
     */
    private String questionType;//题目类型
    private int questionId;//小题Id
    private String questionAnswer;//正确答案
    private boolean questionCorrect;//回答是否正确
    private boolean questionHtml;//回答题目是否为html
    private ArrayList<ExamineChopOptionEntity> chopOptionList;//选项列表 单选多选不定项
    private String chopIds;//选项Ids
    private int numberTest;
    private ArrayList<?> questionImgList;//题目图片
    private String questionUrl;//题目音频Url
    private String categoryTitle;//大题标题
    private double questionScore;//小题总分
    private double questionFinalScore;//小题最终得分

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getChopIds() {
        return chopIds;
    }

    public ArrayList<ExamineChopOptionEntity> getChopOptionList() {
        return chopOptionList;
    }

    public int getNumberTest() {
        return numberTest;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public double getQuestionFinalScore() {
        return questionFinalScore;
    }

    public int getQuestionId() {
        return questionId;
    }

    public ArrayList<?> getQuestionImgList() {
        return questionImgList;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public boolean isQuestionCorrect() {
        return questionCorrect;
    }

    public boolean isQuestionHtml() {
        return questionHtml;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setChopIds(String chopIds) {
        this.chopIds = chopIds;
    }

    public void setChopOptionList(ArrayList<ExamineChopOptionEntity> chopOptionList) {
        this.chopOptionList = chopOptionList;
    }

    public void setNumberTest(int numberTest) {
        this.numberTest = numberTest;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionCorrect(boolean questionCorrect) {
        this.questionCorrect = questionCorrect;
    }

    public void setQuestionFinalScore(double questionFinalScore) {
        this.questionFinalScore = questionFinalScore;
    }

    public void setQuestionHtml(boolean questionHtml) {
        this.questionHtml = questionHtml;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImgList(ArrayList<?> questionImgList) {
        this.questionImgList = questionImgList;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    /**
     * 获取提交时的答案Ids
     */
    public String getSubmitQuestionId() {
        String submitQuestionId = "";
        // Ids are joined with commas and no trailing separator: options 10, 11, 12 give
        // "10,11,12". A null or empty list gives the empty string.
        if (chopOptionList != null && chopOptionList.size() > 0) {
            int chopOptionListSize = chopOptionList.size();
            for (int j = 0; j < chopOptionListSize; j++) {
                ExamineChopOptionEntity examineChopOptionEntity = chopOptionList.get(j);
                submitQuestionId += examineChopOptionEntity.getChopId();
                if (j == chopOptionListSize - 1) {
                    break;
                }
                submitQuestionId += ",";
            }
        }
        return submitQuestionId;
    }


    /**
     * @param questionIndex 小题编号
     * @param parentType    题目类型  单选 S 多选 M 不定项 N 填空 F 判断 J 描述题 Q
     */
    public String submitUserAnswer(int questionIndex, String parentType) {
        MyLog.i("试卷题目编号 = " + questionIndex);
        // With no options the middle part is dropped: index 4, options 10 and 11 and answer A give
        // "4~10,11~A", while index 4 with no options gives "4~A".
        if (StrUtil.isEmpty(getSubmitQuestionId())) {
            return questionIndex + "~" + getUserAnswer(parentType);
        } else {
            return questionIndex + "~" + getSubmitQuestionId() + "~" + getUserAnswer(parentType);
        }
    }

    /**
     * Reads the userAnswer field directly, so fill-in padding happens only if the public
     * getUserAnswer ran first. A null list gives the empty string.
     */
    private String getUserAnswer(String parentType) {
        String temp = "";
        if (userAnswer != null) {
            int userAnswerSize = userAnswer.size();
            for (int i = 0; i < userAnswerSize; i++) {
                // For fill-in, each answer is tagged with the id of the option at the same
                // position and the pairs are joined by "||": options 10 and 11 with answers x and
                // y give "10@x||11@y". Fill-in therefore needs at least as many options as
                // answers.
                if ("F".equals(parentType)) {
                    temp += chopOptionList.get(i).getChopId() + "@";
                    temp += userAnswer.get(i).toString();
                    if (i == userAnswer.size() - 1) {
                        break;
                    }
                    temp += "||";
                } else {
                    // Other types join the answers' toString values with commas, so A and C give
                    // "A,C".
                    temp += userAnswer.get(i).toString();
                    if (i == userAnswer.size() - 1) {
                        break;
                    }
                    temp += ",";
                }
            }
        }
        MyLog.i("用户作答的答案 = " + temp);
        return temp;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public String getTrueAnswer() {
        String trueAnswer = "";
        if (chopOptionList != null) {
            int chopOptionListSize = chopOptionList.size();
            for (int j = 0; j < chopOptionListSize; j++) {
                ExamineChopOptionEntity examineChopOptionEntity = chopOptionList.get(j);
                if (examineChopOptionEntity != null) {
                    String chopCorrectAnswerTemp = examineChopOptionEntity.getChopCorrectAnswer();
                    // Choice types add the label of each correct option and judgement adds its
                    // text, each followed by two spaces: for M with A and C correct the result is
                    // "A  C  ". Other codes add nothing in the loop.
                    switch (questionType) {
                        case "S":
                        case "M":
                        case "N":
                            if (examineChopOptionEntity.isChopCorrect()) {
                                trueAnswer += examineChopOptionEntity.getChopLabel() + "  ";
                            }
                            break;
                        case "J":
                            if (examineChopOptionEntity.isChopCorrect()) {
                                trueAnswer += examineChopOptionEntity.getChopText() + "  ";
                            }
                            break;
                        case "F":
                            if (chopCorrectAnswerTemp != null) {
                                // Each fill-in answer goes on its own line, numbered from 1 by
                                // list position. A null answer drops its line, but the later
                                // numbers still follow the list position.
                                trueAnswer += "\n\r" + (j + 1) + "、" + chopCorrectAnswerTemp;
                            }
                            break;
                    }

                }
            }
            // Descriptive questions get the stored questionAnswer after the loop, on a new line,
            // and only when chopOptionList is non-null.
            if ("Q".equals(questionType)) {
                trueAnswer += "\n\r" + questionAnswer;
            }
        }
        return trueAnswer;
    }

    public String getUserAnswerText() {
        return userAnswerText;
    }

    public void setUserAnswerText(String userAnswerText) {
        this.userAnswerText = userAnswerText;
    }

    /**
     * Starts as an empty list; setUserAnswer may replace it with any list, null included.
     */
    private ArrayList<Object> userAnswer = new ArrayList<>();

    public void setUserAnswer(ArrayList<Object> userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * For fill-in questions, the list is padded with "" up to one entry per option, and
     * chopOptionList must be non-null. With 3 options an empty list grows to 3 entries and stays
     * at 3 on a second call.
     */
    public ArrayList<Object> getUserAnswer() {

        //填空题时需要根据chopOptionList的大小来确定userAnswer的大小
        if ("F".equals(questionType)) {
            int chopOptionListSize = chopOptionList.size();
            // Counting starts at the current size, so existing answers are kept and a longer list
            // is never trimmed.
            for (int j = userAnswer.size(); j < chopOptionListSize; j++) {
                userAnswer.add("");
            }
        }
        return userAnswer;
    }
}
