package com.meltarix.portal.android.lib.commands;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Runs commands on the io scheduler when the returned stream is subscribed to. */
public class RxCommandExecutor {

    public <T> Observable<T> asyncObservable(Command<T> command) {
        return Observable.fromCallable(command::doCommand).subscribeOn(Schedulers.io());
    }

    public Completable asyncObservable(CompletableCommand command) {
        return Completable.fromAction(command::doCommand).subscribeOn(Schedulers.io());
    }
}
