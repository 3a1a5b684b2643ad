/*
 * Defers a call to ListUtils.processList on the stored list, with argument 4, until run.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSortRunnable
  implements Runnable
{
  public final ArrayList list;

  public ListSortRunnable(ArrayList list) {
    this.list = list;
  }
  
  @Override
  public void run()
  {
    ListUtils.processList(this.list, 4);
  }
}
