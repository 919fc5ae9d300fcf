/*
 * addChild links a child to its parent and sets its depth one below. getItems gives one level of
 * the tree to a layout, and getTreeItems walks the whole tree depth-first to collect the leaves.
 */
package cn.ixrelor.quote.chart.treemap.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the treemap's tree: an item with its child nodes. The leaves are what is laid out.
 */
public class TreeModel implements MapModel {
    private Mappable mapItem;
    private final List<TreeModel> children = new ArrayList<>();
    private TreeModel parent;

    public TreeModel() {
        this(new MapItem());
    }

    public TreeModel(Mappable mapItem) {
        this.mapItem = mapItem;
    }

    public void addChild(TreeModel child) {
        child.parent = this;
        // Depth is copied at the time of adding, so nodes added under a child before that child
        // joins the tree keep depths counted from that child.
        child.mapItem.setDepth(mapItem.getDepth() + 1);
        children.add(child);
    }

    public TreeModel getParent() {
        return parent;
    }

    public List<TreeModel> getChildren() {
        // The live list is returned; children added through it get no parent or depth.
        return children;
    }

    public Mappable getMapItem() {
        return mapItem;
    }

    public void setOrder(int order) {
        mapItem.setOrder(order);
    }

    /** The items of this node's children. */
    @Override
    public Mappable[] getItems() {
        Mappable[] items = new Mappable[children.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = children.get(i).mapItem;
        }
        return items;
    }

    /** The items of all leaves under this node. */
    public Mappable[] getTreeItems() {
        List<Mappable> leaves = new ArrayList<>();
        addLeaves(leaves);
        return leaves.toArray(new Mappable[0]);
    }

    private void addLeaves(List<Mappable> leaves) {
        if (children.isEmpty()) {
            // A childless root is not counted, so a root alone gives an empty array; a root
            // holding A (with B and C under it) and D gives B, C, D.
            if (parent != null) {
                leaves.add(mapItem);
            }
            return;
        }
        for (TreeModel child : children) {
            child.addLeaves(leaves);
        }
    }
}
