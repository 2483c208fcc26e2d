/*
 * One points rule: category name, rule name, points per action and daily cap, all read-only. With
 * a cap of 3 and 2 points each, a day earns at most 6.
 */
package com.weldano.sunmobile.model.app.mine;

/**
 * 一条积分规则。times为每天最多计分次数，0表示不限
 */
public class IntegralRuleBean {
    private String categoryname;
    private String name;
    private int creditpoint;
    private int times;

    public String getCategoryname() {
        return categoryname;
    }

    public String getName() {
        return name;
    }

    public int getCreditpoint() {
        return creditpoint;
    }

    public int getTimes() {
        return times;
    }
}
