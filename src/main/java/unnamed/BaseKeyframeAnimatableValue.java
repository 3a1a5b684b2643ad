/*
 * Holds a list of Lottie keyframes as an animatable value. It is built either from a list or from
 * one constant value wrapped in a single keyframe. It is left abstract so subclasses complete the
 * AnimatableValue contract.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseKeyframeAnimatableValue(V singleValue) {
    this(Collections.singletonList(new Keyframe<>(singleValue)));
  }

  public BaseKeyframeAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Static when there are no keyframes, or exactly one that is itself static; two or more
    // keyframes count as animated.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list gives an empty string, not "values=[]".
    if (!keyframes.isEmpty()) {
      sb.append("values=");
      sb.append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
