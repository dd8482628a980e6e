/*
 * Callbacks for when an ad is clicked and when it is closed.
 */
package unnamed;

public interface HdAdListener {
    void onAdClicked();

    void onClose();
}
