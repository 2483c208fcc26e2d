/*
 * Extends ApiResponse with a list of IntegralRuleBean in rules; the getter returns null until
 * setRules stores a list.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.IntegralRuleBean;

import java.util.List;

public class MineIntegralRuleApiResponse extends ApiResponse {

    private List<IntegralRuleBean> rules;

    public List<IntegralRuleBean> getRules() {
        return rules;
    }

    public void setRules(List<IntegralRuleBean> rules) {
        this.rules = rules;
    }
}
