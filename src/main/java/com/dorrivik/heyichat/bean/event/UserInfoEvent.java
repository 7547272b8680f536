/*
 * Empty event object with no fields and a no-argument constructor.
 */
package com.dorrivik.heyichat.bean.event;

public class UserInfoEvent {

    public UserInfoEvent() {
    }
}
