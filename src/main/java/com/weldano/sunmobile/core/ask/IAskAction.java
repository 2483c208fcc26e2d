/*
 * Declares the ask-section operations that AskActionImpl carries out. Each takes its arguments
 * plus one IActionCallbackListener and returns nothing. Paging is not part of these signatures.
 * The implementing object supplies it from its own page and rp fields.
 */
package com.weldano.sunmobile.core.ask;

import com.weldano.sunmobile.core.IActionCallbackListener;

import java.io.File;
import java.util.List;

public interface IAskAction {

    /**
     * final on an interface parameter binds no implementer. AskActionImpl marks its own parameters
     * final, and its anonymous callbacks capture them.
     */
    void getAskWhoList(String query, final IActionCallbackListener caller);

    void getAskZanList(int targetId, String targetType, final IActionCallbackListener caller);

    void deleteAnswer(int questionId, int answerId, final IActionCallbackListener caller);

    void deleteQuestion(int questionId, final IActionCallbackListener caller);

    void getStudyDrList(final IActionCallbackListener caller);

    void getQuestionCatalog(int catalog, final IActionCallbackListener caller);

    void getKnowQuestionDetails(int questionId, final IActionCallbackListener caller);

    void getKnowQuestionListForAll(String query, final IActionCallbackListener caller);

    void getKnowQuestionListForHot(String query, final IActionCallbackListener caller);

    void getKnowQuestionListForMyAnswer(String query, final IActionCallbackListener caller);

    void getKnowQuestionListForMyProvide(String query, final IActionCallbackListener caller);

    void getKnowQuestionListForPending(String query, final IActionCallbackListener caller);

    /**
     * Takes only a query, like the other list variants. The implementation decides the remaining
     * filter arguments.
     */
    void getKnowQuestionListForSearch(String query, final IActionCallbackListener caller);

    void getKnowQuestionListForSolved(String query, final IActionCallbackListener caller);

    void preSaveQuestion(final IActionCallbackListener caller);

    void saveAnswer(int questionId, String content, List<File> files,
                    final IActionCallbackListener caller);

    /**
     * goldCoins and catalogId are adjacent ints, so a swapped call still compiles.
     */
    void saveQuestion(String title, int goldCoins, int catalogId, String toUserIds, List<File> files,
                      final IActionCallbackListener caller);

    void saveQuestionAddText(int questionId, String content,
                             final IActionCallbackListener caller);

    /**
     * questionId comes before answerId, the same order as deleteAnswer.
     */
    void setBestAnswer(int questionId, int answerId,
                       final IActionCallbackListener caller);
}
