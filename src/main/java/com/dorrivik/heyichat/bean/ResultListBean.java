/*
 * Generic page wrapper: list holds a payload of type T, count is a string and last is an int.
 */
package com.dorrivik.heyichat.bean;

public class ResultListBean<T> {
    public T list;
    public String count;
    public int last;
}
