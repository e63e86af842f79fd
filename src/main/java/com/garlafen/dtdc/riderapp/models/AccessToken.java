package com.garlafen.dtdc.riderapp.models;

/** The access token of a logged-in rider; id is the token sent in the access-token header. */
public class AccessToken {
    private String id;

    public AccessToken() {
    }

    public AccessToken(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
