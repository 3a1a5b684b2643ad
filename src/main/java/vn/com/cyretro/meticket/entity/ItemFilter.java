package vn.com.cyretro.meticket.entity;

/**
 * A named entry in a pick list (e.g. a route in the route spinner); value holds the object it
 * stands for.
 */
public class ItemFilter {
    public String name;
    /**
     * This is a plain Object, so readers must cast it back to the type that was stored.
     */
    public Object value;

    public ItemFilter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
