/*
 * Pairs an untyped payload with a public int type and holds both without checking that they match.
 */
package com.weldano.sunmobile.model.app;

public class SearchEntity {

    private Object object;
    public int type;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
