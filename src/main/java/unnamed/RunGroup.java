/*
 * Groups widget runs from the ConstraintLayout dependency graph and measures the size they need in
 * one orientation, 0 horizontal and 1 vertical. A group starts from a first run, and add appends
 * later runs. computeWrap derives the size from the first run's wrap dimension and margins and
 * from how far its dependencies reach, found by the recursive walks computeMaxFromStart and
 * computeMinFromEnd. defineTerminalWidgets clears the terminal flag on widgets reachable from the
 * first run.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.ChainRun;
import androidx.constraintlayout.solver.widgets.analyzer.Dependency;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.solver.widgets.analyzer.VerticalWidgetRun;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

import java.util.ArrayList;
import java.util.Iterator;

public class RunGroup {
    /**
     * Shared by all groups; each constructor call takes its value as the id and then increments
     * it, so the first group gets id 0, the next 1.
     */
    public static int groupCount = 0;
    public WidgetRun mFirstRun;
    public int mGroup = 0;
    public boolean mResolved = false;
    /**
     * Filled only by add; the constructor does not put the first run here.
     */
    public ArrayList<WidgetRun> mRuns;
    /**
     * Holds the orientation passed to the constructor.
     */
    public int index;
    public WidgetRun mLastRun;

    public RunGroup(WidgetRun run, int orientation) {
        this.mFirstRun = null;
        this.mLastRun = null;
        this.mRuns = new ArrayList<>();
        int i = groupCount;
        this.id = i;
        groupCount = i + 1;
        this.mFirstRun = run;
        this.mLastRun = run;
        this.index = orientation;
    }

    public void add(WidgetRun run) {
        this.mRuns.add(run);
        this.mLastRun = run;
    }

    // Largest position reached by following the dependencies of a start node.
    public final long computeMaxFromStart(DependencyNode dependencyNode, long offset) {
        WidgetRun widgetRun = dependencyNode.run;
        // A barrier ends the walk: the offset reached so far is returned.
        if (widgetRun instanceof BarrierRun) {
            return offset;
        }
        int size = dependencyNode.dependencies.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            Dependency dependency = dependencyNode.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node = (DependencyNode) dependency;
                // Only nodes of other runs are followed, each adding its own margin to the offset;
                // nodes of the same run are skipped.
                if (node.run != widgetRun) {
                    result = Math.max(result, computeMaxFromStart(node, node.margin + offset));
                }
            }
        }
        // From a start node the walk also crosses the run itself. Example: offset 0, no
        // dependencies, wrap 50, end margin -8 gives max(0, 50, 58) = 58.
        if (dependencyNode == widgetRun.start) {
            long wrapDimension = widgetRun.getWrapDimension();
            result = Math.max(Math.max(result, computeMaxFromStart(widgetRun.end, offset + wrapDimension)), (offset + wrapDimension) - widgetRun.end.margin);
        }
        return result;
    }

    // Smallest position reached by following the dependencies of an end node.
    public final long computeMinFromEnd(DependencyNode dependencyNode, long offset) {
        WidgetRun widgetRun = dependencyNode.run;
        if (widgetRun instanceof BarrierRun) {
            return offset;
        }
        int size = dependencyNode.dependencies.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            Dependency dependency = dependencyNode.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node = (DependencyNode) dependency;
                if (node.run != widgetRun) {
                    // Mirror of the start walk: offsets move toward smaller values and the minimum
                    // is kept.
                    result = Math.min(result, computeMinFromEnd(node, node.margin + offset));
                }
            }
        }
        // From an end node the walk crosses the run backward. Example: offset 0, no dependencies,
        // wrap 50, start margin 8 gives min(0, -50, -58) = -58.
        if (dependencyNode == widgetRun.end) {
            long wrapDimension = widgetRun.getWrapDimension();
            result = Math.min(Math.min(result, computeMinFromEnd(widgetRun.start, offset - wrapDimension)), (offset - wrapDimension) - widgetRun.start.margin);
        }
        return result;
    }

    public long computeWrap(ConstraintWidgetContainer container, int orientation) {
        // A group whose first run does not match the requested orientation contributes 0; a chain
        // is matched by its own orientation field.
        if (this.mFirstRun instanceof ChainRun) {
            if (((ChainRun) this.mFirstRun).orientation != orientation) {
                return 0;
            }
        } else if (orientation == 0) {
            if (!(this.mFirstRun instanceof HorizontalWidgetRun)) {
                return 0;
            }
        } else if (!(this.mFirstRun instanceof VerticalWidgetRun)) {
            return 0;
        }
        DependencyNode dependencyNode = (orientation == 0 ? container.horizontalRun : container.verticalRun).start;
        DependencyNode dependencyNode2 = (orientation == 0 ? container.horizontalRun : container.verticalRun).end;
        // Whether the first run is attached to the container's start and end in this orientation
        // decides which of the four formulas below applies.
        boolean contains = this.mFirstRun.start.targets.contains(dependencyNode);
        boolean contains2 = this.mFirstRun.end.targets.contains(dependencyNode2);
        long wrapDimension = this.mFirstRun.getWrapDimension();
        if (contains && contains2) {
            long maxStart = computeMaxFromStart(this.mFirstRun.start, 0);
            long minEnd = computeMinFromEnd(this.mFirstRun.end, 0);
            // The margin is only added when the side size stays non-negative after adding it.
            long startSize = maxStart - wrapDimension;
            if (startSize >= (-this.mFirstRun.end.margin)) {
                startSize += this.mFirstRun.end.margin;
            }
            long endSize = (-minEnd) - wrapDimension - this.mFirstRun.start.margin;
            if (endSize >= this.mFirstRun.start.margin) {
                endSize -= this.mFirstRun.start.margin;
            }
            float biasPercent = this.mFirstRun.widget.getBiasPercent(orientation);
            long gap = 0;
            // Bias 0 leaves the gap at 0, avoiding a division by zero. Example: bias 0.5,
            // startSize 20 and endSize 30 give a gap of 30/0.5 + 20/0.5 = 100.
            if (biasPercent > 0.0f) {
                gap = (long) ((endSize / biasPercent) + (startSize / (1.0f - biasPercent)));
            }
            // Each side's share is rounded by adding 0.5 before truncating; gap 100, bias 0.5 and
            // wrap 40 give 50 + 40 + 50 = 140.
            long runSize = ((long) ((gap * biasPercent) + 0.5f)) + wrapDimension + ((long) ((gap * (1.0f - biasPercent)) + 0.5f));
            return this.mFirstRun.start.margin + runSize - this.mFirstRun.end.margin;
        } else if (contains) {
            // Attached only at the start: the larger of the farthest dependency reach and the
            // run's own wrap plus start margin.
            return Math.max(computeMaxFromStart(this.mFirstRun.start, this.mFirstRun.start.margin), wrapDimension + this.mFirstRun.start.margin);
        } else {
            if (contains2) {
                // Attached only at the end: the min walk measures toward smaller offsets, so its
                // result is negated before comparing with wrap minus end margin.
                return Math.max(-computeMinFromEnd(this.mFirstRun.end, this.mFirstRun.end.margin), wrapDimension - this.mFirstRun.end.margin);
            }
            // Attached to neither side: just the margins around the wrap dimension.
            return (this.mFirstRun.start.margin + this.mFirstRun.getWrapDimension()) - this.mFirstRun.end.margin;
        }
    }

    // Clears the terminal flag of runs that others are attached to, walking chains and dependents recursively.
    public final boolean updateTerminalWidget(WidgetRun widgetRun, int i) {
        DependencyNode dependencyNode;
        // Non-terminal widgets stop the recursion at once.
        if (!widgetRun.widget.isTerminalWidget[i]) {
            return false;
        }
        Iterator<Dependency> dependencyIterator = widgetRun.start.dependencies.iterator();
        while (true) {
            if (!dependencyIterator.hasNext()) {
                break;
            }
            Dependency next = dependencyIterator.next();
            // Only dependents that belong to another run and are that run's start node count.
            if ((next instanceof DependencyNode) && (dependencyNode = (DependencyNode) next).run != widgetRun && dependencyNode == dependencyNode.run.start) {
                // A chain passes the update to its member runs, a barrier keeps its flag, and any
                // other run stops being terminal.
                if (widgetRun instanceof ChainRun) {
                    Iterator<WidgetRun> chainIterator = ((ChainRun) widgetRun).widgets.iterator();
                    while (chainIterator.hasNext()) {
                        updateTerminalWidget(chainIterator.next(), i);
                    }
                } else if (!(widgetRun instanceof BarrierRun)) {
                    widgetRun.widget.isTerminalWidget[i] = false;
                }
                // Continues from the dependent run, which returns at once if its flag is already
                // cleared.
                updateTerminalWidget(dependencyNode.run, i);
            }
        }
        // The same pass for runs hanging from this run's end.
        for (Dependency dependency : widgetRun.end.dependencies) {
            if (dependency instanceof DependencyNode) {
                DependencyNode node = (DependencyNode) dependency;
                if (node.run != widgetRun && node == node.run.start) {
                    if (widgetRun instanceof ChainRun) {
                        Iterator<WidgetRun> chainIterator = ((ChainRun) widgetRun).widgets.iterator();
                        while (chainIterator.hasNext()) {
                            updateTerminalWidget(chainIterator.next(), i);
                        }
                    } else if (!(widgetRun instanceof BarrierRun)) {
                        widgetRun.widget.isTerminalWidget[i] = false;
                    }
                    updateTerminalWidget(node.run, i);
                }
            }
        }
        // Every path returns false.
        return false;
    }

    public void defineTerminalWidgets(boolean horizontalCheck, boolean verticalCheck) {
        // Each check only runs when the first run matches that orientation.
        if (horizontalCheck && (this.mFirstRun instanceof HorizontalWidgetRun)) {
            updateTerminalWidget(this.mFirstRun, 0);
        }
        if (verticalCheck && (this.mFirstRun instanceof VerticalWidgetRun)) {
            updateTerminalWidget(this.mFirstRun, 1);
        }
    }

    public int id;
}
