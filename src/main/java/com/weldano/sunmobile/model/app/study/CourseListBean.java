/*
 * Models the API reply that supplies the course list's top menu: a success string and a list of
 * menu entries, each with a name, an int type and its own list of child entries. It extends
 * ApiResponse and adds its own success field as a String. The nested static classes form a
 * two-level name and type tree and carry no behavior.
 */
package com.weldano.sunmobile.model.app.study;

import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.List;

/**
 * 课程列表-顶部菜单列表
 */
public class CourseListBean extends ApiResponse{
    private String success;
    private List<ListResultBean> result;

    public List<ListResultBean> getResult() {
        return result;
    }

    public String getSuccess() {
        return success;
    }

    public void setResult(List<ListResultBean> result) {
        this.result = result;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * One top-level menu entry; childBeanList stays null when it is never set, so callers should
     * check before iterating.
     */
    public static class ListResultBean {
        private String name;
        private int type;
        private List<CourseListChildBean> childBeanList;

        public List<CourseListChildBean> getChildBeanList() {
            return childBeanList;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setChildBeanList(List<CourseListChildBean> childBeanList) {
            this.childBeanList = childBeanList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One item under a menu entry, identified by its childType int and shown by childName.
         */
        public static class CourseListChildBean {
            private String childName;
            private int childType;

            public String getChildName() {
                return childName;
            }

            public int getChildType() {
                return childType;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public void setChildType(int childType) {
                this.childType = childType;
            }
        }
    }
}
