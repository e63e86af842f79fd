package com.garlafen.dtdc.riderapp.events;

import retrofit2.Response;

/** Posted by RetrofitNetworkCalls for every 2xx response, with the caller's request tag. */
public class RetrofitSuccessEvent {
    private final Response response;
    private final String tag;

    public RetrofitSuccessEvent(Response response, String tag) {
        this.response = response;
        this.tag = tag;
    }

    public Response getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
