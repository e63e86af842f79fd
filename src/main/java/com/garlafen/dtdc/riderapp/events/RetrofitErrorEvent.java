package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.Error;

/** Posted by RetrofitNetworkCalls when a call fails, with the parsed error and the request tag. */
public class RetrofitErrorEvent {
    private final Error apiError;
    private final String tag;

    public RetrofitErrorEvent(Error apiError, String tag) {
        this.apiError = apiError;
        this.tag = tag;
    }

    public Error getApiError() {
        return apiError;
    }

    public String getTag() {
        return tag;
    }
}
