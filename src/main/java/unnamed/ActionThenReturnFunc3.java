/*
 * Adapts an RxJava three-argument action into a three-argument function. Each call runs the action
 * with the same arguments, then returns the fixed result given at construction.
 */
package unnamed;

import rx.functions.Action3;
import rx.functions.Func3;

public final class ActionThenReturnFunc3 implements Func3
{
    public final Action3 action;
    public final Object result;
    
    public ActionThenReturnFunc3 (final Action3 action3, final Object result)
    {
        this.action = action3;
        this.result = result;
    }
    
    @Override
    public Object call (final Object o, final Object o2, final Object o3)
    {
        this.action.call (o, o2, o3);
        return this.result;
    }
}
