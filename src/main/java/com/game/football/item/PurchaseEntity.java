/*
 * Pairs an int code with an untyped params object. An entity built with only a code keeps params
 * null until setParams is called.
 */
package com.game.football.item;

public class PurchaseEntity {
    public int code;
    public Object params;

    public PurchaseEntity(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return this.code;
    }

    public Object getParams() {
        return this.params;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public PurchaseEntity(int code) {
        this.code = code;
    }
}
