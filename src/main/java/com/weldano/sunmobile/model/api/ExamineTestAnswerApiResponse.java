/*
 * Holds a test's category list, a start timestamp and a score entity, and flattens the categories
 * into one parameter map for submission. getSubmitParams walks the categories in list order. It
 * buckets each category's submit question id string by type letter, appends every category id with
 * a "~" after it, and merges in each category's answer params. The question position passed to
 * each category depends on the question counts of the categories before it, so list order matters.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineCategoryEntity;
import com.weldano.sunmobile.model.app.examine.ExamineTestHistoryEntity;
import com.weldano.sunmobile.utils.log.MyLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExamineTestAnswerApiResponse extends ApiResponse implements Serializable{
    private List<ExamineCategoryEntity> categoryList;
    /**
     * Long value with no unit fixed by this class; 0 until set.
     */
    private long startTimestamp;
    private ExamineTestHistoryEntity testHistoryEntity;//成绩

    public List<ExamineCategoryEntity> getCategoryList() {
        return categoryList;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * The result always holds the seven bucket keys, each an empty string when categoryList is
     * null or empty. Example: categories with ids 3 and 5 give categoryIds "3~5~".
     */
    public Map<String,String> getSubmitParams(){
        // A raw Map lets the String keys and the untyped values returned by getSubmitUserAnswer be
        // copied in without casts.
        Map submitParams=new HashMap<>();
        String keyCategoryS="",keyCategoryM="",keyCategoryN="";
        //填空，判断，问答
        String keyCategoryF="",keyCategoryJ="",keyCategoryQ="",keyCategoryId="";
        if(categoryList!=null&&categoryList.size()>0){
            // 1-based position of the first question in the current category. With categories
            // holding 4 and then 3 questions, the second category is called with 5.
            int currentQuestionPosition=1;
            for(int i=0,num=categoryList.size();i<num;i++){
                ExamineCategoryEntity categoryEntity=categoryList.get(i);
                switch (categoryEntity.getCategoryType()){
                    case "S":
                        // Appended with no separator added here, so two S categories join their
                        // strings end to end.
                        keyCategoryS+=categoryEntity.getSubmitQuestionId();
                        break;
                    case "M":
                        keyCategoryM+=categoryEntity.getSubmitQuestionId();
                        break;
                    case "N":
                        keyCategoryN+=categoryEntity.getSubmitQuestionId();
                        break;
                    case "F":
                        keyCategoryF+=categoryEntity.getSubmitQuestionId();
                        break;
                    case "J":
                        keyCategoryJ+=categoryEntity.getSubmitQuestionId();
                        break;
                    case "Q":
                        keyCategoryQ+=categoryEntity.getSubmitQuestionId();
                        break;
                    // An unknown type letter fills no bucket, but its id still goes into
                    // categoryIds and its answers still go into the map.
                    default:
                        break;
                }
                keyCategoryId+=categoryEntity.getCategoryId()+"~";

                Map questionParams=categoryEntity.getSubmitUserAnswer(currentQuestionPosition);
                // A later category's entry overwrites an earlier one that has the same key.
                for(String key:(Set<String>)questionParams.keySet()){
                    submitParams.put(key,questionParams.get(key));
                }
                //这个分类包含的题目
                int questionNum=categoryEntity.getQuestionList().size();
                // Must run after getSubmitUserAnswer has used the current start position; with 4
                // questions, position 1 becomes 5.
                currentQuestionPosition+=questionNum;
            }
        }
        MyLog.i("keyCategoryS = " + keyCategoryS);
        MyLog.i("keyCategoryM = " + keyCategoryM);
        MyLog.i("keyCategoryN = " + keyCategoryN);
        MyLog.i("keyCategoryF = " + keyCategoryF);
        MyLog.i("keyCategoryJ = " + keyCategoryJ);
        MyLog.i("keyCategoryQ = " + keyCategoryQ);
        // These puts come after the answer params, so they replace any answer entry that uses the
        // same key.
        submitParams.put("singleSelectInputs",keyCategoryS);
        submitParams.put("multiSelectInputs",keyCategoryM);
        submitParams.put("unmuSelectInputs",keyCategoryN);
        submitParams.put("fillBlankInputs",keyCategoryF);
        submitParams.put("jurgeInputs",keyCategoryJ);
        submitParams.put("wordInputs",keyCategoryQ);
        submitParams.put("categoryIds",keyCategoryId);
        return submitParams;
    }

    public ExamineTestHistoryEntity getTestHistoryEntity() {
        return testHistoryEntity;
    }

    public void setCatagoryList(List<ExamineCategoryEntity> catagoryList) {
        this.categoryList = catagoryList;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTestHistoryEntity(ExamineTestHistoryEntity testHistoryEntity) {
        this.testHistoryEntity = testHistoryEntity;
    }
}
