/*
 * Groups string constants by area: each nested interface holds a store name and a KEY interface of
 * key names, all deciphered once when the interface is initialized.
 */
package com.telmeno.core.base.utils.sp;

import com.quavafen.template.StringCipher;

public interface ISpConst {

    interface Other {
        String NAME_COMMON = StringCipher.decrypt("");

        interface KEY {

            String KEY_APP_FIRST_LAUNCH_TIME = StringCipher.decrypt("");
        }
    }


    /**
     * H5.
     */
    interface Web {
        String NAME = StringCipher.decrypt("");
        interface KEY{
            String WEB_KEY_VALUE = StringCipher.decrypt("");
        }
    }

}
