package com.dorrivik.heyichat.dialog;

/**
 * Dialog callback. Only the one-string form must be overridden; the two-string form does nothing
 * unless a subclass overrides it.
 */
public abstract class ComentLister {
    public abstract void channgeStr(String demoStr);

    public void channgeStr(String demoStr1, String demoStr2) {
    }
}
