/*
 * String constants naming server services, used where a function name is passed in, such as
 * BaseNetController.getUrl(funName, pageName). Each value comes from StringCipher.decrypt when the
 * interface is first initialized. As interface fields they are public, static and final.
 */
package com.telmeno.core.base.net;

import com.quavafen.template.StringCipher;

public interface IServerFunName {
    /**
     * These values come from a method call, so they are not compile-time constants: callers read
     * them at run time instead of copying them in, and they cannot be used as switch case labels.
     */
    String MAIN_SERVICE = StringCipher.decrypt("");
    String NEWS_SERVICE = StringCipher.decrypt("");
    String SHENCE_SERVICE = StringCipher.decrypt("");
    String CONFIG_SERVICE = StringCipher.decrypt("");

    String ADP_SERVICE = StringCipher.decrypt("");
    String ADP_ASSIST_SERVICE = StringCipher.decrypt("");

    String ACTIVITY = StringCipher.decrypt("");

    String OPEN_SERVICE = StringCipher.decrypt("");

    String CURRENCY_SERVICE = StringCipher.decrypt("");
    String ACCOUNT_SERVICE = StringCipher.decrypt("");

    String COMMERCE_SDK_SERVICE = StringCipher.decrypt("");
    String COMMERCE_COMMON_SERVICE = StringCipher.decrypt("");
    String COMMERCE_ATTRIBUTION_SERVICE = StringCipher.decrypt("");
    String COMMERCE_DISTRIBUTED_SERVICE = StringCipher.decrypt("");
    String COMMERCE_PAY_SERVICE = StringCipher.decrypt("");

    String COMMERCE_SHENCE_SERVICE = StringCipher.decrypt("");

    String COMMERCE_COIN_SERVICE = StringCipher.decrypt("");

    String COMMERCE_OPEN_SERVICE = StringCipher.decrypt("");
    String COMMERCE_CONTENT_SERVICE = StringCipher.decrypt("");

    String COMMERCE_XMUSTANG_SERVICE = StringCipher.decrypt("");

    String COMMERCE_DATA_SERVICE = StringCipher.decrypt("");

    String COMMERCE_LINK_SERVICE = StringCipher.decrypt("");
}
