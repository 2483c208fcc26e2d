/*
 * Lets the user pick or type a tag name and save it against a collect id taken from the launching
 * intent. initData reads that id, sets up the top bar and input watcher, then calls getData.
 * getData fills the shared mTagList from the server, and updateTagLayout builds an adapter over
 * that same list. Tapping an item copies its name into the edit text. A long press reveals a
 * delete icon, and clicking the icon deletes the tag on the server, then drops it from the list.
 * The top-right button saves the typed name, toasts and closes the screen when the reply code is
 * 0.
 */
package com.weldano.sunmobile.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.TagApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.tagflow.FlowLayout;
import com.weldano.sunmobile.utils.widget.tagflow.TagAdapter;
import com.weldano.sunmobile.utils.widget.tagflow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 标记标签界面<br>
 * Description: 添加标记标签<br>
 */

public class PublicTagActivity extends BaseActivityWithTop {
	//==== 控件 ====
    EditText mEvTabText;
    /**
     * Both view fields are package-private because the generated binder in the same package
     * assigns them directly; making them private would stop it compiling.
     */
    TagFlowLayout mTagFlowLayout;

	/**
	 * Created in initData; getData, the item delete clicks and the save button all rely on it
	 * existing first.
	 */
	private AppActionImpl mActionImpl;
    /**
     * Replaced by each updateTagLayout call; the delete callback notifies whichever adapter is
     * current at that moment.
     */
    private TagAdapter<TagEntity> mAdapter;

    //数据
	private List<TagEntity> mTagList;
    /**
     * Stays -1 when the intent carries no id, and the save button ignores presses while it is -1.
     */
    private int mCollectId = -1;

	/**
	 * One holder per inflated item view, kept only as long as the item's listeners capture it.
	 */
	static class ViewHolder{
        RelativeLayout rlTagRoot;
        TextView tvTextTag;
        ImageView ivSelectTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
	}

	/** 获取数据 */
	private void getData() {
		// Only a reply with code 0 changes any state; failures are ignored, leaving the list as it
		// was.
		mActionImpl.getTagList(new IApiCallbackListener<TagApiResponse>() {
			@Override
			public void onSuccess(TagApiResponse response) {
				if (response.getCode() == 0) {
					// The list is cleared on any code-0 reply, but the layout is rebuilt only when
					// the reply carries at least one tag.
					mTagList.clear();
					List<TagEntity> tagEntityList = response.getTagList();
					if (tagEntityList != null && tagEntityList.size() > 0) {
						mTagList.addAll(tagEntityList);
                        // The adapter wraps mTagList itself, so later removals from the list show
                        // once the adapter is notified.
                        updateTagLayout();
					}
				}
			}

			@Override
			public void onFailure(String code,String msg) {

			}
		});
	}

    private void updateTagLayout(){
        final LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        mAdapter = new TagAdapter<TagEntity>(mTagList) {
            @Override
            public View getView(FlowLayout parent, int position, final TagEntity tagEntity) {
                // Passing the flow layout as parent with attachToRoot false gives the item the
                // parent's layout params while leaving the adding to the flow layout.
                View view = mInflater.inflate(R.layout.main_item_tag, mTagFlowLayout,false);
                final ViewHolder viewHolder = new ViewHolder(view);
                // The delete icon starts hidden on every newly built item, so deletion needs a
                // long press first.
                viewHolder.ivSelectTag.setVisibility(View.INVISIBLE);
                viewHolder.tvTextTag.setText(tagEntity.getTagName().trim());
                // The long press only reveals the icon and arms its click; nothing is deleted
                // until the icon itself is clicked.
                viewHolder.rlTagRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        viewHolder.ivSelectTag.setVisibility(View.VISIBLE);
                        viewHolder.ivSelectTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActionImpl.deleteTag(tagEntity.getTagId(), new IApiCallbackListener<ApiResponse>() {
                                    @Override
                                    public void onSuccess(ApiResponse response) {
                                        if(response.getCode() == 0){
                                            // Removes the entity captured for this item, so the
                                            // local list changes only after the server reports
                                            // code 0.
                                            mTagList.remove(tagEntity);
                                            mAdapter.notifyDataChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String code,String msg) {

                                    }
                                });
                            }
                        });
                        // Returning false leaves the long press unconsumed, so releasing it can
                        // still fire the item's click listener and copy the name.
                        return false;
                    }
                });

                viewHolder.rlTagRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the trimmed name into the input, from where the save button reads
                        // it.
                        mEvTabText.setText(tagEntity.getTagName().trim());
                    }
                });

                return view;
            }
        };
        mTagFlowLayout.setAdapter(mAdapter);
    }

    @Override
	protected int getLayoutId() {

		return R.layout.main_act_tag;
	}

    @Override
	protected int getTopBarId() {

		return R.layout.include_topbar_right;
	}

    @Override
	protected ITopClickListener getTopRight1Listener() {

        // A new listener object is built on each call, and isSaving belongs to that object alone.
        return new ITopClickListener() {
            // Set while a press that sends a name is in flight, and reset when that request
            // fails, so later presses do nothing unless the save did not go through.
            private boolean isSaving = false;
            @Override
            public void onTopClickListener() {
                // Both a valid collect id and no pending save are required; otherwise the press
                // does nothing.
                if(mCollectId != -1 && !isSaving){
                    final String tagName = mEvTabText.getText().toString().trim();
                    // A blank or whitespace-only name is ignored without a message.
                    if(!StrUtil.isEmpty(tagName)){
                        isSaving = true;
                        mActionImpl.saveTag(tagName, mCollectId, new IApiCallbackListener<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                if(response.getCode() == 0){
                                    // The saved name is inserted into the success message format.
                                    String content = getResources().getString(R.string.hint_collect_tag_success, tagName);
                                    ToastUtil.showToast(getApplicationContext(), content);
                                    finish();
                                } else {
                                    // A non-zero code resets the flag so the user can press again.
                                    isSaving = false;
                                }
                            }

                            @Override
                            public void onFailure(String code,String msg) {
                                isSaving = false;
                            }
                        });
                    }
                }
            }
        };
	}

	@Override
	public void onWidgetClick(View view) {
	}

    @Override
	public void initData() {
        // Falls back to -1 when the extra is missing, which disables saving.
        mCollectId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID,-1);
        setTopBarTitle(R.string.main_tag_collect);
		setTopRight1Text(R.string.main_sure);
        setTopRight1Visible(true);

        mActionImpl = new AppActionImpl(getApplicationContext());
		mTagList = new ArrayList<>();

        // The watcher receives the input field, a length read from integer resources, and a hint
        // message set on the next line.
        StringTextWatcher watcher = new StringTextWatcher(mEvTabText, getResources().getInteger(R.integer.input_length_6));
        watcher.setHint(getResources().getString(R.string.hint_collect_tag_beyond));
        mEvTabText.addTextChangedListener(watcher);

        // Called last so mActionImpl and mTagList exist before the reply arrives.
        getData();
	}

    @Override
	public void initWidget() {}
}
