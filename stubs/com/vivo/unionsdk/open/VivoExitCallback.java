/* Stand-in for the vivo union SDK (sign-in service): the exit dialog's answer. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
