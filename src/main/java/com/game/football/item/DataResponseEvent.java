/*
 * Carries the outcome of a numbered command: its cmd, an optional target, a dot name and a
 * message. success is true unless it is set otherwise.
 */
package com.game.football.item;

public class DataResponseEvent {

    public boolean success = true;
    public int cmd;
    public String target;
    public String dotName;

    public String msg;

    public int getCmd() {
        return this.cmd;
    }

    public String getDotName() {
        return this.dotName;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTarget() {
        return this.target;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Sets only cmd, so target, dotName and msg stay null until set.
     */
    public DataResponseEvent(int cmd) {
        setCmd(cmd);
    }


    /**
     * Sets cmd and target, and leaves dotName and msg null.
     */
    public DataResponseEvent(int cmd, String target) {
        setCmd(cmd);
        setTarget(target);
    }
}
