package unnamed;

import android.content.Context;

/**
 * One link of the ad-click action chain: a handler takes the action JSON it recognises,
 * or passes it on to the next one.
 */
public abstract class BaseActionHandler {

    private BaseActionHandler nextHandler;

    public void setNextHandler(BaseActionHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    /** Runs this handler, then the rest of the chain while none has taken the action. */
    public boolean doLaunch(Context context, String action) {
        if (handle(context, action)) {
            return true;
        }
        return nextHandler != null && nextHandler.doLaunch(context, action);
    }

    /** True when this handler took the action. */
    public abstract boolean handle(Context context, String action);
}
