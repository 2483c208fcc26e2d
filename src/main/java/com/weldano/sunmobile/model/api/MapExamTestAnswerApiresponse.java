/*
 * Holds an exam's question categories, a history entry, an error text and a start time, and
 * flattens the categories into a string map for submitting answers. getSubmitParams walks
 * categoryList in order, appending each category's question id string to one of six buckets by
 * type, collecting category ids, and merging answer maps numbered by a running index, so
 * reordering the list changes the numbering.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapExamCategoryEntity;
import com.weldano.sunmobile.model.app.map.MapExamTestHistoryEntity;
import com.weldano.sunmobile.utils.log.MyLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapExamTestAnswerApiresponse extends ApiResponse implements Serializable{

    private List<MapExamCategoryEntity> categoryList;
    private MapExamTestHistoryEntity testHistoryEntity;
    private String errorInfo;

    private long startTimestamp;

    public List<MapExamCategoryEntity> getCategoryList() {
        return categoryList;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * 获取提交的参数
     */
    public Map<String, String> getSubmitParams() {
        // Builds a fresh map on each call without changing categoryList; with a null or empty list
        // it still holds all seven fixed keys, each mapped to an empty string.
        Map<String, String> params = new HashMap<>();
        String keyCategoryS = "";
        String keyCategoryM = "";
        String keyCategoryN = "";
        String keyCategoryF = "";
        String keyCategoryJ = "";
        String keyCategoryQ = "";
        //试题分类id
        String keyCategoryIds = "";
        if (categoryList != null && categoryList.size() > 0) {
            // Numbering runs across categories from 1: with categories of 5 and 3 questions, the
            // second starts at 6, since startIndex grows by each question count.
            int startIndex = 1;//记录开始下标
            for (int i = 0; i < categoryList.size(); i++) {
                MapExamCategoryEntity categoryEntity = categoryList.get(i);
                // A null categoryType throws NullPointerException; a type outside the six cases
                // fills no bucket but still has its id and answers taken. Same-type ids are joined
                // with no separator added here.
                switch (categoryEntity.getCategoryType()) {
                    case "S":
                        keyCategoryS += categoryEntity.getSubmitQuestionId();
                        break;
                    case "M":
                        keyCategoryM += categoryEntity.getSubmitQuestionId();
                        break;
                    case "N":
                        keyCategoryN += categoryEntity.getSubmitQuestionId();
                        break;
                    case "F":
                        keyCategoryF += categoryEntity.getSubmitQuestionId();
                        break;
                    case "J":
                        keyCategoryJ += categoryEntity.getSubmitQuestionId();
                        break;
                    case "Q":
                        keyCategoryQ += categoryEntity.getSubmitQuestionId();
                        break;
                }
                // Ids 3 then 7 give "3~7~", keeping a trailing tilde.
                keyCategoryIds += categoryEntity.getCategoryId() + "~";

                //添加试题答案
                Map<String, String> answerMap = categoryEntity.getSubmitUserAnswer(startIndex);
                for (String key : answerMap.keySet()) {
                    params.put(key, answerMap.get(key));
                }

                //调整下标
                startIndex += categoryEntity.getQuestionList().size();

            }
        }

        MyLog.i("keyCategoryS = " + keyCategoryS);
        MyLog.i("keyCategoryM = " + keyCategoryM);
        MyLog.i("keyCategoryN = " + keyCategoryN);
        MyLog.i("keyCategoryF = " + keyCategoryF);
        MyLog.i("keyCategoryJ = " + keyCategoryJ);
        MyLog.i("keyCategoryQ = " + keyCategoryQ);


        // Put after the answers, so an answer key equal to one of these names is replaced.
        params.put("singleSelectInputs", keyCategoryS);
        params.put("multiSelectInputs", keyCategoryM);
        params.put("unmuSelectInputs", keyCategoryN);
        params.put("fillBlankInputs", keyCategoryF);
        params.put("jurgeInputs", keyCategoryJ);
        params.put("wordInputs", keyCategoryQ);
        params.put("categoryIds", keyCategoryIds);

        return params;

    }

    public MapExamTestHistoryEntity getTestHistoryEntity() {
        return testHistoryEntity;
    }

    public void setCategoryList(List<MapExamCategoryEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTestHistoryEntity(MapExamTestHistoryEntity testHistoryEntity) {
        this.testHistoryEntity = testHistoryEntity;
    }

}
