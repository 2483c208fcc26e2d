/*
 * Fills an indexable contact list with group members: each row shows a member's name and avatar,
 * and section titles come from a separate title layout. When choice mode is on, tapping a row
 * flips that member's selected flag, updates the check mark and adds the member to, or removes it
 * from, a list that callers read through getMemberIdList. The selection state lives on the
 * MemberListEntity objects themselves, so it survives row recycling.
 */
package com.weldano.sunmobile.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.group.ContactMemberEntity;
import com.weldano.sunmobile.model.app.group.MemberListEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexableAdapter;

import java.util.ArrayList;

public class GroupMemberAdapter extends IndexableAdapter<ContactMemberEntity> {
    private Context mContext;
    /**
     * Read only at bind time, so a change reaches rows as they are bound again, not rows already
     * on screen.
     */
    private boolean mIsBtnChoice = false;
    /**
     * Members picked in choice mode, in click order; these are the same objects whose isSelect
     * flag is toggled.
     */
    private ArrayList<MemberListEntity> mMemberIdList = new ArrayList<>();

    class ContactViewHolder extends IndexableAdapter<ContactMemberEntity>.ViewHolder {
        CircleImageView civHeadImg;
        TextView tvNameMember;
        ImageView ivChoiceSelect;
        LinearLayout llMemberGroup;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the generated ViewBinder, so the row layout must
            // contain every one of those ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public GroupMemberAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_member_list, parent, false);
        return new ContactViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final ContactMemberEntity entity) {
        final ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final MemberListEntity entity1 = entity.getMemberListEntity();
        // Reused rows are reset first; a row whose entity has no MemberListEntity is left blank.
        viewHolder.llMemberGroup.setOnClickListener(null);
        viewHolder.ivChoiceSelect.setVisibility(View.GONE);
        viewHolder.ivChoiceSelect.setSelected(false);
        if (entity1 == null) {
            viewHolder.tvNameMember.setText("");
            viewHolder.civHeadImg.setImageResource(R.drawable.head_img);
        }
        if (entity1 != null) {
            viewHolder.tvNameMember.setText(entity1.getUserName());
            ImageLoad.getInstance().displayImage(mContext, viewHolder.civHeadImg, entity1.getUserImg(), R.drawable.head_img, R.drawable.head_img);
            if (mIsBtnChoice) {
                viewHolder.ivChoiceSelect.setVisibility(View.VISIBLE);
                // Restores the check mark from the entity, since a recycled row may have shown
                // another member.
                viewHolder.ivChoiceSelect.setSelected(entity1.isSelect());
                viewHolder.llMemberGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换选中状态
                        entity1.setSelect(!entity1.isSelect());
                        viewHolder.ivChoiceSelect.setSelected(entity1.isSelect());
                        // Adding on select and removing on deselect keeps one list entry per
                        // selected member as clicks alternate; remove matches by equals.
                        if (entity1.isSelect()) {
                            //将成员存在集合中
                            mMemberIdList.add(entity1);
                        } else {
                            mMemberIdList.remove(entity1);
                        }
                    }
                });
            }
        }

    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_member_title, parent, false);
        // Returns the TextView inside the inflated title layout, not the layout's root view.
        return (TextView) inflate.findViewById(R.id.tv_title_member);
    }

    public void setIsBtnChoice(boolean isChoiceBtn) {
        this.mIsBtnChoice = isChoiceBtn;
    }

    public ArrayList<MemberListEntity> getMemberIdList() {
        return mMemberIdList;
    }
}
