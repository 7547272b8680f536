/*
 * Event object carrying an int type code set at construction.
 */
package com.dorrivik.heyichat.bean.event;

public class RefreshEvent {

    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
