/*
 * Serializable record of one bulk status update for a group of consignments. It holds receiver and
 * reason details with their ids, photo, signature and kyc photo paths, a location fix, payment
 * entries, reschedule and time-slot values, plus rider id and access token. Every field is private
 * and reached only through a getter and setter pair that stores or returns the value as is, with
 * no checks or defaults. Amounts, coordinates and times are kept as strings, so any parsing or
 * formatting happens outside this class.
 */
package com.garlafen.dtdc.riderapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field, including both lists, so any Consignment
 * and PaymentMode objects inside them must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class BulkArray implements Serializable {
    /**
     * Timestamps and dates here are plain strings, and this class enforces no format on them.
     */
    private String timestamp;
    private String receiver_relation;
    /**
     * Read through isSelf() and written through setSelf(boolean); defaults to false.
     */
    private boolean isSelf;
    private String receiver_name;
    private String receiver_relation_id;
    private String reason;
    private String reason_id;
    private String status;
    /**
     * Stored by reference: setConsignments keeps the caller's list and getConsignments returns
     * that same object, so a change made on either side is seen by the other; null until set.
     */
    private ArrayList<Consignment> consignments;
    private String photoPath;
    private String signaturePath;
    /**
     * Location values are strings: lat, lng and accuracy get no numeric checks, and a null one
     * prints as null in toString.
     */
    private String lat, lng, accuracy, location_captured_at;
    private String address_type;
    private String address_type_id;
    private String worker_comment;
    /**
     * Defaults to false; accessed through isUpdatedThroughSMS() and setUpdatedThroughSMS(boolean).
     */
    private boolean isUpdatedThroughSMS;
    /**
     * The reschedule date and the three slot fields are independent strings; setting one neither
     * fills nor clears the others.
     */
    private String rescheduled_date;
    private String delivery_timeslot_start;
    private String delivery_timeslot_end;
    private String time_slot;
    public String getDelivery_timeslot_start() {
        return delivery_timeslot_start;
    }
    public String getDelivery_timeslot_end() {
        return delivery_timeslot_end;
    }
    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }
    public String getTime_slot() {
        return time_slot;
    }
    public String getRescheduled_date() {
        return rescheduled_date;
    }
    public void setDelivery_timeslot_start(String delivery_timeslot_start) {
        this.delivery_timeslot_start = delivery_timeslot_start;
    }
    public void setDelivery_timeslot_end(String delivery_timeslot_end) {
        this.delivery_timeslot_end = delivery_timeslot_end;
    }
    public void setRescheduled_date(String rescheduled_date) {
        this.rescheduled_date = rescheduled_date;
    }
    public String getKyc_type_id() {
        return kyc_type_id;
    }

    public void setKyc_type_id(String kyc_type_id) {
        this.kyc_type_id = kyc_type_id;
    }

    public String getKyc_number() {
        return kyc_number;
    }

    public void setKyc_number(String kyc_number) {
        this.kyc_number = kyc_number;
    }

    /**
     * Declared after their accessors; placement inside the class body does not change behaviour.
     */
    private String kyc_type_id;
    private String kyc_number;

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    /**
     * Null until setReceiver_phone is called, and never read by any other method here.
     */
    private String receiver_phone;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReceiver_relation() {
        return receiver_relation;
    }

    public void setReceiver_relation(String receiver_relation) {
        this.receiver_relation = receiver_relation;
    }


    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Consignment> getConsignments() {
        return consignments;
    }

    public void setConsignments(ArrayList<Consignment> consignments) {
        this.consignments = consignments;
    }

    public String getKycPhotoPath() {
        return kycPhotoPath;
    }

    public void setKycPhotoPath(String kycPhotoPath) {
        this.kycPhotoPath = kycPhotoPath;
    }

    private String kycPhotoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;

    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getWorker_comment() {
        return worker_comment;
    }

    public void setWorker_comment(String worker_comment) {
        this.worker_comment = worker_comment;
    }

    private boolean is_retained;

    /**
     * The getter for is_retained uses the get prefix, getIs_retained(), not isIs_retained();
     * defaults to false.
     */
    public boolean getIs_retained() {
        return is_retained;
    }

    public void setIs_retained(boolean is_retained) {
        this.is_retained = is_retained;
    }

    /**
     * The amount is kept as a string, so no numeric parsing or rounding happens here.
     */
    private String totalAmount;


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getRider_id() {
        return rider_id;
    }

    public void setRider_id(String rider_id) {
        this.rider_id = rider_id;
    }

    private String rider_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    private String access_token;


    public String getReceiver_relation_id() {
        return receiver_relation_id;
    }

    public void setReceiver_relation_id(String receiver_relation_id) {
        this.receiver_relation_id = receiver_relation_id;
    }

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getAddress_type_id() {
        return address_type_id;
    }

    public void setAddress_type_id(String address_type_id) {
        this.address_type_id = address_type_id;
    }

    public String getBulk_id() {
        return bulk_id;
    }

    public void setBulk_id(String bulk_id) {
        this.bulk_id = bulk_id;
    }


    /**
     * bulk_id is not generated here; it stays null until setBulk_id is called.
     */
    private String bulk_id;

    public ArrayList<PaymentMode> getPayment_details() {
        return payment_details;
    }

    public void setPayment_details(ArrayList<PaymentMode> payment_details) {
        this.payment_details = payment_details;
    }

    /**
     * Same reference handling as consignments: the list stored and returned is the caller's
     * object, not a copy.
     */
    private ArrayList<PaymentMode> payment_details;

    public String getLocation_captured_at() {
        return location_captured_at;
    }

    public void setLocation_captured_at(String location_captured_at) {
        this.location_captured_at = location_captured_at;
    }

    /**
     * Builds the text by concatenation, so null fields print as null and each list prints through
     * ArrayList.toString, which calls toString on every element. It leaves out
     * isUpdatedThroughSMS, rescheduled_date, both delivery timeslot fields, time_slot,
     * kyc_type_id, kyc_number, kycPhotoPath and receiver_phone.
     */
    @Override
    public String toString() {
        return "BulkArray{" +
                "timestamp='" + timestamp + '\'' +
                ", receiver_relation='" + receiver_relation + '\'' +
                ", isSelf=" + isSelf +
                ", receiver_name='" + receiver_name + '\'' +
                ", receiver_relation_id='" + receiver_relation_id + '\'' +
                ", reason='" + reason + '\'' +
                ", reason_id='" + reason_id + '\'' +
                ", status='" + status + '\'' +
                ", consignments=" + consignments +
                ", photoPath='" + photoPath + '\'' +
                ", signaturePath='" + signaturePath + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", location_captured_at='" + location_captured_at + '\'' +
                ", address_type='" + address_type + '\'' +
                ", address_type_id='" + address_type_id + '\'' +
                ", worker_comment='" + worker_comment + '\'' +
                ", is_retained=" + is_retained +
                ", totalAmount='" + totalAmount + '\'' +
                ", rider_id='" + rider_id + '\'' +
                ", access_token='" + access_token + '\'' +
                ", bulk_id='" + bulk_id + '\'' +
                ", payment_details=" + payment_details +
                '}';
    }


    public boolean isUpdatedThroughSMS() {
        return isUpdatedThroughSMS;
    }


    public void setUpdatedThroughSMS(boolean updatedThroughSMS) {
        isUpdatedThroughSMS = updatedThroughSMS;
    }


}
