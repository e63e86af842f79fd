/*
 * Carries a consignment list, an event type string and a start bike model, all set by the
 * constructor.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;

import java.util.List;

public class OrderStatusChangeEvent {

    private List<Consignment> orderList;

    private String eventType;

    private DominoStartBikeModel startBikeModel;

    /**
     * The start bike model has no setter, so it stays as passed here, while the list and the type
     * can be replaced later.
     */
    public OrderStatusChangeEvent(DominoStartBikeModel startBikeModel, List<Consignment> orderList, String eventType) {
        this.startBikeModel = startBikeModel;
        this.orderList = orderList;
        this.eventType = eventType;
    }

    public void setOrderList(List<Consignment> orderList) {
        this.orderList = orderList;
    }

    public List<Consignment> getOrderList() {
        return orderList;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public DominoStartBikeModel getStartBikeModel() {
        return startBikeModel;
    }
}
