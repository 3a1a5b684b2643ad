/*
 * Keeps a calendar day decorator together with its paired facade, as two final references set once
 * in the constructor.
 */
package unnamed;

import vn.com.cyretro.meticket.customview.calendar.DayViewDecorator;
import vn.com.cyretro.meticket.customview.calendar.DayViewFacade;

public class DayDecoratorPair {
    public final DayViewDecorator decorator;
    public final DayViewFacade facade;

    public DayDecoratorPair(DayViewDecorator decorator, DayViewFacade facade) {
        this.decorator = decorator;
        this.facade = facade;
    }
}
