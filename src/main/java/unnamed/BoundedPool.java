/*
 * Fixed-capacity object pool backed by an array used as a stack. Release pushes onto the top and
 * acquire pops the most recently released instance. Neither grows or blocks: a full pool rejects
 * and an empty pool returns null.
 */
package unnamed;

public class BoundedPool<T> implements Pool<T> {

  /**
   * Slots 0 to size-1 hold pooled instances, and every slot from size upward is null.
   */
  public final Object[] elements;
  public int size = 0;

  public BoundedPool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    this.elements = new Object[maxPoolSize];
  }

  @Override
  public void releaseAll(T[] elements, int maxCount) {
    // Only the first min(maxCount, elements.length) entries are read: maxCount 10 with a 4-element
    // array pushes at most 4, and entries that find the pool full are dropped.
    int maxCountEvaluated = maxCount;
    if (maxCount > (elements).length) {
      maxCountEvaluated = (elements).length;
    }
    for (int i = 0; i < maxCountEvaluated; i++) {
      T instance = (elements)[i];

      if (this.size < this.elements.length) {
        this.elements[this.size] = instance;
        this.size++;
      }
    }
  }

  @Override
  public T acquire() {
    if (size > 0) {
      //noinspection unchecked
      final T instance = (T) elements[--size];
      // Clearing the vacated slot keeps the pool from holding a reference to an instance it has
      // handed out.
      elements[size] = null;

      return instance;
    } else {
      return null;
    }
  }

  @Override
  public boolean release(T instance) {
    if (size < elements.length) {
      elements[size++] = instance;

      return true;
    } else {
      return false;
    }
  }
}
