/*
 * All slots start at 0. Each entry is filled in its own try, so a constant missing from
 * ErrorView.ErroType at run time throws NoSuchFieldError, which is swallowed. That slot stays 0
 * while the others are still set.
 */
package unnamed;

import sunmi.sunmiui.view.ErrorView;

/**
 * Switch table mapping ErrorView.ErroType constants to case numbers.
 */
public class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$sunmi$sunmiui$view$ErrorView$ErroType = new int[ErrorView.ErroType.values().length];

    static {
        try {
            $SwitchMap$sunmi$sunmiui$view$ErrorView$ErroType[ErrorView.ErroType.NET_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sunmi$sunmiui$view$ErrorView$ErroType[ErrorView.ErroType.SERVER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sunmi$sunmiui$view$ErrorView$ErroType[ErrorView.ErroType.NO_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
