/*
 * Extends ApiResponse with a double total and a list of AccountEntity; only the list getter adds
 * behaviour.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.AccountEntity;

import java.util.ArrayList;
import java.util.List;

public class MineIncomeApiResponse extends ApiResponse {

    private double total;
    private List<AccountEntity> data;

    public List<AccountEntity> getData() {
        // Returns a new empty list when none is set, so callers need no null check; items added to
        // that fresh list are not stored here.
        return data == null ? new ArrayList<AccountEntity>() : data;
    }

    public double getTotal() {
        return total;
    }

    public void setData(List<AccountEntity> data) {
        this.data = data;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
