/*
 * Holds one delivery task as a mutable bean: identifiers, customer and receiver details,
 * cash-on-delivery data, time slots, proof-capture flags, photo paths, discount fields and display
 * colours, read and written through plain accessors. Identity rests on reference_number alone,
 * because equals and hashCode look at nothing else. So two instances that differ in status or
 * photos still count as one task in sets, maps and list lookups. Natural ordering compares the
 * order_time strings ignoring case. Being Serializable, the whole object can go through Java
 * serialization together with the objects it references.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Comparable order uses order_time while equality uses reference_number, so compareTo can
 * return 0 for two tasks that equals treats as different, and the reverse.
 */
public class Consignment implements Serializable,Comparable<Consignment> {
    /**
     * This is the sole key for equals and hashCode. If setReference_number changes it while the
     * object sits in a HashSet or is a HashMap key, the object stays filed under its old hash and
     * later lookups miss it.
     */
    private String reference_number;
    /**
     * Boxed, so it is null until set; unboxing a null return of getFinal_amount throws
     * NullPointerException.
     */
    private Double final_amount;
    private String order_time;
    private String customer_name;
    /**
     * Primitive, so it reads 0 until setMakeLineTime is called.
     */
    private long makeline_time;
    private ArrayList<DominoPaymentModel> payment_details;
    private String order_number;
    private ArrayList<PieceObject> pieces_detail;
    private boolean isLastOrder;
    private String special_instruction;
    private String barcode;
    private String cod_favor_of;
    /**
     * Three Strings in one declaration; the failure reason text and its id are independent and are
     * set through separate setters.
     */
    private String drs_number,failure_reason,failure_reason_id;
    private Double cod_amount;
    /**
     * Boxed with a false default; setIs_cod(null) replaces that default, so code that unboxes
     * getIs_cod must allow for null.
     */
    private Boolean is_cod = false;
    private Location location;
    private String time_slot_start,text_color,bg_color;
    private Long completion_time;
    private Long selection_time;
    private String service_type_id;
    private String service_type_name;
    private String task_id;
    private String time_slot_end;
    private String currency_string;
    /**
     * Boxed with a false default, which the two-argument constructor overrides.
     */
    private Boolean taskIsChecked = false;
    private String scan_time;
    private String signaturePhotoPath;
    private String photoPath;
    private String status;
    private Integer priority;
    private String receiverName;
    private String receiverRelation;
    private Boolean is_retained;
    private String attempt_count;
    private String transaction_id;
    private String cod_collection_mode;
    private String notes;
    /**
     * Kept on the object but left out of toString.
     */
    private String accessToken;
    private boolean isSelfAdded;
    private boolean is_vip;
    /**
     * Four Strings in one declaration with no initializers, so each is null until set.
     */
    private String customer_id,product_type_id,kyc_photo_path,config_hash;
    /**
     * rider_score is reached through setScore and getScore rather than through accessors named
     * after the field.
     */
    private String task_priority,delivery_time_slot,rider_score;
    private boolean is_rescheduled;
    private AlternateContact alternate_receiver_details;
    /**
     * Binds the JSON key discount_type to this camelCase field; the next two annotations do the
     * same for discount_amount and task_type.
     */
    @SerializedName("discount_type")
    private String discountType;
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("task_type")
    private String taskType;

    /**
     * Leaves every field at its initializer or Java default, so reference_number is null and
     * hashCode returns 0.
     */
    public Consignment() {

    }


    /**
     * Sets only reference_number, which is all equals reads. So new Consignment(ref) matches any
     * fuller instance with the same reference and can serve as a probe for contains, indexOf or
     * remove on a list.
     */
    public Consignment(String title){
        reference_number = title;
    }

    /**
     * Builds the same probe as the one-argument constructor and also presets the checked flag.
     */
    public Consignment(String title, boolean isChecked){
        reference_number = title;
        taskIsChecked = isChecked;
    }

    public void setOrder_promise_start_time_ondemand(long order_promise_start_time_ondemand) {
        this.order_promise_start_time_ondemand = order_promise_start_time_ondemand;
    }

    /**
     * Primitive, so getOrderPromiseStartTimeOnDemand returns 0 until the setter above is called.
     */
    private long order_promise_start_time_ondemand;

    public long getOrderPromiseStartTimeOnDemand() {
        return order_promise_start_time_ondemand;
    }

    /**
     * is_vip is written through setIsVip and read through isVip.
     */
    public void setIsVip(boolean isVip) {
        this.is_vip = isVip;
    }

    public boolean isVip() {
        return this.is_vip;
    }

    public Double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(Double final_amount) {
        this.final_amount = final_amount;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setMakeLineTime(long time){
        makeline_time = time;
    }
    public long getMakeLineTime(){return makeline_time;}

    public void setCustomer_name(String name){customer_name = name;}
    public String getCustomer_name(){return customer_name;}

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getPayment_details; the other list setters behave the same way.
     */
    public void setPayment_details(ArrayList<DominoPaymentModel> paymentModels){payment_details = paymentModels;}
    public ArrayList<DominoPaymentModel> getPayment_details(){return payment_details;}

    public void setOrder_number(String order_number){this.order_number = order_number;}
    public String getOrder_number(){return order_number;}

    public String getFailureReason() {
        return failure_reason;
    }

    public String getFailureReasonId() {
        return failure_reason_id;
    }

    public void setFailureReason(String failureReason) {
        this.failure_reason = failureReason;
    }

    public void setFailureReasonId(String failureReasonId) {
        this.failure_reason_id = failureReasonId;
    }

    public void setSpecialInstruction(String instruction){
        special_instruction = instruction;
    }
    public String getSpecialInstruction(){
        return special_instruction;
    }


    public void setPieces_detail(ArrayList<PieceObject> pieces_detail) {
        this.pieces_detail = pieces_detail;
    }

    public ArrayList<PieceObject> getPieces_detail() {
        return pieces_detail;
    }

    /**
     * isLastOrder is primitive and reads false until set.
     */
    public void setLastOrder(boolean lastOrder) {
        isLastOrder = lastOrder;
    }

    public boolean isLastOrder() {
        return isLastOrder;
    }


    private ArrayList<DominoEventModel> event_details;

    /**
     * These three proof flags start true. They stay true until a caller clears them through
     * setSignature_not_taken, setPoc_not_taken or setKyc_image_not_taken.
     */
    private boolean signature_not_taken = true;
    private boolean poc_not_taken = true;

    private boolean kyc_image_not_taken= true;

    public ArrayList<DominoEventModel> getEvent_details() {
        return event_details;
    }

    public void setEvent_details(ArrayList<DominoEventModel> event_details) {
        this.event_details = event_details;
    }

    public String getBarcode(){
        return barcode;
    }

    public void setBarcode(String barcode){
        this.barcode = barcode;
    }

    /**
     * The accessors use the spelling favour while the field is cod_favor_of; callers must use
     * these accessor names.
     */
    public void setCod_favour_of(String value){
        this.cod_favor_of = value;
    }
    public String getCod_favour_of(){
        return cod_favor_of;
    }


    public void setNotes(String notes){
        this.notes = notes;
    }

    public String getNotes(){
        return notes;
    }

    /**
     * Returns true for the same instance. Returns false for null or any object that is not a
     * Consignment, since instanceof is false for null. Otherwise it compares only
     * reference_number, so two objects with the same reference but different statuses and photos
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if(obj == this) {
            return true;
        }

        if (!(obj instanceof Consignment)) {
            return false;
        }

        Consignment consignment = (Consignment) obj;

        return reference_number.equals(consignment.reference_number);
    }

    /**
     * Agrees with equals by hashing reference_number alone; a null reference number hashes to 0.
     */
    @Override
    public int hashCode() {
        return reference_number == null ? 0 : reference_number.hashCode();
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * No constructor sets this field, so it is null until setRiderId.
     */
    private String riderId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getScan_time() {
        return scan_time;
    }

    public void setScan_time(String scan_time) {
        this.scan_time = scan_time;
    }

    public String getCurrency_string() {
        return currency_string;
    }

    public void setCurrency_string(String currency_string) {
        this.currency_string = currency_string;
    }

    public Boolean getTaskIsChecked() {
        return taskIsChecked;
    }

    public void setTaskIsChecked(Boolean taskIsChecked) {
        this.taskIsChecked = taskIsChecked;
    }

    public String getDrs_number() {
        return drs_number;
    }

    public void setDrs_number(String drs_number) {
        this.drs_number = drs_number;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public Double getCod_amount() {
        return cod_amount;
    }

    public void setCod_amount(Double cod_amount) {
        this.cod_amount = cod_amount;
    }

    public Boolean getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(Boolean is_cod) {
        this.is_cod = is_cod;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getTime_slot_start() {
        return time_slot_start;
    }

    public void setTime_slot_start(String time_slot_start) {
        this.time_slot_start = time_slot_start;
    }

    public Long getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(Long completion_time) {
        this.completion_time = completion_time;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTime_slot_end() {
        return time_slot_end;
    }

    public void setTime_slot_end(String time_slot_end) {
        this.time_slot_end = time_slot_end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSignaturePhotoPath() {
        return signaturePhotoPath;
    }

    public void setSignaturePhotoPath(String signaturePhotoPath) {
        this.signaturePhotoPath = signaturePhotoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverRelation() {
        return receiverRelation;
    }

    public void setReceiverRelation(String receiverRelation) {
        this.receiverRelation = receiverRelation;
    }

    public String getText_color() { return text_color; }

    public void setText_color(String text_color) { this.text_color = text_color; }

    public String getBg_color() { return bg_color; }

    public void setBg_color(String bg_color) { this.bg_color = bg_color; }

    public Boolean getIs_retained() { return is_retained; }

    public void setIs_retained(Boolean is_retained) { this.is_retained = is_retained; }

    public String getAttempt_count() { return attempt_count; }

    public void setAttempt_count(String attempt_count) { this.attempt_count = attempt_count; }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getCod_collection_mode() {
        return cod_collection_mode;
    }

    public void setCod_collection_mode(String cod_collection_mode) {
        this.cod_collection_mode = cod_collection_mode;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public void setService_type_name(String service_type_name) {
        this.service_type_name = service_type_name;
    }

    public boolean getSelfAdded() {
        return isSelfAdded;
    }

    public void setSelfAdded(boolean isSelfAdded) {
        this.isSelfAdded = isSelfAdded;
    }

    public Long getSelection_time() {
        return selection_time;
    }

    public void setSelection_time(Long selection_time) {
        this.selection_time = selection_time;
    }

    public String getTask_priority() {
        return task_priority;
    }

    public void setTask_priority(String task_priority) {
        this.task_priority = task_priority;
    }

    public String getDelivery_time_slot() {
        return delivery_time_slot;
    }

    public void setDelivery_time_slot(String delivery_time_slot) {
        this.delivery_time_slot = delivery_time_slot;
    }

    /**
     * getIs_rescheduled and isIs_rescheduled below both return this same field.
     */
    public boolean getIs_rescheduled() {
        return is_rescheduled;
    }

    public void setIs_rescheduled(boolean is_rescheduled) {
        this.is_rescheduled = is_rescheduled;
    }

    public boolean isIs_rescheduled() {
        return is_rescheduled;
    }

    public AlternateContact getAlternate_receiver_details() {
        return alternate_receiver_details;
    }

    public void setAlternate_receiver_details(AlternateContact alternate_receiver_details) {
        this.alternate_receiver_details = alternate_receiver_details;
    }

    public void setScore(String rider_score){this.rider_score = rider_score;}

    public String getScore(){return this.rider_score;}

    /**
     * Prints a fixed subset of fields, with location shown through its own toString. It leaves out
     * customer_name, order_number, final_amount, the payment, piece and event lists, barcode,
     * notes, special_instruction, accessToken, riderId, kyc_photo_path, config_hash and the
     * discount fields.
     */
    @Override
    public String toString() {
        return "Consignment{" +
                "reference_number='" + reference_number + '\'' +
                ", cod_amount=" + cod_amount +
                ", is_cod=" + is_cod +
                ", location=" + location +
                ", time_slot_start='" + time_slot_start + '\'' +
                ", completion_time=" + completion_time +
                ", selection_time=" + selection_time +
                ", service_type_id='" + service_type_id + '\'' +
                ", service_type_name='" + service_type_name + '\'' +
                ", task_id='" + task_id + '\'' +
                ", time_slot_end='" + time_slot_end + '\'' +
                ", drs_number='" + drs_number + '\'' +
                ", currency_string='" + currency_string + '\'' +
                ", taskIsChecked=" + taskIsChecked +
                ", scan_time='" + scan_time + '\'' +
                ", signaturePhotoPath='" + signaturePhotoPath + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", status='" + status + '\'' +
                ", priority=" + priority +
                ", receiverName='" + receiverName + '\'' +
                ", receiverRelation='" + receiverRelation + '\'' +
                ", text_color='" + text_color + '\'' +
                ", bg_color='" + bg_color + '\'' +
                ", is_retained=" + is_retained +
                ", attempt_count='" + attempt_count + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                ", cod_collection_mode='" + cod_collection_mode + '\'' +
                ", isSelfAdded=" + isSelfAdded +
                ", is_vip=" + is_vip +
                ", kyc_image_not_taken=" + kyc_image_not_taken +
                ", customer_id=" + customer_id +
                ", product_type_id=" + product_type_id +
                ", is_rescheduled=" + is_rescheduled +
                ", delivery_time_slot=" + delivery_time_slot +
                ", task_priority=" + task_priority +
                ", alternate_receiver_details="+alternate_receiver_details+
                ", rider_score="+rider_score+
                '}';
    }

    public boolean isSignature_not_taken() {
        return signature_not_taken;
    }

    public void setSignature_not_taken(boolean signature_not_taken) {
        this.signature_not_taken = signature_not_taken;
    }

    public boolean isPoc_not_taken() {
        return poc_not_taken;
    }

    public void setPoc_not_taken(boolean poc_not_taken) {
        this.poc_not_taken = poc_not_taken;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }


    public boolean isKyc_image_not_taken() {
        return kyc_image_not_taken;
    }

    public void setKyc_image_not_taken(boolean kyc_image_not_taken) {
        this.kyc_image_not_taken = kyc_image_not_taken;
    }

    public String getKyc_photo_path() {
        return kyc_photo_path;
    }

    public void setKyc_photo_path(String kyc_photo_path) {
        this.kyc_photo_path = kyc_photo_path;
    }

    public String getConfig_hash () { return config_hash; }

    public void setConfig_hash(String config_hash) { this.config_hash=config_hash; }

    /**
     * Orders by order_time using String.compareToIgnoreCase, which compares characters, not parsed
     * times, and needs a non-null order_time on both objects. For example, 09:30 sorts before
     * 10:15, but 9:30 sorts after 10:15 because '9' is greater than '1'.
     */
    @Override
    public int compareTo(Consignment o) {
        return this.getOrder_time().compareToIgnoreCase(o.getOrder_time());
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
