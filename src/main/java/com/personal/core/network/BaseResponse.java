package com.personal.core.network;

/**
 * Envelope of every server answer. It is Java so that Kotlin callers can read the getters as
 * properties (response.sumPage, response.responseMsg).
 */
public abstract class BaseResponse<T> {

    /** True when the server handled the request. */
    public abstract boolean isSucces();

    /**
     * Get-prefixed getters let Kotlin read responseCode, responseData and responseMsg as
     * properties.
     */
    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    /** Number of pages the list has in all. */
    public abstract int getSumPage();
}
