/*
 * Event object carrying a single url string set at construction.
 */
package com.dorrivik.heyichat.bean.event;

public class GiftEvent {
    public String url;

    public GiftEvent(String url) {
        this.url = url;
    }
}
