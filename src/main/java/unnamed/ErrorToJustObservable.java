/*
 * Turns an error into a one-item Observable that holds the mapper's result for that Throwable.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

public final class ErrorToJustObservable implements Func1
{
    public final Func1 mapper;
    
    public ErrorToJustObservable (final Func1 mapper)
    {
        this.mapper = mapper;
    }
    
    public Observable call (final Throwable t)
    {
        return Observable.just (this.mapper.call (t));
    }
    
    @Override
    public Object call (final Object o)
    {
        // A non-Throwable argument fails the cast with ClassCastException.
        return call ((Throwable) o);
    }
}
