/*
 * Event object carrying a type string set at construction.
 */
package com.dorrivik.heyichat.bean.event;

public class OrderEvent {
    public String type;

    public OrderEvent(String type) {
        this.type = type;
    }
}
