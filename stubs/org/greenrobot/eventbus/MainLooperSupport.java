// Stand-in for EventBus's Android main-thread support (in the eventbus AAR): ThreadMode.MAIN subscribers are
// called on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() { return Looper.getMainLooper() == Looper.myLooper(); }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posts each event alone; EventBus's HandlerPoster batches and skips unregistered
        // subscribers.
        return (subscription, event) -> handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
