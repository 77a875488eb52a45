/*
 * Stand-in for the vendor's account SDK (see README): the answer to its exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
