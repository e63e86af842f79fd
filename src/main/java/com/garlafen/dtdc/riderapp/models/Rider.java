/*
 * Holds a rider's profile: identifiers and codes, device details, contact and identity fields,
 * counts kept as strings, joining date, blood group, image, id tag, bank details and a list of id
 * proofs. With Gson, bank_account_details maps to bankDetails, and every other field uses its own
 * name as the key. Every field has a get/set pair except experience_count, which has only a
 * getter.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Rider {
    /**
     * id and worker_code are separate strings, each with its own accessors.
     */
    private String id;
    private String hubCode;
    private String worker_code;
    private String name;
    private String imei;
    private String deviceName;
    private String deviceOSVersion;
    private String emergency_phone;
    private String pan_number;
    /**
     * total_order and experience_count are strings, so arithmetic needs parsing first, e.g. "12"
     * to 12.
     */
    private String total_order;
    private String experience_count;
    private String worker_gender;
    private String worker_phone;
    private String worker_address;
    private String worker_type;
    private String worker_date_of_joining;
    private String worker_blood_group;
    /**
     * The JSON key bank_account_details lands here; it is null when absent.
     */
    @SerializedName("bank_account_details")
    private BankDetails bankDetails;

    /**
     * Null when the key is absent. The getter returns this same list, so changes made through it
     * alter this Rider.
     */
    private ArrayList<DominoProofModel> worker_id_proofs;

    public String getWorker_gender() {
        return worker_gender;
    }

    public void setWorker_gender(String worker_gender) {
        this.worker_gender = worker_gender;
    }

    public String getWorker_phone() {
        return worker_phone;
    }

    public void setWorker_phone(String worker_phone) {
        this.worker_phone = worker_phone;
    }

    public String getWorker_address() {
        return worker_address;
    }

    public void setWorker_address(String worker_address) {
        this.worker_address = worker_address;
    }

    public String getWorker_type() {
        return worker_type;
    }

    public void setWorker_type(String worker_type) {
        this.worker_type = worker_type;
    }

    public ArrayList<DominoProofModel> getWorker_id_proofs() {
        return worker_id_proofs;
    }

    public void setWorker_id_proofs(ArrayList<DominoProofModel> worker_id_proofs) {
        this.worker_id_proofs = worker_id_proofs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorker_code() {
        return worker_code;
    }

    public void setWorker_code(String worker_code) {
        this.worker_code = worker_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public String getHubCode() {
        return hubCode;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    /**
     * Declared after its accessors; Java lets methods use fields declared further down the class.
     */
    private String org_id;

    public String getWorker_image() {
        return worker_image;
    }

    public void setWorker_image(String worker_image) {
        this.worker_image = worker_image;
    }

    public String getWorker_date_of_joining() {
        return worker_date_of_joining;
    }

    public void setWorker_date_of_joining(String worker_date_of_joining) {
        this.worker_date_of_joining = worker_date_of_joining;
    }

    public String getWorker_blood_group() {
        return worker_blood_group;
    }

    public void setWorker_blood_group(String worker_blood_group) {
        this.worker_blood_group = worker_blood_group;
    }

    public String getEmergency_phone() {
        return emergency_phone;
    }

    public void setEmergency_phone(String emergency_phone) {
        this.emergency_phone = emergency_phone;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public String getTotal_order() {
        return total_order;
    }

    public void setTotal_order(String total_order) {
        this.total_order = total_order;
    }

    /**
     * No setter exists, so experience_count is set only through deserialization or reflection.
     */
    public String getExperience_count() {
        return experience_count;
    }

    /**
     * Backs getWorker_image and setWorker_image, declared above.
     */
    private String worker_image;

    public String getWorker_id_tag() {
        return worker_id_tag;
    }

    public void setWorker_id_tag(String worker_id_tag) {
        this.worker_id_tag = worker_id_tag;
    }

    /**
     * Backs getWorker_id_tag and setWorker_id_tag, declared above.
     */
    private String worker_id_tag;

    public BankDetails getBankDetails() {
        return this.bankDetails;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }
}
