package com.zenlenix.model;

/**
 * The server's envelope: {"code": 200, "msg": "...", "data": ...}.
 */
public class ResEntity<T> {
    public int code;
    public String msg;
    public T data;

    public T getBody() {
        return data;
    }
}
