/*
 * Declares paged queries for NetContract lists by pkid, with a second form that also filters by a
 * key string. Results and errors come back through the listener arguments.
 */
package com.ralnonix.app.api;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.NetContract;

public abstract class INetContractImpl extends BaseApi {
    public abstract void getNetContractById(int pkid, int pageIndex, Object tag, OnSuccessListListener<NetContract> onSuccess,
                                            OnErrorListener onError);

    public abstract void getNetContractByIdAndKey(String key, int pkid, int pageIndex, Object tag, OnSuccessListListener<NetContract> onSuccess,
                                                  OnErrorListener onError);
}
