/* Stand-in for androidx.room:room-rxjava2 (not served by any registry here); see the class comment. */
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Stand-in for androidx.room:room-rxjava2 (not served by any registry here): the one member that
 * the hand-written DAO implementations call. The Flowable runs the query once on subscription and
 * again whenever Room's invalidation tracker reports a change to one of the tables; a query that
 * finds nothing (null) emits nothing, as Room's own Flowables do.
 */
public final class RxRoom {
    private RxRoom() {
    }

    @NonNull
    public static <T> Flowable<T> createFlowable(@NonNull final RoomDatabase database, final boolean inTransaction,
            @NonNull final String[] tableNames, @NonNull final Callable<T> callable) {
        return Flowable.<T>create(emitter -> {
            final Runnable emit = () -> {
                try {
                    final T value = inTransaction ? database.runInTransaction(callable) : callable.call();
                    if (value != null && !emitter.isCancelled()) {
                        emitter.onNext(value);
                    }
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            };
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emit.run();
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emit.run();
        }, BackpressureStrategy.LATEST);
    }
}
