/* Stand-in for the vivo union SDK (sign-in service): the real-name check's answer. */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
