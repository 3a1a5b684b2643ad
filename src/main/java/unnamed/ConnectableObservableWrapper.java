/*
 * A connectable observable whose subscribers go through the given onSubscribe while connect is
 * forwarded to source, so connecting this wrapper connects source and hands its Subscription to
 * connection.
 */
package unnamed;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;

public final class ConnectableObservableWrapper extends ConnectableObservable<Object> {
    
	public final ConnectableObservable<?> source;
	public ConnectableObservableWrapper(Observable.OnSubscribe onSubscribe, ConnectableObservable<?> source) {
		super(onSubscribe);
		this.source = source;
	}
	
	@Override
    public void connect(Action1<? super Subscription> connection) {
        source.connect(connection);
    }
}
