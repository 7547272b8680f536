package com.dorrivik.heyichat.util;

public class Const {
    // Placeholders: fill in the app's own IM and QQ ids.
    public static final int SDKAppID = 0;
    public static final String QQAppID = "";
    // The server is a setting: -Dheyichat.server=http://host:port/
    public static final String SERVER = System.getProperty("heyichat.server", "http://localhost:8080/");
    public static final String BASE_URL = SERVER + "app/";
}
