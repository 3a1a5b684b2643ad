/*
 * Builds and resolves the constraint-graph entry for a barrier. apply links the barrier's single
 * start node to the matching edge node of each member widget and to its own run's two nodes.
 * update takes the extreme member position plus the margin once those values are known, and
 * applyToWidget copies the resolved value to the barrier's X or Y. clear and reset undo the links
 * and the resolved flag so the graph can be rebuilt or solved again.
 */
package unnamed;

import java.util.Iterator;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.Dependency;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

public class BarrierRun extends WidgetRun {
    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Makes start depend on the given node and registers start among that node's targets, so both
     * sides of the edge stay in step.
     */
    public final void linkDependency(DependencyNode dependencyNode) {
        this.start.dependencies.add(dependencyNode);
        dependencyNode.targets.add(this.start);
    }

    @Override
    public void apply() {
        // Only Barrier widgets are linked; for any other widget the run stays empty.
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            // Delegation is set before the type check, so an unknown barrier type still marks
            // start as delegated although no edges are added.
            this.start.delegateToWidgetRun = true;
            Barrier barrier = (Barrier) constraintWidget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidget();
            int i = 0;
            // Type codes map as 0 LEFT, 1 RIGHT, 2 TOP and 3 BOTTOM. Left and top barriers watch
            // each member's start node, right and bottom watch its end node, on the horizontal or
            // vertical run to match.
            if (barrierType != 0) {
                if (barrierType != 1) {
                    if (barrierType != 2) {
                        if (barrierType == 3) {
                            this.start.type = DependencyNode.a.BOTTOM;
                            while (i < barrier.mWidgetsCount) {
                                ConstraintWidget member = barrier.mWidgets[i];
                                // Members with visibility 8 (GONE in Android view constants) are
                                // skipped unless the barrier allows gone widgets.
                                if (allowsGoneWidget || member.getVisibility() != 8) {
                                    DependencyNode node = member.verticalRun.end;
                                    node.dependencies.add(this.start);
                                    this.start.targets.add(node);
                                }
                                i++;
                            }
                            // The barrier's own vertical start and end also feed into start.
                            linkDependency(this.widget.verticalRun.start);
                            linkDependency(this.widget.verticalRun.end);
                            return;
                        }
                        // Any type outside 0 to 3 adds no edges and sets no node type.
                        return;
                    }
                    this.start.type = DependencyNode.a.TOP;
                    while (i < barrier.mWidgetsCount) {
                        ConstraintWidget member = barrier.mWidgets[i];
                        if (allowsGoneWidget || member.getVisibility() != 8) {
                            DependencyNode node = member.verticalRun.start;
                            node.dependencies.add(this.start);
                            this.start.targets.add(node);
                        }
                        i++;
                    }
                    linkDependency(this.widget.verticalRun.start);
                    linkDependency(this.widget.verticalRun.end);
                    return;
                }
                this.start.type = DependencyNode.a.RIGHT;
                while (i < barrier.mWidgetsCount) {
                    ConstraintWidget member = barrier.mWidgets[i];
                    if (allowsGoneWidget || member.getVisibility() != 8) {
                        DependencyNode node = member.horizontalRun.end;
                        node.dependencies.add(this.start);
                        this.start.targets.add(node);
                    }
                    i++;
                }
                linkDependency(this.widget.horizontalRun.start);
                linkDependency(this.widget.horizontalRun.end);
                return;
            }
            this.start.type = DependencyNode.a.LEFT;
            while (i < barrier.mWidgetsCount) {
                ConstraintWidget member = barrier.mWidgets[i];
                if (allowsGoneWidget || member.getVisibility() != 8) {
                    DependencyNode node = member.horizontalRun.start;
                    node.dependencies.add(this.start);
                    this.start.targets.add(node);
                }
                i++;
            }
            linkDependency(this.widget.horizontalRun.start);
            linkDependency(this.widget.horizontalRun.end);
        }
    }

    @Override
    public void applyToWidget() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int barrierType = ((Barrier) constraintWidget).getBarrierType();
            // Types 0 and 1 are horizontal, so the resolved value becomes X; every other type
            // writes Y.
            if (barrierType == 0 || barrierType == 1) {
                this.widget.setX(this.start.value);
            } else {
                this.widget.setY(this.start.value);
            }
        }
    }

    @Override
    public void clear() {
        this.runGroup = null;
        this.start.clear();
    }

    @Override
    public void reset() {
        // Only the resolved flag drops; the edges stay, unlike clear, which also detaches the run
        // group and clears start.
        this.start.resolved = false;
    }

    @Override
    public void update(Dependency dependency) {
        // Reduces the values of start's targets to their minimum and maximum. Left and top
        // barriers (types 0 and 2) resolve to min plus margin, the others to max plus margin.
        // Example: targets 40, 12 and 30 with margin 8 give 20 for LEFT and 48 for RIGHT. With no
        // targets, min stays -1 and max 0.
        Barrier barrier = (Barrier) this.widget;
        int barrierType = barrier.getBarrierType();
        int min = -1;
        Iterator<DependencyNode> it = this.start.targets.iterator();
        int max = 0;
        while (it.hasNext()) {
            int value = it.next().value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (barrierType == 0 || barrierType == 2) {
            this.start.resolve(min + barrier.getMargin());
        } else {
            this.start.resolve(max + barrier.getMargin());
        }
    }

    @Override
    public boolean supportsWrapComputation() {
        // Barriers take no part in wrap-content size computation.
        return false;
    }
}
