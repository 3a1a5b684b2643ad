/*
 * Combines several jsoup element evaluators into one. And matches only when every held evaluator
 * matches, and Or matches when at least one does; both check in list order and stop at the first
 * result that decides. The list lives in evaluators and num caches its size, so every change to
 * the list must be followed by updateNumEvaluators, or matching and the right-most accessors will
 * use a stale count. The right-most accessors let a caller read and swap the last clause in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Base combining (and, or) evaluator.
 */
public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> evaluators;
    /**
     * Cached size of evaluators; the match loops and the right-most accessors use this count, not
     * the list's live size.
     */
    public int num = 0;

    public CombiningEvaluator() {
        super();
        evaluators = new ArrayList<Evaluator>();
    }

    public CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        updateNumEvaluators();
    }

    public Evaluator rightMostEvaluator() {
        // Returns null when the combiner holds no evaluators.
        return num > 0 ? evaluators.get(num - 1) : null;
    }

    public void replaceRightMostEvaluator(Evaluator replacement) {
        // Requires at least one evaluator; with num at 0 the index is -1 and set throws.
        evaluators.set(num - 1, replacement);
    }

    public void updateNumEvaluators() {
        num = evaluators.size();
    }

    public static final class And extends CombiningEvaluator {
        public And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        public And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(Element root, Element node) {
            // With no evaluators the loop never runs, so an empty And matches every element.
            for (int i = 0; i < num; i++) {
                Evaluator s = evaluators.get(i);
                if (!s.matches(root, node))
                    return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, " ");
        }
    }

    public static final class Or extends CombiningEvaluator {
        /**
         * Create a new Or evaluator. The initial evaluators are ANDed together and used as the first clause of the OR.
         *
         * @param evaluators initial OR clause (these are wrapped into an AND evaluator).
         */
        public Or(Collection<Evaluator> evaluators) {
            super();
            // Two or more initial evaluators become a single And clause, e.g. Or(a, b) holds
            // [And(a, b)], while zero or one are stored as they are.
            if (evaluators.size() > 1)
                this.evaluators.add(new And(evaluators));
            else // 0 or 1
                this.evaluators.addAll(evaluators);
            updateNumEvaluators();
        }

        public Or(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        public Or() {
            super();
        }

        public void add(Evaluator e) {
            evaluators.add(e);
            updateNumEvaluators();
        }

        @Override
        public boolean matches(Element root, Element node) {
            // With no evaluators an empty Or matches nothing.
            for (int i = 0; i < num; i++) {
                Evaluator s = evaluators.get(i);
                if (s.matches(root, node))
                    return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return String.format(":or%s", evaluators);
        }
    }
}
