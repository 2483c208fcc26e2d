/*
 * Gates actions on content entities by checking their status flags. On the first check that fails,
 * a method shows a matching toast and returns false. The question and note checks look only at the
 * deletion flag. The course check and both live checks test deleted, then not public, then not
 * allowed to learn, in that order, so only one message appears. The two study-resource checks take
 * a raw int and show nothing.
 */
package com.weldano.sunmobile.utils;

import android.content.Context;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 说明：跳转权限判断工具类
 */
public class JumpPermissionUtil {

    /**
     * 获取问答详情收藏权限判断
     *
     * @param context
     * @param item
     * @return
     */
    public static boolean getAskPermission(Context context, KnowQuestionEntity item) {
        // Deleted means isDelete == 1 exactly; any other value, including 0 or 2, counts as
        // present.
        boolean isCollect = true;
        if (item.getIsDelete() == 1) {
            ToastUtil.showToast(context, R.string.hint_collect_ask_null);
            isCollect = false;
        }
        return isCollect;
    }


    /**
     * 获取课程详情收藏权限判断
     *
     * @param context
     * @param item
     * @return
     */
    public static boolean getCoursePermission(Context context, CourseEntity item) {
        // The order matters: a course that is both deleted and private reports only the deletion
        // message.
        if (item.getIsDelete() == 1) {
            ToastUtil.showToast(context, R.string.hint_collect_course_null);
            return false;
        } else if (item.getIsPublic() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_course_public);
            return false;
        } else if (item.getIsAllowLearn() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_course_allowlearn);
            return false;
        }
        return true;
    }


    /**
     * 获取动态直播收藏权限判断
     *
     * @param context
     * @param item
     * @return
     */
    public static boolean getLive1Permission(Context context, SchoolmateDynamicEntity item) {
        // Runs the same three checks as the course version, but shows the live1 message set.
        if (item.getIsDelete() == 1) {
            ToastUtil.showToast(context, R.string.hint_collect_live1_null);
            return false;
        } else if (item.getIsPublic() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_live1_public);
            return false;
        } else if (item.getIsAllowLearn() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_live1_allowlearn);
            return false;
        }
        return true;
    }


    /**
     * 获取详情直播收藏权限判断
     *
     * @param context
     * @param item
     * @return
     */
    public static boolean getLive2Permission(Context context, SchoolmateDynamicEntity item) {
        // Same logic as getLive1Permission; only the messages differ, using the live2 strings.
        if (item.getIsDelete() == 1) {
            ToastUtil.showToast(context, R.string.hint_collect_live2_null);
            return false;
        } else if (item.getIsPublic() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_live2_public);
            return false;
        } else if (item.getIsAllowLearn() == 0) {
            ToastUtil.showToast(context, R.string.hint_collect_live2_allowlearn);
            return false;
        }
        return true;
    }


    /**
     * 获取随堂笔记详情收藏权限判断
     *
     * @param context
     * @param item
     * @return
     */
    public static boolean getNotePermission(Context context, MineNoteEntity item) {
        boolean isCollect = true;
        // Notes are checked only for deletion, with no public or learning flags.
        if (item.getIsDelete() == 1) {
            ToastUtil.showToast(context, R.string.hint_collect_note_null);
            isCollect = false;
        }
        return isCollect;
    }


    /**
     * 获取学习资源进入权限判断
     *
     * @param isPermit
     * @return
     */
    public static boolean getStudyResEnterPermission(int isPermit) {
        boolean isEnter = true;
        // Entry is allowed only for 0. Any non-zero value, including a negative one, denies it, so
        // 0 here means permitted rather than false.
        if (isPermit != 0) {
            isEnter = false;
        }
        return isEnter;
    }

    /**
     * 获取学习资源下载权限判断
     *
     * @param isDownload
     * @return
     */
    public static boolean getStudyResDownloadPermission(int isDownload) {
        boolean isDownLoad = true;
        // Same rule as entry: 0 allows the download, and anything else refuses it without a
        // message.
        if (isDownload != 0) {
            isDownLoad = false;
        }
        return isDownLoad;
    }

}
