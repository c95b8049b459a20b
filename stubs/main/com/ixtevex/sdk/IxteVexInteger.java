// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** An int the SDK writes back into (out parameter). */
public class IxteVexInteger {
    int value;

    public IxteVexInteger(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
