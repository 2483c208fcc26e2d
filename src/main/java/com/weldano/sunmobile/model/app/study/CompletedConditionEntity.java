/*
 * Describes one requirement for finishing a course: a module name, an optional module type, a
 * required-status string and a study period. Besides plain accessors, toString joins these into
 * one display line, so printing the object gives that text rather than the default identity
 * string.
 */
package com.weldano.sunmobile.model.app.study;

import android.text.TextUtils;

import java.io.Serializable;

public class CompletedConditionEntity implements Serializable{
    private int completedPeriod;            //学习周期，大于0时显示
    private String moduleName;              //要求完成的模块名
    private String moduleType;              //模块类型，可为空
    private String requireStatus;           //模块是否必修

    public int getCompletedPeriod() {
        return completedPeriod;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setCompletedPeriod(int completedPeriod) {
        this.completedPeriod = completedPeriod;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    @Override
    public String toString() {
        // Starts from the name, then the type in full-width parentheses only if it is non-empty,
        // then four spaces and the status; e.g. name A, type B, status C, period 3 gives "A（B）
        // C    3". A null type is skipped like an empty one, but a null name or status shows as
        // "null".
        String conditionStr = "";
        if (TextUtils.isEmpty(moduleType)) {
            conditionStr = moduleName + "    " + requireStatus;
        } else {
            conditionStr = moduleName + "（" + moduleType + "）" + "    " + requireStatus;
        }
        if (completedPeriod > 0) {
            conditionStr = conditionStr + "    " + completedPeriod;
        }
        return conditionStr;
    }
}
