package unnamed;

/** What a web page of an ad runs when it closes (PendingWebHolder's pending callback). */
public interface WebCallback extends Runnable {
}
