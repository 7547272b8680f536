/*
 * Event object carrying an int type code set at construction.
 */
package com.dorrivik.heyichat.bean.event;

public class PayEvent {
    public int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
