/*
 * Dialog result callback; the two-argument overload does nothing unless overridden.
 */
package com.dorrivik.heyichat.dialog;

public abstract class ComentLister {
    public abstract void channgeStr(String str);

    public void channgeStr(String name, String id) {
    }
}
