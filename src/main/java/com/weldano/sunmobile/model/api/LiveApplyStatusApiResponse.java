/*
 * Reports the state of a live application and two role values as flat fields on an ApiResponse,
 * with no nested data object; each accessor simply reads or writes one field.
 */
package com.weldano.sunmobile.model.api;

public class LiveApplyStatusApiResponse extends ApiResponse {

    private int applyId;//申请id
    private int applyStatus;//申请状态
    /**
     * Both times are strings stored as given and never parsed here; each reads null until its
     * setter runs.
     */
    private String applyTime;//申请时间
    private String approveTime;//审核时间
    /**
     * The two role values are independent raw ints; this class gives no meaning to them and does
     * not check one against the other.
     */
    private int rolesAnnouncer;//主持角色
    private int rolesSuperAnnouncer;//主持角色


    public int getApplyId() {
        return applyId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public int getRolesAnnouncer() {
        return rolesAnnouncer;
    }

    public int getRolesSuperAnnouncer() {
        return rolesSuperAnnouncer;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setRolesAnnouncer(int rolesAnnouncer) {
        this.rolesAnnouncer = rolesAnnouncer;
    }

    public void setRolesSuperAnnouncer(int rolesSuperAnnouncer) {
        this.rolesSuperAnnouncer = rolesSuperAnnouncer;
    }
}
