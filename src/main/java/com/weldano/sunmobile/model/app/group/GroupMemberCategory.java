/*
 * One named section of member rows with the name as row 0, laid out like GroupCategory but with no
 * pinned ordering: single and list adds both append.
 */
package com.weldano.sunmobile.model.app.group;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberCategory {
    private List<ContactMemberEntity> mCategoryItem = new ArrayList<>();

    private String mCategoryName;

    public GroupMemberCategory(String CategoryName) {
        mCategoryName = CategoryName;
    }

    public void addItem(ContactMemberEntity Item) {
        mCategoryItem.add(Item);
    }

    public void addItem(List<ContactMemberEntity> Item) {
        mCategoryItem.addAll(Item);
    }

    /**
     * Index 0 yields the name and index n yields member n - 1, so an index of getItemCount() or
     * more throws from the list.
     */
    public Object getItem(int index) {
        if (index == 0) {
            return mCategoryName;
        }
        return mCategoryItem.get(index - 1);
    }

    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }
}
