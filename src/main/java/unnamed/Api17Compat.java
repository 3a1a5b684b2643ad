/*
 * Installs, on initialize, an API 17 round-rect helper for this delegate as
 * ShadowRoundRectDrawable's shared static helper.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public class Api17Compat extends CardShadowDelegate {
  @Override
  public void initialize() {
    ShadowRoundRectDrawable.roundRectHelper = new Api17RoundRectHelper(this);
  }
}
