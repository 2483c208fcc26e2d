/*
 * Holds one named section of group rows, shown as the section name first and then the rows, with
 * pinned rows (alreadyTop not 0) ahead of unpinned ones. Positions are shifted by one:
 * getItemCount counts the name, and getItem(0) returns it. Single adds, pin, unpin and remove each
 * keep pinned-first order, while the list overload appends as given. The handlers match through
 * List.contains and remove, which use equals; MemberGroupListEntity does not override it, so the
 * same object must be passed.
 */
package com.weldano.sunmobile.model.app.group;

import java.util.ArrayList;
import java.util.List;

public class GroupCategory{
    private List<MemberGroupListEntity> mCategoryItem = new ArrayList<>();

    private String mCategoryName;

    public GroupCategory(String CategoryName) {
        mCategoryName = CategoryName;
    }

    /**
     * Example: with flags [1, 1, 0] the loop stops at i = 2 and inserts there, giving [1, 1, new,
     * 0]; with flags [1, 1] index reaches size and the item is appended. The new item's own flag
     * is not read, so a pinned item also lands after the pinned block.
     */
    public void addItem(MemberGroupListEntity Item) {
        int index = 0;
        int size = mCategoryItem.size();
        if (size==0){
            mCategoryItem.add(Item);
        }else {
            //插入到第一个未置顶项之前，全部已置顶则追加到末尾
            for (int i =0; i < mCategoryItem.size(); i++){
                if (mCategoryItem.get(i).getAlreadyTop() == 0){
                    mCategoryItem.add(index,Item);
                    break;
                }
                index++;
                if (index == size){
                    mCategoryItem.add(Item);
                    break;
                }
            }
        }
    }

    public void addItem(List<MemberGroupListEntity> Item) {
        mCategoryItem.addAll(Item);
    }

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

    public void topHandler(final MemberGroupListEntity memberGroupListEntity){

        //判断是否包含这一项
        if (mCategoryItem.contains(memberGroupListEntity)){
            //移除指定项
            mCategoryItem.remove(memberGroupListEntity);
            //将已置顶的置顶值改为1
            memberGroupListEntity.setAlreadyTop(1);
            //再将它添加在置顶位置
            mCategoryItem.add(0,memberGroupListEntity);
        }
    }

    /**
     * Removes the row, clears its flag and reinserts it at the first unpinned position, so it
     * becomes the first unpinned row; if it was the only row it goes back alone.
     */
    public void cancelTopHandler(final MemberGroupListEntity memberGroupListEntity){

        //判断是否包含这一项
        if (mCategoryItem.contains(memberGroupListEntity)){
            boolean removeFlag = mCategoryItem.remove(memberGroupListEntity);
            //移除成功
            if(removeFlag){
                memberGroupListEntity.setAlreadyTop(0);
                int index = 0;
                int size = mCategoryItem.size();
                if (size == 0){
                    mCategoryItem.add(memberGroupListEntity);
                    return;
                }
                for (int i =0; i < mCategoryItem.size(); i++){
                    if (mCategoryItem.get(i).getAlreadyTop() == 0){
                        memberGroupListEntity.setAlreadyTop(0);
                        mCategoryItem.add(index,memberGroupListEntity);
                        break;
                    }
                    index++;
                    if (index == size){
                        mCategoryItem.add(memberGroupListEntity);
                        break;
                    }
                }
            }

        }
    }

    public void removeHandler(final MemberGroupListEntity memberGroupListEntity){

        //判断是否包含这一项
        if (mCategoryItem.contains(memberGroupListEntity)){
            //移除指定项
            mCategoryItem.remove(memberGroupListEntity);
        }
    }

}
