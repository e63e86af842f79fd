/*
 * Describes one shift through its id, date, start and end times and a separate start epoch. It
 * also carries flags for opting in and out, having opted, being checked in and having opt-in
 * disabled. Equality rests on shift_id alone while compareTo orders by start_time, so sorting a
 * list puts earlier shifts first whatever their ids. Several accessors use names that differ from
 * their fields, such as getSlot_date for shift_date and canOptIn for can_opt_in.
 */
package com.garlafen.dtdc.riderapp.models;

public class DominoShiftModel implements Comparable<DominoShiftModel>{

    private boolean can_opt_in;

    private boolean can_opt_out;

    public void setIsCheckedIn(boolean isCheckedIn) {
        this.is_checked_in = isCheckedIn;
    }

    public boolean isCheckedIn() {
        return this.is_checked_in;
    }

    private boolean is_checked_in;

    public void setCanOptIn(boolean canOptIn) {
        this.can_opt_in = canOptIn;
    }

    public boolean canOptIn() {
        return this.can_opt_in;
    }

    private boolean disableOptIn;

    public boolean isDisableOptIn() {
        return disableOptIn;
    }

    public void setDisableOptIn(boolean disableOptIn) {
        this.disableOptIn = disableOptIn;
    }

    /**
     * Reads start_time_epoch, which is separate from start_time; compareTo uses only start_time.
     */
    public long getStartTimeEpoch() {
        return start_time_epoch;
    }

    public void setStartTimeEpoch(long startTimeEpoch) {
        this.start_time_epoch = startTimeEpoch;
    }

    private long start_time_epoch;


    private String shift_date;

    private long start_time;

    private long end_time;

    /**
     * Public, so it can be written directly as well as through setIs_opt_in.
     */
    public boolean is_opt_in;

    private String shift_id;

    private boolean has_opted;

    public String getSlot_date() {
        return shift_date;
    }

    public void setSlot_date(String slot_date) {
        this.shift_date = slot_date;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean isIs_opt_in() {
        return is_opt_in;
    }

    public void setIs_opt_in(boolean is_opt_in) {
        this.is_opt_in = is_opt_in;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public boolean isHas_opted() {
        return has_opted;
    }

    public void setHas_opted(boolean has_opted) {
        this.has_opted = has_opted;
    }

    /**
     * Distinct objects are equal only when the other object's shift_id is non-null and matches
     * this one's. Two different objects that both have a null shift_id are therefore unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DominoShiftModel)) return false;
        DominoShiftModel dominoShiftModel = (DominoShiftModel) obj;
        String dominoShiftId = dominoShiftModel.shift_id;
        return dominoShiftId != null && dominoShiftId.equals(this.shift_id);
    }

    /**
     * Three-way comparison of start_time with the same result as Long.compare: 100 against 200
     * yields -1, and 200 against 200 yields 0. Comparing rather than subtracting keeps large
     * values from overflowing into a wrong sign.
     */
    @Override
    public int compareTo(DominoShiftModel o) {
        long otherShiftStartTime = o.getStart_time();
        long thisShiftStartTime = this.getStart_time();
        return (thisShiftStartTime < otherShiftStartTime)
                ? -1
                : ((thisShiftStartTime == otherShiftStartTime)
                    ? 0
                    : 1);
    }

    /**
     * Leaves out the can-opt, checked-in, disable-opt-in and epoch fields.
     */
    @Override
    public String toString() {
        return "Shift-ID: " + shift_id +
                ", Shift-Date: " + shift_date +
                ", Start-Time: " + start_time +
                ", End-Time: " + end_time +
                ", Opted-In: " + is_opt_in +
                ", has-opted: " + has_opted;
    }

    public boolean isCan_opt_out() {
        return can_opt_out;
    }

    public void setCan_opt_out(boolean can_opt_out) {
        this.can_opt_out = can_opt_out;
    }
}
