package com.garlafen.dtdc.riderapp.events;

/** The server's x-duty-status header disagrees with the local duty state: switch to this mode. */
public class DutyStatusChangeEvent {
    private final boolean switchToMode;

    public DutyStatusChangeEvent(boolean switchToMode) {
        this.switchToMode = switchToMode;
    }

    public boolean isSwitchToMode() {
        return switchToMode;
    }
}
