/*
 * Carries a UI notification type, set in the constructor, and an optional params object that stays
 * null until it is set.
 */
package com.game.football.item;

public class UINotifyEvent {

    public int type;
    public Object params;

    public Object getParams() {
        return this.params;
    }

    public int getType() {
        return this.type;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UINotifyEvent(int type) {
        setType(type);
    }
}
