/*
 * Adds an OrganisationData payload to the status fields inherited from ResponseStatus.
 */
package com.garlafen.dtdc.riderapp.models;

public class OrganisationResponse extends ResponseStatus {

    private OrganisationData data;

    /**
     * Only stores data; the inherited fields are left as ResponseStatus sets them.
     */
    public OrganisationResponse(OrganisationData data) {

        this.data = data;
    }

    public OrganisationData getData() {
        return data;
    }

    public void setData(OrganisationData data) {
        this.data = data;
    }
}
