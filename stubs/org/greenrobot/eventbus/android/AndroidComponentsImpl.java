// Stand-in for EventBus's Android components (org.greenrobot:eventbus, an AAR; the served eventbus-java jar looks
// this class up when it runs on Android): the app's Android logger and main-thread delivery.
package org.greenrobot.eventbus.android;

import org.greenrobot.eventbus.MainLooperSupport;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new AndroidLogger("EventBus"), new MainLooperSupport());
    }
}
