/*
 * Maps each item to the index of its view binder in a fixed array. It asks a class linker for the
 * binder class, then scans the array for a binder of exactly that class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Linker;

public final class LinkerFactory<T> implements Linker<T> {
  @NonNull public final ClassLinker<T> linker;
  @NonNull public final ItemViewBinder<T, ?>[] binders;

  public LinkerFactory(@NonNull final ClassLinker<T> linker,
                       @NonNull final ItemViewBinder<T, ?>[] binders) {
    this.linker = linker;
    this.binders = binders;
  }

  @NonNull public static <T> LinkerFactory<T> of(@NonNull final ClassLinker<T> linker,
                                                 @NonNull final ItemViewBinder<T, ?>[] binders) {
    // Static factory with the same effect as the constructor.
    return new LinkerFactory<>(linker, binders);
  }

  /**
   * Linear search on exact getClass() equality, so a subclass of the requested class does not
   * match, and with duplicates the first index wins; binders [A, B] and a linker returning B.class
   * give 1.
   */
  @Override public int index(final int position, @NonNull final T t) {
    final Class<? extends ItemViewBinder<T, ?>> claxx = linker.index(position, t);
    for (int i = 0, length = binders.length; i < length; i++) {
      if (binders[i].getClass().equals(claxx)) {
        return i;
      }
    }
    // Reached when no registered binder has the linked class; the message names that class and
    // lists the binders array.
    throw new IndexOutOfBoundsException(String.format("%s is out of your registered binders'(%s) bounds.",
        claxx.getName(),
        Arrays.toString(binders)));
  }
}
