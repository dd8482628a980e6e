package unnamed;

import android.widget.TextView;

/**
 * Base of the countdown renderers: holds the TextView a subclass renders into.
 */
public abstract class BaseRenderer implements Renderer {

    private final TextView textView;

    public BaseRenderer(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }
}
