package com.garlafen.dtdc.riderapp.models;

/** A reason or option with an id and a name. */
public class GenericIdName {
    private String id;
    private String name;
    private Boolean is_self;
    private String value_regex;
    private Boolean show_for_cod;
    private String type;
    private Boolean isChecked;
    private Boolean is_ndr;
    private Boolean is_npr;
    private Boolean is_reverse;

    public GenericIdName() {
    }

    public GenericIdName(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIs_self() {
        return is_self;
    }

    public void setIs_self(Boolean is_self) {
        this.is_self = is_self;
    }

    public String getValue_regex() {
        return value_regex;
    }

    public void setValue_regex(String value_regex) {
        this.value_regex = value_regex;
    }

    public Boolean getShow_for_cod() {
        return show_for_cod;
    }

    public void setShow_for_cod(Boolean show_for_cod) {
        this.show_for_cod = show_for_cod;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    /** A non-delivery reason; a reason without the flag counts as one (the failure list is of delivery failures). */
    public boolean isNdr() {
        return is_ndr == null || is_ndr;
    }

    /** A non-pickup reason. */
    public boolean isNpr() {
        return Boolean.TRUE.equals(is_npr);
    }

    /** A reason of reverse (pickup) orders. */
    public boolean isReverse() {
        return Boolean.TRUE.equals(is_reverse);
    }
}
