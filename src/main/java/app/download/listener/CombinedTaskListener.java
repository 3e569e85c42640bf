package app.download.listener;

import m.c.a.b.j.h;
import m.c.c.y.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener whose completion callback starts a second step on the f it was built with.
 */
public final class CombinedTaskListener<TResult> implements m.c.a.b.j.c<Void> {
	public final f configManager;

	public CombinedTaskListener(f remoteConfig) {
		this.configManager = remoteConfig;
	}

	// On success, waits for both cached tasks and then hands them to the combining callback.
	@Override
	public final void a(h<Void> task) {
		Intrinsics.checkNotNullParameter(task, "task");
		if (task.n()) {
			f remoteConfig = this.configManager;
			// Each task is fetched once so the same two instances go to both K and the callback.
			h<m.c.c.y.p.f> firstTask = remoteConfig.d.b();
			h<m.c.c.y.p.f> secondTask = remoteConfig.e.b();
			m.c.a.b.b.a.K(firstTask, secondTask).h(remoteConfig.c, new m.c.c.y.b(remoteConfig, firstTask, secondTask));
		}
	}
}
