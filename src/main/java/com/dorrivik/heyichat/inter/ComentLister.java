/*
 * Abstract callback that takes one string; the two-string overload does nothing unless overridden.
 */
package com.dorrivik.heyichat.inter;

public abstract class ComentLister {

    public abstract void channgeStr(String str);

    public void channgeStr(String str1,String str2){}
}
