/*
 * Stand-in for Connect SDK (not served by the registry): the error a failed connection or
 * discovery reports to its listeners.
 */
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
