/*
 * Extends ApiResponse with a note id, a list of MineNoteEntity and a list of image strings.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.MineNoteEntity;

import java.util.ArrayList;
import java.util.List;

public class MineNoteApiResponse extends ApiResponse {
    private   int noteId;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    private List<MineNoteEntity> noteList;
    private ArrayList<String> noteImgList;

    public ArrayList<String> getNoteImgList() {
        // Gives a new empty list on each call while noteImgList is null, so adding to the result
        // changes nothing here; getNoteList has no such fallback and can return null.
        return noteImgList == null ? new ArrayList<String>() : noteImgList;
    }

    public void setNoteImgList(ArrayList<String> noteImgList) {
        this.noteImgList = noteImgList;
    }

    public List<MineNoteEntity> getNoteList() {
        return noteList;
    }

    public void setNoteList(List<MineNoteEntity> noteList) {
        this.noteList = noteList;
    }
}
