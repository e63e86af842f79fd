/*
 * Mutable request body for login; the three-argument constructor takes username, password and
 * org_id in that order, and all three are Strings, so a swap still compiles.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the user-name and password login. */
public class User {
    private String username;
    /**
     * Held as plain text in a String field and returned unchanged by getPassword.
     */
    private String password;
    private String org_id;

    public User() {
    }

    public User(String username, String password, String org_id) {
        this.username = username;
        this.password = password;
        this.org_id = org_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
