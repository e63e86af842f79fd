/*
 * Mutable holder for one piece, with a getter and setter per field and no checks.
 */
package com.garlafen.dtdc.riderapp.models;

/** One piece (item) of a consignment with its quantity and description. */
public class PieceObject {
    private String reference_number;
    /**
     * A primitive int, so an unset quantity reads 0; no lower bound is enforced, so a negative
     * value is stored as given.
     */
    private int quantity;
    /**
     * menu_description and description are kept apart; nothing here picks one over the other.
     */
    private String menu_description;
    private String description;

    public PieceObject() {
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMenu_description() {
        return menu_description;
    }

    public void setMenu_description(String menu_description) {
        this.menu_description = menu_description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
