/*
 * initDisposables returns a usable container, making a new one when the given one is null or
 * disposed. dispose ends every subscription in a container and does nothing for null.
 */
package app.dalvaren.data.core;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Helpers for the CompositeDisposable that presenters and activities keep their subscriptions in.
 */
public class RxUtil {

    /**
     * A disposed container takes no more subscriptions, so a new one replaces it (or a missing one).
     */
    public static CompositeDisposable initDisposables(CompositeDisposable disposables) {
        if (disposables == null || disposables.isDisposed()) {
            return new CompositeDisposable();
        }
        return disposables;
    }

    public static void dispose(CompositeDisposable disposables) {
        // Null when a screen is disposed before it ever started loading, because no container has
        // been made yet.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
