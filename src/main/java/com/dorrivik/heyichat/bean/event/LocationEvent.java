/*
 * Immutable value posted on the EventBus when a place is picked: a text description plus longitude
 * and latitude, all set once. The constructor takes longitude before latitude.
 */
package com.dorrivik.heyichat.bean.event;

/**
 * A place picked to be sent in chat.
 */
public class LocationEvent {
    private final String desc;
    private final double longitude;
    private final double latitude;

    public LocationEvent(String desc, double longitude, double latitude) {
        this.desc = desc;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
