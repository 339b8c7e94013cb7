// Stand-in for the channel SDK's callback type: the SDK hands it the work to run.
package com.snowfish.cn.ganga.base;

public interface SFActionCallback {
    void callback(Runnable run);
}
