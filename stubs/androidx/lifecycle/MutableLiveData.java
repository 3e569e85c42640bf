// Stand-in for androidx.lifecycle.MutableLiveData (an AAR class).
package androidx.lifecycle;

/**
 * postValue stays protected here; AndroidX makes it public.
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) { super.setValue(value); }
}
