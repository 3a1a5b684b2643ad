/*
 * An action that hands a subject observer the manager's latest value through emitFirst. The Object
 * overload casts and delegates, so an argument that is not a SubjectObserver throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import rx.subjects.SubjectSubscriptionManager;

public final class SubjectEmitFirstAction implements Action1
{
    public final SubjectSubscriptionManager manager;

    public SubjectEmitFirstAction(SubjectSubscriptionManager manager)
    {
        this.manager = manager;
    }

    public void call(SubjectSubscriptionManager.SubjectObserver o)
    {
        o.emitFirst(manager.getLatest());
    }

    @Override
    public void call(Object o)
    {
        call((SubjectSubscriptionManager.SubjectObserver) o);
    }
}
