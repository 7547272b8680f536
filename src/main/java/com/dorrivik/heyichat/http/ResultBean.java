package com.dorrivik.heyichat.http;

/**
 * Reply of every call. code "0" is success, msg is the server's text, url is set only by upload.
 */
public class ResultBean<T> {
    public String code;
    public String msg;
    public String url;
    public T data;
}
