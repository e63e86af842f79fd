/*
 * Mutable request body naming the file whose upload URL is wanted; both fields are plain strings
 * stored as given.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the event-file upload-URL call. */
public class EventFileGetURLModel {
    private String file_name;
    private String file_type;

    public EventFileGetURLModel() {
    }

    /**
     * Both parameters are Strings, so passing them in the wrong order still compiles; the name
     * comes first, then the type.
     */
    public EventFileGetURLModel(String file_name, String file_type) {
        this.file_name = file_name;
        this.file_type = file_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
