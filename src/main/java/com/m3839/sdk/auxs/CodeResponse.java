/*
 * Plain result of one code request, which CodeModel fills field by field.
 */
package com.m3839.sdk.auxs;

/**
 * The server's answer to a submitted code.
 */
public final class CodeResponse {
    public int code;
    public String message;
    public String value;
    public int type;
}
