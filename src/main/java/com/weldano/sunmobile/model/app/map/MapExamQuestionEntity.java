/*
 * Holds one exam question, its options in chopOptionList and the user's answers in userAnswer, and
 * builds the strings used to submit and to show answers. submitUserAnswer joins a position number,
 * the option ids from getSubmitQuestionId and the answer text from the private getUserAnswer, with
 * "~" between the parts. MapExamCategoryEntity calls it once per question. getTrueAnswer builds
 * display text for the correct answer from the options, according to questionType. The public
 * getUserAnswer pads the answer list for fill-in questions so that there is one entry per option.
 */
package com.weldano.sunmobile.model.app.map;

import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * app测试问题主题部分
 */
public class MapExamQuestionEntity implements Serializable {
    private String categoryTitle;
    private String chopIds; // 提交的选项id
    private ArrayList<MapExamChopOptionEntity> chopOptionList;// 选项
    private int numberTest;
    private boolean questionCorrect;
    private String questionAnswer; // 问答题回答
    private double questionFinalScore;
    private boolean questionHtml;
    private ArrayList<?> questionImgList;
    private double questionScore;
    private int questionId;
    private String questionText;
    private String questionType;
    private String questionUrl;
    /**
     * userAnswer starts as an empty list, but setUserAnswer can replace it with any list or null.
     * The private getUserAnswer checks for null before reading it.
     */
    private ArrayList<Object> userAnswer = new ArrayList<>();
    private String userAnswerText; // 用户作答
    private String viewPoint; // 答案解析

    /**
     * The type comes from the caller's category, not from this question's questionType. For "F",
     * each answer is paired with the chopId of the option at the same index as chopId@answer, and
     * entries are split by "||", so options 4 and 9 with answers a and b give "4@a||9@b". For any
     * other type the answers are joined by commas, for example "A,C". No separator follows the
     * last entry. For "F", chopOptionList must have at least as many entries as userAnswer.
     */
    private String getUserAnswer(String categoryType) {
        String userAnswer="";
        if (this.userAnswer!=null) {
            int size = this.userAnswer.size();
            for (int i = 0; i < size; i++) {
                if("F".equals(categoryType)){
                    userAnswer = userAnswer + chopOptionList.get(i).getChopId() + "@" + this.userAnswer.get(i).toString();
                    if(i==this.userAnswer.size()-1){
                        break;
                    }else{
                        userAnswer=userAnswer+"||";
                    }
                }else {
                    userAnswer = userAnswer + this.userAnswer.get(i).toString();
                    if(i==this.userAnswer.size()-1){
                        break;
                    }else {
                        userAnswer = userAnswer + ",";
                    }
                }
            }
        }
        MyLog.i("用户作答的答案 = "+userAnswer);
        return userAnswer;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getChopIds() {
        return chopIds;
    }

    public ArrayList<MapExamChopOptionEntity> getChopOptionList() {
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

    public String getSubmitQuestionId() {
        String submitId = "";
        // Joins the chopId of every option with commas, so ids 11, 12 and 13 give "11,12,13". A
        // null or empty option list gives "", and submitUserAnswer then leaves out the id part.
        if(chopOptionList!=null&&chopOptionList.size()>0) {
            int size = chopOptionList.size();
            for (int i = 0; i < size; i++) {
                submitId = submitId + chopOptionList.get(i).getChopId();
                if(i==size-1){
                    break;
                }else{
                    submitId = submitId +",";
                }
            }
        }
        return submitId;
    }


    /**
     * 获取正确答案
     */
    public String getTrueAnswer() {
        // For "S", "M" and "N", the labels of correct options are joined, each followed by two
        // spaces; for "J", the option text is used instead. Null options are skipped. questionType
        // must be non-null once any non-null option is reached, because switching on a null String
        // throws NullPointerException.
        String result = "";
        if (this.chopOptionList != null) {
            int size = this.chopOptionList.size();
            for (int i = 0; i < size; i++) {
                MapExamChopOptionEntity c = this.chopOptionList.get(i);
                if (c!=null) {
                    String chopCorrectAnswer = c.getChopCorrectAnswer();
                    switch (this.questionType) {
                        case "S":
                        case "M":
                        case "N":
                            if (c.isChopCorrect()) {
                                result = result + c.getChopLabel() + "  ";
                            }
                            break;
                        case "J":
                            if (c.isChopCorrect()) {
                                result = result + c.getChopText() + "  ";
                            }
                            break;
                        case "F":
                            // For "F", each non-null correct answer is added after "\n\r" with its
                            // one-based index, so answers x and z at indexes 0 and 2 give
                            // "\n\r1、x\n\r3、z". This case has no break and falls into default,
                            // which only breaks.
                            if (chopCorrectAnswer == null) {
                                continue;
                            } else {
                                result = result + "\n\r" + (i + 1) + "、" + chopCorrectAnswer;
                            }
                        default:
                            break;
                    }
                }

            }
            // For "Q", questionAnswer is appended after a line break, but only when chopOptionList
            // is non-null. A null questionAnswer is appended as the text "null" by string
            // concatenation.
            if("Q".equals(this.questionType)){
                result = result+"\n\r"+questionAnswer;
            }
        }
        return result;
    }

    public ArrayList<Object> getUserAnswer() {
        // For "F", the stored list is padded with empty strings up to the option count, so one
        // stored answer and three options leave ["x", "", ""]. The padding changes the stored list
        // itself, so later calls, including the private getUserAnswer, see one entry per option.
        // Other types return the list as it is.
        if ("F".equals(this.questionType)) {
            int size = chopOptionList.size();
            for (int i = this.userAnswer.size(); i < size; i++) {
                this.userAnswer.add("");
            }
        }
        return userAnswer;
    }

    public String getUserAnswerText() {
        return userAnswerText;
    }

    public String getViewPoint() {
        return viewPoint;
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

    public void setChopOptionList(ArrayList<MapExamChopOptionEntity> chopOptionList) {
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

    public void setUserAnswer(ArrayList<Object> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserAnswerText(String userAnswerText) {
        this.userAnswerText = userAnswerText;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    /**
     * 设置提交的问题答案
     *
     * @param position -- 问题编号
     * @param cateType -- 题目类型
     */
    public String submitUserAnswer(int position, String cateType) {
        MyLog.i("试卷题目编号 = " + position);
        // getSubmitQuestionId is evaluated a second time when it is non-empty. With position 3,
        // option ids 11 and 12, and user answers ["11"], the result is "3~11,12~11". With no
        // options it is "3~" followed by the answer text alone.
        return StrUtil.isEmpty(this.getSubmitQuestionId()) ? position + "~" +this.getUserAnswer(cateType)
                : position + "~" + this.getSubmitQuestionId() + "~" + this.getUserAnswer(cateType);
    }
}
