// Stand-in for the QQ SDK's UiError (no registry serves the QQ SDK): why a share failed.
package com.tencent.tauth;

public class UiError {
    public int errorCode;

    public UiError(int errorCode) {
        this.errorCode = errorCode;
    }
}
