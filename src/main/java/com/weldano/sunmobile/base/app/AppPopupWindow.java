/*
 * Builds bottom sheets and centred confirm dialogs inside one PopupWindow per instance and reports
 * taps to a single OnClickPopupListener. Each public show method builds its content through a
 * private builder only while mView is empty, then hands it to showPopup. showPopup creates
 * mPopupWindow on first use, dims the host window to half opacity and restores it on dismiss.
 * Because mView and mPopupWindow are kept, later show calls on the same instance display the first
 * content, except showSelectorPopup, which replaces it. The judge dialogs react to their buttons
 * only when a listener has been set.
 */
package com.weldano.sunmobile.base.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: popupWindow封装
 */
public class AppPopupWindow {
    /**
     * Only this type is compared in getCameraView. It sends both rows to SelectPicUtil, while any
     * other type, TYPE_SET_DEGREE or the empty string alike, sends them to the listener.
     */
    private static final String TYPE_GET_CAMERA = "camera";
    private static final String TYPE_SET_DEGREE = "degree";
    /**
     * Content view built by the first show call and reused by every later one. Only
     * showSelectorPopup overwrites it.
     */
    private View mView;
    /**
     * Set only by getContentViewPopup, so the two content dialogs can write new text into the
     * reused view. It stays null for every other popup kind.
     */
    private DialogContentViewHolder mContentViewHoder;
    /**
     * Created once by initPopupWindow around the first content view. Its background setting is
     * fixed by that first call.
     */
    private PopupWindow mPopupWindow;

    /**
     * While null, the judge dialog buttons ignore taps and do not dismiss. The sheet rows from
     * getCameraView still dismiss.
     */
    private OnClickPopupListener listener;

    /**
     * Watcher currently attached to the comment input of showCommentOrReply.
     */
    private StringTextWatcher mCommentTextWatcher;

    /**
     * params holds one value, the trimmed edit text or null, for judge dialogs, and is empty for
     * sheet rows and the list button. showCommentOrReply passes the EditText itself as view, with
     * its untrimmed text.
     */
    public interface OnClickPopupListener{
        void onSureClick(View view, String... params);
        void onCancelClick(View view);
    }

    /**
     * A resource id of 0 hides its row, and for the title and camera rows also the divider beside
     * it. Example: showCommentPopup passes 0 and 0, so only the album row shows and tapping it
     * calls onSureClick. Every row dismisses after its action.
     */
    private View getCameraView(final Activity activity, @StringRes int title_id,
                               @StringRes int camera_id, @StringRes int album_id,
                               final String type){
        View get_photo_choice = LayoutInflater.from(activity).inflate(R.layout.include_camera_popup, null);
        TextView title = (TextView) get_photo_choice.findViewById(R.id.tv_title_popup);
        TextView camera_popup = (TextView) get_photo_choice.findViewById(R.id.tv_camera_popup);
        TextView album_popup = (TextView) get_photo_choice.findViewById(R.id.tv_album_popup);
        TextView cancel_popup = (TextView) get_photo_choice.findViewById(R.id.tv_cancel_popup);
        View view_line_1 = get_photo_choice.findViewById(R.id.v_line_1);
        View view_line_2 = get_photo_choice.findViewById(R.id.v_line_2);
        if (title_id == 0) {
            title.setVisibility(View.GONE);
            view_line_1.setVisibility(View.GONE);
        } else {
            title.setText(title_id);
            title.setVisibility(View.VISIBLE);
        }

        if (camera_id == 0) {
            view_line_2.setVisibility(View.GONE);
            camera_popup.setVisibility(View.GONE);
        } else {
            camera_popup.setText(camera_id);
            camera_popup.setVisibility(View.VISIBLE);
        }

        if (album_id == 0)
            album_popup.setVisibility(View.GONE);
        else {
            album_popup.setText(album_id);
            album_popup.setVisibility(View.VISIBLE);
        }

        camera_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the camera type this row opens the camera through SelectPicUtil. Otherwise
                // it reports onCancelClick, so in showDegreePopup the group-open choice arrives as
                // a cancel.
                if (TYPE_GET_CAMERA.equals(type))
                    SelectPicUtil.getByCamera(activity);
                else if (listener != null)
                    listener.onCancelClick(v);
                dismiss();
            }
        });
        album_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the camera row but reports onSureClick. Examples are the private-group
                // choice of showDegreePopup and the delete or reply row of showCommentPopup.
                if (TYPE_GET_CAMERA.equals(type))
                    SelectPicUtil.getByAlbum(activity);
                else if (listener != null)
                    listener.onSureClick(v);
                dismiss();
            }
        });
        // Cancel only dismisses and never notifies the listener.
        cancel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return get_photo_choice;
    }

    /**
     * The holder is kept in mContentViewHoder so later calls can replace the message in the reused
     * view. Exceptions are swallowed and the inflated view is returned anyway, possibly without
     * labels or click handlers.
     */
    private View getContentViewPopup(Context context, CharSequence contentDialog, @StringRes int cancelDialog,
                                     @StringRes int sureDialog){

        View dialog_judge = LayoutInflater.from(context).inflate(R.layout.popup_include_content, null);
        try{
            mContentViewHoder = new DialogContentViewHolder(dialog_judge);
            // 设置内容
            mContentViewHoder.tvContentDialog.setText(contentDialog);
            initJudgeView(mContentViewHoder, cancelDialog, sureDialog, null);
        }catch (Exception e){
        }
        return dialog_judge;
    }
    /**
     * The content resource becomes the edit field's hint, and the field is handed to initJudgeView
     * so the sure button returns its trimmed text.
     */
    private View getEditViewPopup(Context context, @StringRes int contentDialog, @StringRes int cancelDialog,
                                  @StringRes int sureDialog){
        View dialog_judge = LayoutInflater.from(context).inflate(R.layout.popup_include_edit, null);
        try{
            DialogEditViewHolder dialogEditViewHolder = new DialogEditViewHolder(dialog_judge);
            dialogEditViewHolder.etContentDialog.setHint(contentDialog);
            initJudgeView(dialogEditViewHolder, cancelDialog, sureDialog, dialogEditViewHolder.etContentDialog);
        }catch (Exception e){
        }
        return dialog_judge;
    }

    /**
     * Title and content both come from string resources. The overload below takes the content as a
     * String instead.
     */
    private View getTitleViewPopup(Context context, @StringRes int titleDialog, @StringRes int contentDialog,
                                   @StringRes int cancelDialog, @StringRes int sureDialog){
        View dialog_judge = LayoutInflater.from(context).inflate(R.layout.popup_include_title, null);
        try{
            DialogTitleViewHolder dialogTitleViewHolder = new DialogTitleViewHolder(dialog_judge);
            dialogTitleViewHolder.tvTitleDialog.setText(titleDialog);
            dialogTitleViewHolder.tvContentDialog.setText(contentDialog);
            initJudgeView(dialogTitleViewHolder, cancelDialog, sureDialog, null);
        }catch (Exception e){
        }
        return dialog_judge;
    }
    /**
     * Used by showVotePopup to show a caller-supplied string as content. Errors are swallowed as
     * in the other builders.
     */
    private View getTitleViewPopup(Context context, @StringRes int titleDialog, String contentDialog,
                                   @StringRes int cancelDialog, @StringRes int sureDialog){
        View dialog_judge = LayoutInflater.from(context).inflate(R.layout.popup_include_title, null);
        try{
            DialogTitleViewHolder dialogTitleViewHolder = new DialogTitleViewHolder(dialog_judge);
            // 设置标题和内容
            dialogTitleViewHolder.tvTitleDialog.setText(titleDialog);
            dialogTitleViewHolder.tvContentDialog.setText(contentDialog);
            initJudgeView(dialogTitleViewHolder, cancelDialog, sureDialog, null);
        }catch (Exception e){
        }
        return dialog_judge;
    }

    /**
     * Both button labels are fixed. The title is set only for a non-empty string, and the image is
     * loaded through ImageLoad or hidden when its URL is empty. The edit field feeds the sure
     * callback.
     */
    private View initJudgeShareView(Context context, String shareContentTitle, String shareContentImg){

        View dialog_judge = LayoutInflater.from(context).inflate(R.layout.popup_include_share, null);
        try{
            ShareViewHolder shareViewHolder = new ShareViewHolder(dialog_judge);
            shareViewHolder.tvCancelDialog.setText(R.string.dialog_cancel);
            shareViewHolder.tvSureDialog.setText(R.string.dialog_sure);
            // 设置标题和内容
            if (!StrUtil.isEmpty(shareContentTitle))
                shareViewHolder.tvShareContentTitle.setText(shareContentTitle);
            if (!StrUtil.isEmpty(shareContentImg))
                // 已知的加载图片
                ImageLoad.getInstance().displayImage(context,
                        shareViewHolder.ivShareContentImg, shareContentImg, R.drawable.include_course_default,
                        R.drawable.include_course_default);
            else
                shareViewHolder.ivShareContentImg.setVisibility(View.GONE);
            initJudgeView(shareViewHolder, R.string.dialog_cancel, R.string.dialog_sure, shareViewHolder.etContentDialog);
        }catch (Exception e){
            MyLog.e(e);
        }
        return dialog_judge;
    }

    /**
     * The listener is read at tap time, so setListener may also be called after the view is built.
     * Example: if the field holds "  ok ", sure calls onSureClick(v, "ok") and then dismisses.
     */
    private void initJudgeView(final DialogViewHolder holder, @StringRes int cancelDialog, @StringRes int sureDialog,
                               final EditText editText){
        try{
            holder.tvCancelDialog.setText(cancelDialog);
            holder.tvSureDialog.setText(sureDialog);

            holder.tvCancelDialog.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored and the popup stays open.
                    if (listener != null) {
                        listener.onCancelClick(v);
                        dismiss();
                    }
                }
            });
            holder.tvSureDialog.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        //把编辑框里的内容传递出去
                        String result = null;
                        // Dialogs without an edit field pass null as the single param.
                        if (editText != null)
                            result = editText.getText().toString().trim();
                        listener.onSureClick(v, result);
                        dismiss();
                    }
                }
            });
        }catch (Exception e){
            MyLog.e(e);
        }
    }

    /**
     * Width follows the parent and height wraps the content. The constructor's last argument
     * already makes the window focusable, so isFocusable only decides whether a BitmapDrawable
     * background is added. The centred judge dialogs pass false.
     */
    private void initPopupWindow(View popupView, boolean isFocusable){
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        if (isFocusable) {
            //popup获取焦点并设置背景
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    /**
     * The caller's adapter fills the list. The sure button reports onSureClick with no params.
     */
    private View initSelectorPopup(Context context, BaseAdapter adapter){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_include_list, null);
        try {
            ListView listView = (ListView) view.findViewById(R.id.include_loadmore_lv);
            TextView tvSurePopup = (TextView) view.findViewById(R.id.tv_sure_popup);
            listView.setAdapter(adapter);
            tvSurePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onSureClick(v);
                }
            });
        }catch (Exception e){
            MyLog.e(e);
        }
        return view;
    }

    /**
     * Dims the host window to 0.5 alpha while the popup shows and sets it back to 1 in the dismiss
     * listener. Each call replaces the previous dismiss listener, so only the latest window passed
     * in gets restored.
     */
    private void setWindowParams(final Window window){
        final WindowManager.LayoutParams params = window.getAttributes();
        //设置透明度0~1
        params.alpha = 0.5f;
        window.setAttributes(params);

        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
    }

    /**
     * Does nothing when window is null. The popup is created only on first use, so popupView and
     * isFocusable count only then. Later calls show the existing content over the decor view at
     * the given gravity and offsets.
     */
    private void showPopup(Window window, View popupView, int gravity, int x, int y, boolean isFocusable){
        if (window != null){
            if (mPopupWindow == null)
                initPopupWindow(popupView, isFocusable);
            setWindowParams(window);
            //键盘弹出的时候可以滚动显示后面的内容
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // setSoftInputMode replaces the previous value, so ADJUST_RESIZE is the mode in
            // effect.
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.showAtLocation(window.getDecorView(), gravity, x, y);
        }
    }

    /**
     * Same steps as the overload above, but the popup is placed relative to parentView instead of
     * the decor view.
     */
    private void showPopup(Window window, View parentView, View popupView, int gravity, int x, int y, boolean isFocusable){
        if (window != null){
            if (mPopupWindow == null)
                initPopupWindow(popupView, isFocusable);
            setWindowParams(window);
            //键盘弹出的时候可以滚动显示后面的内容
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.showAtLocation(parentView, gravity, x, y);
        }
    }

    /**
     * Does nothing before the first show or while hidden. Dismissing fires the listener that
     * restores the window alpha.
     */
    public void dismiss(){
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    /**
     * One listener serves every popup kind of this instance. A later call replaces the earlier
     * one.
     */
    public void setListener (OnClickPopupListener listener){
        this.listener = listener;
    }

    /**
     * 直接传activity类型
     */
    public void showCameraPopup(Activity activity){
        // Built with the camera type, so both rows go straight to SelectPicUtil and the listener
        // is never called from this sheet.
        if (mView == null)
            mView = getCameraView(activity, R.string.popup_photo_choice,
                    R.string.popup_camera_photo, R.string.popup_camera_album, TYPE_GET_CAMERA);
        //权限判断
        PermissionHelper.verifyCameraPermissions(activity);
        showPopup(activity.getWindow(), mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }
    /**
     * Same sheet, but placed relative to the given view instead of the activity's decor view.
     */
    public void showCameraPopup(Activity activity, View view){
        if (mView == null)
            mView = getCameraView(activity, R.string.popup_photo_choice,
                    R.string.popup_camera_photo, R.string.popup_camera_album, TYPE_GET_CAMERA);
        //权限判断
        PermissionHelper.verifyCameraPermissions(activity);
        showPopup(activity.getWindow(), view, mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }

    /**
     * Centred title dialog with no background. Its cancel and sure buttons reach the listener
     * through initJudgeView.
     */
    public void showCancelGoodsPopup(Window window){
        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_cancel_goods,
                    R.string.dialog_cancel_goods_sure, R.string.dialog_cancel,
                    R.string.dialog_sure);
        }
        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Places the comment input at the bottom without showPopup, so the host window is not dimmed
     * and no dismiss listener is set. Each call resets the hint and text, rewires the publish
     * button and swaps the length watcher.
     */
    public void showCommentOrReply(final Window window, String editHint){
        if (mView == null)
            mView = View.inflate(window.getContext(), R.layout.popup_include_comment, null);
        final EditText editText = (EditText) mView.findViewById(R.id.et_content_reply);
        editText.setHint(editHint);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Clears any draft left from the previous show, since the view is reused.
        editText.setText("");

        // After 200 ms a Timer thread toggles the soft keyboard, which is after showAtLocation
        // below has run. The task then cancels its own timer so the thread ends after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) window.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 200L);

        // The watcher gets the limit from R.integer.input_length_200 and the over-length hint
        // string.
        StringTextWatcher stringTextWatcher = new StringTextWatcher(editText, window.getContext().getResources().
                getInteger(R.integer.input_length_200));
        stringTextWatcher.setHint(window.getContext().getResources().getString(R.string.hint_comment_reply_beyond));
        // Removing the previous watcher keeps a single watcher on the reused EditText instead of
        // adding one per call.
        if (mCommentTextWatcher != null)
            editText.removeTextChangedListener(mCommentTextWatcher);
        mCommentTextWatcher = stringTextWatcher;
        editText.addTextChangedListener(stringTextWatcher);

        mView.findViewById(R.id.tv_publish_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open after publishing. Callers dismiss it themselves.
                if (listener != null)
                    listener.onSureClick(editText, editText.getText().toString());
            }
        });
        if (mPopupWindow == null)
            initPopupWindow(mView, true);

        //键盘弹出的时候可以滚动显示后面的内容
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在activity上底部显示
        mPopupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only the album row is shown, labelled delete when isMy is true and reply otherwise, and its
     * tap arrives as onSureClick. isMy is read only on the first call.
     */
    public void showCommentPopup(Activity activity, boolean isMy){
        if (mView == null){
            if (isMy)
                mView = getCameraView(activity, 0, 0,
                        R.string.popup_comment_delete, "");
            else
                mView = getCameraView(activity, 0, 0,
                        R.string.popup_comment_reply, "");
        }
        showPopup(activity.getWindow(), mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }

    /**
     * Group open arrives as onCancelClick and group private as onSureClick, because this type is
     * not the camera type.
     */
    public void showDegreePopup(Activity activity){
        if (mView == null)
            mView = getCameraView(activity, R.string.popup_set_degree,
                    R.string.popup_group_open, R.string.popup_group_private, TYPE_SET_DEGREE);
        showPopup(activity.getWindow(), mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }

    /**
     * Same title dialog as the cancel-goods one, but with the delete label on the sure button.
     */
    public void showDeleteGoodsPopup(Window window){

        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_delete_goods,
                    R.string.dialog_delete_goods_sure, R.string.dialog_cancel,
                    R.string.popup_comment_delete);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Title dialog for exchanging goods. The sure button reports with a null param.
     */
    public void showExchangeGoodsPopup(Window window){

        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_exchange_goods,
                    R.string.dialog_exchange_goods_sure, R.string.dialog_cancel,
                    R.string.dialog_sure);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Title dialog whose sure button carries the add-now label.
     */
    public void showJudgePopup(Window window){

        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_create_success,
                    R.string.dialog_add_member, R.string.dialog_cancel,
                    R.string.dialog_promptly_add);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Same layout as showJudgePopup, with the collect title and hint text.
     */
    public void showJudgePopupCollect(Window window){

        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_collect_tag,
                    R.string.dialog_collect_hint_content, R.string.dialog_cancel,
                    R.string.dialog_promptly_add);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Resolves the resource to a string and delegates, so both overloads share the caching below.
     */
    public void showJudgePopupContent(Window window, @StringRes int contentDialog){
        showJudgePopupContent(window, window.getContext().getResources().getString(contentDialog));
    }

    /**
     * The text is written again on every call because the cached view would otherwise keep the
     * first message. The rewrite only works when this view was built by getContentViewPopup.
     */
    public void showJudgePopupContent(Window window, CharSequence contentDialog){

        if (mView == null){
            mView = getContentViewPopup(window.getContext(),contentDialog,
                    R.string.dialog_cancel, R.string.dialog_sure);
        }

        if (mContentViewHoder != null)
            mContentViewHoder.tvContentDialog.setText(contentDialog);
        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Edit dialog whose sure callback carries the trimmed reason text, or an empty string when
     * nothing was typed.
     */
    public void showJudgePopupReason(Window window){

        if (mView == null){
            mView = getEditViewPopup(window.getContext(),R.string.hint_input_approval_reason,
                    R.string.dialog_cancel, R.string.dialog_sure);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Same edit dialog as the reason one, with the refuse label on the sure button.
     */
    public void showJudgePopupRefuse(Window window){

        if (mView == null){
            mView = getEditViewPopup(window.getContext(),R.string.hint_refused_reason_input,
                    R.string.dialog_cancel, R.string.dialog_refuse);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Title and image are applied only when the view is first built. Later calls show the first
     * share content.
     */
    public void showJudgePopupShare(Window window, String shareContentTitle, String shareContentImg){

        if (mView == null){
            mView = initJudgeShareView(window.getContext(), shareContentTitle, shareContentImg);
        }
        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    public void showJudgeTextPopupContent(Window window, @StringRes int contentDialog){
        showJudgeTextPopupContent(window, window.getContext().getResources().getString(contentDialog));
    }

    /**
     * Same flow as showJudgePopupContent but with the post label. Both write through
     * mContentViewHoder.
     */
    public void showJudgeTextPopupContent(Window window, CharSequence contentDialog){

        if (mView == null){
            mView = getContentViewPopup(window.getContext(), contentDialog,
                    R.string.dialog_cancel, R.string.dialog_post);
        }

        if (mContentViewHoder != null)
            mContentViewHoder.tvContentDialog.setText(contentDialog);
        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * An empty type makes the camera row report onCancelClick and the album row onSureClick,
     * leaving the choice to the listener, unlike showCameraPopup.
     */
    public void showSelectPopup(Activity activity){
        if (mView == null)
            mView = getCameraView(activity, R.string.popup_photo_num,
                    R.string.popup_camera_photo, R.string.popup_camera_album, "");
        //权限判断
        PermissionHelper.verifyCameraPermissions(activity);
        showPopup(activity.getWindow(), mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }

    /**
     * The list view is rebuilt on every call and replaces the popup's content. Its sure button
     * reports to the listener without dismissing.
     */
    public void showSelectorPopup(Window window, BaseAdapter adapter){
        mView = initSelectorPopup(window.getContext(), adapter);
        // showPopup keeps an existing popup's content, so the new list has to be set here. On the
        // first call the popup is instead created around mView.
        if (mPopupWindow != null)
            mPopupWindow.setContentView(mView);
        showPopup(window, mView, Gravity.CENTER, 0, 0, true);
    }

    /**
     * Title text and image URL are applied only on the first build. Later calls show the first
     * content and url.
     */
    public void showSignRQCode(Window window, String content, String url){
        if (mView == null) {
            mView = LayoutInflater.from(window.getContext()).inflate(R.layout.popup_include_sign, null);
            try {
                // 设置内容
                TextView tvTitleDialog = (TextView) mView.findViewById(R.id.tv_title_dialog);
                tvTitleDialog.setText(content);
                // 二维码
                ImageLoad.getInstance().displayImage(window.getContext(),
                        (ImageView) mView.findViewById(R.id.tv_sign_code),
                        url, R.drawable.train_rq_code, R.drawable.train_rq_code);
            } catch (Exception e) {
                MyLog.e(e);
            }
        }
        showPopup(window, mView, Gravity.CENTER, 0, 0, true);
    }

    /**
     * voteTitle becomes the content only on the first call. The sure button uses the delete label.
     */
    public void showVotePopup(Window window, String voteTitle){

        if (mView == null){
            mView = getTitleViewPopup(window.getContext(), R.string.dialog_vote,
                    voteTitle, R.string.dialog_cancel, R.string.popup_comment_delete);
        }

        showPopup(window, mView, Gravity.CENTER, 0, 0, false);
    }

    /**
     * ButterKnife.bind runs on this, so a subclass instance is bound by its own binder, which
     * calls the base binder first. Fields are package-private so those binders can assign them. A
     * missing id throws, which the builders catch.
     */
    public static class DialogViewHolder {
        TextView tvCancelDialog;
        TextView tvSureDialog;

        DialogViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Bound against popup_include_title. The content field is a separate declaration from the one
     * in DialogContentViewHolder.
     */
    static class DialogTitleViewHolder extends DialogViewHolder {
        TextView tvTitleDialog;
        TextView tvContentDialog;

        DialogTitleViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Bound against popup_include_content, and kept in mContentViewHoder for later text updates.
     */
    static class DialogContentViewHolder extends DialogViewHolder {
        TextView tvContentDialog;

        DialogContentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Bound against popup_include_edit. Its field is passed to initJudgeView as the text source.
     */
    static class DialogEditViewHolder extends DialogViewHolder {
        EditText etContentDialog;

        DialogEditViewHolder(View view){
            super(view);
        }
    }

    /**
     * Bound against popup_include_share. The image is hidden when no URL is given, and the edit
     * field supplies the sure text.
     */
    static class ShareViewHolder extends DialogViewHolder {
        LinearLayout llShareContent;
        ImageView ivShareContentImg;
        TextView tvShareContentTitle;
        EditText etContentDialog;

        ShareViewHolder(View view){
            super(view);
        }
    }
}
