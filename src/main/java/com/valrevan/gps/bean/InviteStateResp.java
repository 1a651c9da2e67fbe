/*
 * Carries a single integer adding state, read and written through a getter and setter.
 */
package com.valrevan.gps.bean;

public class InviteStateResp {
    private int addingState;

    public int getAddingState() {
        return addingState;
    }

    public void setAddingState(int addingState) {
        this.addingState = addingState;
    }
}
