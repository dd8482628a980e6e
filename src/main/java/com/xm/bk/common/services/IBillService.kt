package com.xm.bk.common.services

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The bill module's service, looked up by this interface name (ARouter$$Providers$$bill). No caller in the
 * tree asks anything of it beyond the lookup.
 */
interface IBillService : IProvider
