// Stand-in for Tencent push (com.tencent.android.tpush), which no registry here serves: the
// callback of a push operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
