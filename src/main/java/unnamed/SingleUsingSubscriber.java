/*
 * Receives the outcome of a Single built over a resource and disposes of that resource around
 * delivering it. With eager disposal the resource is freed before success reaches downstream, and
 * a disposal failure becomes the downstream error. Otherwise success is delivered first, and a
 * later disposal failure goes to the global RxJavaHooks handler. Errors are handed to the parent
 * operator together with the resource.
 */
package unnamed;

import rx.SingleSubscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.SingleOnSubscribeUsing;
import rx.plugins.RxJavaHooks;

public class SingleUsingSubscriber extends SingleSubscriber {
    public final SingleOnSubscribeUsing parent;
    public final Object resource;
    public final SingleSubscriber downstream;

    public SingleUsingSubscriber(SingleOnSubscribeUsing parent, Object resource, SingleSubscriber downstream) {
        this.parent = parent;
        this.resource = resource;
        this.downstream = downstream;
    }

    @Override
    public void onSuccess(Object t) {
        if(this.parent.disposeEagerly) {
            try {
                this.parent.disposeAction.call(this.resource);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other error replaces the success value, which is
                // then never sent.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
        }

        this.downstream.onSuccess(t);
        if(!this.parent.disposeEagerly) {
            try {
                this.parent.disposeAction.call(this.resource);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaHooks.onError(e);
            }
        }

    }

    @Override
    public void onError(Throwable error) {
        this.parent.handleSubscriptionTimeError(this.downstream, this.resource, error);
    }
}
