/*
 * List adapter for the user's notes. It also handles the result of a praise action on a note row.
 * Each row shows an optional course tag, the content, the title, a reformatted creation date and
 * the praise count. When a praise call succeeds, zanSuccess flips the note's praised flag, moves
 * its count by one, and updates the given text view in place without redrawing the list.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.List;

public class MineNoteAdapter extends BaseListAdapter<MineNoteEntity> implements OnPraiseClickListener {

    public MineNoteAdapter(Context context, List<MineNoteEntity> mList) {
        super(context, mList);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_note_list;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(MineNoteEntity entity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //笔记类型，课程笔记显示类型标签
        if ("COURSE".equals(entity.getNoteType())) {
            viewHolder.tvNoteType.setVisibility(View.VISIBLE);
            viewHolder.tvNoteType.setText(context.getResources().getString(R.string.mine_note_course));
        } else {
            viewHolder.tvNoteType.setVisibility(View.GONE);
        }
        //笔记内容
        viewHolder.tvNoteContent.setText(entity.getContent());
        //笔记标题
        viewHolder.tvNoteTitle.setText(entity.getTitle());
        //日期
        String createDate = DateUtil.getStringByFormat(entity.getCreateDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        // The date is converted by DateUtil using the two patterns given above.
        viewHolder.tvNoteDate.setText(createDate);
        //点赞数
        String total = String.valueOf(entity.getZanTotal());
        viewHolder.tvNotePraise.setText(total);
    }

    @Override
    public void zanSuccess(TextView tv_praise, int id, int position) {
        // position must be a valid index into mList, because the entity is updated in place there.
        MineNoteEntity entity = mList.get(position);
        //初次点赞+1/取消点赞-1
        int total = entity.getZanTotal();
        // An alreadyZan of 1 means the note was praised, so this call cancels the praise. For
        // example, a total of 5 becomes 4 with the flag set to 0. Any other flag value counts as
        // not praised, so 5 becomes 6 with the flag set to 1.
        if (entity.getAlreadyZan() == 1) {
            entity.setAlreadyZan(0);
            total--;
            entity.setZanTotal(total);
        } else {
            entity.setAlreadyZan(1);
            total++;
            entity.setZanTotal(total);
        }
        // The id from the callback is stored on the note whichever way the flag moved.
        entity.setZanId(id);

        int praiseCount = entity.getZanTotal();
        // The new count is written straight to the passed-in view, so the row updates without a
        // full redraw.
        tv_praise.setText(String.valueOf(praiseCount));

        boolean alreadyZan = entity.getAlreadyZan() == 1 ? true : false;
        // The icon state follows the flipped flag, so it matches the count that was just shown.
        ViewUtils.updateLeftPraiseUI(tv_praise, alreadyZan);
    }

    protected static class ViewHolder extends BaseListAdapter.ViewHolder {
        private TextView tvNoteType;
        private TextView tvNoteTitle;
        private TextView tvNoteContent;
        private TextView tvNoteDate;
        private TextView tvNotePraise;

        /**
         * Views are looked up by ID directly. This holder does not use ButterKnife.
         */
        public ViewHolder(View itemView) {
            tvNoteType = (TextView) itemView.findViewById(R.id.tv_note_type);
            tvNoteTitle = (TextView) itemView.findViewById(R.id.tv_note_title);
            tvNoteContent = (TextView) itemView.findViewById(R.id.tv_note_content);
            tvNoteDate = (TextView) itemView.findViewById(R.id.tv_note_date);
            tvNotePraise = (TextView) itemView.findViewById(R.id.tv_note_praise);
        }
    }
}
