// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR): moves its owner through the
// lifecycle states and tells each LifecycleEventObserver about every step.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() { return state; }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        sync();
    }

    /**
     * Every observer is cast to LifecycleEventObserver, so other observer kinds fail with
     * ClassCastException; AndroidX adapts them. Observers also move down in insertion order here,
     * where AndroidX moves them newest first.
     */
    private void sync() {
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            while (observers.containsKey(observer) && observers.get(observer) != state) {
                State at = observers.get(observer);
                Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
                if (event == null) {
                    observers.put(observer, state);
                    break;
                }
                observers.put(observer, event.getTargetState());
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
