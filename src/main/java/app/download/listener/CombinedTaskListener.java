package app.download.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener whose completion callback starts a second step on the FirebaseRemoteConfig it was built with.
 */
public final class CombinedTaskListener<TResult> implements OnCompleteListener<Void> {
	public final FirebaseRemoteConfig remoteConfig;

	public CombinedTaskListener(FirebaseRemoteConfig remoteConfig) {
		this.remoteConfig = remoteConfig;
	}

	// On success, waits for both cached tasks and then hands them to the combining callback.
	@Override
	public final void onComplete(Task<Void> task) {
		Intrinsics.checkNotNullParameter(task, "task");
		if (task.isSuccessful()) {
			// Each task is fetched once so the same two instances go to both whenAll and the callback.
			Task<ConfigContainer> firstTask = remoteConfig.fetchedConfigsCache.get();
			Task<ConfigContainer> secondTask = remoteConfig.activatedConfigsCache.get();
			Tasks.whenAll(firstTask, secondTask).continueWith(remoteConfig.executor, new ActivateContinuation(remoteConfig, firstTask, secondTask));
		}
	}
}
