/*
 * Pairs a display name with a member record so a member can sit in an IndexEntity-based list; the
 * name is held here rather than read from the member record.
 */
package com.weldano.sunmobile.model.app.group;

import com.weldano.sunmobile.utils.widget.indexablelistview.IndexEntity;

import java.io.Serializable;

public class ContactMemberEntity extends IndexEntity implements Serializable{
    private MemberListEntity memberListEntity;
    private String name;

    public ContactMemberEntity(String name, MemberListEntity memberListEntity) {
        this.name = name;
        this.memberListEntity = memberListEntity;
    }

    public MemberListEntity getMemberListEntity() {
        return memberListEntity;
    }

    /**
     * Returns the name passed in, not anything taken from memberListEntity.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setMemberListEntity(MemberListEntity memberListEntity) {
        this.memberListEntity = memberListEntity;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
